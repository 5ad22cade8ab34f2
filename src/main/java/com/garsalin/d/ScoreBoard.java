/*
 * Draws the match header and starts the turn animations. The constructor reads the team name from
 * GameConfig and loads the display texture and five fonts from one TTF file, each on its own
 * atlas. It attaches the background and five texts to scene.a() and builds MatchEffects last.
 * showOpponentTurn and showMyTurn start a chain of Handler posts through the step runnables, which
 * reach back into the package-private matchEffects field.
 */
package com.garsalin.d;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import com.garsalin.config.GameConfig;

public final class ScoreBoard {
	
	private org.anddev.andengine.d.e.d background;
	private org.anddev.andengine.d.f.a_2 playerScoreText;
	private org.anddev.andengine.d.f.a_2 compScoreText;
	private org.anddev.andengine.d.f.a_2 versusText;
	private org.anddev.andengine.d.f.a_2 playerNameText;
	private org.anddev.andengine.d.f.a_2 compNameText;
	private org.anddev.andengine.opengl.b.a_2 compScoreFont;
	private org.anddev.andengine.opengl.b.a_2 playerScoreFont;
	private org.anddev.andengine.opengl.b.a_2 compNameFont;
	private org.anddev.andengine.opengl.b.a_2 playerNameFont;
	private org.anddev.andengine.opengl.b.a_2 versusFont;
	private org.anddev.andengine.opengl.c.b.b displayRegion;
	private org.anddev.andengine.opengl.c.a_2 versusAtlas;
	private org.anddev.andengine.opengl.c.a_2 playerNameAtlas;
	private org.anddev.andengine.opengl.c.a_2 compNameAtlas;
	private org.anddev.andengine.opengl.c.a_2 playerScoreAtlas;
	private org.anddev.andengine.opengl.c.a_2 compScoreAtlas;
	private org.anddev.andengine.opengl.c.a_2 displayAtlas;
	
	/**
	 * Package-private so the slide step runnables can reach it through their scoreBoard reference.
	 */
	MatchEffects matchEffects;
  
	/**
	 * Replaced by the GameConfig team name in the constructor. compName stays empty until
	 * setCompName, although compNameText starts out showing Comp.
	 */
	private String playerName = "";
	private String compName = "";
	
