// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only what RemoteActivity
// calls. No ad network is reached: loadAd() loads nothing, isLoaded() answers false and show()
// shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Drops the listener, which the SDK keeps for ad events.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
