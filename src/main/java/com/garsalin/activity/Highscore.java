/*
 * Shows stored scores in a list whose contents are chosen by spinner positions 0, 1 and 2, read
 * from a HighscoreDatabase opened in onCreate. Each load hides the OK button, shows the
 * please-wait text, disables the spinner and posts a task that fills the list. The context menu's
 * Delete removes the row whose id is in selectedId from the table matching the spinner position,
 * then reloads that list.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsalin.R;
import com.garsalin.highscore.HighscoreDatabase;

public class Highscore extends Activity {

	//---------------------------------------------------
	// Class fields
	//---------------------------------------------------

	static Typeface typeface = null;

	HighscoreDatabase database = null;
	/**
	 * Id of the row picked for deletion; -1 means none and is restored after every context-menu
	 * choice.
	 */
	int selectedId = -1;

	//---------------------------------------------------
	// Helper methods
	//---------------------------------------------------

	final void loadScores() {

		((Button)findViewById( R.id.btnHighscoreOk )).setVisibility( View.INVISIBLE );
		((TextView)findViewById( R.id.tvHighscorePleaseWait )).setVisibility( View.VISIBLE );
		((Spinner)findViewById( R.id.spinnerHighscoreLists )).setEnabled( false );

		// A Handler made on the UI thread runs the task on a later pass of its message loop, after
		// this method returns, so the please-wait state set above is applied first.
		Handler localHandler = new Handler();
		localHandler.postDelayed( new ShowScoresTask( this ), 1 );

	}

	/**
	 * Same steps as loadScores but with ShowLocalScoresTask, and static, taking the activity as an
	 * argument.
	 */
	static void loadThirdScores( Highscore highscore ) {

		((Button)highscore.findViewById( R.id.btnHighscoreOk )).setVisibility( View.INVISIBLE );
		((TextView)highscore.findViewById( R.id.tvHighscorePleaseWait )).setVisibility( View.VISIBLE );
		((Spinner)highscore.findViewById( R.id.spinnerHighscoreLists )).setEnabled( false );

		Handler localHandler = new Handler();
		localHandler.postDelayed( new ShowLocalScoresTask( highscore ), 1 );

	}

	final void loadOtherScores() {

		((Button)findViewById( R.id.btnHighscoreOk )).setVisibility( View.INVISIBLE );
		((TextView)findViewById( R.id.tvHighscorePleaseWait )).setVisibility( View.VISIBLE );
		((Spinner)findViewById( R.id.spinnerHighscoreLists )).setEnabled( false );

		Handler localHandler = new Handler();
		localHandler.postDelayed( new ShowOtherScoresTask( this ), 1 );

	}

	//---------------------------------------------------
	// Overriden methods
	//---------------------------------------------------

	@Override
	public void onCreate( Bundle savedInstanceState ) {

		super.onCreate( savedInstanceState );
		this.setContentView( R.layout.highscore );
		this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN );
		this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		this.database = new HighscoreDatabase( this );

		// Kept in a static field, so every Highscore instance shares it and each new onCreate
		// replaces it.
		typeface = Typeface.createFromAsset( this.getAssets(), "font/yataghan.ttf" );
		((Button)findViewById( R.id.btnHighscoreOk )).setTypeface( typeface );
		((TextView)findViewById( R.id.tvHighscoreTitle )).setTypeface( typeface );
		((TextView)findViewById( R.id.tvHighscorePleaseWait )).setTypeface( typeface );

		ListView listView = (ListView) findViewById( R.id.ListViewScore );
		// A cache colour hint of 0 keeps the list from drawing an opaque background while it
		// scrolls.
		listView.setCacheColorHint( 0x00000000 );
		// The first list loads before the spinner adapter and its listener are set up.
		this.loadScores();
		Spinner spinner = (Spinner) findViewById(R.id.spinnerHighscoreLists);
		String[] list = this.getResources().getStringArray( R.array.highscore_lists );
		spinner.setAdapter( new FontSpinnerAdapter( this, list ));
		spinner.setOnItemSelectedListener( new HighscoreFilterListener( this ));
		listView.setOnItemLongClickListener( new HighscoreLongClickListener( this, spinner ));
		// The menu is built in onCreateContextMenu with a single Delete item.
		this.registerForContextMenu( listView );
	}

	@Override
	public void onCreateContextMenu( android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo ) {

		super.onCreateContextMenu( menu, v, menuInfo );

		menu.setHeaderTitle( "Action" );
		// The item id is the clicked view's id; onContextItemSelected matches by title, not by id.
		menu.add( 0, v.getId(), 0, "Delete" );

	}

	@Override
	public boolean onContextItemSelected( MenuItem item ) {

		boolean consumed = true;

		// Only a positive selectedId deletes anything, so id 0 and the unset value -1 are never
		// deleted.
		if( item.getTitle() == "Delete" && this.selectedId > 0 ) {
			Spinner spinner = (Spinner) findViewById( R.id.spinnerHighscoreLists );
			// Position 0 deletes through deleteScore and reloads with loadScores; position 1 uses
			// deletePairScore and loadOtherScores.
			if( spinner.getSelectedItemPosition() == 0 ) {
				this.database.deleteScore( this.selectedId );
				this.loadScores();
			}
			else if( spinner.getSelectedItemPosition() == 1 ) {
				this.database.deletePairScore( this.selectedId );
				this.loadOtherScores();
			}
			else if( spinner.getSelectedItemPosition() == 2 ) {
				// Nothing is deleted from the third list
			}
		}
		this.selectedId = -1;

		return consumed;
	}

	//---------------------------------------------------
	// Clickhandlers
	//---------------------------------------------------

	public void btnHighscoreOkClickHandler( View view ) {

		// onDestroy closes the database as well, for leaving with Back.
		this.database.close();
		finish();
	}

	@Override
	protected void onDestroy() {

		this.database.close();
		super.onDestroy();
	}

}
