/*
 * Stand-in for the game's server (test code, not part of the app): the one player the stand-in
 * game server keeps in memory. It is not the real server's data model, only what the answers
 * read and change.
 */
package com.drarirel.beloteonline.standin;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's id, name, avatar and balances, the settings, flags and intro marks that the SP
 * answer carries, and the daily-spin state that the GLS answer carries.
 */
public final class Player {
    public String id = "5f1e0c0a0000000000000001";
    public String uniqueId = "100001";
    public String name = "Guest";
    // A relative path: the client prefixes it with its base url, and the server answers it with
    // the placeholder image.
    public String avatar = "avatar/guest.png";
    public String email = "";
    public String deviceId = "";
    public String loginType = "guest";
    public String fbToken = "";
    public String referralCode = "STANDIN1";
    public long gold = 5000;
    public long gems = 50;
    public long notes = 10;
    public long candy = 0;
    public long leaf = 0;
    public int red = 0;
    public int green = 0;
    public int blue = 0;
    public String themeName = "Default";
    // _ch: 1 lets friends challenge the player; _isads: 0 turns the ads off; _wwv: 1 shows the
    // weekly winners once.
    public int challenges = 1;
    public int ads = 0;
    public int weeklyWinners = 0;
    // The intro screens already seen (1) or still to show (0), under the names SP carries.
    public final ObjectNode modes = JsonNodeFactory.instance.objectNode()
            .put("Mode_introduction", 0)
            .put("Coinche_Mode", 0)
            .put("Special_Mode", 0)
            .put("Star_Player", 0)
            .put("Private_Table", 0)
            .put("Live_Table", 0)
            .put("TournamentIntro", 0);
    // Daily spin: open now (the lobby counts down to its end) or not (it counts down to its start).
    public boolean spinOpen = true;
    public long spinLeftTime = 3600;
    // The daily bonus: the streak's day, the friends counted, today's bonus once drawn (MDB) and
    // whether it is collected (CDB).
    public int bonusDay = 0;
    public int friends = 0;
    public ObjectNode dailyBonus;
    public boolean dailyBonusClaimed = false;
    // The mini game: the free rounds played today, the rounds so far and the running round.
    public int freeMiniGames = 0;
    public int miniGameCount = 0;
    public MiniGame miniGame;
    // Lotto land: the tickets the player holds in each of the five lottos, the last number drawn.
    public int lottoDrawn = -1;
    public final List<List<Integer>> lottoTickets = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
            new ArrayList<>(), new ArrayList<>());
    // Slot mania: the free spins left.
    public int freeManiaSpins = 0;
    // The quest (win ten games): the wins counted and whether its reward is claimed.
    public int questWins = 0;
    public boolean questClaimed = false;

    /** A mini game round: its id, the card turned up, the tries left and the reward reached. */
    public static final class MiniGame {
        public String id;
        public String card;
        public boolean free;
        public int tries = 3;
        public int winIndex = -1;
    }
}
