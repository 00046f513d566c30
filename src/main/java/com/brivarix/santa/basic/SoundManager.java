/*
 * Loads a looping main track and a click sound from data/sounds. volume is static, so it outlives
 * any instance: a new manager starts the music only while it is 1, and playClick passes it as
 * loudness, so at 0 the click plays silently.
 */
package com.brivarix.santa.basic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * The main music and the click; volume is 1, or 0 while muted.
 */
public class SoundManager {
    public static int volume = 1;
    public final Music main;
    private final Sound click;

    public SoundManager() {
        main = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/main.ogg"));
        main.setLooping(true);
        click = Gdx.audio.newSound(Gdx.files.internal("data/sounds/click.ogg"));
        if (volume == 1) playMain();
    }

    public void playMain() {
        main.play();
    }

    public void stopMain() {
        main.stop();
    }

    public void playClick() {
        click.play(volume);
    }
}
