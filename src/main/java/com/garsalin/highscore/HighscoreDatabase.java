/*
 * Keeps the game's local high scores in a private SQLite database with two tables: single-player
 * rows of one name and score, and pair rows holding two names and two scores. The read methods and
 * the pair insert first call ensureTable, which creates the table on demand and seeds ten sample
 * rows while its autoincrement counter is still zero. The single insert and both deletes skip that
 * step and depend on an earlier call having created the table. The constructor opens the one
 * connection every method shares, and close releases it. A static method separately posts one
 * score to a web service.
 */
package com.garsalin.highscore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class HighscoreDatabase {
	
	private final String dbName	   = "sl_ball_db";
	private final String singleTable = "highscore_db_tbl_01";
	private final String pairTable   = "highscore_db_tbl_02";
	/**
	 * Shared connection for every instance method; set once in the constructor and released by
	 * close.
	 */
	private SQLiteDatabase db  	   = null;
	
	/**
	 * @param c active context
	 */
	public HighscoreDatabase(Context c) {
		// open database, create if needed
		db = c.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}
	
	/**
	 * Creates the table if missing and fills it with default entries
	 * when its id sequence is still empty.
	 */
	private boolean ensureTable(String tableName) {
		String query	  = "";
		// Reference comparison: only the singleTable field itself selects the single-player
		// schema, and any other argument, including pairTable, gets the two-player schema.
		if ( tableName == singleTable ) {
			query = "create table if not exists "+tableName+" (" +
					"ID  integer primary key autoincrement,  "  +  
					"SCOREDATETIME datetime default (datetime('now','localtime')),  " +
					"PLAYERNAME text not null,  " + 
					"PLAYERSCORE integer not null);";
			
			db.execSQL(query);
			
		
			// sqlite_sequence holds the highest id an autoincrement table has ever handed out, so
			// no row or a seq of 0 means nothing was ever inserted. The value survives deletes, so
			// emptying the table with deleteScore does not trigger the seeding again.
			query = "SELECT seq FROM sqlite_sequence WHERE name = '"+tableName+"'";
	
			Cursor c 		  = db.rawQuery(query,null);
			int count 		  = c.moveToFirst() ? c.getInt(0) : 0;
			c.close();
			
			// Seeds ten rows with scores falling from 10 to 1, so a fresh install shows a full
			// list.
			if (count == 0) {
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Messi', 10);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Dzeko', 9);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Ronaldo', 8);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Ibrahimovic', 7);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Rooney', 6);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Kaka', 5);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Shevchenko', 4);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Pele', 3);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Maradona', 2);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYERNAME, PLAYERSCORE) VALUES ('Player', 1);";
				db.execSQL(query);
			}
			
		} else { 
			query = "create table if not exists "+tableName+" (" +
					"ID  integer primary key autoincrement,  "  +  
					"SCOREDATETIME datetime default (datetime('now','localtime')),  " +
					"PLAYER1NAME text not null,  " + 
					"PLAYER1SCORE integer not null,  " + 
					"PLAYER2NAME text not null,  " + 
					"PLAYER2SCORE integer not null);";
			
			db.execSQL(query);
			
			query = "SELECT seq FROM sqlite_sequence WHERE name = '"+tableName+"'";
	
			Cursor c 		  = db.rawQuery(query,null);
			int count 		  = c.moveToFirst() ? c.getInt(0) : 0;
			c.close();
			
			// Seeds ten sample matches; the first name and score of each row become the left side
			// of the label that PairScoreEntry builds.
			if (count == 0) {
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Messi', 5, 'Ronald', 4);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Dzeko', 3, 'Rooney', 5);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Cole', 0, 'Kaka', 5);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Pele', 5, 'Player', 2);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Messi', 4, 'Test', 5);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Player', 3, 'Dzeko', 5);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Tarek', 2, 'Pele', 5);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Piero', 5, 'Test', 2);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Player', 5, 'Test', 4);";
				db.execSQL(query);
				query = "INSERT INTO "+tableName+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES ('Messi', 5, 'User', 0);";
				db.execSQL(query);
			}
		}
		
		// Always returns true; a failing execSQL or rawQuery throws instead of returning false.
		return true;
	}
	
	/**
	 * Posts the name and score as form fields p_name and p_score and reports success only for HTTP
	 * status 200. Any other status, or any exception such as a missing network, yields false. The
	 * request runs on the calling thread and never touches the local database.
	 */
	public static boolean submitScore(String score, String playerName) {
		
		boolean result = false;
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("p_name", playerName));
		nameValuePairs.add(new BasicNameValuePair("p_score", score));

		int responseCode = 0;
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://www.game-server.example/php_android/insert_result_goalkeeper.php");
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			
			responseCode = response.getStatusLine().getStatusCode();
			if (responseCode == 200)
				result = true;
		} catch(Exception e) { }

		return result;
	}

	/**
	 * @param score to find its rank
	 * @return rank of score (string)
	 */
	public final String getRank(int score) {
		// Counts stored scores at or above the given one, then adds one, so a tie ranks after the
		// existing entries: with stored 10, 9 and 8, a score of 9 counts 2 rows and gets rank 3.
		final String query = "SELECT count(*) FROM "+singleTable+" WHERE "+"PLAYERSCORE>="+String.valueOf(score);

		// Runs before the query executes, since the query string is only built above, so a missing
		// table is created and seeded before it is counted.
		ensureTable(singleTable);
		
		Cursor c		 = db.rawQuery(query,null);
		int count 		 = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		
		count++;	// we start from one
		
		return String.valueOf(count);
	}
	
	/**
	 * After this the shared connection is closed and no other method on the instance can use it.
	 */
	public final void close() {
		if (db != null)
			db.close();
	}
	
	/**
	 * Binds name and score as arguments, so quotes in a name need no escaping, and SQLite's
	 * integer affinity stores the score string as a number. No ensureTable call here, so if the
	 * table was never created the insert throws and the method returns false.
	 */
	public final boolean insertScore(String score, String playerName) {
		final String query = "INSERT INTO "+singleTable+" (PLAYERNAME, PLAYERSCORE) VALUES (?, ?);";
		boolean result	  = false;
		
		try {
			db.execSQL( query, new Object[] { playerName, score } );
			result = true;
		} catch ( Exception e ) { }
		return result;
	}
	
	/**
	 * Same binding as insertScore, but the pair table is created and seeded first; the arguments
	 * are reordered to match the column list, name before score.
	 */
	public final boolean insertPairScore(String score1, String player1, String score2, String player2) {
		final String query = "INSERT INTO "+pairTable+" (PLAYER1NAME, PLAYER1SCORE, PLAYER2NAME, PLAYER2SCORE) VALUES (?, ?, ?, ?);";
		boolean result	  = false;
		
		ensureTable(pairTable);
		
		try {
			db.execSQL( query, new Object[] { player1, score1, player2, score2 } );
			result = true;
		} catch ( Exception  e ) { }
		return result;
	}
	
	/**
	 * Returns PairScoreEntry objects newest first, since ID grows with each insert.
	 */
	public final List getPairScores() {
		final String query	= "SELECT * FROM "+pairTable+" ORDER BY ID DESC";
		List entries		= new ArrayList();

		ensureTable(pairTable);
		
		Cursor c = db.rawQuery(query,null);
		c.moveToFirst();

		// An empty cursor reports isAfterLast right after moveToFirst, so the loop is skipped and
		// an empty list is returned.
		while(!c.isAfterLast()) {
			entries.add(new PairScoreEntry(c.getInt(c.getColumnIndex("ID")),
					c.getString(c.getColumnIndex("SCOREDATETIME")),
				    c.getString(c.getColumnIndex("PLAYER1NAME")),
					c.getInt(c.getColumnIndex("PLAYER1SCORE")),
					c.getString(c.getColumnIndex("PLAYER2NAME")),
					c.getInt(c.getColumnIndex("PLAYER2SCORE")))
				);
			c.moveToNext();
		}
		c.close();
		
		return entries;
	}
	
	/**
	 * @param tableID row id 
	 * @return true on success
	 */
	public final boolean deleteScore(int tableID) {
		// Deleting an id that does not exist affects no rows and still returns true; the result is
		// false only when execSQL throws.
		final String query = "DELETE FROM "+singleTable+" WHERE ID="+String.valueOf(tableID)+";";
		boolean result	  = false;
		try {
			db.execSQL( query );
			result = true;
		} catch ( Exception  e ) { }
		return result;
	}
	
	public final List getScores() {
		// Highest score first; rows with equal scores come back in whatever order SQLite chooses.
		final String query	= "SELECT * FROM "+singleTable+" ORDER BY PLAYERSCORE DESC";
		List entries		= new ArrayList();

		ensureTable(singleTable);
			
		Cursor c = db.rawQuery(query,null);
		c.moveToFirst();
	
		int index = 0;
		while(!c.isAfterLast()) {
			// Prefixes each name with its 1-based position in the sorted result, so the top row's
			// label is "1. " followed by its name.
			index++;
			entries.add(new HighscoreItem(c.getInt(c.getColumnIndex("ID")),
					c.getString(c.getColumnIndex("SCOREDATETIME")),
					String.valueOf(index) + ". " + c.getString(c.getColumnIndex("PLAYERNAME")),
					c.getInt(c.getColumnIndex("PLAYERSCORE")))
			);
			c.moveToNext();
		}
		c.close();
		
		return entries;
	}

	/**
	 * @param tableID row id 
	 * @return true on success
	 */
	public final boolean deletePairScore(int tableID) {
		// Behaves like deleteScore, but on the pair table.
		final String query = "DELETE FROM "+pairTable+" WHERE ID="+String.valueOf(tableID)+";";
		boolean result	  = false;
		try {
			db.execSQL( query );
			result = true;
		} catch ( Exception  e ) { }
		return result;
	}
}
