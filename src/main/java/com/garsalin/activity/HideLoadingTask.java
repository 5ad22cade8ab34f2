package com.garsalin.activity;

import android.view.View;

import com.garsalin.R;

final class HideLoadingTask implements Runnable {
	final GameBoard board;
	
	HideLoadingTask(GameBoard board) {
		super();
		this.board = board;
	}
	public final void run() {
		(board.findViewById(R.id.xmllayoutexample_rendersurfaceview)).setBackgroundDrawable(null);
		
		(board.findViewById(R.id.progress_bar)).setVisibility(View.INVISIBLE);
		(board.findViewById(R.id.tvLoading)).setVisibility(View.INVISIBLE);
		
		// Cleared before the start tone plays, so update calls stop refreshing the loading view.
		board.loading = false;
		
		board.soundManager.start();

		
	}
}
