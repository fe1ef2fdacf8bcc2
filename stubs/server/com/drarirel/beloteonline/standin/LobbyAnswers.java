/*
 * Stand-in for the game's server (test code, not part of the app): the answers to the lobby's own
 * events (the daily spin, the free-gold and mini-game wheels, the bonuses), computed from the
 * in-memory Player. Not the real server's rules, only plain ones that the lobby's screens can show.
 */
package com.drarirel.beloteonline.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Random;

/**
 * GLS and CLSB: the daily spin's gold values; the server draws the value when the spin is shown
 * and credits it when the client claims that value, once a day. FGE and MGE with CFSPIN and CSPIN:
 * the wheels' twelve prizes; the server draws one per spin and credits it (answered with UG, the
 * new balances). CMB: the bonus, doubled when collected with a video, once an hour. CVB: the video
 * bonus, once every five minutes. LD, CSTC and SC: the laboratory's coupons; one is bought with
 * the red, green and blue stones it costs (answered with STC) and an owned one is activated for an
 * hour (answered with SC); both answers carry the stones and the laboratory as they are then.
 * NCTS: the stones a coupon lacks, bought with notes at the config's RGB prices (answered with the
 * notes, the stones and the laboratory).
 * UNTC and OTC: the chests (tablecard, also in SP): one at a time unlocks over its time; an
 * unlocked chest opens for free, another for the gems its time left costs; it gives its gold.
 * TCST (after a video): the unlocking chest's time left is cut by half an hour.
 * GHB (answered with GCB) and VR of type "Hourly Bonus" (answered with UG): the hourly bonus of
 * the config (HourlyBonusGold), raised by VideoHourlyBonus with a video, once an hour.
 * MI, ULSF and CMR: the Central Museum, unlocked once for its gold; a row whose five items are
 * all collected gives its notes once.
 * GHL and CRH: the House of Luck, unlocked once for its gold (ULSF); a game costs five leaves, the server draws one of six boxes and
 * credits it when the client claims that box of that game (answered with UG).
 */
final class LobbyAnswers {
    static final long[] SPIN_GOLD = {100, 200, 300, 500, 750, 1000, 1500, 2000, 5000};
    static final long BONUS = 500;
    static final long VIDEO_BONUS = 250;
    static final long MUSEUM_PRICE = 2000;
    static final int[] MUSEUM_REWARDS = {5, 10};
    // The laboratory's coupons (also the screens' booster buttons'): name, title, and the red,
    // green and blue stones each costs.
    static final Object[][] COUPONS = {{"double_xp_coupon", "Double XP", 2, 1, 0}, {"quest_coupon", "Quest", 1, 2, 1},
            {"minigame_coupon", "Mini Game", 0, 2, 2}, {"convetor_coupon", "Gems Converter", 1, 1, 1},
            {"hollywood_coupon", "Hollywood", 2, 0, 1}, {"starplaying_coupon", "Star Player", 1, 0, 2},
            {"starplaying2x_coupon", "Star Player 1.5x", 2, 1, 1}, {"bumper_coupon", "Bumper Draw", 1, 1, 0},
            {"mega_coupon", "Mega Million", 0, 1, 1}, {"lottotexas_coupon", "Lotto Texas", 1, 0, 1},
            {"dailygrand_coupon", "Daily Grand", 0, 0, 2}, {"jackpot_coupon", "Jackpot Pool", 2, 0, 0}};
    // The chests a won boot table earns (GameServer.boots): name, hours to unlock, gold.
    static final String[] CHEST_NAMES = {"bronze", "silver", "gold"};
    static final long[] CHEST_HOURS = {3, 6, 12};
    static final long[] CHEST_GOLD = {300, 1200, 4800};
    // The House of Luck's six boxes: type and value (a gold, gems or notes reward).
    static final Object[][] LUCK_BOXES = {{"gold", 500}, {"gems", 5}, {"notes", 2}, {"gold", 1000}, {"gems", 10}, {"gold", 2000}};
    static final int LUCK_PRICE = 5;
    // The config's unlock.HOL gold.
    static final long LUCK_UNLOCK = 50000;
    // The config's RGB: the notes a red, a green and a blue stone cost.
    static final int[] STONE_NOTES = {1, 1, 1};
    private static final Random RANDOM = new Random();

    /** A chest the player won: its unlock time and gold; unlockAt is 0 until its unlock starts. */
    static final class Chest {
        final String name;
        final long time;
        final long gold;
        long unlockAt;

