/*
 * Stand-in for the game's server (test code, not part of the app): the one player the stand-in
 * game server keeps in memory. It is not the real server's data model, only what the answers
 * read and change.
 */
package com.drarirel.beloteonline.standin;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The player's id, name, avatar and balances, the settings, flags and intro marks that the SP
 * answer carries, the daily-spin state that the GLS answer carries, and the friends, requests,
 * blocks, chats and gold changes that SocialAnswers keeps.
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
    // The card themes the player owns.
    public final Set<String> themes = new HashSet<>(Set.of("Default"));
    // _ch: 1 turns friends' invitations off (SetUserDataRunnable; an invitation's "never" button
    // sends it); _isads: 0 turns the ads off; _wwv: 1 shows the weekly winners once.
    public int challenges = 0;
    public int ads = 0;
    public int weeklyWinners = 0;
    // Yesterday's daily winners besides the player (DWL's pwl): "Winner 1", "Winner 2", ...
    public int yesterdayWinners = 0;
    // The intro screens already seen (1) or still to show (0), under the names SP carries.
    public final ObjectNode modes = JsonNodeFactory.instance.objectNode()
            .put("Mode_introduction", 0)
            .put("Coinche_Mode", 0)
            .put("Special_Mode", 0)
            .put("Star_Player", 0)
            .put("Private_Table", 0)
            .put("Live_Table", 0)
            .put("TournamentIntro", 0);
    // Private tables unlocked (CVIP, UPT); the Hollywood table seen once (SHG's isfirst).
    public boolean privateTables = true;
    public boolean hollywoodSeen = false;
    // Daily spin: open now (the lobby counts down to its end) or not (it counts down to its start).
    public boolean spinOpen = true;
    public long spinLeftTime = 3600;
    // The daily spin's value drawn for the open spin (an index of LobbyAnswers.SPIN_GOLD), -1 none.
    public int spinPick = -1;
    // The prize drawn for each wheel (FGE, MGE) until it is claimed.
    public final java.util.Map<String, Integer> wheelPicks = new java.util.HashMap<>();
    // When the bonus (CMB) and the video bonus (CVB) may be collected again, in epoch ms.
    public long bonusReadyAt = 0;
    public long videoBonusReadyAt = 0;
    public long hourlyReadyAt = 0;
    // The laboratory's coupons owned, by name, and when the active ones end, in epoch ms.
    public final java.util.Map<String, Integer> coupons = new java.util.HashMap<>();
    public final java.util.Map<String, Long> activeCoupons = new java.util.HashMap<>();
    // A banned player: the login (SP) is refused.
    public boolean banned;
    // The Central Museum: locked until bought; the items collected in each row, and the rows claimed.
    public boolean museumLocked = true;
    public final int[][] museum = {{1, 2, 1, 1, 3}, {1, 0, 2, 0, 1}};
    public final boolean[] museumClaimed = new boolean[2];
    // The House of Luck: unlocked (SP's ishouesoflucklock 1); the game played and the box drawn in
    // it (an index of LobbyAnswers.LUCK_BOXES), -1 once claimed.
    public boolean houseOfLuckUnlocked = true;
    public int luckGame = 0;
    public int luckPick = -1;
    // The chests won and not yet opened.
    public final java.util.List<LobbyAnswers.Chest> chests = new java.util.ArrayList<>(java.util.List.of(
            new LobbyAnswers.Chest("Bronze", 3 * 3600, 300), new LobbyAnswers.Chest("Silver", 6 * 3600, 800)));
    // When the card tracker and each of the three emoji packs bought stop (epoch seconds).
    public long cardTrackerEnd = 0;
    public final long[] emojiPackEnds = new long[3];
    // The ranking screens: the level and VIP level with its points, the league points and streak
    // (0 wins: broken; its multiplier and the one before, from 1), the knock-out event (joined,
    // games won), star player paid, the XP earned today; the XP into the level (100 a level).
    public int level = 1;
    public int xp = 0;
    public int vipLevel = 1;
    public int vipPoint = 250;
    public long leaguePoint = 0;
    public int leagueWin = 1;
    public int leagueMultiplier = 1;
    public int lastLeagueMultiplier = 1;
    // The points the league's game is played to.
    public int leagueGameTarget = 1000;
    public boolean eventJoined = false;
    public int eventGames = 0;
    // A lost event game waits for the continue (RJOIN).
    public boolean eventRejoin = false;
    public boolean starPaid = false;
    // The last tournament entered (PT), with the tournament points won so far.
    TournamentBracket tournament;
    // Star player: the games an entry plays (totalgame), those played, the star points, and the
    // refills left once an entry's games are over (leftgame: a join gives one).
    public int starGames = 10;
    public int starPlayed = 0;
    public int starPoints = 0;
    public int starChances = 0;
    // The candy draw's cards dealt (CRC), until one is picked (MIA).
    public ArrayNode candyDeal;
    public long dailyXp = 120;
    // The daily bonus: the streak's day, today's bonus once drawn (MDB) and whether it is
    // collected (CDB); it counts the friends of the list below.
    public int bonusDay = 0;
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
    // Friends (SocialAnswers): the ids of the other players who are friends, who were sent a
    // friend request, and who are blocked; the friend requests received (notification id to the
    // sender's id); the chat kept with each other player (messages {s, body}, oldest first); and
    // the gold changes (ChipsHistory's rows, newest first).
    public final List<String> friends = new ArrayList<>(List.of("5f1e0c0a0000000000000002"));
    public final List<String> requestsSent = new ArrayList<>();
    public final List<String> blocked = new ArrayList<>();
    public final Map<String, String> friendRequests = new LinkedHashMap<>(Map.of("n1", "5f1e0c0a0000000000000003"));
    // The league rewards waiting in the inbox (notification id to gold).
    public final Map<String, Long> leagueRewards = new LinkedHashMap<>(Map.of("n2", 500L));
    // The level-up bonuses waiting in the inbox (notification id to gold), claimed with a video (VR).
    public final Map<String, Long> levelUpBonuses = new LinkedHashMap<>();
    public final Map<String, List<ObjectNode>> chats = new LinkedHashMap<>(Map.of("5f1e0c0a0000000000000002",
            new ArrayList<>(List.of(JsonNodeFactory.instance.objectNode().put("s", "5f1e0c0a0000000000000002").put("body", "Hello! A game tonight?")))));
    public final List<ObjectNode> goldHistory = new ArrayList<>(List.of(JsonNodeFactory.instance.objectNode()
            .put("tp", "Welcome gold").put("gold", 5000).put("previous_gold", 0).put("total_gold", 5000).put("isgems", 0)));
    // The referral code of the player whose invitation link this one came by (SP's rfc).
    public String invitedWith = "";
}
