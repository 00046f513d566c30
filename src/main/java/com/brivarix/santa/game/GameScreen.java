/*
 * The only screen of the game. It drives menu, loading and gameplay by swapping actors on one
 * static 800 by 480 stretched Stage. Transitions are scheduled on GameMain's Timer: the stage
 * fades out, assets are cleared and a progress bar shown, then the next actors are built a second
 * or so later. Static fields let other classes reach the stage, inventory, move buttons, rooms and
 * progress bar. Dialog boxes are rebuilt each time the stage is cleared.
 */
package com.brivarix.santa.game;

import com.brivarix.santa.Coordinator;
import com.brivarix.santa.GameMain;
import com.brivarix.santa.basic.Inventory;
import com.brivarix.santa.basic.MoveButtons;
import com.brivarix.santa.basic.PauseMenu;
import com.brivarix.santa.basic.ProgressBar;
import com.brivarix.santa.basic.dialogBox.Exit;
import com.brivarix.santa.basic.dialogBox.Reset;
import com.brivarix.santa.game.menu.MenuItems;
import com.brivarix.santa.game.rooms.AllRooms;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen implements Screen {
    public static AllRooms allRooms;
    protected Coordinator coordinator;
    /**
     * Virtual size; StretchViewport scales it to any screen without keeping the aspect ratio.
     */
    protected static final float STAGE_WIDTH = 800;
    protected static final float STAGE_HEIGHT = 480;
    public static Stage stage;
    private static Inventory inventory;
    private static MoveButtons moveButtons;
    private MenuItems menuItems;
    private PauseMenu pauseMenu;
    private Exit exit;
    public Reset reset;
    public static ProgressBar progressBar;
    private Image brivarix;
    private Texture amph;
    private Image tmp;
    public static int level;

    public GameScreen() {
        // BACK or SPACE makes the exit dialog visible and fades it in over 0.5 seconds; the key
        // still goes on to the actors. exit is set by startMenu in the constructor before any
        // input can arrive.
        stage = new Stage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT)) {
            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.SPACE) {
                    exit.setVisible(true);
                    exit.addAction(Actions.alpha(1f, 0.5f));
                }
                return super.keyDown(keyCode);
            }
        };
        coordinator = new Coordinator();
        // Builds the menu here so the stage has content before the first render.
        startMenu();
    }

    public static Inventory getInventory() {
        return inventory;
    }

    public static MoveButtons getMoveButtons() {
        return moveButtons;
    }


    /**
     * 400 and 240 centre the camera on the 800 by 480 stage; up moves it to y 185, showing 55
     * units lower in the world.
     */
    public static void setCameraPosition(boolean up) {
        if(up) stage.getCamera().position.set(400, 185, 0);
        else stage.getCamera().position.set(400, 240, 0);
    }

    /**
     * Timeline from the call: at 0 s the stage fades out over 1 s; at 1 s assets are cleared and a
     * progress bar starts; at 2 s an interstitial is requested; at 3 s the game objects are built.
     * addElementsToGame uses the objects from that last task.
     */
    public void startGame() {
        stage.addAction(Actions.alpha(0f, 1f));
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // Unloads every asset, so the textures fetched later must be loaded again before
                // inventoryLoader runs.
                GameMain.getGame().getManager().clear();
                progressBar = new ProgressBar();
                // Restores full opacity, since the fade left the stage at alpha 0.
                stage.addAction(Actions.alpha(1f));
                stage.addActor(progressBar);
                progressBar.startLoading();
            }
        }, 1f);

        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                GameMain.getGame().showInterstitialAd();
            }
        }, 2);
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // The inventory must exist before the saved items are added to its slots.
                inventory = new Inventory();
                inventoryLoader();
                pauseMenu = new PauseMenu();
                moveButtons = new MoveButtons();
                allRooms = new AllRooms();
                progressBar.finishImitationOfLoading();
                GameMain.getGame().firstLaunch = false;
            }
        }, 3);
    }

    /**
     * Clearing first drops the menu actors; later actors draw above earlier ones, so dialogs sit
     * on top of the rooms.
     */
    public void addElementsToGame() {
        stage.clear();
        stage.addAction(Actions.alpha(1));
        stage.addActor(allRooms);
        stage.addActor(inventory);
        stage.addActor(moveButtons);
        stage.addActor(pauseMenu);
        stage.addActor(progressBar);
        addDialogBoxes();
    }

    private void inventoryLoader() {
        // The saved inventory is space-separated item names. A double space or an empty save
        // yields empty strings, which are skipped: "key  lamp" gives key, an empty entry, then
        // lamp, loading data/rooms/items/key.png and lamp.png. manager.get requires each texture
        // to be loaded already.
        String[] it = GameMain.getPreferences().getString("inventory").split(" ");
        for (String item : it) {
            if(!item.equals("")) Inventory.Slots.addSlot(item, GameMain.getGame().getManager().get("data/rooms/items/" + item + ".png", Texture.class));
        }
    }

    public void startMenu() {
        // Restores the default camera centre in case gameplay moved it.
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        menuItems = new MenuItems();
        stage.addActor(menuItems);
        addDialogBoxes();
    }

    /**
     * Timeline: at 0 s the stage fades out over 2 s and the banner is hidden; at 2 s the stage and
     * assets are cleared and a progress bar loads and finishes; at 3 s the menu and dialogs are
     * added and level select fades in over 0.5 s.
     */
    public void startMenu2() {
        Gdx.app.log(">>", "startMenu2");
        stage.addAction(Actions.alpha(0f, 2f));
        GameMain.getGame().hideBannerAd();
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                stage.getCamera().position.set(400, 240, 0);
                stage.clear();
                stage.addAction(Actions.alpha(1f));
                GameMain.getGame().getManager().clear();
                progressBar = new ProgressBar();
                stage.addActor(progressBar);
                progressBar.startLoadingAndFinish(true);
            }
        }, 2f);
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                menuItems = new MenuItems();
                stage.addActor(menuItems);
                addDialogBoxes();
                menuItems.getLevelSelect().addAction(Actions.sequence(Actions.visible(true), Actions.alpha(1f, 0.5f)));
            }
        }, 3);
    }

    /**
     * New dialogs each call, so exit and reset always point at actors on the current stage after
     * stage.clear removed the old ones.
     */
    private void addDialogBoxes() {
        exit = new Exit();
        reset = new Reset();
        stage.addActor(exit);
        stage.addActor(reset);
    }

    @Override
    public void show() {
        // The stage receives all touch and key input while this screen is shown.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        coordinator.setArea();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // Only the stage is disposed here; GameMain's dispose handles the asset manager.
        stage.dispose();
    }
}