	public ScoreBoard(org.anddev.andengine.c.a_2 engine, Context appContext, org.anddev.andengine.d.c.b scene) {
		GameConfig gameConfig = new GameConfig(appContext);
		playerName = gameConfig.getTeamName();
		org.anddev.andengine.opengl.c.b.c.a("pic/");
		org.anddev.andengine.opengl.b.b.a("font/");
		displayAtlas = new org.anddev.andengine.opengl.c.a_2(1024, 128, org.anddev.andengine.opengl.c.e.i);
		displayRegion = org.anddev.andengine.opengl.c.b.c.a(displayAtlas, appContext, "display.png");
		engine.f().a(displayAtlas);
		
		playerScoreAtlas = new org.anddev.andengine.opengl.c.a_2(256, 256, org.anddev.andengine.opengl.c.e.f);
		// Score fonts are size 70, name fonts 60 and the vs font 50. The player side uses rgb(40,
		// 172, 217) and the comp side rgb(205, 56, 56) for both its score and its name.
		playerScoreFont = org.anddev.andengine.opengl.b.b.a(playerScoreAtlas, appContext, "finalold.ttf", 70.0F, Color.rgb(40, 172, 217)); 
		engine.f().a(playerScoreAtlas);
		engine.g().a(playerScoreFont);

		compScoreAtlas = new org.anddev.andengine.opengl.c.a_2(256, 256, org.anddev.andengine.opengl.c.e.f);
		compScoreFont = org.anddev.andengine.opengl.b.b.a(compScoreAtlas, appContext, "finalold.ttf", 70.0F, Color.rgb(205, 56, 56)); 
		engine.f().a(compScoreAtlas);
		engine.g().a(compScoreFont);
		
		playerNameAtlas = new org.anddev.andengine.opengl.c.a_2(256, 256, org.anddev.andengine.opengl.c.e.f);
		playerNameFont = org.anddev.andengine.opengl.b.b.a(playerNameAtlas, appContext, "finalold.ttf", 60.0F, Color.rgb(40, 172, 217)); 
		engine.f().a(playerNameAtlas);
		engine.g().a(playerNameFont);

		compNameAtlas = new org.anddev.andengine.opengl.c.a_2(256, 256, org.anddev.andengine.opengl.c.e.f);
		compNameFont = org.anddev.andengine.opengl.b.b.a(compNameAtlas, appContext, "finalold.ttf", 60.0F, Color.rgb(205, 56, 56)); 
		engine.f().a(compNameAtlas);
		engine.g().a(compNameFont);
		
		versusAtlas = new org.anddev.andengine.opengl.c.a_2(256, 256, org.anddev.andengine.opengl.c.e.f);
		versusFont = org.anddev.andengine.opengl.b.b.a(versusAtlas, appContext, "finalold.ttf", 50.0F, Color.WHITE);
		engine.f().a(versusAtlas);
		engine.g().a(versusFont);
		
		background = new org.anddev.andengine.d.e.d(0.0F, 0.0F, displayRegion);
		background.a(770);
		background.g(0.8F);
		scene.a().a(background);
		
		playerScoreText = new org.anddev.andengine.d.f.a_2(10.0F, 10.0F, playerScoreFont, "0", 2);
		scene.a().a(playerScoreText);
		
		compScoreText = new org.anddev.andengine.d.f.a_2(600.0F, 10.0F, compScoreFont, "0", 2);
		scene.a().a(compScoreText);
    
		versusText = new org.anddev.andengine.d.f.a_2(310.0F, 15.0F, versusFont, "vs", 2);
		// x = 320 - p()/2, so if p() returned 40 the text would sit at x 300.
		versusText.d(320.0F - versusText.p() / 2.0F, 15.0F);
		scene.a().a(versusText);
		
		playerNameText = new org.anddev.andengine.d.f.a_2(160.0F, 10.0F, playerNameFont, "Player", 6);
		// a(playerName) runs before the next line, so the p() read there follows the new name.
		// With vs p() 40 and name p() 100, x = 320 - 20 - 100 - 10 = 190.
		playerNameText.a(playerName);
		playerNameText.d(320.0F - versusText.p() / 2.0F - playerNameText.p() - 10.0F, 10.0F);
		scene.a().a(playerNameText);
		
		compNameText = new org.anddev.andengine.d.f.a_2(360.0F, 10.0F, compNameFont, "Comp", 6);
		// Mirror of the player side: with vs p() 40, x = 320 + 20 + 10 = 350. setCompName repeats
		// this after each new name.
		compNameText.d(versusText.p() / 2.0F + 320.0F + 10.0F, 10.0F);
		scene.a().a(compNameText);
		
		// Created after every header sprite is attached; its constructor sets the pic/ and font/
		// paths again before loading its own textures.
		matchEffects = new MatchEffects(engine, appContext, scene);
	}
	
	public final void playIntro() {
		matchEffects.setLeftVisible(true);
		matchEffects.setRightVisible(false);
		matchEffects.resetBall();
	}
	
	public final void setCompName(String compName) {
		this.compName = compName;
		compNameText.a(compName);
		compNameText.d(320.0F + versusText.p() / 2.0F + 10.0F, 10.0F);
	}
	
	public final void setScores(String playerGoals, String compGoals) {
		playerScoreText.a(playerGoals);
		compScoreText.a(compGoals);
	}
	
	public final void showOpponentTurn() {
		matchEffects.setLeftVisible(true);
		matchEffects.setRightVisible(false);
		matchEffects.slideInLeft();
		// PlayerSlideStep runs 150 ms after this call and posts its end step 200 ms later. new
		// Handler() binds to the calling thread's Looper, so the calling thread needs one.
		new Handler().postDelayed(new PlayerSlideStep(this), 150L);
	}
	
	public final void showMyTurn() {
		matchEffects.setLeftVisible(false);
		matchEffects.setRightVisible(true);
		matchEffects.slideInRight();
		// Mirror of showOpponentTurn with the sides swapped: right banner in, then CompSlideStep
		// after 150 ms rolls the ball from x 523.
		new Handler().postDelayed(new CompSlideStep(this), 150L);
	}
	
	public final String getPlayerName() {
		return playerName;
	}
	
	public final String getCompName() {
		return compName;
	}
}
