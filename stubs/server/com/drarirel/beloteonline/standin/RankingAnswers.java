/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): its answers for the tournaments, the league, the knock-out event, star player, the
 * leaderboards, the daily winners and the VIP levels. The stand-in keeps one player, so every
 * board lists that player alone, with its own state.
 */
package com.drarirel.beloteonline.standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Random;

import static com.drarirel.beloteonline.standin.GameServer.JSON;
import static com.drarirel.beloteonline.standin.GameServer.error;
import static com.drarirel.beloteonline.standin.GameServer.reply;

/**
 * <ul>
 * <li>LB {type} -> LB {type, global_lb: [the player]}; LT -> LT {bootvalue: [{bv, winbv}],
 * b_point, c_point}.</li>
 * <li>PT {bv, mode}: the entry gold is debited (UG {gold, gems, notes}) and the player is
 * registered at seat 0 of the first table of a new sixteen-player tournament (TD, its bracket);
 * robots fill the other places (TJ), the count down runs (TIMER) and the first round's table
 * starts (GST {table}); TournamentBracket plays the rounds on. EGT leaves it before the start;
 * TRGTI comes back to it (TD) or to its table (RGTI).</li>
 * <li>LI -> LI: the league's offers, board, rules, rewards, the game it is played with and the
 * player's league state; LLA, the broken streak given up or kept (paid in gems or notes), answers
 * the league again.</li>
 * <li>ED -> ED: the knock-out event; JE debits the join fee (UG) and answers ED with the player
 * joined. With its ten games won, ED offers the final reward; ECSR credits it (UG) and answers ED
 * with the event begun anew. After a lost game, RJOIN {isrjoin, notes, gems} continues it (the
 * lost game's notes or gems paid, UG, or nothing where it allows a video) or gives it up, and
 * answers RJOIN with the event.</li>
 * <li>SPG -> SPG: the player's star player state, its board and the open star tables; JSP pays the
 * entry in notes (UUN {notes}) and answers the paid state in the same form; RGR (the close
 * button) is answered, which closes the screen. CRC, the candy draw, takes five candies (UUC)
 * and deals five cards of the museum; MIA adds the card picked to the museum.</li>
 * <li>DWL -> DWL: today's and yesterday's winners and the player's own entry.</li>
 * <li>VCD -> VCD: the six VIP levels with their benefits and the player's level.</li>
 * </ul>
 * An entry the player cannot pay is refused with error 3005 (not enough gold or notes).
 * {@link #endLeague} ends the league (LE).
 */
public final class RankingAnswers {
    static final long[] TOURNAMENT_BOOTS = {100, 500, 1000, 5000};
    static final long LEAGUE_BOOT = 500;
    static final long EVENT_FEE = 1000;
    static final long EVENT_BOOT = 500;
    // The event's games to win and the gold they pay.
    static final int EVENT_GAMES = 10;
    static final long EVENT_REWARD = 500000;
    static final int STAR_NOTES = 5;
    static final int CANDY_DRAW = 5;
    static final String[] VIP_NAMES = {"Bronze", "Silver", "Gold", "Platinum", "Diamond", "Master"};

    private RankingAnswers() {
    }

    static void register(GameServer server) {
        Player player = server.player();
        server.answer("LB", (client, data) -> leaderboard(player, data));
        server.answer("LT", (client, data) -> tournaments());
        server.answer("PT", (client, data) -> purchaseTicket(server, player, client, data));
        server.answer("EGT", (client, data) -> player.tournament == null ? error("EGT", 9000, "No tournament") : player.tournament.leave());
        server.answer("TRGTI", (client, data) -> tournamentInfo(server, player, data));
        server.answer("LI", (client, data) -> league(player));
        server.answer("LLA", (client, data) -> leagueAward(server, player, data));
        server.answer("ED", (client, data) -> event(player, "ED"));
        server.answer("JE", (client, data) -> joinEvent(server, player));
        server.answer("ECSR", (client, data) -> claimEvent(server, player));
        server.answer("RJOIN", (client, data) -> rejoinEvent(server, player, data));
        server.answer("SPG", (client, data) -> starPlayer(server, player, "SPG"));
        server.answer("JSP", (client, data) -> joinStarPlayer(server, player));
        Random random = new Random(11);
        server.answer("CRC", (client, data) -> candyDraw(server, player, random));
        server.answer("MIA", (client, data) -> museumItemPicked(player, data));
        server.answer("RGR", (client, data) -> reply("RGR", JSON.createObjectNode()));
        server.answer("DWL", (client, data) -> dailyWinners(player));
        server.answer("VCD", (client, data) -> vipLevels(player));
    }

