package com.drarirel.beloteonline.activity;

/**
 * A screen's delayed next step, chosen by kind: 4 shows the tutorial's round result once the
 * trick points are counted, 5 moves the league's "searching players" text on by one.
 */
public final class CardFlyRunnable implements Runnable {
    public final int index;
    public final int kind;
    public final Object activity;

    public CardFlyRunnable(int index, int kind, Object activity) {
        this.index = index;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                new DelayedActionRunnable(this, 12).run();
                break;
            case 5:
                ((LeagueMaster) activity).showSearchingText(index + 1);
                break;
        }
    }
}
