/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): its answers to the mini-games, slot machines, lotto, daily bonus and quests. Each
 * outcome (a card, a spin, a draw, a prize) is drawn here from the server's own seeded random and
 * the in-memory Player, and the player is credited here; the client shows what comes back.
 */
package com.drarirel.beloteonline.standin;

import static com.drarirel.beloteonline.standin.GameServer.JSON;
import static com.drarirel.beloteonline.standin.GameServer.error;
import static com.drarirel.beloteonline.standin.GameServer.reply;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Random;

/**
 * The events and what the answers carry:
 * <ul>
 * <li>MDB (daily bonus): the day of the streak, the friend count, the wheel's prize index and the
 * bonuses they give (the config's FC_b, day_b and newspinner1); CDB claims it once a day, twice
 * the total after a video (a stone prize once), and pushes UG {gold}.</li>
 * <li>SDD (seven slot): info rows, the heart store and the bet steps; SMI {gold} takes the nine
 * lines' bet, stops the three reels at random, pays each line whose three symbols match, answers
 * r1..r3, the strips (sdata.EasyObj), each line's pay (l1p..l9p) and wingold, and pushes UG.</li>
 * <li>SMD (slot mania): the three reels' strips of symbols (indexes of the app's twelve), the bet of
 * each multiplier level, each level's reward row (a symbol's three alike pay the base bet times
 * its entry), the balloons, the free spins and the jackpot; SMIACTION {level} takes the level's
 * bet less the free spins used, stops the reels at random, answers the symbols (r1..r3) and
 * wingold, and pushes UG.</li>
 * <li>GLL (lotto land): the five lottos (id, name, ticket price, prize, players) and the player's
 * coupons (a running one with its seconds left, else cd -1); LTD {ltid} a lotto's twenty tickets
 * (sufflearray), the ones the player holds (mtno, at most five), the draw's time and prize; OTN
 * {ltid, tno} buys a scratched ticket: the price (half from the third ticket on) is taken, the
 * answer is LTD's again, and UG is pushed; LLTI {ltid} draws the lotto: a ticket number at random,
 * its holder wins the prize (credited, UG pushed), and the answer names the winner and the
 * player's tickets; the draw starts the lotto afresh.</li>
 * <li>SSAH (mini game) starts a round for 7 gems (IsFree: one of the day's free rounds) with a card
 * turned up; UserTurn {id, type} draws the next card: "spades" bets it ranks higher, "heart" not
 * higher; a right guess moves up the reward ladder, a wrong one costs one of three tries; CWA
 * collects the reached reward (answer CWA {win, usergold, usergems, userleaf}); CSNHG gives up.</li>
 * <li>GQD (quests): the quests of the kind asked (d), as QuestScreen's list reads them (QuestModel):
 * one, to win ten games, its progress the player's wins (claim -1 running, 1 to claim, 2 claimed);
 * GQBC claims a completed one: its gold is credited once, the answer is the list again (GQD) and
 * UG is pushed.</li>
 * </ul>
 */
final class GameAnswers {
    /** The seven slot's symbols, each a drawable of the app. */
    static final String[] SLOT_SYMBOLS = {"slote_seven1", "slote_ball", "slote_flag", "slote_jack", "slote_paris", "slote_drink"};
    /** The mini game's reward ladder. */
    static final long[] MINI_REWARDS = {100, 200, 400, 700, 1000, 1500, 2500, 4000, 6000, 10000};
    static final long[] DAY_BONUS = {250, 500, 750, 1200, 1500, 2000, 2500};

    private GameAnswers() {
    }

    static void register(GameServer server) {
        Player player = server.player();
        Random random = new Random(7);
        server.answer("MDB", (client, data) -> dailyBonus(server, player, random));
        server.answer("CDB", (client, data) -> claimDailyBonus(player, server, data));
        server.answer("SDD", (client, data) -> sevenSlot());
        server.answer("SMI", (client, data) -> sevenSpin(player, random, server, data));
        server.answer("SSAH", (client, data) -> miniGameStart(player, random, data));
        server.answer("UserTurn", (client, data) -> miniGameTurn(player, random, data));
        server.answer("CWA", (client, data) -> miniGameCollect(player, server));
        server.answer("CSNHG", (client, data) -> {
            player.miniGame = null;
            return null;
        });
        server.answer("SMD", (client, data) -> slotMania(player));
        server.answer("SMIACTION", (client, data) -> slotManiaSpin(player, random, server, data));
        server.answer("GLL", (client, data) -> lottos(player));
        server.answer("LTD", (client, data) -> lottoTickets(player, data.path("ltid").asText(), "LTD"));
        server.answer("OTN", (client, data) -> buyTicket(player, server, data));
        server.answer("LLTI", (client, data) -> lottoDraw(player, random, server, data.path("ltid").asText()));
        server.answer("GQD", (client, data) -> questList(player, data.path("d").asInt(1)));
        server.answer("GQBC", (client, data) -> claimQuest(player, server, data));
    }

