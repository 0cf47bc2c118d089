// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only what RemoteActivity
// calls. No ad network is reached and no ad ever loads, so these callbacks are never called.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdFailedToLoad and other callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
