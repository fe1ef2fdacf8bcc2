/*
 * Runnable that acts on the dashboard according to action: 0 shows a scaled chips gain, 1 reposts
 * itself as action 2 onto the UI thread, and any other action starts the offer countdown.
 */
package com.drarirel.beloteonline.activity;

public final class OfferTimerRunnable implements Runnable {

    public final int action;
    public final Dashboard dashboard;
    public final long seconds;

    @Override
    public final void run() {

        switch (action) {
            case 0:
                dashboard.showScaledChipsGain(seconds);
                break;

            case 1:
                dashboard.runOnUiThread(new OfferTimerRunnable(dashboard, seconds, 2));
                break;

            default:
                // Seconds become milliseconds, e.g. 90 gives a 90000 ms timer, which is stored in
                // offerTimer.
                dashboard.offerTimer = new DashboardCountdownTimer2(dashboard,
                        seconds * 1000,
                        21).start();
                break;
        }
    }

    public OfferTimerRunnable(final Dashboard dash, final long delay, final int commandId) {
        action = commandId;
        dashboard = dash;
        seconds = delay;
    }
}
