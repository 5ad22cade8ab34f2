// Stand-in for the game's high-score web server (insert_result_goalkeeper.php, select_result_goalkeeper.php): keeps the scores in memory.
package highscoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HighscoreServer {

	private final List<String[]> scores = new ArrayList<String[]>();
	private final HttpServer server;

	public HighscoreServer( int port ) throws IOException {
		server = HttpServer.create( new InetSocketAddress( "127.0.0.1", port ), 0 );
		server.createContext( "/php_android/insert_result_goalkeeper.php", new HttpHandler() {
			public void handle( HttpExchange exchange ) throws IOException {
				Map<String, String> form = readForm( exchange );
				String name = form.get( "p_name" );
				String score = form.get( "p_score" );
				int status = 400;
				if( name != null && score != null && score.matches( "\\d+" ) ) {
					synchronized( scores ) {
						scores.add( new String[] { String.valueOf( scores.size() + 1 ),
								new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( new Date() ), name, score } );
					}
					status = 200;
				}
				reply( exchange, status, "" );
			}
		} );
		server.createContext( "/php_android/select_result_goalkeeper.php", new HttpHandler() {
			public void handle( HttpExchange exchange ) throws IOException {
				readForm( exchange );
				List<String[]> sorted;
				synchronized( scores ) {
					sorted = new ArrayList<String[]>( scores );
				}
				Collections.sort( sorted, new Comparator<String[]>() {
					public int compare( String[] a, String[] b ) {
						return Integer.parseInt( b[3] ) - Integer.parseInt( a[3] );
					}
				} );
				StringBuilder json = new StringBuilder( "[" );
				for( String[] row : sorted ) {
					json.append( json.length() > 1 ? "," : "" ).append( "{\"ID\":" ).append( row[0] )
							.append( ",\"SCOREDATETIME\":" ).append( quote( row[1] ) )
							.append( ",\"PLAYERNAME\":" ).append( quote( row[2] ) )
							.append( ",\"PLAYERSCORE\":" ).append( row[3] ).append( "}" );
				}
				reply( exchange, 200, json.append( "]" ).toString() );
			}
		} );
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop( 0 );
	}

	static Map<String, String> readForm( HttpExchange exchange ) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for( int n; ( n = in.read( buffer ) ) > 0; ) {
			body.write( buffer, 0, n );
		}
		Map<String, String> form = new HashMap<String, String>();
		for( String pair : body.toString( "ISO-8859-1" ).split( "&" ) ) {
			int eq = pair.indexOf( '=' );
			if( eq > 0 ) {
				form.put( URLDecoder.decode( pair.substring( 0, eq ), "ISO-8859-1" ), URLDecoder.decode( pair.substring( eq + 1 ), "ISO-8859-1" ) );
			}
		}
		return form;
	}

	static String quote( String text ) {
		return "\"" + text.replace( "\\", "\\\\" ).replace( "\"", "\\\"" ) + "\"";
	}

	static void reply( HttpExchange exchange, int status, String text ) throws IOException {
		byte[] bytes = text.getBytes( "ISO-8859-1" );
		exchange.sendResponseHeaders( status, bytes.length > 0 ? bytes.length : -1 );
		OutputStream out = exchange.getResponseBody();
		out.write( bytes );
		out.close();
	}

	/** Runs the stand-in on the port given (80 by default) until the process is stopped. */
	public static void main( String[] args ) throws IOException {
		new HighscoreServer( args.length > 0 ? Integer.parseInt( args[0] ) : 80 ).start();
	}
}
