/*
 * Builds one Device, prints its state, then carries out each step of the play system property in
 * order, printing again after each. Steps split on ';' and words on whitespace; the first word
 * picks the action, numbers after tap or drag fill at in order, and a step with any other first
 * word is skipped without printing. print drains the Android log, walks the visible actors and
 * reports the banner, the video, the finishing state and the next intent.
 */
package com.brivarix.santa.android;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.brivarix.santa.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs AndroidLauncher on the device stand-in and carries out -Dplay="STEPS", separated
 * by ';': tap X Y, drag X1 Y1 X2 Y2, key back|space, wait MS, wifi on|off, video end. After the
 * start and each step it prints the log, the visible actors, the banner, the video and intents.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() {
        Device device = new Device();
        print(device, "start");
        // With no property the split yields one empty step whose first word is empty, so it falls
        // to default and nothing more runs.
        for (String step : System.getProperty("play", "").split(";")) {
            String[] word = step.trim().split("\\s+");
            float[] at = new float[4];
            // Missing numbers stay 0, so "tap 100" taps (100, 0).
            for (int i = 1; i < word.length && word[0].matches("tap|drag"); i++) at[i - 1] = Float.parseFloat(word[i]);
            switch (word[0]) {
                case "tap": device.tap(at[0], at[1]); break;
                case "drag": device.drag(at[0], at[1], at[2], at[3]); break;
                // Any key word but back sends space.
                case "key": device.key(word[1].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_SPACE); break;
                case "wait": device.frames(Long.parseLong(word[1])); break;
                // Any word but on turns Wi-Fi off.
                case "wifi": device.wifi(word[1].equals("on")); break;
                // Ends the video whatever word follows.
                case "video": device.videoEnd(); break;
                // continue skips the print, so a step with an unknown first word leaves no block
                // in the output.
                default: continue;
            }
            print(device, step.trim());
        }
    }

    private static void print(Device device, String step) {
        System.out.println("== " + step);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) System.out.println("log " + item.tag + ": " + item.msg);
        // Cleared after printing so each block shows only what that step logged.
        ShadowLog.clear();
        print(GameScreen.stage.getRoot(), "");
        // Pops one started intent per print, so each is reported once.
        Intent intent = Shadows.shadowOf(device.activity).getNextStartedActivity();
        System.out.println("banner visible " + device.view(2).isShown() + ", video playing " + ((VideoView) device.view(0)).isPlaying()
                + ", activity finishing " + device.activity.isFinishing() + (intent == null ? "" : ", intent " + intent.getData()));
    }

    private static void print(Group group, String indent) {
        for (Actor actor : group.getChildren()) {
            // A hidden actor is skipped with all its children, so a closed panel prints nothing
            // beneath it.
            if (!actor.isVisible()) continue;
            // The game's package prefix is cut, so an anonymous Button subclass prints as, for
            // example, basic.Inventory$1.
            System.out.println(indent + actor.getClass().getName().replace("com.brivarix.santa.", "")
                    + " " + actor.getX() + "," + actor.getY() + " " + actor.getWidth() + "x" + actor.getHeight());
            if (actor instanceof Group) print((Group) actor, indent + "  ");
        }
    }
}
