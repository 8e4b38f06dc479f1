/*
 * Stand-in for the ads library's AdListener (the real library is not served here): only the
 * callback that the fragments override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when a shown interstitial is dismissed. */
    public void onAdClosed() {
    }
}
