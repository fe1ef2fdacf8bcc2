/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): the one card table the stand-in game server runs, with the player and three robot
 * seats that play legal cards in turn, so that a hand of Belote can be played out.
 */
package com.drarirel.beloteonline.standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Seats 0 to 3, the player at seat 0, robots at 1 to 3; seats 0 and 2 play against 1 and 3.
 * Cards are the client's codes "suit-rank": suits l, f, c, k; ranks 7 to 14 (11 jack, 12 queen,
 * 13 king, 14 ace). Every event goes to the player's socket as {@code res} in the envelope of
 * {@link GameServer#reply}:
 * <ul>
 * <li>GTI {_id, bv, gems, mode, point, dealer, round, pi: [{ui: {uid, pn, pp, si}}], score}: the
 * table (the answer to PLAYGAME, and the next game's after a WIN); GST {timer}: the game starts after
 * timer seconds.</li>
 * <li>SDC {cards, dealer, trumpcard}: the player's five cards and the turned card, then after the
 * bidding its eight cards.</li>
 * <li>UTS {si, phase (bid1, bid2, play), t, trumpcard}: whose turn it is.</li>
 * <li>PTC {si}: a seat passed; TTC {si, suit}: a seat took that trump.</li>
 * <li>TCOD {si, c}: a seat played a card; HWIN {si, trick: [points of 0/2, of 1/3]}: the trick's
 * winner.</li>
 * <li>SB {score}, RWIN {en, score: [{team1, team2}], gameType, bidDetails, timer, gameFinished,
 * tie, tou, isleague, stargame}: the round's result (the model ResultActivity reads); EG {UID}: a
 * player left. A league game's end adds the player's points times its multiplier to its league
 * points (leagueScore), and a loss breaks its streak. A star game's end counts it, adds its star
 * points and candies, and ends the star game after the entry's last game (the player's
 * oldStarPoints, starPoints, candy, starGameOver, remainingChances). A game's end earns the
 * player its boot's XP (the player's xp).</li>
 * </ul>
 * The player asks with PTC (pass), TTC {suit} (take), TCOD {c} (play), SNR (next round) and EG
 * (leave); a turn not answered in the turn time is passed or played for it.
 */
public final class Table {
    static final String[] SUITS = {"l", "f", "c", "k"};
    static final int[] RANKS = {7, 8, 9, 10, 11, 12, 13, 14};
    // Strength from weakest to strongest by rank, and card points, trump and plain.
    static final int[] TRUMP_ORDER = {7, 8, 12, 13, 10, 14, 9, 11};
    static final int[] PLAIN_ORDER = {7, 8, 9, 11, 12, 13, 10, 14};
    static final int TURN_SECONDS = 15;
    // The share (per cent) of its usual delays that the table waits between steps; tests shorten it.
    static volatile int pace = 100;
    // The seed of the next tables' deals when not 0; tests pick a deal with it.
    static volatile long deckSeed;
    // The points a game is played to when the table is asked for none; tests shorten it.
    static volatile int gameTarget = 501;

