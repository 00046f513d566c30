package com.brivarix.santa.game.menu;

import com.brivarix.santa.GameMain;
import com.brivarix.santa.basic.Button;
import com.brivarix.santa.basic.SoundManager;
import com.brivarix.santa.basic.dialogBox.Reset;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Buttons extends Group {
	
	private Button play, facebook, instagram;
    private ImageButton volume;
    private final Button remove_ad;
    private Button reset;
    /**
     * Set from outside this class; it must be assigned before play is clicked, because play's
     * action dereferences it.
     */
    public Actor levelSelect;
	
	public Buttons() {
		// Must come first: every get call below reads from the asset manager and would fail for a
		// texture that is not yet loaded.
		loadResources();
		
	  play = new Button(GameMain.getGame().getManager().get("data/menu/buttons/play1.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/play2.png", Texture.class), true){
        protected void toDo() {
        	super.toDo();
        	// Makes the actor visible before fading its alpha to 1 over 0.5 seconds, so the fade
        	// can be seen.
        	levelSelect.addAction(Actions.sequence(Actions.visible(true), Actions.alpha(1f, 0.5f)));
        }
      };
      facebook = new Button(GameMain.getGame().getManager().get("data/menu/buttons/fb1.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/fb2.png", Texture.class)){
          protected void toDo(){
        	  super.toDo();
        	  Gdx.net.openURI("https://www.facebook.com/pages/Example-Studio/000000000000000");              
          }
      };      
      instagram = new Button(GameMain.getGame().getManager().get("data/menu/buttons/in-2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/in-1.png", Texture.class)){
          protected void toDo(){
        	  super.toDo();
        	  Gdx.net.openURI("https://www.instagram.com/examplestudio/");              
          }
      };
        // The volume control is an ImageButton rather than a Button, so it gets its own listener
        // and is added on its own below.
        volume = new VolumeButton().getImageButton();
        volume.addListener(new MuteListener());
        remove_ad = new Button(GameMain.getGame().getManager().get("data/menu/buttons/remove_ads-2.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/remove_ads-1.png", Texture.class)){
            protected void toDo(){
                super.toDo();
                Gdx.net.openURI("market://details?id=com.brivarix.santa.adfree.android");
            }
        };
        reset = new Button(GameMain.getGame().getManager().get("data/menu/buttons/reset1.png", Texture.class), GameMain.getGame().getManager().get("data/menu/buttons/reset2.png", Texture.class)){
            protected void toDo(){
                super.toDo();
                // Fetches the shared dialog from the game screen each time instead of keeping a
                // copy here, then shows it and fades it in over 0.5 seconds.
                Reset dialog = GameMain.getGame().getGameScreen().reset;
                dialog.setVisible(true);
                dialog.addAction(Actions.alpha(1f, 0.5f));
            }
        };
      play.setButtonArea(292, 202, 210, 60);
      facebook.setButtonArea(448, 23, 80, 77);
        remove_ad.setButtonArea(208, 127, 397, 66);
        // The instagram, facebook and reset areas share the last two values (80, 77), and their
        // first values step by 88: 360, 448, 536.
        instagram.setButtonArea(360, 23, 80, 77);
        reset.setButtonArea(536, 23, 80, 77);
    // The group's children come from the shared Button.buttons collection, not from the fields
    // above.
    for(Actor a: Button.buttons){
        addActor(a);
    }
    // Starts checked when sound is already muted, so the image matches the current state.
    if(SoundManager.volume == 0) volume.setChecked(true);
    addActor(volume);
		
	}
	
	/**
	 * Queues both images for each button, then finishLoading blocks until every queued asset is
	 * loaded, so the constructor can fetch them at once.
	 */
	private void loadResources(){
        GameMain.getGame().getManager().load("data/menu/buttons/in-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/in-2.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/fb1.png", Texture.class);  
	    GameMain.getGame().getManager().load("data/menu/buttons/fb2.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/play1.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/play2.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/vol1_1.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/vol1_2.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/vol2_1.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/vol2_2.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/reset1.png", Texture.class);
	    GameMain.getGame().getManager().load("data/menu/buttons/reset2.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/remove_ads-1.png", Texture.class);
        GameMain.getGame().getManager().load("data/menu/buttons/remove_ads-2.png", Texture.class);
	    GameMain.getGame().getManager().finishLoading();
	    
	  }
	
	// Toggles the main music between muted and full volume
	private class MuteListener extends ClickListener{
    
    /**
     * Returning true claims the touch, which is what lets touchUp below be delivered to this
     * listener.
     */
    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
            return true;
    }
    
    public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
        // Only a volume of exactly 1 mutes. Any other value, such as 0, sets the volume to 1 and
        // restarts the main music.
        if(SoundManager.volume == 1) {
          SoundManager.volume = 0;
          GameMain.getGame().getSoundManager().stopMain();
        }
        else {
          SoundManager.volume = 1;
          GameMain.getGame().getSoundManager().playMain();
        }
      }
  }

}