    static ObjectNode gold(Player player) {
        return reply("UG", JSON.createObjectNode().put("gold", player.gold).put("gems", player.gems));
    }

    // The daily bonus.

    private static ObjectNode dailyBonus(GameServer server, Player player, Random random) {
        if (player.dailyBonus == null) {
            int day = player.bonusDay % DAY_BONUS.length;
            // The wheel's prize (newspinner1) at spinner_index: its gold, or a stone paid at the claim.
            JsonNode wheel = server.setting("newspinner1");
            int spinner = random.nextInt(wheel.size());
            long spinnerGold = wheel.path(spinner).path("image").asText().isEmpty() ? wheel.path(spinner).path("count").asLong() : 0;
            // The friends' ring stops at the first step (FC) at or above the friend count, else at its last.
            JsonNode steps = server.setting("FC");
            int friendSlot = 0;
            while (friendSlot < steps.size() - 1 && steps.path(friendSlot).asInt() < player.friends.size()) {
                friendSlot++;
            }
            long friendBonus = server.setting("FC_b").path(friendSlot).asLong();
            ObjectNode bonus = JSON.createObjectNode();
            bonus.put("friend", player.friends.size());
            bonus.put("day", day);
            bonus.put("spinner_index", spinner);
            bonus.put("freind_bonus", friendBonus);
            bonus.put("day_bonus", DAY_BONUS[day]);
            bonus.put("spinner_bonus", spinnerGold);
            bonus.put("vipBonus", 0);
            long total = friendBonus + DAY_BONUS[day] + spinnerGold;
            bonus.put("total", total);
            // What the video adds: the offer reads total + vbonus, twice the total.
            bonus.put("vbonus", total);
            player.dailyBonus = bonus;
        }
        return reply("MDB", player.dailyBonus.deepCopy());
    }

    private static ObjectNode claimDailyBonus(Player player, GameServer server, JsonNode data) {
        if (player.dailyBonus == null || player.dailyBonusClaimed) {
            return error("CDB", 4001, "The daily bonus is already collected");
        }
        long total = player.dailyBonus.path("total").asLong() + (data.path("isvideo").asBoolean() ? player.dailyBonus.path("vbonus").asLong() : 0);
        player.gold += total;
        JsonNode prize = server.setting("newspinner1").path(player.dailyBonus.path("spinner_index").asInt());
        int stones = prize.path("count").asInt();
        player.red += prize.path("image").asText().equals("red") ? stones : 0;
        player.green += prize.path("image").asText().equals("green") ? stones : 0;
        player.blue += prize.path("image").asText().equals("blue") ? stones : 0;
        player.dailyBonusClaimed = true;
        player.bonusDay++;
        server.push(gold(player));
        return reply("CDB", JSON.createObjectNode().put("gold", player.gold).put("total", total));
    }

    // The seven slot.

    private static ObjectNode sevenSlot() {
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode info = answer.putArray("info");
        for (String symbol : SLOT_SYMBOLS) {
            info.addObject().put("img", symbol).put("txt", "Three in a line pay the bet x" + multiplier(symbol))
                    .put("frtxt", "Trois en ligne : mise x" + multiplier(symbol));
        }
        ArrayNode store = answer.putArray("heartstore");
        for (int i = 1; i <= 3; i++) {
            store.addObject().put("heart", 5 * i).put("notes", i);
        }
        answer.putArray("bet").add(100).add(250).add(500).add(1000);
        return reply("SDD", answer);
    }

    static int multiplier(String symbol) {
        return symbol.equals("slote_seven1") ? 20 : 5;
    }

    /** The reel strips: each reel shows the symbols in turn, twice round. */
    static String[] strip(int reel) {
        String[] strip = new String[SLOT_SYMBOLS.length * 2];
        for (int i = 0; i < strip.length; i++) {
            strip[i] = SLOT_SYMBOLS[(i + reel) % SLOT_SYMBOLS.length];
        }
        return strip;
    }

