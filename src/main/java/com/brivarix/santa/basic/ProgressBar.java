/*
 * Shows a background and a bar that grows from width 0 at x 200. startLoading queues every PNG in
 * three asset folders and sets loading; from then on each act calls the manager's update and sizes
 * the bar by getProgress until update reports done. finishImitationOfLoading and
 * startLoadingAndFinish jump the bar to full width, and with fadeOut the group fades over half a
 * second and then removes itself from the stage.
 */
package com.brivarix.santa.basic;

import com.brivarix.santa.GameMain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The loading screen: the bar fills with the asset manager's progress, then fades out.
 */
public class ProgressBar extends Group {
    private static final float BAR_WIDTH = 400;
    private final Image bar;
    private boolean loading;

    public ProgressBar() {
        addActor(new Image(Button.load("data/loading/background.png")));
        bar = new Image(Button.load("data/loading/bar.png"));
        bar.setBounds(200, 100, 0, 40);
        addActor(bar);
    }

    public void startLoading() {
        for (String folder : new String[]{"data/game", "data/rooms", "data/rooms/items"}) {
            for (FileHandle file : Gdx.files.internal(folder).list(".png")) {
                GameMain.getGame().getManager().load(file.path(), Texture.class);
            }
        }
        loading = true;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (loading) {
            // update loads a slice of the queue per call and returns true once the queue is empty,
            // which clears loading and freezes the bar.
            loading = !GameMain.getGame().getManager().update();
            // With progress 0.25 the bar is 100 wide; on the frame update finishes the width is
            // set once more from a progress of 1, so it ends at 400.
            bar.setWidth(BAR_WIDTH * GameMain.getGame().getManager().getProgress());
        }
    }

    public void finishImitationOfLoading() {
        loading = false;
        // loading is cleared first so act stops resizing the bar, then the game's elements are
        // added before the bar fills and fades.
        GameMain.getGame().getGameScreen().addElementsToGame();
        startLoadingAndFinish(true);
    }

    public void startLoadingAndFinish(boolean fadeOut) {
        bar.setWidth(BAR_WIDTH);
        if (fadeOut) addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
    }
}
