/*
 * Returns the board to its loading look, with background image, progress bar and loading text. It
 * also sets the loading flag, which makes each timer update check whether the arena is ready.
 */
package com.garsalin.activity;

import android.view.View;

import com.garsalin.R;

final class ShowLoadingTask implements Runnable {
	final GameBoard board;
	
	ShowLoadingTask(GameBoard board) {
		super();
		this.board = board;
	}
	public final void run() {
		(board.findViewById(R.id.xmllayoutexample_rendersurfaceview)).setBackgroundDrawable(board.getResources().getDrawable(R.drawable.bg_gameboard));
		
		(board.findViewById(R.id.progress_bar)).setVisibility(View.VISIBLE);
		(board.findViewById(R.id.tvLoading)).setVisibility(View.VISIBLE);
		
		board.loading = true;

	}
}
