// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only what
// RemoteActivity calls. No ad network is reached: loadAd() tells the listener onError, and
// show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Called before loadAd() returns; the SDK answers later, after a request.
            listener.onError(this, new AdError());
        }
    }

    public void show() {
    }
}