        Chest(String name, long time, long gold) {
            this.name = name;
            this.time = time;
            this.gold = gold;
        }

        long leftTime() {
            return unlockAt == 0 ? time : Math.max(0, (unlockAt - System.currentTimeMillis()) / 1000);
        }

        /** The gems that open it now: 4 for each started hour left. */
        int gems() {
            return (int) (4 * ((leftTime() + 3599) / 3600));
        }
    }

    private LobbyAnswers() {
    }

    static void register(GameServer server) {
        Player player = server.player();
        server.answer("GLS", (client, data) -> {
            if (player.spinOpen && player.spinPick < 0) {
                player.spinPick = RANDOM.nextInt(SPIN_GOLD.length);
            }
            ObjectNode answer = GameServer.JSON.createObjectNode();
            answer.put("isfrom", data.path("isfromnoty").asText());
            answer.put("isstart", player.spinOpen);
            answer.put("lefttime", player.spinLeftTime);
            ArrayNode gold = answer.putArray("gold");
            for (long value : SPIN_GOLD) {
                gold.add(value);
            }
            answer.put("gold_idx", player.spinPick);
            answer.put("boost_idx", -1);
            return GameServer.reply("GLS", answer);
        });
        server.answer("CLSB", (client, data) -> {
            if (!player.spinOpen || player.spinPick < 0 || data.path("gold_idx").asInt() != player.spinPick) {
                return GameServer.error("CLSB", 4001, "No daily spin to claim");
            }
            long win = SPIN_GOLD[player.spinPick];
            player.gold += win;
            player.spinOpen = false;
            player.spinPick = -1;
            player.spinLeftTime = 86400;
            return GameServer.reply("CLSB", balances(player).put("win", win));
        });
        server.answer("FGE", (client, data) -> wheel(player, "FGE"));
        server.answer("MGE", (client, data) -> wheel(player, "MGE"));
        server.answer("CFSPIN", (client, data) -> claimWheel(player, "FGE", data));
        server.answer("CSPIN", (client, data) -> claimWheel(player, "MGE", data));
        server.answer("CMB", (client, data) -> {
            if (System.currentTimeMillis() < player.bonusReadyAt) {
                return GameServer.error("CMB", 4002, "The bonus is not ready yet");
            }
            long win = data.path("video").asBoolean() ? 2 * BONUS : BONUS;
            player.gold += win;
            player.bonusReadyAt = System.currentTimeMillis() + 3600_000L;
            return GameServer.reply("CMB", balances(player).put("win", win).put("lefttime", 3600));
        });
        server.answer("CVB", (client, data) -> {
            if (System.currentTimeMillis() < player.videoBonusReadyAt) {
                return GameServer.error("CVB", 4003, "The video bonus is not ready yet");
            }
            player.gold += VIDEO_BONUS;
            player.videoBonusReadyAt = System.currentTimeMillis() + 300_000L;
            return GameServer.reply("CVB", balances(player).put("win", VIDEO_BONUS).put("lefttime", 300));
        });
        server.answer("LD", (client, data) -> GameServer.reply("LD", laboratory(player)));
        server.answer("CSTC", (client, data) -> {
            Object[] coupon = coupon(data.path("coupon").asText());
            if (coupon == null) {
                return GameServer.error("CSTC", 4006, "No such coupon");
            }
            int red = (int) coupon[2];
            int green = (int) coupon[3];
            int blue = (int) coupon[4];
            if (player.red < red || player.green < green || player.blue < blue) {
                return GameServer.error("CSTC", 4007, "Not enough stones");
            }
            player.red -= red;
            player.green -= green;
            player.blue -= blue;
            player.coupons.merge((String) coupon[0], 1, Integer::sum);
            return GameServer.reply("STC", laboratory(player).put("name", (String) coupon[0]));
        });
        server.answer("NCTS", (client, data) -> {
            int red = data.path("red").asInt();
            int green = data.path("green").asInt();
            int blue = data.path("blue").asInt();
            int notes = red * STONE_NOTES[0] + green * STONE_NOTES[1] + blue * STONE_NOTES[2];
            if (player.notes < notes) {
                return GameServer.error("NCTS", 4019, "Not enough notes");
            }
            player.notes -= notes;
            player.red += red;
            player.green += green;
            player.blue += blue;
            return GameServer.reply("NCTS", laboratory(player).put("notes", player.notes));
        });
        server.answer("UNTC", (client, data) -> {
            int index = data.path("index").asInt(-1);
            if (index < 0 || index >= player.chests.size() || player.chests.get(index).unlockAt != 0) {
                return GameServer.error("UNTC", 4009, "No chest to unlock");
            }
            for (Chest chest : player.chests) {
                if (chest.unlockAt != 0 && chest.leftTime() > 0) {
                    return GameServer.error("UNTC", 4010, "Another chest is unlocking");
                }
            }
            player.chests.get(index).unlockAt = System.currentTimeMillis() + player.chests.get(index).time * 1000L;
            return GameServer.reply("UNTC", GameServer.JSON.createObjectNode().set("tablecard", chests(player)));
        });
        server.answer("TCST", (client, data) -> {
            int index = data.path("index").asInt(-1);
            if (index < 0 || index >= player.chests.size() || player.chests.get(index).unlockAt == 0) {
                return GameServer.error("TCST", 4018, "No chest unlocking");
            }
            player.chests.get(index).unlockAt -= 1800_000L;
            return GameServer.reply("TCST", GameServer.JSON.createObjectNode().set("tablecard", chests(player)));
        });
        server.answer("OTC", (client, data) -> {
            int index = data.path("index").asInt(-1);
            if (index < 0 || index >= player.chests.size()) {
                return GameServer.error("OTC", 4011, "No such chest");
            }
            Chest chest = player.chests.get(index);
            boolean unlocked = chest.unlockAt != 0 && chest.leftTime() == 0;
            if (!unlocked && player.gems < chest.gems()) {
                return GameServer.error("OTC", 4012, "Not enough gems");
            }
            if (!unlocked) {
                player.gems -= chest.gems();
            }
            player.chests.remove(index);
            player.gold += chest.gold;
            ObjectNode answer = balances(player).put("win", chest.gold);
            answer.set("tablecard", chests(player));
            return GameServer.reply("OTC", answer);
        });
        server.answer("GHB", (client, data) -> {
            if (System.currentTimeMillis() < player.hourlyReadyAt) {
                return GameServer.error("GHB", 4016, "The hourly bonus is not ready yet");
            }
            long hourly = server.setting("HourlyBonusGold").asLong();
            player.gold += hourly;
            player.hourlyReadyAt = System.currentTimeMillis() + 3600_000L;
            return GameServer.reply("GCB", balances(player).put("win", hourly));
        });
        server.answer("VR", (client, data) -> {
            if (!data.path("type").asText().equals("Hourly Bonus") || System.currentTimeMillis() < player.hourlyReadyAt) {
                return GameServer.error("VR", 4017, "No video reward to collect");
            }
            player.gold += (long) (server.setting("HourlyBonusGold").asLong() * (1 + server.setting("VideoHourlyBonus").asDouble()));
            player.hourlyReadyAt = System.currentTimeMillis() + 3600_000L;
            return GameServer.reply("UG", balances(player));
        });
        server.answer("MI", (client, data) -> GameServer.reply("MI", museum(player)));
        server.answer("ULSF", (client, data) -> {
            if (data.has("ishouesoflucklock") && !player.houseOfLuckUnlocked) {
                if (player.gold < LUCK_UNLOCK) {
                    return GameServer.error("ULSF", 4014, "Not enough gold");
                }
                player.gold -= LUCK_UNLOCK;
                player.houseOfLuckUnlocked = true;
                return GameServer.reply("ULSF", balances(player).put("ishouesoflucklock", 1));
            }
            if (!data.has("iscentralmuseumlock") || !player.museumLocked) {
                return GameServer.error("ULSF", 4013, "Nothing to unlock");
            }
            if (player.gold < MUSEUM_PRICE) {
                return GameServer.error("ULSF", 4014, "Not enough gold");
            }
            player.gold -= MUSEUM_PRICE;
            player.museumLocked = false;
            return GameServer.reply("ULSF", balances(player).put("iscentralmuseumlock", 1));
        });
        server.answer("CMR", (client, data) -> {
            int row = data.path("t").asInt() - 1;
            if (player.museumLocked || row < 0 || row >= player.museum.length || player.museumClaimed[row]
                    || java.util.Arrays.stream(player.museum[row]).anyMatch(count -> count == 0)) {
                return GameServer.error("CMR", 4015, "Nothing to claim");
            }
            player.museumClaimed[row] = true;
            player.notes += MUSEUM_REWARDS[row];
            return GameServer.reply("CMR", museum(player).put("win", MUSEUM_REWARDS[row]));
        });
        server.answer("GHL", (client, data) -> {
            if (!player.houseOfLuckUnlocked || player.leaf < LUCK_PRICE) {
                return GameServer.error("GHL", 4019, "Not enough leaves");
            }
            player.leaf -= LUCK_PRICE;
            player.luckGame++;
            player.luckPick = RANDOM.nextInt(LUCK_BOXES.length);
            ObjectNode answer = GameServer.JSON.createObjectNode();
            ArrayNode cards = answer.putArray("cards");
            for (Object[] box : LUCK_BOXES) {
                cards.add(luckBox(box));
            }
            answer.set("win", luckBox(LUCK_BOXES[player.luckPick]));
            answer.put("holamt", player.luckGame).put("free", false).put("leafcount", LUCK_PRICE).put("leaf", player.leaf);
            answer.putObject("stone");
            return GameServer.reply("GHL", answer);
        });
        server.answer("CRH", (client, data) -> {
            JsonNode reward = data.path("reward");
            if (player.luckPick < 0 || data.path("holamt").asInt() != player.luckGame
                    || !luckBox(LUCK_BOXES[player.luckPick]).equals(reward)) {
                return GameServer.error("CRH", 4020, "Not the box drawn");
            }
            player.luckPick = -1;
            long value = reward.path("value").asLong();
            if (reward.path("type").asText().equals("gold")) {
                player.gold += value;
            } else if (reward.path("type").asText().equals("gems")) {
                player.gems += value;
            } else {
                player.notes += value;
            }
            return GameServer.reply("UG", balances(player));
        });
        server.answer("SC", (client, data) -> {
            String name = data.path("cardname").asText();
            if (player.coupons.getOrDefault(name, 0) < 1) {
                return GameServer.error("SC", 4008, "No such coupon owned");
            }
            player.coupons.merge(name, -1, Integer::sum);
            player.activeCoupons.put(name, System.currentTimeMillis() + 3600_000L);
            return GameServer.reply("SC", laboratory(player).put("name", name));
        });
    }