    /** The player's entry on a board (LeaderBoardModel, WeeklyWineer). */
    private static ObjectNode entry(Player player) {
        ObjectNode entry = JSON.createObjectNode();
        entry.put("_id", player.id);
        entry.put("pn", player.name);
        entry.put("pp", player.avatar);
        entry.put("ccf", "");
        entry.put("gold", player.gold);
        entry.putObject("level").put("clvl", player.level);
        entry.put("rank", 1);
        return entry;
    }

    /** LB (SocketEvents.sendLeaderboardRequest): the board of the kind asked (type). */
    private static ObjectNode leaderboard(Player player, JsonNode data) {
        ObjectNode answer = JSON.createObjectNode();
        answer.put("type", data.path("type").asInt(0));
        answer.putArray("global_lb").add(entry(player));
        return reply("LB", answer);
    }

    /**
     * LT (SocketEvents.sendLoadTournament): the tournaments Tournament lists (bootvalue: the entry
     * gold bv and the prize winbv, the sixteen entries less the deducted tenth, shared by the
     * winning pair) and the points a game is played to in Belote (b_point) and Coinche (c_point).
     */
    private static ObjectNode tournaments() {
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode bootValues = answer.putArray("bootvalue");
        for (long bv : TOURNAMENT_BOOTS) {
            bootValues.addObject().put("bv", bv).put("winbv", prize(bv));
        }
        answer.put("b_point", Table.gameTarget);
        answer.put("c_point", Table.gameTarget);
        return reply("LT", answer);
    }

    private static long prize(long bv) {
        return bv * 16 * 90 / 100 / 2;
    }

    /**
     * PT (SocketEvents.sendPurchaseTicket): the entry bv is paid (UG) and the player registered
     * at place 0 of a new sixteen-player tournament (TD, the bracket); robots join (TJ {ui}), one
     * leaves (SRJU) and another takes its place, the count down runs (TIMER) and the first round's
     * table starts (GST {table: its GTI}); TournamentBracket plays it on.
     */
    private static ObjectNode purchaseTicket(GameServer server, Player player, SocketIOClient client, JsonNode data) {
        long bv = data.path("bv").asLong();
        String mode = data.path("mode").asText("BELOTE");
        if (player.gold < bv) {
            return error("PT", 3005, "Not enough gold for this tournament");
        }
        player.gold -= bv;
        server.push(reply("UG", balances(player)));
        if (player.tournament != null) {
            player.tournament.clock.shutdownNow();
        }
        player.tournament = new TournamentBracket(server, client, bv, prize(bv), mode, player.tournament == null ? 0 : player.tournament.points);
        server.push(player.tournament.open());
        return null;
    }

    /**
     * TRGTI (SocketEvents.sendTargetGameInfo {tbid, si, tsi, tuid}): back to a tournament: its
     * table as it stands (RGTI) when tbid names it, else the tournament tuid names (TD).
     */
    private static ObjectNode tournamentInfo(GameServer server, Player player, JsonNode data) {
        Table table = server.table();
        if (table != null && table.id.equals(data.path("tbid").asText())) {
            return table.rejoin();
        }
        if (player.tournament == null || !player.tournament.id.equals(data.path("tuid").asText())) {
            return error("TRGTI", 9000, "No such tournament");
        }
        return reply("TD", player.tournament.bracket());
    }

    private static ObjectNode balances(Player player) {
        return JSON.createObjectNode().put("gold", player.gold).put("gems", player.gems).put("notes", player.notes);
    }