    final Object lock;
    final Player player;
    SocketIOClient client;
    final String id = "tbl" + Long.toHexString(System.nanoTime());
    final long bv;
    final String mode;
    final int target;
    final String[] names = {null, "Robot Est", "Robot Nord", "Robot Ouest"};
    final Random random;
    final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in table");
        thread.setDaemon(true);
        return thread;
    });

    final List<List<String>> hands = new ArrayList<>();
    final List<String> deck = new ArrayList<>();
    final List<String> trick = new ArrayList<>();
    final List<Integer> trickSeats = new ArrayList<>();
    final int[] roundPoints = new int[2];
    final int[] tricksWon = new int[2];
    final int[] score = new int[2];
    int dealer = 3;
    int round;
    String turned = "";
    String trump = "";
    int taker = -1;
    int beloteTeam = -1;
    int turn;
    // bid1, bid2 (Belote), coinche (Coinche bidding), play, or "" between rounds.
    String phase = "";
    int passes;
    // Coinche: the highest contract, its bidder, and 1 coinched or 2 surcoinched.
    int contract;
    int bidder = -1;
    int coinched;
    // The player's declaration: the best one its hand holds, and whether it declared it.
    String meldName = "";
    int meldPoints;
    boolean declared;
    boolean closed;
    // 1 for a league game (PLAYGAME isleague 1 with league_free_game 1).
    int league;
    // The tournament whose round this table plays, or null.
    TournamentBracket tournament;
    // 1 for a star game (PLAYGAME stargame 1, or a star table joined); the player's star points
    // before the game's end and the candies before it and won.
    int star;
    int starBefore;
    long candyBefore;
    int candyWon;
    // The XP the finished game earned the player.
    int xpEarned;
    ScheduledFuture<?> timeout;

    Table(Object lock, Player player, SocketIOClient client, long bv, String mode, int target, long seed) {
        this.lock = lock;
        this.player = player;
        this.client = client;
        this.bv = bv;
        this.mode = mode.isEmpty() ? "BELOTE" : mode;
        this.target = target > 0 ? target : gameTarget;
        this.random = new Random(deckSeed != 0 ? deckSeed : seed);
        for (int i = 0; i < 4; i++) {
            hands.add(new ArrayList<>());
        }
    }

    /** Sets the share (per cent) of the usual delays that the table waits between its steps. */
    public static void setPace(int percent) {
        pace = percent;
    }

    /** Sets the points the next tables' games are played to (501 when asked for none). */
    public static void setGameTarget(int points) {
        gameTarget = points;
    }

    /** Sets the seed of the next tables' deals (0: the server's own). */
    public static void setDeckSeed(long seed) {
        deckSeed = seed;
    }

    // ---- what the player asks ----

    /** PLAYGAME: the table as GTI; the game starts after the countdown. */
    ObjectNode open() {
        later(500, () -> send("GST", GameServer.JSON.createObjectNode().put("timer", 3)));
        later(3500, this::deal);
        return GameServer.reply("GTI", tableInfo());
    }

    /** PTC: the player passes. */
    ObjectNode pass() {
        if (phase.equals("coinche") && turn == 0) {
            coinchePassed(0);
            return null;
        }
        if (!phase.startsWith("bid") || turn != 0) {
            return GameServer.error("PTC", 3001, "Not your turn");
        }
        passed(0);
        return null;
    }

    /** TTC {suit}: the player takes: the turned suit in the first round, another in the second. */
    ObjectNode take(JsonNode data) {
        String suit = data.path("suit").asText();
        if (phase.equals("coinche") && turn == 0) {
            int asked = data.path("contract").asInt();
            if (!List.of("l", "f", "c", "k", "AT", "NT").contains(suit) || asked <= contract || coinched > 0) {
                return GameServer.error("TAC", 3002, "That contract cannot be bid now");
            }
            bid(0, suit, asked);
            return null;
        }
        if (!phase.startsWith("bid") || turn != 0) {
            return GameServer.error("TTC", 3001, "Not your turn");
        }
        boolean turnedSuit = suit.equals(suit(turned));
        if (!List.of(SUITS).contains(suit) || (phase.equals("bid1") != turnedSuit)) {
            return GameServer.error("TTC", 3002, "That trump cannot be taken now");
        }
        taken(0, suit);
        return null;
    }

    /** COINCHE: the player doubles the other team's contract; the bidding ends. */
    ObjectNode coinche() {
        if (!phase.equals("coinche") || turn != 0 || bidder < 0 || bidder % 2 == 0 || coinched > 0) {
            return GameServer.error("COINCHE", 3002, "Nothing to coinche");
        }
        coinched = 1;
        send("COINCHE", GameServer.JSON.createObjectNode().put("si", 0));
        finalBid();
        return null;
    }

    /** SURECOINCHE: the player redoubles its team's coinched contract; the bidding ends. */
    ObjectNode surcoinche() {
        if (!phase.equals("coinche") || turn != 0 || bidder % 2 != 0 || coinched != 1) {
            return GameServer.error("SURECOINCHE", 3002, "Nothing to surcoinche");
        }
        coinched = 2;
        send("SURECOINCHE", GameServer.JSON.createObjectNode().put("si", 0));
        finalBid();
        return null;
    }

    /** TCOD {c}: the player plays a card of its hand that the rules allow. */
    ObjectNode play(JsonNode data) {
        String card = data.path("c").asText();
        if (!phase.equals("play") || turn != 0) {
            return GameServer.error("TCOD", 3001, "Not your turn");
        }
        if (!playable(hands.get(0)).contains(card)) {
            return GameServer.error("TCOD", 3003, "That card cannot be played");
        }
        played(0, card);
        return null;
    }

    /** SNR: the next round, once the last one is over. */
    ObjectNode nextRound() {
        if (phase.isEmpty() && !closed && round > 0 && score[0] < target && score[1] < target) {
            dealer = (dealer + 1) % 4;
            later(500, this::deal);
        }
        return null;
    }

    /**
     * RGTI: the table as it stands (GTI's fields with the player's hand, the cards each seat
     * holds and the trick on the table); the player's turn is asked again.
     */
    ObjectNode rejoin() {
        ObjectNode data = tableInfo().put("tou", false).put("isleague", 0);
        data.set("cards", cards(hands.get(0)));
        ArrayNode counts = data.putArray("counts");
        for (List<String> hand : hands) {
            counts.add(hand.size());
        }
        ArrayNode played = data.putArray("trick");
        for (int i = 0; i < trick.size(); i++) {
            played.addObject().put("si", trickSeats.get(i)).put("c", trick.get(i));
        }
        if (turn == 0 && !phase.isEmpty()) {
            later(500, () -> {
                cancelTimeout();
                askTurn();
            });
        }
        return GameServer.reply("RGTI", data);
    }

    /** SR {tbid, si}: the server tells the player it restarted; the client asks to rejoin (RGTI). */
    public void announceRestart() {
        synchronized (lock) {
            send("SR", GameServer.JSON.createObjectNode().put("tbid", id).put("si", "0"));
        }
    }

    /** DECLARE {isdeclared}: the player declares (or not) the declaration its first turn offered. */
    ObjectNode declare(JsonNode data) {
        if (!phase.equals("play") || turn != 0 || hands.get(0).size() != 8 || findMeld(hands.get(0)) == 0) {
            return GameServer.error("DECLARE", 3002, "Nothing to declare");
        }
        declared = data.path("isdeclared").asBoolean();
        if (declared) {
            send("DECLARE", GameServer.JSON.createObjectNode().put("si", 0).put("declare", meldName));
        }
        return null;
    }

    /**
     * The best declaration of a hand: four jacks 200, four nines 150, four aces, tens, kings or
     * queens 100; a run in a suit of five cards 100, four 50, three 20. Sets meldName.
     */
    int findMeld(List<String> hand) {
        meldName = "";
        meldPoints = 0;
        for (int rank : new int[] {11, 9, 14, 10, 13, 12}) {
            int count = 0;
            for (String suit : SUITS) {
                count += hand.contains(suit + "-" + rank) ? 1 : 0;
            }
            if (count == 4) {
                meld(rank == 11 ? 200 : rank == 9 ? 150 : 100, "Carre");
            }
        }
        for (String suit : SUITS) {
            int run = 0;
            for (int rank : RANKS) {
                run = hand.contains(suit + "-" + rank) ? run + 1 : 0;
                meld(run >= 5 ? 100 : run == 4 ? 50 : run == 3 ? 20 : 0, run >= 5 ? "Cent" : run == 4 ? "Cinquante" : "Tierce");
            }
        }
        return meldPoints;
    }

    void meld(int points, String name) {
        if (points > meldPoints) {
            meldPoints = points;
            meldName = name;
        }
    }

    /** EG: the player leaves; the table closes. */
    ObjectNode leave() {
        close();
        ObjectNode data = GameServer.JSON.createObjectNode().put("UID", player.id).put("auto", false);
        return GameServer.reply("EG", data);
    }

    /** The table ends (the game over, or left); a test may end it while the player is away. */
    public void close() {
        closed = true;
        phase = "";
        clock.shutdownNow();
    }

    // ---- the round ----

    void deal() {
        deck.clear();
        for (String suit : SUITS) {
            for (int rank : RANKS) {
                deck.add(suit + "-" + rank);
            }
        }
        Collections.shuffle(deck, random);
        for (List<String> hand : hands) {
            hand.clear();
        }
        // Coinche deals all eight cards and turns none.
        for (int seat = 0; seat < 4; seat++) {
            for (int i = 0; i < (isCoinche() ? 8 : 5); i++) {
                hands.get(seat).add(deck.remove(0));
            }
        }
        turned = isCoinche() ? "" : deck.remove(0);
        trump = "";
        taker = -1;
        beloteTeam = -1;
        roundPoints[0] = roundPoints[1] = 0;
        tricksWon[0] = tricksWon[1] = 0;
        trick.clear();
        trickSeats.clear();
        round++;
        phase = isCoinche() ? "coinche" : "bid1";
        passes = 0;
        contract = 0;
        bidder = -1;
        coinched = 0;
        declared = false;
        turn = (dealer + 1) % 4;
        ObjectNode data = GameServer.JSON.createObjectNode();
        data.set("cards", cards(hands.get(0)));
        data.put("dealer", dealer);
        data.put("trumpcard", turned);
        send("SDC", data);
        later(4500, this::askTurn);
    }

    void askTurn() {
        if (closed) {
            return;
        }
        ObjectNode data = GameServer.JSON.createObjectNode()
                .put("si", turn).put("phase", phase).put("t", TURN_SECONDS).put("trumpcard", turned);
        if (turn == 0 && phase.equals("play") && hands.get(0).size() == 8 && findMeld(hands.get(0)) > 0) {
            data.put("declare", meldName);
        }
        send("UTS", data);
        int seat = turn;
        String asked = phase;
        if (seat == 0 && phase.equals("coinche")) {
            send("ChooseTrump", contractChoice());
        }
        if (seat == 0) {
            // The player's turn passes or plays by itself when its time is up (the whole turn
            // time, whatever the pace).
            timeout = later((TURN_SECONDS * 1000L + 1000) * 100 / pace, () -> {
                if (turn == 0 && phase.equals(asked)) {
                    if (phase.equals("play")) {
                        played(0, playable(hands.get(0)).get(0));
                    } else if (phase.equals("coinche")) {
                        coinchePassed(0);
                    } else {
                        passed(0);
                    }
                }
            });
        } else {
            later(800, () -> {
                if (phase.equals("play")) {
                    played(seat, robotCard(seat));
                } else if (phase.equals("coinche")) {
                    robotBid(seat);
                } else {
                    String suit = robotTrump(seat);
                    if (suit == null) {
                        passed(seat);
                    } else {
                        taken(seat, suit);
                    }
                }
            });
        }
    }

    void passed(int seat) {
        cancelTimeout();
        send("PTC", GameServer.JSON.createObjectNode().put("si", seat));
        passes++;
        turn = (turn + 1) % 4;
        if (passes < 4) {
            later(600, this::askTurn);
        } else if (phase.equals("bid1")) {
            phase = "bid2";
            passes = 0;
            later(600, this::askTurn);
        } else {
            // Nobody took: the next dealer deals again.
            phase = "";
            dealer = (dealer + 1) % 4;
            later(1500, this::deal);
        }
    }

    void taken(int seat, String suit) {
        cancelTimeout();
        trump = suit;
        taker = seat;
        send("TTC", GameServer.JSON.createObjectNode().put("si", seat).put("suit", suit));
        // The taker gets the turned card and two more, the others three each.
        hands.get(seat).add(turned);
        for (int i = 1; i <= 4; i++) {
            int to = (dealer + i) % 4;
            while (hands.get(to).size() < 8) {
                hands.get(to).add(deck.remove(0));
            }
        }
        for (int s = 0; s < 4; s++) {
            hands.get(s).sort((a, b) -> suit(a).equals(suit(b)) ? strength(a) - strength(b) : suit(a).compareTo(suit(b)));
            if (hands.get(s).contains(trump + "-12") && hands.get(s).contains(trump + "-13")) {
                beloteTeam = s % 2;
            }
        }
        phase = "play";
        turn = (dealer + 1) % 4;
        ObjectNode data = GameServer.JSON.createObjectNode();
        data.set("cards", cards(hands.get(0)));
        data.put("dealer", dealer);
        later(800, () -> send("SDC", data));
        later(5000, this::askTurn);
    }

    // ---- Coinche bidding ----

    static final int[] BIDS = {80, 90, 100, 110, 120, 130, 140, 150, 160, 250, 500};

    boolean isCoinche() {
        return mode.equals("coinche");
    }

    /** ChooseTrump: the contracts, the highest bid so far, and whether the player may surcoinche. */
    ObjectNode contractChoice() {
        ObjectNode data = GameServer.JSON.createObjectNode();
        ArrayNode bids = data.putArray("bids");
        for (int bid : BIDS) {
            bids.add(bid);
        }
        data.put("highest", contract);
        data.put("coinched", coinched == 1 && bidder % 2 == 0);
        return data;
    }

    void bid(int seat, String suit, int asked) {
        cancelTimeout();
        contract = asked;
        bidder = seat;
        trump = suit;
        passes = 0;
        send("TAC", GameServer.JSON.createObjectNode().put("si", seat).put("suit", suit).put("contract", asked));
        turn = (turn + 1) % 4;
        later(600, this::askTurn);
    }

    /** A pass: three after a bid (or one after a coinche) end the bidding; four without a bid deal again. */
    void coinchePassed(int seat) {
        cancelTimeout();
        send("PAC", GameServer.JSON.createObjectNode().put("si", seat));
        passes++;
        turn = (turn + 1) % 4;
        if (coinched == 1 || (bidder >= 0 && passes >= 3)) {
            finalBid();
        } else if (bidder < 0 && passes >= 4) {
            phase = "";
            dealer = (dealer + 1) % 4;
            later(1500, this::deal);
        } else {
            later(600, this::askTurn);
        }
    }

    /**
     * A robot coinches the other team's contract of 140 or more; it bids 80 in a suit where it
     * holds the jack and the nine while nobody bid; else it passes.
     */
    void robotBid(int seat) {
        if (bidder >= 0 && bidder % 2 != seat % 2 && contract >= 140 && coinched == 0) {
            coinched = 1;
            send("COINCHE", GameServer.JSON.createObjectNode().put("si", seat));
            if (bidder % 2 == 0) {
                // The player's team may surcoinche.
                turn = 0;
                later(600, this::askTurn);
            } else {
                finalBid();
            }
            return;
        }
        for (String suit : SUITS) {
            if (bidder < 0 && hands.get(seat).contains(suit + "-11") && hands.get(seat).contains(suit + "-9")) {
                bid(seat, suit, 80);
                return;
            }
        }
        coinchePassed(seat);
    }

    /** FINALBID {si, suit, contract, coinche}: the contract is played; the seat after the dealer leads. */
    void finalBid() {
        cancelTimeout();
        taker = bidder;
        for (int s = 0; s < 4; s++) {
            if (hands.get(s).contains(trump + "-12") && hands.get(s).contains(trump + "-13")) {
                beloteTeam = s % 2;
            }
        }
        ObjectNode data = GameServer.JSON.createObjectNode().put("si", bidder).put("suit", trump)
                .put("contract", contract).put("coinche", coinched);
        phase = "play";
        turn = (dealer + 1) % 4;
        later(1000, () -> send("FINALBID", data));
        later(2500, this::askTurn);
    }

    void played(int seat, String card) {
        cancelTimeout();
        hands.get(seat).remove(card);
        trick.add(card);
        trickSeats.add(seat);
        send("TCOD", GameServer.JSON.createObjectNode().put("si", seat).put("c", card));
        if (trick.size() < 4) {
            turn = (turn + 1) % 4;
            later(300, this::askTurn);
            return;
        }
        int winner = trickSeats.get(winningIndex(trick));
        int points = 0;
        for (String c : trick) {
            points += points(c);
        }
        tricksWon[winner % 2]++;
        roundPoints[winner % 2] += points;
        boolean last = hands.get(0).isEmpty();
        if (last) {
            // The last trick counts ten more.
            roundPoints[winner % 2] += 10;
        }
        trick.clear();
        trickSeats.clear();
        ObjectNode data = GameServer.JSON.createObjectNode().put("si", winner);
        data.set("trick", GameServer.JSON.createArrayNode().add(roundPoints[0]).add(roundPoints[1]));
        send("HWIN", data);
        if (declared && hands.get(0).size() == 7) {
            // After the first trick the declaration counts for the player's team.
            send("FINALDECLARE", GameServer.JSON.createObjectNode().put("si", 0).put("declare", meldName).put("points", meldPoints));
        }
        turn = winner;
        if (last) {
            phase = "";
            later(1500, this::endRound);
        } else {
            later(1500, this::askTurn);
        }
    }

    /**
     * The taker's team must make more points than the other (belote and rebelote counted);
     * otherwise the other team scores 162 and the belote. Eight tricks to one team is a capot,
     * 252.
     */
    void endRound() {
        int[] made = {roundPoints[0] + (declared ? meldPoints : 0), roundPoints[1]};
        for (int team = 0; team < 2; team++) {
            if (tricksWon[team] == 8) {
                made[team] = 252;
                made[1 - team] = 0;
            }
        }
        int belote0 = beloteTeam == 0 ? 20 : 0;
        int belote1 = beloteTeam == 1 ? 20 : 0;
        int takers = taker % 2;
        int[] won = {made[0] + belote0, made[1] + belote1};
        boolean contractMade = won[takers] > won[1 - takers];
        if (isCoinche()) {
            // Coinche: the takers must make their contract too; a coinche doubles the score, a
            // surcoinche doubles it again.
            contractMade = contractMade && won[takers] >= contract;
            int times = coinched == 2 ? 4 : coinched == 1 ? 2 : 1;
            if (contractMade) {
                won[takers] = (contract + made[takers]) * times + (takers == 0 ? belote0 : belote1);
                won[1 - takers] = coinched > 0 ? 0 : won[1 - takers];
            } else {
                won[1 - takers] = (160 + contract) * times + (takers == 0 ? belote1 : belote0);
                won[takers] = takers == 0 ? belote0 : belote1;
            }
        } else if (!contractMade) {
            won[1 - takers] = Math.max(162, made[1 - takers] + made[takers]) + (takers == 0 ? belote1 : belote0);
            won[takers] = takers == 0 ? belote0 : belote1;
        }
        score[0] += won[0];
        score[1] += won[1];
        boolean finished = score[0] >= target || score[1] >= target;
        boolean playerWins = score[0] > score[1];
        if (finished && tournament == null) {
            player.gold += playerWins ? bv : -bv;
            send("UG", LobbyAnswers.balances(player));
        }
        if (finished) {
            // A running double XP coupon (the laboratory's, SC) doubles it.
            xpEarned = GameServer.bootXp(bv) * (LobbyAnswers.couponLeft(player, "double_xp_coupon") > 0 ? 2 : 1);
            player.xp += xpEarned;
        }
        if (finished && league == 1) {
            player.leaguePoint += playerWins ? (long) won[0] * player.leagueMultiplier : 0;
            player.leagueWin = playerWins ? player.leagueWin + 1 : 0;
        }
        if (finished && star == 1) {
            // A star game: the points won are star points, a candy for the game (two for a win);
            // the entry's last game ends its star game (its refills left are the chances).
            starBefore = player.starPoints;
            player.starPoints += playerWins ? won[0] : 0;
            candyBefore = player.candy;
            candyWon = playerWins ? 2 : 1;
            player.candy += candyWon;
            player.starPlayed++;
            player.starPaid = player.starPlayed < player.starGames;
            player.starPlayed = player.starPaid ? player.starPlayed : 0;
        }

        send("SB", GameServer.JSON.createObjectNode().set("score",
                GameServer.JSON.createArrayNode().add(score[0]).add(score[1])));
        ObjectNode result = GameServer.JSON.createObjectNode();
        result.put("en", "RWIN");
        ArrayNode scores = result.putArray("score");
        ObjectNode both = scores.addObject();
        both.set("team1", team(0, made, won, contractMade, finished, playerWins));
        both.set("team2", team(1, made, won, contractMade, finished, playerWins));
        result.put("gameType", mode);
        result.put("bidDetails", trump + " " + names(taker));
        result.put("timer", 10);
        result.put("gameFinished", finished);
        result.put("tie", finished && score[0] == score[1]);
        result.put("tou", tournament != null);
        result.put("isleague", league);
        result.put("stargame", star);
        send("RWIN", result);
        if (finished && tournament != null) {
            tournament.tableOver(playerWins);
        }
        if (finished) {
            // ATC (the chest of a won boot table, not a tournament's or star game's) and WIN {the
            // same model}: the game is over; the result screen shows its winners. A tournament's
            // table, a league game and the star entry's last game close there; any other table
            // goes on with the next game: the table with its scores 0-0 (GTI), GST and a new deal.
            ObjectNode win = result.deepCopy().put("en", "WIN");
            boolean over = tournament != null || league == 1 || (star == 1 && !player.starPaid);
            later(3000, () -> {
                if (playerWins && tournament == null && star == 0) {
                    send("ATC", LobbyAnswers.chestWon(player, bv));
                }
                send("WIN", win);
                if (over) {
                    close();
                    return;
                }
                score[0] = score[1] = round = 0;
                send("GTI", tableInfo());
                send("GST", GameServer.JSON.createObjectNode().put("timer", 10));
                later(10000, this::deal);
            });
        }
    }

    ObjectNode team(int team, int[] made, int[] won, boolean contractMade, boolean finished, boolean playerWins) {
        ObjectNode node = GameServer.JSON.createObjectNode();
        ArrayNode players = node.putArray("player");
        for (int seat = team; seat < 4; seat += 2) {
            ObjectNode p = players.addObject();
            p.put("uid", uid(seat));
            p.put("name", names(seat));
            p.put("profilePicture", seat == 0 ? player.avatar : "");
            p.put("coins", seat == 0 ? player.gold : 0);
            p.put("winPoints", won[team]);
            p.put("roundWinPoints", won[team]);
            p.put("multiplier", player.leagueMultiplier);
            p.put("leagueScore", seat == 0 ? player.leaguePoint : 0);
            if (seat == 0) {
                // The player's XP: current and the next level's (100 a level), the percent of
                // the level reached and the XP the game earned.
                p.putObject("xp").put("currentXp", player.level * 100 + player.xp).put("targetXp", (player.level + 1) * 100)
                        .put("progress", player.xp).put("earnedXp", xpEarned);
            }
            if (seat == 0 && star == 1 && finished) {
                p.put("oldStarPoints", starBefore).put("starPoints", player.starPoints)
                        .put("starGameOver", !player.starPaid).put("remainingChances", player.starChances);
                p.putObject("candy").put("add_candy", candyWon).put("candyCount", candyBefore).put("candyBalance", player.candy);
            }
        }
        boolean takers = taker % 2 == team;
        node.put("winStatus", finished ? ((team == 0) == playerWins ? 1 : 0) : (won[team] > won[1 - team] ? 1 : 0));
        node.put("coins", finished && (team == 0) == playerWins ? bv : 0);
        node.put("trumpCaller", takers);
        node.put("hasTrump", takers);
        node.put("trumpSuit", takers ? trump : "");
        // The takers' contract as the result pages read it: Belote's under contractStatus,
        // Coinche's under contract.
        String status = takers ? (contractMade ? "fullfilled" : "notfullfilled") : "";
        node.put("contract", status);
        node.put("contractStatus", status);
        node.put("coinche", takers && coinched > 0 ? (coinched == 2 ? "Surcoinche" : "Coinche") : "");
        node.put("trick", tricksWon[team]);
        node.put("trickPoints", made[team]);
        node.put("trumpPoint", 0);
        node.put("belote", beloteTeam == team ? 20 : 0);
        node.put("declaration", team == 0 && declared ? meldPoints : 0);
        node.put("total", won[team]);
        node.put("totalScore", score[team]);
        return node;
    }

    // ---- the rules ----

    static String suit(String card) {
        return card.split("-")[0];
    }

    static int rank(String card) {
        return Integer.parseInt(card.split("-")[1]);
    }

    boolean isTrump(String card) {
        return trump.equals("AT") || suit(card).equals(trump);
    }

    int strength(String card) {
        int[] order = isTrump(card) ? TRUMP_ORDER : PLAIN_ORDER;
        for (int i = 0; i < order.length; i++) {
            if (order[i] == rank(card)) {
                return i;
            }
        }
        return -1;
    }

    int points(String card) {
        int rank = rank(card);
        if (isTrump(card)) {
            return rank == 11 ? 20 : rank == 9 ? 14 : rank == 14 ? 11 : rank == 10 ? 10 : rank == 13 ? 4 : rank == 12 ? 3 : 0;
        }
        return rank == 14 ? 11 : rank == 10 ? 10 : rank == 13 ? 4 : rank == 12 ? 3 : rank == 11 ? 2 : 0;
    }

    int winningIndex(List<String> cards) {
        int best = 0;
        for (int i = 1; i < cards.size(); i++) {
            String card = cards.get(i);
            String top = cards.get(best);
            if (isTrump(card) && !isTrump(top)) {
                best = i;
            } else if (suit(card).equals(suit(top)) && strength(card) > strength(top)) {
                best = i;
            }
        }
        return best;
    }

    /**
     * Follow the suit led (over the best trump on a trump lead, if possible); without it, trump
     * (over the best trump, if possible) unless the partner holds the trick; else any card.
     */
    List<String> playable(List<String> hand) {
        if (trick.isEmpty()) {
            return new ArrayList<>(hand);
        }
        String led = suit(trick.get(0));
        String best = trick.get(winningIndex(trick));
        List<String> follow = new ArrayList<>();
        List<String> trumps = new ArrayList<>();
        for (String card : hand) {
            if (suit(card).equals(led)) {
                follow.add(card);
            }
            if (isTrump(card)) {
                trumps.add(card);
            }
        }
        if (!follow.isEmpty()) {
            if (isTrump(trick.get(0))) {
                List<String> over = higher(follow, best);
                return over.isEmpty() ? follow : over;
            }
            return follow;
        }
        boolean partnerWins = trick.size() >= 2 && winningIndex(trick) == trick.size() - 2;
        if (partnerWins || trumps.isEmpty()) {
            return new ArrayList<>(hand);
        }
        List<String> over = isTrump(best) ? higher(trumps, best) : trumps;
        return over.isEmpty() ? trumps : over;
    }

    List<String> higher(List<String> cards, String best) {
        List<String> result = new ArrayList<>();
        for (String card : cards) {
            if (suit(card).equals(suit(best)) && strength(card) > strength(best)) {
                result.add(card);
            }
        }
        return result;
    }

    /**
     * A robot takes a suit in which it holds the jack with one more card of it, or the nine with
     * two more (the turned card counted in the first round); else it passes.
     */
    String robotTrump(int seat) {
        List<String> candidates = phase.equals("bid1") ? List.of(suit(turned))
                : new ArrayList<>(List.of(SUITS));
        if (phase.equals("bid2")) {
            candidates.remove(suit(turned));
        }
        for (String suit : candidates) {
            List<String> held = new ArrayList<>();
            for (String card : hands.get(seat)) {
                if (suit(card).equals(suit)) {
                    held.add(card);
                }
            }
            if (phase.equals("bid1")) {
                held.add(turned);
            }
            boolean jack = held.contains(suit + "-11");
            boolean nine = held.contains(suit + "-9");
            if ((jack && held.size() >= 2) || (nine && held.size() >= 3)) {
                return suit;
            }
        }
        return null;
    }

    /** A robot plays its strongest allowed card when it can win the trick, else its weakest. */
    String robotCard(int seat) {
        List<String> allowed = playable(hands.get(seat));
        String strongest = allowed.get(0);
        String weakest = allowed.get(0);
        for (String card : allowed) {
            if (value(card) > value(strongest)) {
                strongest = card;
            }
            if (value(card) < value(weakest)) {
                weakest = card;
            }
        }
        if (trick.isEmpty()) {
            return strongest;
        }
        List<String> tried = new ArrayList<>(trick);
        tried.add(strongest);
        return winningIndex(tried) == trick.size() ? strongest : weakest;
    }

    int value(String card) {
        return (isTrump(card) ? 100 : 0) + strength(card);
    }

    // ---- sending ----

    ObjectNode tableInfo() {
        ObjectNode data = GameServer.JSON.createObjectNode();
        data.put("_id", id);
        data.put("bv", bv);
        data.put("gems", 0);
        data.put("mode", mode);
        data.put("point", target);
        data.put("dealer", dealer);
        data.put("round", round);
        data.put("trumpsuit", trump);
        data.put("trumpcard", turned);
        ArrayNode seats = data.putArray("pi");
        for (int seat = 0; seat < 4; seat++) {
            ObjectNode ui = seats.addObject().putObject("ui");
            ui.put("uid", uid(seat));
            ui.put("pn", names(seat));
            ui.put("pp", seat == 0 ? player.avatar : "");
            ui.put("si", seat);
        }
        data.set("score", GameServer.JSON.createArrayNode().add(score[0]).add(score[1]));
        return data;
    }

    String uid(int seat) {
        return seat == 0 ? player.id : "robot" + seat;
    }

    String names(int seat) {
        return seat == 0 ? player.name : seat < 0 ? "" : names[seat];
    }

    static ArrayNode cards(List<String> hand) {
        ArrayNode array = GameServer.JSON.createArrayNode();
        for (String card : hand) {
            array.add(card);
        }
        return array;
    }

    void send(String en, JsonNode data) {
        if (!closed || en.equals("RWIN") || en.equals("SB")) {
            client.sendEvent("res", GameServer.reply(en, data).toString());
        }
    }

    ScheduledFuture<?> later(long millis, Runnable step) {
        if (clock.isShutdown()) {
            return null;
        }
        return clock.schedule(() -> {
            synchronized (lock) {
                if (!closed) {
                    try {
                        step.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, millis * pace / 100, TimeUnit.MILLISECONDS);
    }

    void cancelTimeout() {
        if (timeout != null) {
            timeout.cancel(false);
            timeout = null;
        }
    }
}