    /** A House of Luck box as CardData reads it. */
    static ObjectNode luckBox(Object[] box) {
        return GameServer.JSON.createObjectNode().put("type", (String) box[0]).put("reward", (String) box[0]).put("value", (int) box[1]);
    }

    /** The laboratory: each coupon with its prices, the count owned and the time left when active. */
    static ObjectNode laboratory(Player player) {
        ObjectNode answer = GameServer.JSON.createObjectNode()
                .put("red", player.red).put("green", player.green).put("blue", player.blue);
        ArrayNode coupons = answer.putArray("coupon");
        for (Object[] coupon : COUPONS) {
            String name = (String) coupon[0];
            coupons.addObject().put("name", name).put("title", (String) coupon[1])
                    .put("detail", "A " + coupon[1] + " booster for an hour.")
                    .put("red", (int) coupon[2]).put("green", (int) coupon[3]).put("blue", (int) coupon[4])
                    .put("count", player.coupons.getOrDefault(name, 0))
                    .put("lefttime", couponLeft(player, name));
        }
        return answer;
    }

    /** The seconds an active coupon has left, 0 when it is not running. */
    static long couponLeft(Player player, String name) {
        return Math.max(0, (player.activeCoupons.getOrDefault(name, 0L) - System.currentTimeMillis()) / 1000);
    }