    /** A store offer of the league and event screens (StoreData, Offerdata). */
    private static ObjectNode offer(String productId, long gold, long gems, long notes) {
        return JSON.createObjectNode()
                .put("_id", productId)
                .put("productId", productId)
                .put("inapp", productId)
                .put("price", "0.99")
                .put("txt", "")
                .put("gold", gold)
                .put("gems", gems)
                .put("notes", notes);
    }

    /**
     * The gold pack a league or event screen offers when the gold does not cover its entry
     * (OfferDialogs.showOfferPopupEvent): the event it is for and its gold in parts.
     */
    private static ObjectNode goldOffer(String productId, String event) {
        return offer(productId, 50000, 0, 0)
                .put("event", event)
                .put("totalgold", 50000)
                .put("baseChips", 20000)
                .put("extraChips", 15000)
                .put("bonusChips", 5000)
                .put("eventChips", 10000)
                .put("multiplier", 2)
                .put("extraPercent", 150);
    }

    /**
     * LI (SocketEvents.sendLeaveInvite): the league: its offers (leagueOffer1, the first of which
     * is the screen's offer; notesleagueOffer1; goldleagueOffer), its board (lb), rules and
     * rewards (leagueinfo), the game it is played with, and the player's league state (user_info,
     * its total won gold ttlwg) and the seconds it has left (time).
     */
    static ObjectNode league(Player player) {
        ObjectNode answer = JSON.createObjectNode();
        answer.putArray("leagueOffer1").add(offer("league_offer", 0, 50, 0)).add(offer("league_gems", 0, 100, 0))
                .add(offer("league_gems2", 0, 250, 0));
        answer.putArray("notesleagueOffer1").add(offer("league_notes", 0, 0, 5)).add(offer("league_notes1", 0, 0, 10))
                .add(offer("league_notes2", 0, 0, 25));
        answer.set("goldleagueOffer", goldOffer("league_gold", "league"));
        ArrayNode board = answer.putArray("lb");
        if (player.leaguePoint > 0) {
            ObjectNode row = entry(player).put("league_point", player.leaguePoint).put("slote", 1);
            board.add(row);
            row.putObject("rw").put("gold", 100000).put("gems", 100).put("notes", 50).put("red", 3).put("green", 3).put("blue", 3);
        }
        ObjectNode info = answer.putObject("leagueinfo");
        info.putArray("info").add("Win league games to earn league points.").add("The best players win the rewards.");
        info.putArray("fr_info").add("Gagnez des parties de ligue pour des points.").add("Les meilleurs gagnent les récompenses.");
        info.put("maxpoint", 1000);
        info.putObject("maxreward").put("gold", 100000).put("gems", 100).put("notes", 50).put("red", 3).put("green", 3).put("blue", 3);
        info.putObject("game").put("mode", "BELOTE").put("bv", LEAGUE_BOOT).put("point", player.leagueGameTarget);
        info.put("lastIndex", 30);
        ArrayNode rejoin = info.putArray("rejoin_leage");
        for (int i = 0; i < 5; i++) {
            rejoin.addObject().put("gems", 10L * (i + 1)).put("notes", 2L * (i + 1));
        }
        ObjectNode user = answer.putObject("user_info");
        user.put("league_muliplier", player.leagueMultiplier);
        user.put("l_league_muliplier", player.lastLeagueMultiplier);
        user.put("leaguewin", player.leagueWin);
        user.putObject("counters").put("tlp", 0);
        user.put("rangewinpoint", 100);
        user.put("league_point", player.leaguePoint);
        user.putObject("claimreward").put("multiplayer", 1);
        user.put("leaderboard_no", player.leaguePoint > 0 ? 1 : 0);
        answer.put("ttlwg", 0);
        answer.put("time", 86400);
        return reply("LI", answer);
    }

    /** The league's time is over: LE tells the player's final place in it (its points, its rank). */
    public static void endLeague(GameServer server) {
        Player player = server.player();
        server.push(reply("LE", JSON.createObjectNode().put("league_point", player.leaguePoint)
                .put("leaderboard_no", player.leaguePoint > 0 ? 1 : 0)));
    }

