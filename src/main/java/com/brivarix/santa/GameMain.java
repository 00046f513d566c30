/*
 * A single shared libGDX game object that creates the timer, asset manager, sound manager and the
 * one GameScreen, and keeps the highest reached level in preferences. The platform launcher must
 * call setVideoApi before any ad or video method runs, because those methods forward straight to
 * it. The preferences field is only assigned in create, so save and getPreferences rely on create
 * having run first.
 */
package com.brivarix.santa;

import com.brivarix.santa.basic.SoundManager;
import com.brivarix.santa.game.GameScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Timer;

public class GameMain extends Game {
    private Timer timer;
    private SoundManager soundManager;
    private AssetManager manager;
    public boolean firstLaunch;

    private VideoApi videoApi;
    /**
     * Current level: the stored value at create, then whatever save was last given, even if lower.
     */
    public static int level;

    public VideoApi getVideoApi() {
        return videoApi;
    }

    public void setVideoApi(VideoApi videoApi) {
        this.videoApi = videoApi;
    }
    private GameScreen gameScreen;

    public GameScreen getGameScreen() {
        return gameScreen;
    }


    private GameMain() {
    }

    /**
     * The only instance; the private constructor forces callers through getGame. The anonymous
     * subclass disposes the asset manager before the base Game disposal runs.
     */
    private static GameMain game = new GameMain() {
        @Override
        public void dispose() {
            getManager().dispose();
            super.dispose();
        }
    };
    private static Preferences preferences;

    public Timer getTimer() {
        return timer;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public AssetManager getManager() {
        return manager;
    }

    public static GameMain getGame() {
        return game;
    }

    public static Preferences getPreferences() {
        return preferences;
    }

    @Override
    public void create() {
        // Cleared by GameScreen once its first game load has finished.
        firstLaunch = true;
        preferences = Gdx.app.getPreferences("santa");
        // getInteger yields 0 when no level has been stored yet.
        level = preferences.getInteger("level");

        timer = new Timer();
        manager = new AssetManager();
        soundManager = new SoundManager();
        gameScreen = new GameScreen();
        setScreen(gameScreen);
        // Catching BACK keeps Android from closing the activity, so GameScreen's stage can show
        // its exit dialog instead.
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Updates the in-memory level always but writes it only when higher than the stored one. For
     * example, with 5 stored, save(3) sets level to 3 and leaves 5 stored, while save(7) writes
     * and flushes 7.
     */
    public static void save(int level) {
        GameMain.level = level;
        if (preferences.getInteger("level") < level) {
            preferences.putInteger("level", level).flush();
        }
    }

    public void video() {
        videoApi.startVideo();
    }

    public void showBannerAd() {
        // Banner ads are requested only on Wi-Fi; otherwise the call does nothing.
        if (videoApi.isWifiConnected()) {
            videoApi.showBannerAd();
        }
    }

    public void hideBannerAd() {
        videoApi.hideBannerAd();
    }

    public void showInterstitialAd() {
        if (videoApi.isWifiConnected()) {
            // The launcher posts this callback to the game thread after the ad is closed; here it
            // only logs.
            videoApi.showInterstitialAd(new Runnable() {
                @Override
                public void run() {
                    System.out.println("Interstitial app closed");
                }
            });
        } else {
            System.out.println("Interstitial ad not (yet) loaded");
        }
    }
}
