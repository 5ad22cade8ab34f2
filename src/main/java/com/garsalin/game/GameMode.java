package com.garsalin.game;

/**
 * CloneManager branches on MULTIPLAYER_BT_JOIN and TRAINING only; the other modes share one path.
 */
public enum GameMode {

	/** Training. */
	TRAINING,
	
	/** Host a Bluetooth game. */
	MULTIPLAYER_BT_CREATE,
	
	/** Join a Bluetooth game. */
	MULTIPLAYER_BT_JOIN,
	
	/** Host a wireless game. */
	MULTIPLAYER_WIRELESS_CREATE,
	
	/** Join a wireless game. */
	MULTIPLAYER_WIRELESS_JOIN,
	
	/** Host a game online. */
	MULTIPLAYER_INTERNET_CREATE,
	
	/** Join a game online. */
	MULTIPLAYER_INTERNET_JOIN;
}