    /**
     * LLA (SocketEvents.sendLastLeagueAward {isover, l_lm, notes, gems}), the broken streak's
     * choice: given up (isover), the streak starts again at 1x; kept, the gems or notes asked are
     * paid (UG) and the streak goes on at the multiplier it had (l_lm, counted from 0). The answer
     * is the league again.
     */
    private static ObjectNode leagueAward(GameServer server, Player player, JsonNode data) {
        if (!data.path("isover").asBoolean()) {
            long gems = data.path("gems").asLong();
            long notes = data.path("notes").asLong();
            if (player.gems < gems || player.notes < notes) {
                return error("LLA", 6009, "Not enough gems or notes to keep the streak");
            }
            player.gems -= gems;
            player.notes -= notes;
            player.leagueMultiplier = data.path("l_lm").asInt() + 1;
            server.push(reply("UG", balances(player)));
        } else {
            player.leagueMultiplier = 1;
        }
        player.lastLeagueMultiplier = player.leagueMultiplier;
        player.leagueWin = 1;
        return reply("LLA", (ObjectNode) league(player).get("data"));
    }

    /**
     * ED (SocketEvents.sendEndDealResult) and JE: the knock-out event: its offers, the seconds it
     * has left (time), its rules, rewards, join fee and game (Eventinfo), and the player's state in
     * it (user_info: joined, games won).
     */
    static ObjectNode event(Player player, String isFrom) {
        ObjectNode answer = JSON.createObjectNode();
        answer.putArray("leagueOffer1").add(offer("event_offer", 0, 50, 0)).add(offer("event_gems", 0, 100, 0))
                .add(offer("event_gems2", 0, 250, 0));
        answer.putArray("notesleagueOffer1").add(offer("event_notes", 0, 0, 5)).add(offer("event_notes1", 0, 0, 10))
                .add(offer("event_notes2", 0, 0, 25));
        answer.set("eventOffer", goldOffer("event_gold", "knockout"));
        answer.put("time", 86400);
        answer.put("sub_winner_reward_timediff", 0);
        answer.put("isfrom", isFrom);
        ObjectNode user = answer.putObject("user_info");
        user.putObject("reward").putObject("tew");
        user.put("Event_sub_reward", 0);
        user.put("Event_final_reward", player.eventGames >= EVENT_GAMES ? 1 : 0);
        user.put("Event_join", player.eventJoined);
        user.put("Event_game_count", player.eventGames);
        user.put("Event_rejoin", player.eventRejoin);
        user.put("Event_last_game_status", false);
        ObjectNode info = answer.putObject("Eventinfo");
        ArrayNode rules = info.putArray("info");
        String[][] texts = {{"Join", "Pay the entry to join the event."}, {"Win", "Win ten games in a row."},
                {"Continue", "After a loss, continue with notes or gems."}};
        for (String[] text : texts) {
            rules.addObject().put("title", text[0]).put("frtitle", text[0]).put("disc", text[1]).put("frdisc", text[1]);
        }
        info.put("WinnerReward", EVENT_REWARD);
        info.put("sub_winner_reward", 50000);
        info.put("join_fee", EVENT_FEE);
        ArrayNode losses = info.putArray("Lossreward");
        ArrayNode winners = info.putArray("Winner");
        for (int i = 0; i < 10; i++) {
            losses.addObject().put("gold", 0).put("gems", 5L * (i + 1)).put("notes", i + 1).put("isvideo", i < 3);
            winners.addObject();
        }
        info.putObject("game").put("mode", "BELOTE").put("bv", EVENT_BOOT).put("point", 1000);
        return reply("ED", answer);
    }

    /** ECSR (the event's win dialog): the games won pay the reward and the event begins anew. */
    private static ObjectNode claimEvent(GameServer server, Player player) {
        if (player.eventGames < EVENT_GAMES) {
            return error("ECSR", 3012, "The event is not won");
        }
        player.gold += EVENT_REWARD;
        player.eventGames = 0;
        player.eventJoined = false;
        server.push(reply("UG", balances(player)));
        return event(player, "ECSR");
    }