    /**
     * The nine lines over the three visible rows (row 0 the one above a reel's stop): the three
     * rows, the two diagonals, the two V shapes and the two zigzags.
     */
    static final int[][] LINES = {{1, 1, 1}, {0, 0, 0}, {2, 2, 2}, {0, 1, 2}, {2, 1, 0}, {0, 2, 0}, {2, 0, 2}, {1, 0, 1}, {1, 2, 1}};

    private static ObjectNode sevenSpin(Player player, Random random, GameServer server, JsonNode data) {
        long bet = data.path("gold").asLong();
        if (bet <= 0 || bet > player.gold) {
            return error("SMI", 3005, "Not enough gold");
        }
        player.gold -= bet;
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode strips = answer.putObject("sdata").putArray("EasyObj");
        String[][] shown = new String[3][3];
        for (int reel = 0; reel < 3; reel++) {
            String[] strip = strip(reel);
            ArrayNode symbols = strips.addArray();
            for (String symbol : strip) {
                symbols.add(symbol);
            }
            int stop = 1 + random.nextInt(strip.length - 2);
            answer.put("r" + (reel + 1), stop);
            for (int row = 0; row < 3; row++) {
                shown[reel][row] = strip[stop - 1 + row];
            }
        }
        long win = 0;
        for (int line = 0; line < LINES.length; line++) {
            String first = shown[0][LINES[line][0]];
            boolean match = first.equals(shown[1][LINES[line][1]]) && first.equals(shown[2][LINES[line][2]]);
            long pay = match ? bet / 9 * multiplier(first) : 0;
            answer.put("l" + (line + 1) + "p", pay);
            win += pay;
        }
        player.gold += win;
        answer.put("wingold", win);
        server.push(gold(player));
        return reply("SMI", answer);
    }

    // Slot mania.

    static final long[] MANIA_BETS = {100, 200, 300, 400, 500};

    /** A reel's strip: eight stops over the first three symbols, each reel starting on another. */
    static int[] maniaStrip(int reel) {
        int[] strip = new int[8];
        for (int i = 0; i < strip.length; i++) {
            strip[i] = (i + 3 * reel) % 3;
        }
        return strip;
    }

    private static ObjectNode slotMania(Player player) {
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode slot = answer.putArray("slot");
        for (int reel = 0; reel < 3; reel++) {
            ArrayNode strip = slot.addArray();
            for (int symbol : maniaStrip(reel)) {
                strip.add(symbol);
            }
        }
        ArrayNode bets = answer.putArray("bet");
        ArrayNode types = answer.putArray("rewardtype");
        ArrayNode rewards = answer.putArray("reward");
        for (int level = 1; level <= MANIA_BETS.length; level++) {
            bets.add(MANIA_BETS[level - 1]);
            types.add("gold");
            ArrayNode row = rewards.addArray();
            for (int symbol = 0; symbol < 12; symbol++) {
                row.add(maniaReward(level, symbol));
            }
        }
        answer.put("ballon_slot", 5);
        answer.put("ballonPrice", 1000);
        answer.put("isfreemania", player.freeManiaSpins);
        answer.put("exatrafreemania", 0);
        answer.put("jackpotPrice", 100000);
        answer.putObject("WinnerJackpot");
        return reply("SMD", answer);
    }

    /** Three alike of a symbol pay the base bet times this; the rarer symbols (the first) more. */
    static long maniaReward(int level, int symbol) {
        return (long) level * (12 - symbol);
    }

    private static ObjectNode slotManiaSpin(Player player, Random random, GameServer server, JsonNode data) {
        int level = Math.max(1, Math.min(MANIA_BETS.length, data.path("level").asInt(1)));
        int free = Math.min(level, player.freeManiaSpins);
        long cost = Math.max(0, MANIA_BETS[level - 1] - free * MANIA_BETS[0]);
        if (cost > player.gold) {
            return error("SMIACTION", 3005, "Not enough gold");
        }
        player.freeManiaSpins -= free;
        player.gold -= cost;
        ObjectNode answer = JSON.createObjectNode();
        int[] stops = new int[3];
        for (int reel = 0; reel < 3; reel++) {
            int[] strip = maniaStrip(reel);
            stops[reel] = strip[random.nextInt(strip.length)];
            answer.put("r" + (reel + 1), stops[reel]);
        }
        long win = stops[0] == stops[1] && stops[1] == stops[2] ? MANIA_BETS[0] * maniaReward(level, stops[0]) : 0;
        player.gold += win;
        answer.put("wingold", win);
        answer.put("isfreemania", player.freeManiaSpins);
        server.push(gold(player));
        return reply("SMIACTION", answer);
    }

