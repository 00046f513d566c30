/*
 * Runs the whole launcher under Robolectric on a Device and drives it with taps, keys and frames,
 * then checks the stage, preferences, views and log. start stores the level in the santa shared
 * preferences before the activity is built, so the launch reads it; play starts level 0 on Wi-Fi
 * from the menu. Tap points fall inside the rectangles the main code gives its buttons, as the
 * comments below trace.
 */
package com.brivarix.santa.android;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.widget.VideoView;

import com.brivarix.santa.GameMain;
import com.brivarix.santa.basic.ProgressBar;
import com.brivarix.santa.basic.SoundManager;
import com.brivarix.santa.basic.dialogBox.Exit;
import com.brivarix.santa.game.GameScreen;
import com.brivarix.santa.game.menu.MenuItems;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Device device;

    private void start(int storedLevel, boolean wifi) {
        // commit writes synchronously, so the value is in place before Device builds the activity;
        // mode 0 is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("santa", 0).edit().putInt("level", storedLevel).commit();
        device = new Device();
        device.wifi(wifi);
    }

    private void play() {
        start(0, true);
        // The first tap opens the level select, as levelSelectStartsOnlyOpenLevels checks; the
        // second hits level 0's button at 190..310 by 180..300, and four seconds of frames let
        // loading and the interstitial finish.
        device.tap(397, 232);
        device.tap(250, 240);
        device.frames(4000);
    }

    private static <T extends Actor> T top(Class<T> type) {
        // Looks only at the stage root's direct children and returns the first of the type, or
        // null when none is there.
        for (Actor actor : GameScreen.stage.getActors()) if (type.isInstance(actor)) return type.cast(actor);
        return null;
    }

    private static int stored() {
        return GameMain.getPreferences().getInteger("level");
    }

    private String opened(float x, float y) {
        device.tap(x, y);
        // getNextStartedActivity pops the intent the tap started; with none it is null and
        // getDataString throws.
        return Shadows.shadowOf(device.activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void launchShowsTheMenuWithTheStoredLevel() {
        start(2, false);
        // Confirms the child order Device.view relies on: video at 0, game surface at 1, banner
        // hidden at 2.
        assertTrue(device.view(0) instanceof VideoView && device.view(1) instanceof android.opengl.GLSurfaceView);
        assertFalse(device.view(2).isShown());
        assertSame(device.activity, GameMain.getGame().getVideoApi());
        assertEquals(2, GameMain.level);
        assertNotNull(top(MenuItems.class));
    }

    @Test
    public void menuLinksOpenTheirAddresses() {
        start(0, false);
        assertEquals("https://www.facebook.com/pages/Example-Studio/000000000000000", opened(488, 60));
        assertEquals("https://www.instagram.com/examplestudio/", opened(400, 60));
        assertEquals("market://details?id=com.brivarix.santa.adfree.android", opened(400, 160));
    }

    @Test
    public void volumeButtonMutesAndUnmutes() {
        start(0, false);
        // hit returns the innermost actor, the button's image, so getParent gives the ImageButton
        // at 272..352 by 23..100.
        Button volume = (Button) GameScreen.stage.hit(312, 60, true).getParent();
        // The first tap mutes (volume 0, music stopped, checked); the second undoes all three.
        for (int volumeAfter : new int[]{0, 1}) {
            device.tap(312, 60);
            assertEquals(volumeAfter, SoundManager.volume);
            assertEquals(volumeAfter == 1, GameMain.getGame().getSoundManager().main.isPlaying());
            assertEquals(volumeAfter == 0, volume.isChecked());
        }
    }

    @Test
    public void levelSelectStartsOnlyOpenLevels() {
        start(1, false);
        device.tap(397, 232);
        assertTrue(top(MenuItems.class).getLevelSelect().isVisible());
        // 550 hits level 2's button at 490..610, locked at stored level 1, so no loading bar
        // appears; 400 then hits level 1's at 340..460.
        device.tap(550, 240);
        device.frames(1500);
        assertNull(top(ProgressBar.class));
        device.tap(400, 240);
        device.frames(1500);
        assertEquals(1, GameScreen.level);
        assertNotNull(top(ProgressBar.class));
    }

    @Test
    public void gameStartsAfterTheInterstitialOnWifi() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer only during play and restored before asserting, so
        // the close message can be searched.
        System.setOut(new PrintStream(printed, true));
        play();
        System.setOut(out);
        assertTrue(printed.toString().contains("Interstitial app closed"));
        // Expects exactly one load, one show and one more load after the close, in that order.
        assertEquals("[interstitial loaded, interstitial shown, interstitial loaded]",
                ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).toList().toString());
        for (Actor part : new Actor[]{GameScreen.allRooms, GameScreen.getInventory(), GameScreen.getMoveButtons()}) {
            assertSame(GameScreen.stage, part.getStage());
        }
    }

    @Test
    public void moveButtonsShowTheOtherRoom() {
        play();
        // One right-arrow tap at 730..790 by 210..270 wraps room 0 to room 1.
        device.tap(760, 240);
        assertTrue(GameScreen.allRooms.getChild(1).isVisible());
        assertFalse(GameScreen.allRooms.getChild(0).isVisible());
    }

    @Test
    public void takenItemIsStoredAndRestoredAndTheBagShowsTheStrip() {
        play();
        // Hits the gift at 520..580 by 120..180 in room 0.
        device.tap(550, 150);
        assertEquals("gift", GameMain.getPreferences().getString("inventory"));
        device.tap(40, 40);
        // The bag at 10..70 moves the camera down to y 185; with the view 55 lower, screen y 95
        // maps to stage y 40, inside the bag again.
        assertEquals(185, GameScreen.stage.getCamera().position.y, 0);
        device.tap(40, 95);
        assertEquals(240, GameScreen.stage.getCamera().position.y, 0);
        // A restarted game builds a new Inventory, which clears the slots; the gift image coming
        // back shows it was restored from the stored list, and room 0 holding only its background
        // shows the pick-up was left out.
        GameMain.getGame().getGameScreen().startGame();
        device.frames(4000);
        assertNotNull(GameScreen.getInventory().findActor("gift"));
        assertEquals(1, ((Group) GameScreen.allRooms.getChild(0)).getChildren().size);
    }

    @Test
    public void doorEndsTheLevelOnlyWithTheItem() {
        play();
        VideoView video = (VideoView) device.view(0);
        device.tap(760, 240);
        // The door covers 340..460 by 100..300; without the gift this tap does nothing.
        device.tap(400, 200);
        assertFalse(video.isPlaying());
        device.tap(760, 240);
        device.tap(550, 150);
        device.tap(760, 240);
        device.tap(400, 200);
        assertTrue(video.isPlaying());
        // The door saved level + 1 = 1 and took the gift out, leaving an empty stored list.
        assertEquals(1, stored());
        assertEquals("", GameMain.getPreferences().getString("inventory"));
        device.videoEnd();
        device.frames(4000);
        // Expects the level select back after the video, with level 1 now open at 340..460.
        device.tap(400, 240);
        assertEquals(1, GameScreen.level);
    }

    @Test
    public void pauseShowsTheBannerAndGoesBackToTheMenu() {
        play();
        // Pause lies at 730..790 by 355..415; then (400, 280) hits resume at 295..505 by 250..310,
        // and (400, 200) hits menu at 170..230.
        device.tap(760, 385);
        assertTrue(device.view(2).isShown());
        device.tap(400, 280);
        assertFalse(device.view(2).isShown());
        device.tap(760, 385);
        device.tap(400, 200);
        device.frames(4000);
        assertNotNull(top(MenuItems.class));
    }

    @Test
    public void backOrSpaceOpensExitWhoseYesEndsTheApp() {
        start(0, false);
        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(top(Exit.class).isVisible());
        // (495, 170) hits no at 430..560 by 140..200; its fade takes 0.5 s, so 600 ms of frames
        // pass before visibility is checked. (305, 170) later hits yes at 240..370.
        device.tap(495, 170);
        device.frames(600);
        assertFalse(top(Exit.class).isVisible());
        device.key(KeyEvent.KEYCODE_SPACE);
        device.tap(305, 170);
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void resetSetsTheProgressBack() {
        start(2, false);
        GameMain.getPreferences().putString("inventory", "gift");
        // No keeps the stored level at 2; the second opening is answered yes, which writes 0 and
        // empties the inventory.
        device.tap(576, 60);
        device.tap(495, 170);
        assertEquals(2, stored());
        device.tap(576, 60);
        device.tap(305, 170);
        assertEquals(0, stored());
        assertEquals(0, GameMain.level);
        assertEquals("", GameMain.getPreferences().getString("inventory"));
    }

    @Test
    public void adsAreAskedForOnlyOnWifi() {
        start(0, false);
        GameMain.getGame().showBannerAd();
        GameMain.getGame().showInterstitialAd();
        assertFalse(device.view(2).isShown());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void dragLogsItsRectangle() {
        start(0, false);
        // Left 100, bottom 50, width 300 - 100 = 200, height 150 - 50 = 100.
        device.drag(100, 50, 300, 150);
        assertEquals("100.0, 50.0, 200.0, 100.0", ShadowLog.getLogsForTag("Coordinator").get(0).msg);
    }

    @Test
    public void saveOnlyRaisesTheStoredLevel() {
        start(5, false);
        // save(3) below the stored 5 still sets GameMain.level but leaves the preferences at 5;
        // save(6) raises both.
        GameMain.save(3);
        assertEquals(3, GameMain.level);
        assertEquals(5, stored());
        GameMain.save(6);
        assertEquals(6, stored());
    }
}
