/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): the answers of the jobs around the lobby and the table that no screen of their own
 * holds: the rewarded videos' rewards, the remove-ads purchase, the level-up, the special
 * modes, the invitation's referral, the rejoin after a server restart, the VIP progress,
 * the weekly win and the login on another device.
 */
package com.drarirel.beloteonline.standin;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public final class ExtraAnswers {
    // The gold the first of the weekly winners wins.
    static final long WEEKLY_PRIZE = 5000;

    private ExtraAnswers() {
    }

    static void register(GameServer server) {
        // VR {vr, type} (SocketEvents.sendVersionRecord / sendVersionRecordLevelUp): a rewarded
        // video was watched to the end; it pays vr gold, or the config's VIDEO_REWARD without vr.
        // The balance comes back as UG.
        GameServer.Answer[] hourly = new GameServer.Answer[1];
        hourly[0] = server.answer("VR", (client, data) -> {
            if (data.path("type").asText().equals("Hourly Bonus")) {
                return hourly[0].answer(client, data);
            }
            Player player = server.player();
            player.gold += data.has("vr") ? data.path("vr").asLong() : server.setting("VIDEO_REWARD").asLong();
            return GameServer.reply("UG", balances(player));
        });
        // SP: the answer as before, with the special modes the lobby lists (special). A login that names the referral code of the player who
        // invited it (rfc, from the invitation link) is noted. After a restart (the client's
        // login on reconnecting), SR {tbid, si} follows when the player sits at a table, which
        // the client answers with RGTI.
        GameServer.Answer[] login = new GameServer.Answer[1];
        login[0] = server.answer("SP", (client, data) -> {
            ObjectNode answer = login[0].answer(client, data);
            ((ObjectNode) answer.get("data")).set("special", specialModes());
            if (!data.path("rfc").asText().isEmpty()) {
                server.player().invitedWith = data.path("rfc").asText();
            }
            Table table = server.table();
            if (server.restarted && table != null) {
                server.restarted = false;
                ObjectNode restart = GameServer.JSON.createObjectNode().put("tbid", table.id).put("si", 0);
                CompletableFuture.delayedExecutor(300, TimeUnit.MILLISECONDS)
                        .execute(() -> client.sendEvent("res", GameServer.reply("SR", restart).toString()));
            }
            return answer;
        });
        // HPG for the remove-ads product (removeads, PurchaseHandler's purchases that no other
        // event takes): the purchase as the store answers it, and the ads turned off for the
        // player; the answer carries the flag (_isads 0) as the login does.
        GameServer.Answer[] purchase = new GameServer.Answer[1];
        purchase[0] = server.answer("HPG", (client, data) -> {
            ObjectNode answer = purchase[0].answer(client, data);
            if (data.path("inapp").asText().equals("removeads") && !answer.path("flag").asBoolean()) {
                server.player().ads = 0;
                ((ObjectNode) answer.get("data")).put("_isads", 0);
            }
            return answer;
        });
        // MUP {name: 1} (SocketEvents.sendMarkUpdatePoint): an intro was seen; the next login's
        // modes carry it as seen. The answer gives the marks back.
        server.answer("MUP", (client, data) -> {
            data.fieldNames().forEachRemaining(name -> server.player().modes.put(name, 1));
            return GameServer.reply("MUP", data);
        });
    }

    /**
     * The player reaches the next level (as the XP of its games would take it): the server pays
     * the level's reward, 500 gold a level, and tells the client (LUP {level, reward, gold, gems,
     * notes}).
     */
    public static void levelUp(GameServer server) {
        Player player = server.player();
        ObjectNode data;
        synchronized (player) {
            player.level++;
            long reward = 500L * player.level;
            player.gold += reward;
            data = balances(player).put("level", player.level).put("reward", reward);
        }
        server.push(GameServer.reply("LUP", data));
    }

    /** The player's account logged in on another device: ODL ends this session. */
    public static void loggedInElsewhere(GameServer server) {
        server.push(GameServer.reply("ODL", GameServer.JSON.createObjectNode()));
    }

    /**
     * The player earns VIP points (as its games would earn them): past the next level's points
     * (1000 a level, as VCD tells) the VIP level rises, told as UVL; the points are told as UVLP
     * otherwise. Both carry {vip_lvl, point, nextLvpoint}, VCD's userlevel.
     */
    public static void vipPoints(GameServer server, int points) {
        Player player = server.player();
        ObjectNode data;
        boolean levelUp;
        synchronized (player) {
            player.vipPoint += points;
            levelUp = player.vipLevel < 6 && player.vipPoint >= 1000 * player.vipLevel;
            if (levelUp) {
                player.vipPoint -= 1000 * player.vipLevel;
                player.vipLevel++;
            }
            data = GameServer.JSON.createObjectNode().put("vip_lvl", player.vipLevel)
                    .put("point", player.vipPoint).put("nextLvpoint", 1000 * player.vipLevel);
        }
        server.push(GameServer.reply(levelUp ? "UVL" : "UVLP", data));
    }

    /**
     * Last week's winners are out: the player, alone on the board, is first,
     * and its row (WeeklyWineer: rank, rw with the prize) is told as WWV.
     */
    public static void weeklyWinner(GameServer server) {
        Player player = server.player();
        ObjectNode data = GameServer.JSON.createObjectNode().put("_id", player.id).put("pn", player.name).put("rank", 1);
        data.putObject("rw").put("gold", WEEKLY_PRIZE).put("gems", 0).put("notes", 0);
        server.push(GameServer.reply("WWV", data));
    }

    /**
     * The special modes (SpecialMode): Belote to 151 points without notes, and Coinche to 301
     * that asks for a note; 100 gold a player; value lists the gold each target asks and
     * pointarray the targets; point is the one played.
     */
    private static ArrayNode specialModes() {
        ArrayNode modes = GameServer.JSON.createArrayNode();
        String[] names = {"BELOTE", "coinche"};
        for (int i = 0; i < names.length; i++) {
            ObjectNode mode = modes.addObject()
                    .put("mode", names[i])
                    .put("imgurl", "special/points.png")
                    .put("bv", 100)
                    .put("gems", 0)
                    .put("notes", i)
                    .put("point", i == 0 ? 151 : 301);
            mode.putArray("value").add(100).add(200).add(300);
            mode.putArray("pointarray").add(151).add(301).add(501);
        }
        return modes;
    }

    private static ObjectNode balances(Player player) {
        return GameServer.JSON.createObjectNode().put("gold", player.gold).put("gems", player.gems).put("notes", player.notes);
    }
}