    /**
     * RJOIN (SocketEvents.sendRoomJoin {isrjoin, notes, gems}), the continue after a lost game:
     * kept, the notes or gems sent are paid (UG), nothing only where the game's Lossreward allows
     * a video (its first three); given up, the event begins anew. The answer is the event.
     */
    private static ObjectNode rejoinEvent(GameServer server, Player player, JsonNode data) {
        if (data.path("isrjoin").asBoolean()) {
            long notes = data.path("notes").asLong();
            long gems = data.path("gems").asLong();
            if (notes + gems == 0 && player.eventGames >= 3) {
                return error("RJOIN", 3012, "This game has no video continue");
            }
            if (player.notes < notes || player.gems < gems) {
                return error("RJOIN", 3005, "Not enough notes or gems to continue");
            }
            player.notes -= notes;
            player.gems -= gems;
            server.push(reply("UG", balances(player)));
        } else {
            player.eventJoined = false;
            player.eventGames = 0;
        }
        player.eventRejoin = false;
        return reply("RJOIN", (ObjectNode) event(player, "RJOIN").get("data"));
    }

    /** JE (EventKnockOut): the join fee is paid and the event shows the player joined. */
    private static ObjectNode joinEvent(GameServer server, Player player) {
        if (player.gold < EVENT_FEE) {
            return error("JE", 3005, "Not enough gold to join the event");
        }
        player.gold -= EVENT_FEE;
        player.eventJoined = true;
        server.push(reply("UG", balances(player)));
        return event(player, "JE");
    }

    /**
     * SPG (SocketEvents.sendSetPlayerGroup) and JSP: the player's star player state (user: its
     * candies, the museum lock, stargame: the entry in notes, paid or not, games played of the
     * total), the games left (leftgame), the star board (spl: the player, its own rank and the
     * seconds left), the open star tables (table) and the address of the emoji archive (emoji).
     */
    private static ObjectNode starPlayer(GameServer server, Player player, String en) {
        ObjectNode answer = JSON.createObjectNode();
        ObjectNode user = answer.putObject("user");
        user.put("candy", player.candy);
        user.put("iscentralmuseumlock", player.museumLocked ? 0 : 1);
        user.putObject("stargame")
                .put("joinnotes", STAR_NOTES)
                .put("ispay", player.starPaid ? 1 : 0)
                .put("totalgame", player.starGames)
                .put("playedgame", player.starPlayed);
        answer.put("leftgame", player.starPaid ? 0 : player.starChances);
        ObjectNode board = answer.putObject("spl");
        board.put("lefttime", 86400);
        ObjectNode star = entry(player).put("name", player.name).put("image", player.avatar).put("xp", 0).put("sxp", 0);
        star.putObject("reward").put("gold", 100000).put("chips", 0).put("gems", 50).put("notes", 20).put("candy", 10).put("booster", 1);
        board.putArray("lb").add(star);
        board.putObject("ownuser").put("rank", 1).put("sxp", 0);
        answer.set("table", server.rooms().starTables());
        answer.put("emoji", server.baseUrl() + "emoji/star.zip");
        return reply(en, answer);
    }

    /**
     * JSP (SocketEvents.sendJoinPlayerSeat): the entry is paid in notes, and gives one refill; once
     * an entry's games are over, a refill left (leftgame) starts the next for nothing.
     */
    private static ObjectNode joinStarPlayer(GameServer server, Player player) {
        if (player.starChances > 0 && !player.starPaid) {
            player.starChances--;
            player.starPaid = true;
            return starPlayer(server, player, "JSP");
        }
        if (player.notes < STAR_NOTES) {
            return error("JSP", 3005, "Not enough notes to join star player");
        }
        player.notes -= STAR_NOTES;
        player.starPaid = true;
        player.starChances = 1;
        server.push(reply("UUN", balances(player)));
        return starPlayer(server, player, "JSP");
    }

