/*
 * An Android activity that hosts the game and serves as its VideoApi. onCreate registers itself
 * with the GameMain singleton, then stacks an intro VideoView, the libGDX view and a bottom banner
 * in one RelativeLayout. When the video ends it hides itself and posts startMenu2 to the game
 * thread. The ad methods wrap their work in runOnUiThread because the game calls them from its
 * render thread. The interstitial is loaded at startup and reloaded after each close so the next
 * show has content.
 */
package com.brivarix.santa.android;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.brivarix.santa.GameMain;
import com.brivarix.santa.VideoApi;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements VideoApi {
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private GameMain myGdxGame;

    private VideoView videoView;
    private RelativeLayout.LayoutParams params;
    private RelativeLayout layout;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        myGdxGame = GameMain.getGame();
        // Registered before the game view exists so game code never finds the video API unset.
        myGdxGame.setVideoApi(this);
        View gameView = initializeForView(myGdxGame, config);
        // Must run before the layout is built, because bannerAd is added to it below.
        setupAds();

        layout = new RelativeLayout(this);
        params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        videoView = new VideoView(getContext());
        // android.resource URIs address a raw resource of this package by its id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.init);
        videoView.setVideoURI(uri);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.stopPlayback();
                videoView.setVisibility(View.INVISIBLE);
                // The completion listener runs on the UI thread, while scene2d must only be
                // changed on the render thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        GameMain.getGame().getGameScreen().startMenu2();
                    }
                });
            }
        });
        // RelativeLayout draws later children above earlier ones, so the game view covers the
        // video and the banner sits topmost.
        layout.addView(videoView, params);
        layout.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A local LayoutParams shadowing the field: full width, own height, pinned to the bottom
        // edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(bannerAd, params);
        setContentView(layout);
    }

    public void setupAds() {
        bannerAd = new AdView(this);
        // Starts hidden; showBannerAd makes it visible.
        bannerAd.setVisibility(View.INVISIBLE);
        bannerAd.setBackgroundColor(Color.BLACK);
        bannerAd.setAdUnitId(BANNER_AD_UNIT_ID);
        bannerAd.setAdSize(AdSize.SMART_BANNER);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest ad = builder.build();
        interstitialAd.loadAd(ad);
    }

    @Override
    public void startVideo() {
        videoView.start();
    }

    @Override
    public void showBannerAd() {
        runOnUiThread(new Runnable() {
            public void run() {
                bannerAd.setVisibility(View.VISIBLE);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest ad = builder.build();
                // A fresh request is sent every time the banner is shown.
                bannerAd.loadAd(ad);
            }
        });
    }

    @Override
    public void hideBannerAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo can return null on devices without Wi-Fi, which counts as not connected.
        return ni != null && ni.isConnected();
    }
    @Override
    public void showInterstitialAd(final Runnable then) {
        runOnUiThread(new Runnable() {
            public void run() {
                // With a null callback no listener is set here, so any earlier listener stays
                // attached.
                if (then != null) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The callback runs on the game thread, then a new ad is loaded for
                            // the next show.
                            Gdx.app.postRunnable(then);
                            AdRequest.Builder builder = new AdRequest.Builder();
                            AdRequest ad = builder.build();
                            interstitialAd.loadAd(ad);
                        }
                    });
                }
                interstitialAd.show();
            }
        });
    }
}
