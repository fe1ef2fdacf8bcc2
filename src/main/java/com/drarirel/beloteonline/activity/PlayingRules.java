package com.drarirel.beloteonline.activity;

import java.util.ArrayList;

/**
 * The rules the table applies to this player's hand. Cards are "suit-rank" codes ("l-12"), ranks
 * 7 to 14 (11 jack, 12 queen, 13 king, 14 ace). trumpSuit is a suit letter, "AT" (all trumps)
 * or "NT" (no trumps).
 */
public final class PlayingRules {
    // Order of strength from weakest to strongest, by rank.
    public static final int[] TRUMP_ORDER = {7, 8, 12, 13, 10, 14, 9, 11};
    public static final int[] PLAIN_ORDER = {7, 8, 9, 11, 12, 13, 10, 14};

    public static String suit(String card) {
        return card.split("-")[0];
    }

    public static int rank(String card) {
        return Integer.parseInt(card.split("-")[1]);
    }

    public static boolean isTrump(String card, String trumpSuit) {
        return trumpSuit.equals("AT") || suit(card).equals(trumpSuit);
    }

    public static int strength(String card, String trumpSuit) {
        int[] order = isTrump(card, trumpSuit) ? TRUMP_ORDER : PLAIN_ORDER;
        for (int i = 0; i < order.length; i++) {
            if (order[i] == rank(card)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index in the trick of the card that wins it so far.
     */
    public static int winningIndex(ArrayList<String> trick, String trumpSuit) {
        int best = 0;
        for (int i = 1; i < trick.size(); i++) {
            String card = trick.get(i);
            String top = trick.get(best);
            boolean cardTrump = isTrump(card, trumpSuit) && !trumpSuit.equals("AT");
            boolean topTrump = isTrump(top, trumpSuit) && !trumpSuit.equals("AT");
            if (cardTrump && !topTrump) {
                best = i;
            } else if (suit(card).equals(suit(top)) && strength(card, trumpSuit) > strength(top, trumpSuit)) {
                best = i;
            }
        }
        return best;
    }

    /**
     * The cards of hand that may be played on trick: follow the suit led; on a trump lead (or any
     * lead with all trumps) go over the best trump if possible; without the suit led, trump
     * (over the best trump if possible) unless the partner holds the trick; else any card.
     */
    public static ArrayList<String> playableCards(ArrayList<String> hand, ArrayList<String> trick, String trumpSuit) {
        if (trick.isEmpty()) {
            return new ArrayList<>(hand);
        }
        String led = suit(trick.get(0));
        int winner = winningIndex(trick, trumpSuit);
        ArrayList<String> follow = new ArrayList<>();
        ArrayList<String> trumps = new ArrayList<>();
        for (String card : hand) {
            if (suit(card).equals(led)) {
                follow.add(card);
            }
            if (isTrump(card, trumpSuit)) {
                trumps.add(card);
            }
        }
        if (!follow.isEmpty()) {
            if (isTrump(trick.get(0), trumpSuit)) {
                ArrayList<String> over = higher(follow, trick.get(winner), trumpSuit);
                return over.isEmpty() ? follow : over;
            }
            return follow;
        }
        // The partner sits two places before this seat: with four played so far it led.
        boolean partnerWins = trick.size() >= 2 && winner == trick.size() - 2;
        if (partnerWins || trumps.isEmpty() || trumpSuit.equals("NT") || trumpSuit.equals("AT")) {
            return new ArrayList<>(hand);
        }
        ArrayList<String> over = isTrump(trick.get(winner), trumpSuit) ? higher(trumps, trick.get(winner), trumpSuit) : trumps;
        return over.isEmpty() ? trumps : over;
    }

    public static ArrayList<String> higher(ArrayList<String> cards, String best, String trumpSuit) {
        ArrayList<String> result = new ArrayList<>();
        for (String card : cards) {
            if (suit(card).equals(suit(best)) && strength(card, trumpSuit) > strength(best, trumpSuit)) {
                result.add(card);
            }
        }
        return result;
    }

    /**
     * Playing's hand against the trick on the table.
     */
    public static ArrayList<String> playableCards(Playing playing) {
        return playableCards(playing.bottomCards, playing.trickCardList, playing.trumpSuit);
    }
}
