/*
 * Downloads the online high-score list by posting an empty form to a web script, reading the reply
 * as ISO-8859-1 text and parsing it as a JSON array of objects with ID, SCOREDATETIME, PLAYERNAME
 * and PLAYERSCORE. The three stages run in order, each only while isOk is still true, and a
 * failure shows a download-error toast. The method then returns whatever items were built so far.
 * The fields hold the stream, text and parsed array of the latest call and are overwritten by each
 * new one.
 */
package com.garsalin.highscore;

import android.content.Context;
import android.net.ParseException;
import android.widget.Toast;

import com.garsalin.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnlineHighscoreLoader {
	
	private final boolean ready  = false;
	private final String tag 	 = "HighscoreGoalkeeperOnline";
	private String json 	 	 = null;
	private InputStream stream	 = null;
	private StringBuilder sb 	 = null;
	private JSONArray jArray	 = null;
	private final String phpUrl  = "http://www.game-server.example/php_android/select_result_goalkeeper.php";
	
	public final List fetchScores(Context context) {
		final List scores			 	 = new ArrayList();
    	final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		boolean isOk					 = true;
		
		int responseCode = 0;
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(phpUrl);
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			
			responseCode = response.getStatusLine().getStatusCode();
			isOk = (responseCode == 200);
			final HttpEntity entity = response.getEntity();
			
			if (isOk)
				stream = entity.getContent();
		} catch(Exception e) {
			isOk = false;
			Toast.makeText(context, R.string.msg_download_error, Toast.LENGTH_LONG).show();
		}
		
		if (isOk)
		{
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(stream,"iso-8859-1"),8);
				sb = new StringBuilder();
				// Each line is re-terminated with a newline. A body with no lines makes this first
				// readLine return null, so the text becomes "null" and the JSON stage fails.
				sb.append(reader.readLine() + "\n");
				
				String line;
				while ((line = reader.readLine()) != null) {
						sb.append(line + "\n");
				}
				stream.close();
				json = sb.toString();
			} catch(Exception e) {
				isOk = false;
				Toast.makeText(context, R.string.msg_download_error, Toast.LENGTH_LONG).show();
				try {
					stream.close();
				} catch(Exception closeError) {
				}
			}
		}
		
		if (isOk)
		{	
			try {
				jArray = new JSONArray(json);
				int count = 0;
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject jo		= jArray.getJSONObject(i);
					count++;

					// Labels are numbered in array order, keeping the server's ordering: the third
					// object becomes "3. " followed by its name.
					HighscoreItem item  = new HighscoreItem(jo.getInt("ID"), 
															jo.getString("SCOREDATETIME"),
															String.valueOf(count)+". "+jo.getString("PLAYERNAME"), 
															jo.getInt("PLAYERSCORE"));
					scores.add(item);
				}
			} catch (JSONException e) {
				Toast.makeText(context, R.string.msg_download_error, Toast.LENGTH_LONG).show();
			} 
			catch (ParseException e) {
			}
		}
		
		return scores;
	}
}
