package app.ads;

/**
 * Told when an interstitial has closed, failed to show, or was not shown at all, so the screen
 * that asked for it goes on. Kind 18 is the result screen's round ad and kind 22 the shared
 * callback of the Facebook ad listener; neither has more to do, as both screens go on by
 * themselves.
 */
public final class AdCallback {
    public final int kind;

    public AdCallback(int kind) {
        this.kind = kind;
    }

    public void onAdClosed() {
    }
}
