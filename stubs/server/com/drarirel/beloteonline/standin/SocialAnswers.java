/*
 * Stand-in for the game's server (test code, not part of the app): the answers of the profile,
 * friends, inbox and chat, and chips history events, computed from the request and the player's
 * friends, requests, blocks, chats and gold changes kept in Player. The other players are the
 * fixed ones of OTHERS, which the rooms' answers share.
 */
package com.drarirel.beloteonline.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Profile: UUP (name, picture), AL (the avatars), PA (an avatar chosen, its price paid), AFGI,
 * OUP (another player's profile). Friends: BH (online, offline and blocked players), GSFL
 * (suggestions), FFBU (find by player id), SFR, RF, BU, UBU. Inbox: ND (the conversations), IS
 * (the notifications), RFR (a friend request answered), RND (a notification deleted), CR (a
 * league reward collected, its gold pushed as UG), GMAM and OCH (a chat's messages), PC (a message
 * sent), DCM (a conversation deleted). The inbox's answers to RFR, RND, CR and DCM are its lists again, under
 * the names the client routes (IS, ND).
 */
public final class SocialAnswers {

    /**
     * The stand-in's other players: id, player id, name, online, gold, and a friend among those a
     * table's invitation goes to (ITPL) or not. The first three are robots, who sit at the tables
     * and are invited to them (RoomAnswers); the others are the players of the friends lists, the
     * profiles and the inbox. FFBU finds any of them by player id.
     */
    static final String[][] OTHERS = {
            {"PI200001", "200001", "Robot Est", "1", "50000", "1"},
            {"PI200002", "200002", "Robot Nord", "1", "800", "0"},
            {"PI200003", "200003", "Robot Ouest", "1", "12000", "0"},
            {"5f1e0c0a0000000000000002", "100002", "Alice", "1", "10000", "0"},
            {"5f1e0c0a0000000000000003", "100003", "Bruno", "0", "10000", "0"},
            {"5f1e0c0a0000000000000004", "100004", "Chloe", "1", "10000", "0"},
    };
    static final List<String[]> ROBOTS = Arrays.asList(OTHERS).subList(0, 3);
    static final List<String[]> PEOPLE = Arrays.asList(OTHERS).subList(3, OTHERS.length);

    /** The avatars AL lists: id, picture, price in gold. */
    static final String[][] AVATARS = {
            {"a1", "avatar/a1.png", "0"},
            {"a2", "avatar/a2.png", "0"},
            {"a3", "avatar/a3.png", "2000"},
    };

    private SocialAnswers() {
    }

    static void register(GameServer server) {
        Player player = server.player();
        server.answer("UUP", (client, data) -> {
            if (data.hasNonNull("pn")) {
                player.name = data.get("pn").asText();
            }
            if (data.hasNonNull("pp")) {
                player.avatar = data.get("pp").asText();
            }
            return GameServer.reply("UUP", data.deepCopy());
        });
        server.answer("AL", (client, data) -> {
            ArrayNode list = GameServer.JSON.createArrayNode();
            for (String[] avatar : AVATARS) {
                list.addObject().put("_id", avatar[0]).put("img", avatar[1]).put("price", Integer.parseInt(avatar[2])).put("isavatar", 1);
            }
            return GameServer.reply("AL", list);
        });
        server.answer("PA", (client, data) -> {
            for (String[] avatar : AVATARS) {
                if (avatar[0].equals(data.path("aid").asText())) {
                    long price = Long.parseLong(avatar[2]);
                    if (player.gold < price) {
                        return GameServer.error("PA", 3005, "Not enough gold for this avatar");
                    }
                    if (price > 0) {
                        addGold(player, "Avatar", -price);
                    }
                    player.avatar = avatar[1];
                    return GameServer.reply("PA", GameServer.JSON.createObjectNode().put("pp", player.avatar).put("gold", player.gold));
                }
            }
            return GameServer.error("PA", 404, "No such avatar");
        });
        // The Facebook or Google picture the player had: kept as is, nothing to answer.
        server.answer("AFGI", (client, data) -> null);
        server.answer("OUP", (client, data) -> {
            String[] other = other(data.path("oppid").asText());
            return other == null ? GameServer.error("OUP", 404, "No such player") : GameServer.reply("OUP", profile(player, other));
        });

        server.answer("BH", (client, data) -> {
            ObjectNode answer = GameServer.JSON.createObjectNode();
            ArrayNode online = answer.putArray("online");
            ArrayNode offline = answer.putArray("offline");
            ArrayNode block = answer.putArray("block");
            for (String[] other : PEOPLE) {
                if (player.blocked.contains(other[0])) {
                    block.add(row(other).without("tbid"));
                } else if (player.friends.contains(other[0])) {
                    (other[3].equals("1") ? online : offline).add(row(other));
                }
            }
            return GameServer.reply("BH", answer);
        });
        server.answer("GSFL", (client, data) -> {
            ObjectNode answer = GameServer.JSON.createObjectNode().put("gems", 0);
            ArrayNode list = answer.putArray("list");
            for (String[] other : PEOPLE) {
                if (!player.friends.contains(other[0]) && !player.blocked.contains(other[0]) && !player.requestsSent.contains(other[0])) {
                    list.add(row(other));
                }
            }
            return GameServer.reply("GSFL", answer);
        });
        server.answer("FFBU", (client, data) -> {
            for (String[] other : OTHERS) {
                if (("PI" + other[1]).equals(data.path("unid").asText())) {
                    return GameServer.reply("FFBU", ROBOTS.contains(other) ? RoomAnswers.invitee(other) : row(other));
                }
            }
            return GameServer.error("FFBU", 3012, "No player has this ID");
        });
        server.answer("SFR", (client, data) -> {
            String to = data.path("r").asText();
            if (other(to) == null) {
                return GameServer.error("SFR", 404, "No such player");
            }
            if (!player.friends.contains(to) && !player.requestsSent.contains(to)) {
                player.requestsSent.add(to);
            }
            return GameServer.reply("SFR", GameServer.JSON.createObjectNode().put("r", to));
        });
        server.answer("RF", (client, data) -> {
            player.friends.remove(data.path("oppid").asText());
            return GameServer.reply("RF", GameServer.JSON.createObjectNode().put("oppid", data.path("oppid").asText()));
        });
        server.answer("BU", (client, data) -> {
            String id = data.path("oppid").asText();
            player.friends.remove(id);
            if (!player.blocked.contains(id)) {
                player.blocked.add(id);
            }
            return GameServer.reply("BU", GameServer.JSON.createObjectNode().put("oppid", id));
        });
        server.answer("UBU", (client, data) -> {
            player.blocked.remove(data.path("oppid").asText());
            return GameServer.reply("UBU", GameServer.JSON.createObjectNode().put("oppid", data.path("oppid").asText()));
        });

        server.answer("ND", (client, data) -> conversations(player));
        server.answer("IS", (client, data) -> notifications(player));
        server.answer("RFR", (client, data) -> {
            String from = player.friendRequests.remove(data.path("nid").asText());
            if (from != null && data.path("res").asInt() == 1 && !player.friends.contains(from)) {
                player.friends.add(from);
            }
            return notifications(player);
        });
        server.answer("RND", (client, data) -> {
            player.friendRequests.remove(data.path("nid").asText());
            player.leagueRewards.remove(data.path("nid").asText());
            player.levelUpBonuses.remove(data.path("nid").asText());
            return notifications(player);
        });
        // A league reward collected: its gold (the server's amount) is paid.
        server.answer("CR", (client, data) -> {
            Long gold = player.leagueRewards.remove(data.path("nid").asText());
            if (gold != null) {
                addGold(player, "League reward", gold);
                server.push(GameServer.reply("UG", LobbyAnswers.balances(player)));
            }
            return notifications(player);
        });
        server.answer("GMAM", (client, data) -> chat(player, data.path("conId").asText().substring(1)));
        server.answer("OCH", (client, data) -> chat(player, data.path("r").asText()));
        server.answer("PC", (client, data) -> {
            String to = data.path("r").asText();
            if (other(to) == null) {
                return GameServer.error("PC", 404, "No such player");
            }
            player.chats.computeIfAbsent(to, id -> new ArrayList<>())
                    .add(GameServer.JSON.createObjectNode().put("s", player.id).put("body", data.path("body").asText()));
            return null;
        });
        server.answer("DCM", (client, data) -> {
            player.chats.remove(data.path("conId").asText().substring(1));
            return conversations(player);
        });
    }

    /**
     * UGH (no client request asks for it): the server sends the player's gold changes, which
     * open ChipsHistory.
     */
    public static void sendChipsHistory(GameServer server) {
        ArrayNode rows = GameServer.JSON.createArrayNode();
        synchronized (server.player()) {
            server.player().goldHistory.forEach(row -> rows.add(row.deepCopy()));
        }
        server.push(GameServer.reply("UGH", rows));
    }

    /** Changes the gold and records it in the chips history. */
    static void addGold(Player player, String title, long gold) {
        player.goldHistory.add(0, GameServer.JSON.createObjectNode().put("tp", title).put("gold", gold)
                .put("previous_gold", player.gold).put("total_gold", player.gold + gold).put("isgems", 0));
        player.gold += gold;
    }

    private static String[] other(String id) {
        for (String[] other : PEOPLE) {
            if (other[0].equals(id)) {
                return other;
            }
        }
        return null;
    }

    /** A player as the friends lists read it (InviteModel); tbid "" is at no table. */
    private static ObjectNode row(String[] other) {
        ObjectNode row = GameServer.JSON.createObjectNode();
        row.put("_id", other[0]).put("pn", other[2]).put("pp", "avatar/" + other[2].toLowerCase() + ".png").put("gold", Long.parseLong(other[4])).put("tbid", "");
        row.putObject("level").put("clvl", 3);
        return row;
    }

    /** Another player's profile as ProfileScreen reads it, with the friend and block flags. */
    private static ObjectNode profile(Player player, String[] other) {
        ObjectNode answer = GameServer.JSON.createObjectNode();
        answer.put("_id", other[0]).put("unique_id", other[1]).put("pn", other[2]).put("pp", "avatar/" + other[2].toLowerCase() + ".png");
        answer.put("ccf", "").put("cd", "01/01/2026").put("gold", Long.parseLong(other[4])).put("gems", 10);
        answer.putObject("flags").put("_iscom", 0);
        answer.put("MyFreind", player.friends.contains(other[0]));
        answer.put("SendFreindRequest", player.requestsSent.contains(other[0]));
        answer.put("OppUserBlock", false);
        answer.put("IBlockOppUser", player.blocked.contains(other[0]));
        // Their games so far: Belote, Coinche and tournaments played and won, belotes, capots,
        // contracts won, gold won and the win ratios; their friends; their last results.
        answer.putObject("counters")
                .put("btgp", 40).put("btwgp", 22).put("btbelot", 9).put("btca", 3).put("btwca", 18).put("btga", 12000).put("bwr", "55")
                .put("ctgp", 15).put("ctwgp", 6).put("ctbelot", 2).put("ctca", 1).put("ctwca", 5).put("ctga", 3000).put("cwr", "40")
                .put("thtp", 4).put("thtw", 1).put("twr", 25).put("fc", 1);
        ObjectNode track = answer.putObject("track");
        track.putArray("lastBWL").add("w").add("l").add("w");
        track.putArray("lastCWL").add("l");
        track.putArray("lastTWL").add("w");
        answer.putObject("level").put("clvl", "3").put("per", 0);
        answer.putObject("vip_level").put("vip_lvl", 1);
        answer.put("backcard1", "card/back1.png");
        return answer;
    }

    /** ND: one conversation (MsgModel) a chat, its last message shown. */
    private static ObjectNode conversations(Player player) {
        ArrayNode list = GameServer.JSON.createArrayNode();
        for (Map.Entry<String, List<ObjectNode>> chat : player.chats.entrySet()) {
            String[] other = other(chat.getKey());
            List<ObjectNode> messages = chat.getValue();
            ObjectNode last = messages.get(messages.size() - 1);
            list.addObject().put("_id", "c" + other[0]).put("cov_id", "c" + other[0]).put("uid", other[0])
                    .put("pn", other[2]).put("pp", "avatar/" + other[2].toLowerCase() + ".png")
                    .put("last_msg_sender", last.path("s").asText()).put("last_msg_body", last.path("body").asText());
        }
        return GameServer.reply("ND", list);
    }

    /** IS: the friend requests received and the league rewards waiting (NotificationItemmodel). */
    private static ObjectNode notifications(Player player) {
        ArrayNode list = GameServer.JSON.createArrayNode();
        for (Map.Entry<String, String> request : player.friendRequests.entrySet()) {
            String[] other = other(request.getValue());
            list.addObject().put("_id", request.getKey()).put("type", "friend_req").put("t", "friend_req")
                    .put("pp", "avatar/" + other[2].toLowerCase() + ".png")
                    .put("msg", other[2] + " wants to be your friend")
                    .put("hmsg", "<b>" + other[2] + "</b> wants to be your friend");
        }
        for (Map.Entry<String, Long> reward : player.leagueRewards.entrySet()) {
            list.addObject().put("_id", reward.getKey()).put("type", "league_noti").put("t", "league_noti")
                    .put("gold", reward.getValue()).put("img", "league/reward.png").put("pp", player.avatar)
                    .put("msg", "Your league reward: " + reward.getValue() + " gold")
                    .put("hmsg", "Your league reward: <b>" + reward.getValue() + " gold</b>");
        }
        for (Map.Entry<String, Long> bonus : player.levelUpBonuses.entrySet()) {
            list.addObject().put("_id", bonus.getKey()).put("type", "levelUP").put("t", "levelUP").put("gold", bonus.getValue())
                    .put("pp", player.avatar).put("msg", "Level up bonus: " + bonus.getValue() + " gold")
                    .put("hmsg", "Level up bonus: <b>" + bonus.getValue() + " gold</b>");
        }
        return GameServer.reply("IS", list);
    }

    /**
     * GMAM / OCH: the chat with another player, its two ids and its messages with the sender's
     * name and picture; an empty object when there is none yet.
     */
    private static ObjectNode chat(Player player, String with) {
        String[] other = other(with);
        List<ObjectNode> messages = player.chats.get(with);
        ObjectNode answer = GameServer.JSON.createObjectNode();
        if (other != null && messages != null) {
            answer.putArray("uid").add(player.id).add(other[0]);
            ArrayNode list = answer.putArray("msg");
            for (ObjectNode message : messages) {
                boolean mine = message.path("s").asText().equals(player.id);
                list.addObject().put("s", message.path("s").asText()).put("body", message.path("body").asText())
                        .put("spn", mine ? player.name : other[2])
                        .put("spp", mine ? player.avatar : "avatar/" + other[2].toLowerCase() + ".png");
            }
        }
        return GameServer.reply("GMAM", answer);
    }
}
