package com.drarirel.beloteonline;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ResultActivity;

/**
 * The table tests' steps: from the lobby to a seat at the stand-in's table, and the player's
 * moves there as a user makes them (taps on the choices and cards the table shows).
 */
final class TableWalk {
    private TableWalk() {
    }

    /** In the lobby, taps the game's tile and the first boot value; returns the table screen once seated. */
    static Playing seat(AppWalk walk, int gameTile) throws Exception {
        // The one-second tap guards of the boot list and the result screen keep their last tap
        // time in statics; an earlier test in this JVM left a time the new clock has not reached.
        Dashboard.lastTapTime = 0;
        ResultActivity.lastClickTime = 0;
        Dashboard dashboard = (Dashboard) walk.current();
        dashboard.findViewById(gameTile).performClick();
        if (!walk.runUntil(() -> dashboard.bootDialog != null && dashboard.bootDialog.isShowing(), 5000)) {
            throw new AssertionError("no boot list");
        }
        RecyclerView list = (RecyclerView) findChild(dashboard.bootDialog.getWindow().getDecorView(), RecyclerView.class);
        walk.runUntil(() -> list.getChildCount() > 0, 5000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.table_data).performClick();
        if (!walk.runUntilScreen(Playing.class, 20000)) {
            throw new AssertionError("no table; screens " + walk.screens);
        }
        Playing playing = (Playing) walk.current();
        if (!walk.runUntil(() -> playing.seatNames[3].getText().length() > 0, 10000)) {
            throw new AssertionError("seats not filled");
        }
        return playing;
    }

    /**
     * Plays the round out as the player: takes the first suit offered when asked to bid, and at
     * each turn taps a card the table lets it play (once to raise it, again to play it); returns
     * the number of cards played once the result screen shows, or -1 if it did not.
     */
    static int playRound(AppWalk walk, Playing playing) throws Exception {
        int[] played = {0};
        boolean ended = walk.runUntil(() -> {
            if (bidding(playing)) {
                bidChoices(playing).getChildAt(0).performClick();
            }
            int slot = playableSlot(playing);
            if (slot >= 0) {
                String card = playing.bottomCards.get(slot);
                playing.playedCardViews[slot].performClick();
                if (!card.equals(playing.bottomCards.get(slot)) || playing.playedCardViews[slot].getTranslationY() >= 0) {
                    throw new AssertionError("one tap does not only raise the card");
                }
                playing.playedCardViews[slot].performClick();
                played[0]++;
            }
            return walk.current() instanceof ResultActivity;
        }, 150000);
        return ended ? played[0] : -1;
    }

    /** The choices of the bid dialog now showing (suits, then pass). */
    static ViewGroup bidChoices(Playing playing) {
        return (ViewGroup) ((ViewGroup) playing.chooseTrumpDialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    static boolean bidding(Playing playing) {
        return playing.chooseTrumpDialog != null && playing.chooseTrumpDialog.isShowing();
    }

    /** Passes each bid asked for until the player's turn to play; false after a minute. */
    static boolean untilTurnToPlay(AppWalk walk, Playing playing) throws Exception {
        return walk.runUntil(() -> {
            if (bidding(playing)) {
                bidChoices(playing).getChildAt(0).performClick();
            }
            return playableSlot(playing) >= 0;
        }, 60000);
    }

    /** The slot of the first card of the hand that the table lets the player tap, or -1. */
    static int playableSlot(Playing playing) {
        if (!playing.declarationPending) {
            return -1;
        }
        for (int i = 0; i < playing.bottomCards.size(); i++) {
            View card = playing.playedCardViews[i];
            if (card.getVisibility() == View.VISIBLE && card.isEnabled()) {
                return i;
            }
        }
        return -1;
    }

    static View findChild(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