    /**
     * CRC (the candy dialog's play): the draw takes its candies (UUC {candy}) and deals five cards
     * of the museum's collections (list, its items as MuesumModel reads them), one of them empty.
     */
    private static ObjectNode candyDraw(GameServer server, Player player, Random random) {
        if (player.museumLocked || player.candy < CANDY_DRAW) {
            return error("CRC", 4020, "Not enough candies");
        }
        player.candy -= CANDY_DRAW;
        server.push(reply("UUC", JSON.createObjectNode().put("candy", player.candy)));
        player.candyDeal = JSON.createArrayNode();
        int empty = random.nextInt(5);
        for (int card = 0; card < 5; card++) {
            int row = random.nextInt(player.museum.length);
            player.candyDeal.add(card == empty ? JSON.createObjectNode().put("isempty", true)
                    : LobbyAnswers.museumRow(player, row).get(random.nextInt(player.museum[row].length)));
        }
        ObjectNode answer = JSON.createObjectNode();
        answer.set("list", player.candyDeal);
        return reply("CRC", answer);
    }

    /**
     * MIA {i, t, name}, a dealt card picked: its item joins the player's museum; the answer names
     * its collection (i, the collection's first item, and name), whether the item is new to it
     * (isnew) and the collection's row (museum). The empty card (i -1) adds nothing.
     */
    private static ObjectNode museumItemPicked(Player player, JsonNode data) {
        int id = data.path("i").asInt(-1);
        boolean dealt = false;
        for (JsonNode card : player.candyDeal == null ? JSON.createArrayNode() : player.candyDeal) {
            dealt |= card.path("i").asInt(-1) == id;
        }
        if (!dealt) {
            return error("MIA", 4021, "No such card dealt");
        }
        player.candyDeal = null;
        ObjectNode answer = JSON.createObjectNode().put("i", -1).put("name", "").put("isnew", 0);
        if (id < 1) {
            answer.putArray("museum");
            return reply("MIA", answer);
        }
        int size = player.museum[0].length;
        int row = (id - 1) / size;
        player.museum[row][(id - 1) % size]++;
        answer.put("i", row * size + 1).put("name", "Collection " + (row + 1)).put("isnew", player.museum[row][(id - 1) % size] == 1 ? 1 : 0);
        answer.set("museum", LobbyAnswers.museumRow(player, row));
        return reply("MIA", answer);
    }

    /**
     * DWL (SocketEvents.sendDownloadRequest): today's winners (cwl) and yesterday's (pwl), the
     * player's own entry (ownuser) and the seconds left today (lefttime).
     */
    private static ObjectNode dailyWinners(Player player) {
        ObjectNode answer = JSON.createObjectNode();
        answer.put("lefttime", 3600);
        ObjectNode today = entry(player).put("dxp", player.dailyXp).put("wxp", player.dailyXp);
        today.putObject("rw").put("gold", 1000).put("gems", 5).put("notes", 2).put("greenStone", 1).put("blueStone", 1).put("slote", 1);
        answer.putObject("cwl").putArray("users").add(today);
        ArrayNode yesterday = answer.putObject("pwl").putArray("users");
        for (int i = 1; i <= player.yesterdayWinners; i++) {
            ObjectNode winner = entry(player).put("_id", "winner" + i).put("pn", "Winner " + i);
            winner.set("rw", today.get("rw"));
            yesterday.add(winner);
        }
        answer.set("ownuser", today.deepCopy());
        return reply("DWL", answer);
    }

    /**
     * VCD (SocketEvents.sendViewCardDetails): the six VIP levels (clubdata: name and benefit
     * percents), the player's level and points (userlevel) and the table's column titles.
     */
    private static ObjectNode vipLevels(Player player) {
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode levels = answer.putArray("clubdata");
        for (int i = 0; i < VIP_NAMES.length; i++) {
            levels.addObject().put("lvl_name", VIP_NAMES[i]).putObject("ben")
                    .put("gold", String.valueOf(5 * (i + 1)))
                    .put("gems", String.valueOf(2 * (i + 1)))
                    .put("daily", String.valueOf(10 * (i + 1)))
                    .put("magic", String.valueOf(i + 1))
                    .put("rfl", String.valueOf(3 * (i + 1)));
        }
        answer.putObject("userlevel").put("vip_lvl", player.vipLevel).put("point", player.vipPoint).put("nextLvpoint", 1000 * player.vipLevel);
        answer.putArray("title").add("Level").add("Gold").add("Gems").add("Daily bonus").add("Magic box").add("Referral");
        return reply("VCD", answer);
    }
}