    // Lotto land.

    static final String[] LOTTOS = {"BUMPER DRAW", "MEGA MILLION", "LOTTO TEXAS", "DAILY GRAND", "JACKPOT POOL"};
    static final String[] COUPONS = {"bumper_coupon", "mega_coupon", "lottotexas_coupon", "dailygrand_coupon", "jackpot_coupon"};

    static int lotto(String id) {
        for (int i = 0; i < LOTTOS.length; i++) {
            if (id.equals("lotto" + (i + 1))) {
                return i;
            }
        }
        return -1;
    }

    static long ticketPrice(int lotto) {
        return 100L * (lotto + 1);
    }

    static long lottoPrize(int lotto) {
        return 100 * ticketPrice(lotto);
    }

    private static ObjectNode lottos(Player player) {
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode lottos = answer.putArray("lottotable");
        ArrayNode cards = answer.putArray("usercard");
        for (int i = 0; i < LOTTOS.length; i++) {
            lottos.addObject().put("_id", "lotto" + (i + 1)).put("name", LOTTOS[i]).put("amt", ticketPrice(i))
                    .put("wamt", lottoPrize(i)).put("pcount", player.lottoTickets.get(i).size()).put("over", false)
                    .put("tikit", 20).put("status", "open");
            long left = LobbyAnswers.couponLeft(player, COUPONS[i]);
            cards.addObject().put("cd", left > 0 ? COUPONS[i] : "-1").put("count", 0).put("image", "").put("lefttime", left).put("name", COUPONS[i]);
        }
        return reply("GLL", answer);
    }

    private static ObjectNode lottoTickets(Player player, String id, String en) {
        int lotto = lotto(id);
        if (lotto < 0) {
            return error(en, 4005, "No such lotto");
        }
        ObjectNode answer = JSON.createObjectNode();
        ArrayNode numbers = answer.putArray("sufflearray");
        ArrayNode shuffled = answer.putArray("newsufflearr");
        for (int i = 0; i < 20; i++) {
            numbers.add(10 * (lotto + 1) + i);
            shuffled.add(10 * (lotto + 1) + (i * 7) % 20);
        }
        ArrayNode held = answer.putArray("mtno");
        for (int ticket : player.lottoTickets.get(lotto)) {
            held.add(ticket);
        }
        answer.putArray("myystdata");
        answer.put("letime", 3600);
        answer.put("name", LOTTOS[lotto]);
        answer.putArray("winner");
        answer.put("pwamt", lottoPrize(lotto));
        answer.putArray("potno");
        answer.putArray("ptno");
        answer.putArray("gems").add(1).add(2).add(3).add(4).add(5).add(6);
        answer.put("ptlen", 0);
        return reply(en, answer);
    }

    private static ObjectNode buyTicket(Player player, GameServer server, JsonNode data) {
        int lotto = lotto(data.path("ltid").asText());
        int ticket = data.path("tno").asInt();
        if (lotto < 0 || ticket < 10 * (lotto + 1) || ticket >= 10 * (lotto + 1) + 20) {
            return error("OTN", 4005, "No such ticket");
        }
        List<Integer> held = player.lottoTickets.get(lotto);
        if (held.size() == 5 || held.contains(ticket)) {
            return error("OTN", 4006, "This ticket cannot be bought");
        }
        long price = held.size() < 2 ? ticketPrice(lotto) : ticketPrice(lotto) / 2;
        if (price > player.gold) {
            return error("OTN", 3005, "Not enough gold");
        }
        player.gold -= price;
        held.add(ticket);
        server.push(gold(player));
        return lottoTickets(player, "lotto" + (lotto + 1), "OTN");
    }

    private static ObjectNode lottoDraw(Player player, Random random, GameServer server, String id) {
        int lotto = lotto(id);
        if (lotto < 0) {
            return error("LLTI", 4005, "No such lotto");
        }
        List<Integer> held = player.lottoTickets.get(lotto);
        int drawn = 10 * (lotto + 1) + random.nextInt(20);
        player.lottoDrawn = drawn;
        ObjectNode answer = JSON.createObjectNode();
        ObjectNode table = answer.putArray("ltbl").addObject();
        ArrayNode winners = table.putArray("winner");
        if (held.contains(drawn)) {
            player.gold += lottoPrize(lotto);
            winners.addObject().put("uid", player.id).put("pn", player.name).put("pp", player.avatar);
            server.push(gold(player));
        }
        table.put("pwamt", lottoPrize(lotto));
        table.put("pwno", drawn);
        ArrayNode mine = answer.putArray("myystdata").addObject().putArray("tno");
        for (int ticket : held) {
            mine.add(ticket);
        }
        held.clear();
        return reply("LLTI", answer);
    }

