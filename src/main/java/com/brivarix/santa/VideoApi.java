/*
 * Platform hooks the game calls for the intro video and ads.
 */
package com.brivarix.santa;

public interface VideoApi
{
    void startVideo();
    void showBannerAd();
    void showInterstitialAd(Runnable then);
    void hideBannerAd();
    boolean isWifiConnected();
}