    /** The coupon of that name, or null. */
    static Object[] coupon(String name) {
        for (Object[] coupon : COUPONS) {
            if (coupon[0].equals(name)) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * ATC: the chest a won game earns, its boot's (GameServer.boots: bronze, silver, gold), put in
     * a free one of the lobby's three slots (addchest), else isfull; and the chests as they are now.
     */
    static ObjectNode chestWon(Player player, long bv) {
        ObjectNode answer = GameServer.JSON.createObjectNode();
        if (player.chests.size() < 3) {
            int tier = bv >= 2500 ? 2 : bv >= 500 ? 1 : 0;
            Chest chest = new Chest(CHEST_NAMES[tier], CHEST_HOURS[tier] * 3600L, CHEST_GOLD[tier]);
            player.chests.add(chest);
            answer.putObject("addchest").put("chestname", chest.name);
        } else {
            answer.put("isfull", 1);
        }
        answer.set("tablecard", chests(player));
        return answer;
    }

    /** The chests as ChestModel reads them, with the gems each hour left costs (pay). */
    static ArrayNode chests(Player player) {
        ArrayNode chests = GameServer.JSON.createArrayNode();
        for (Chest chest : player.chests) {
            ObjectNode node = chests.addObject().put("chestname", chest.name).put("time", chest.time)
                    .put("lefttime", chest.leftTime()).put("unlock", chest.unlockAt == 0 ? 0 : 1)
                    .put("isopen", chest.unlockAt != 0 && chest.leftTime() == 0 ? 1 : 0).put("gems", chest.gems());
            ArrayNode pay = node.putArray("pay");
            for (long hours = 1; hours * 3600 < chest.time + 3600; hours++) {
                pay.addObject().put("s", hours * 3600).put("gems", 4 * hours);
            }
        }
        return chests;
    }

    /**
     * MI: the balances, the museum's lock, its price in place of the gold while it is locked (the
     * unlock prompt reads it), and its rows as MuseumAdapter reads them (MuesumModel).
     */
    static ObjectNode museum(Player player) {
        ObjectNode answer = balances(player).put("iscentralmuseumlock", player.museumLocked ? 0 : 1);
        if (player.museumLocked) {
            answer.put("gold", MUSEUM_PRICE);
        }
        ArrayNode rows = answer.putArray("museum");
        for (int row = 0; row < player.museum.length; row++) {
            rows.add(museumRow(player, row));
        }
        return answer;
    }

    /** A row of the museum: its items, as MuesumModel reads them. */
    static ArrayNode museumRow(Player player, int row) {
        boolean complete = true;
        for (int count : player.museum[row]) {
            complete &= count > 0;
        }
        ArrayNode items = GameServer.JSON.createArrayNode();
        for (int item = 0; item < player.museum[row].length; item++) {
            // c: the items collected; i: the item (a row's first names its pictures' folder).
            items.addObject().put("t", row + 1).put("c", player.museum[row][item]).put("i", row * player.museum[row].length + item + 1)
                    .put("isclaim", complete && !player.museumClaimed[row] ? 1 : 0).put("name", "Collection " + (row + 1))
                    .put("reward", MUSEUM_REWARDS[row]).put("islast", row == player.museum.length - 1 ? 1 : 0);
        }
        return items;
    }

    /** The balances that the lobby shows. */
    static ObjectNode balances(Player player) {
        return GameServer.JSON.createObjectNode().put("gold", player.gold).put("gems", player.gems).put("notes", player.notes);
    }

    /** A wheel's prizes, as Minireward reads them: gold, and on the mini-game wheel candy and leaves too. */
    static ObjectNode prize(String wheel, int index) {
        ObjectNode prize = GameServer.JSON.createObjectNode();
        if (index % 4 == 3) {
            prize.put("type", "gems").put("gems", 5 * (index / 4 + 1));
        } else if (wheel.equals("MGE") && index % 4 == 1) {
            prize.put("type", "candy").put("candy", index / 4 + 1);
        } else {
            prize.put("type", "gold").put("gold", 100L * (index + 1));
        }
        return prize;
    }

    /** FGE or MGE: the wheel's twelve prizes and the one drawn (win_index). */
    static ObjectNode wheel(Player player, String wheel) {
        int pick = RANDOM.nextInt(12);
        player.wheelPicks.put(wheel, pick);
        ObjectNode answer = GameServer.JSON.createObjectNode();
        answer.put("isfrom", wheel);
        ArrayNode prizes = answer.putArray("reward");
        for (int i = 0; i < 12; i++) {
            prizes.add(prize(wheel, i));
        }
        answer.put("win_index", pick);
        return GameServer.reply(wheel, answer);
    }

    /** CFSPIN or CSPIN: the prize drawn for the wheel is credited, if the client claims its kind. */
    static ObjectNode claimWheel(Player player, String wheel, JsonNode data) {
        Integer pick = player.wheelPicks.remove(wheel);
        String en = wheel.equals("MGE") ? "CSPIN" : "CFSPIN";
        if (pick == null) {
            return GameServer.error(en, 4004, "No spin to claim");
        }
        ObjectNode prize = prize(wheel, pick);
        String type = prize.path("type").asText();
        if (!type.equals(data.path("type").asText())) {
            return GameServer.error(en, 4005, "Not the prize drawn");
        }
        if (type.equals("gold")) {
            player.gold += prize.path("gold").asLong();
        } else if (type.equals("gems")) {
            player.gems += prize.path("gems").asLong();
        } else {
            player.candy += prize.path("candy").asLong();
        }
        return GameServer.reply("UG", balances(player));
    }
}