    // The mini game.

    private static ObjectNode miniGameStart(Player player, Random random, JsonNode data) {
        boolean free = data.path("IsFree").asBoolean();
        if (free ? player.freeMiniGames >= 3 : player.gems < 7) {
            return error("SSAH", 4002, free ? "No free game left today" : "The mini game costs 7 gems");
        }
        if (free) {
            player.freeMiniGames++;
        } else {
            player.gems -= 7;
        }
        Player.MiniGame game = new Player.MiniGame();
        game.id = "mg" + (++player.miniGameCount);
        game.card = card(random);
        game.free = free;
        player.miniGame = game;
        return reply("SSAH", miniGameState(player));
    }

    private static String card(Random random) {
        return Table.SUITS[random.nextInt(4)] + "-" + (7 + random.nextInt(8));
    }

    private static int rank(String card) {
        return Integer.parseInt(card.substring(card.indexOf('-') + 1));
    }

    private static ObjectNode miniGameState(Player player) {
        Player.MiniGame game = player.miniGame;
        ObjectNode state = JSON.createObjectNode();
        ArrayNode rewards = state.putArray("win_reward");
        for (long reward : MINI_REWARDS) {
            rewards.add(reward);
        }
        state.put("_id", game.id);
        state.put("play_try", game.tries);
        state.put("win_index", game.winIndex);
        state.put("isover", game.tries == 0 || game.winIndex == MINI_REWARDS.length - 1);
        state.put("isfreemini", player.freeMiniGames);
        state.put("isFree", game.free);
        state.put("open_deck", game.card);
        return state;
    }

    private static ObjectNode miniGameTurn(Player player, Random random, JsonNode data) {
        Player.MiniGame game = player.miniGame;
        if (game == null || !game.id.equals(data.path("id").asText()) || game.tries == 0) {
            return error("UserTurn", 4003, "No mini game round");
        }
        String next = card(random);
        boolean higher = rank(next) > rank(game.card);
        if (higher == data.path("type").asText().equals("spades")) {
            game.winIndex++;
        } else {
            game.tries--;
        }
        game.card = next;
        return reply("UserTurn", miniGameState(player));
    }

    private static ObjectNode miniGameCollect(Player player, GameServer server) {
        Player.MiniGame game = player.miniGame;
        if (game == null) {
            return error("CWA", 4003, "No mini game round");
        }
        long win = game.winIndex < 0 ? 0 : MINI_REWARDS[game.winIndex];
        player.gold += win;
        player.miniGame = null;
        server.push(gold(player));
        return reply("CWA", JSON.createObjectNode().put("win", win).put("usergold", player.gold)
                .put("usergems", player.gems).put("userleaf", player.leaf));
    }

    // The quests.

    private static ObjectNode quest(Player player, int kind) {
        int complete = Math.min(player.questWins, 10);
        return JSON.createObjectNode()
                .put("index", 0)
                .put("questType", kind)
                .put("title", "Win 10 games")
                .put("frTitle", "Gagnez 10 parties")
                .put("msg", "Win 10 games of Belote")
                .put("frMsg", "Gagnez 10 parties de Belote")
                .put("img", "quest/win.png")
                .put("complete", complete)
                .put("total", 10)
                .put("claim", player.questClaimed ? 2 : complete == 10 ? 1 : -1)
                .put("gold", 500)
                .put("lefttime", 86400);
    }

    private static ObjectNode questList(Player player, int kind) {
        ObjectNode answer = JSON.createObjectNode();
        answer.put("d", kind);
        answer.putArray("list").add(quest(player, kind));
        return reply("GQD", answer);
    }

    private static ObjectNode claimQuest(Player player, GameServer server, JsonNode data) {
        int kind = data.path("d").asInt(1);
        if (quest(player, kind).path("claim").asInt() != 1) {
            return error("GQBC", 4004, "The quest is not complete");
        }
        player.gold += quest(player, kind).path("gold").asLong();
        player.questClaimed = true;
        server.push(gold(player));
        return questList(player, kind);
    }
}
