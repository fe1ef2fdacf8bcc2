/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): the answers to the table's events that Table does not take through GameServer's own
 * registrations (Coinche doubles, declarations, chat and gifts at the table, the rejoin, the
 * switch to another table).
 */
package com.drarirel.beloteonline.standin;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class TableAnswers {
    private TableAnswers() {
    }

    static void register(GameServer server) {
        // The gifts to send at the table, by category; sending one (to the player chosen, or to
        // all three for three times its price) costs its price in gold.
        server.answer("GGD", (client, data) -> {
            ObjectNode gifts = GameServer.JSON.createObjectNode();
            gifts.putArray("categories").addObject().put("code", "drinks");
            gifts.putArray("fr_categories").addObject().put("code", "boissons");
            gifts.putObject("gifts").putArray("drinks").addObject().put("id", "g1").put("img", "gift/coffee.png")
                    .put("type", "drinks").put("price", 100).put("ispopuler", 0).put("isenabled", 1);
            return GameServer.reply("GGD", gifts);
        });
        server.answer("SGTUNEW", (client, data) -> {
            Table table = server.table();
            long price = data.path("price").asLong() * (data.path("type").asText().equals("All") ? 3 : 1);
            if (table == null) {
                return GameServer.error("SGTUNEW", 3009, "No table");
            }
            if (server.player().gold < price) {
                return GameServer.error("SGTUNEW", 3005, "Not enough gold");
            }
            server.player().gold -= price;
            int seat = 1;
            for (int i = 1; i < 4; i++) {
                seat = table.uid(i).equals(data.path("rid").asText()) ? i : seat;
            }
            return GameServer.reply("SGTU", GameServer.JSON.createObjectNode().put("si", seat).put("from", 0)
                    .put("img", data.path("img").asText()).put("price", price).put("gold", server.player().gold));
        });
        // A chat line or an emoji goes to everyone at the table, shown at the sender's seat.
        server.answer("COT", (client, data) -> server.table() == null ? GameServer.error("COT", 3009, "No table")
                : GameServer.reply("COT", GameServer.JSON.createObjectNode().put("si", 0).put("body", data.path("body").asText())
                        .put("isvoice", data.path("isvoice").asInt()).put("pos", data.path("pos").asInt())));
        server.answer("SGIF", (client, data) -> server.table() == null ? GameServer.error("SGIF", 3009, "No table")
                : GameServer.reply("SGIF", GameServer.JSON.createObjectNode().put("sid", 0).put("type", data.path("type").asInt())));
        server.answer("COINCHE", (client, data) -> server.table() == null ? GameServer.error("COINCHE", 3009, "No table") : server.table().coinche());
        server.answer("DECLARE", (client, data) -> server.table() == null ? GameServer.error("DECLARE", 3009, "No table") : server.table().declare(data));
        // RGTI {tbid, si}: the player comes back to its table, which now sends to this connection.
        server.answer("RGTI", (client, data) -> {
            Table table = server.table();
            if (table == null || table.closed || !table.id.equals(data.path("tbid").asText())) {
                return GameServer.error("RGTI", 9000, "The table is over");
            }
            table.client = client;
            return table.rejoin();
        });
        // ST (the table menu's switch): the player leaves its table for a new one of the same game
        // and boot; the answer is the new table's GTI.
        server.answer("ST", server::playGame);
        server.answer("SURECOINCHE", (client, data) -> server.table() == null ? GameServer.error("SURECOINCHE", 3009, "No table") : server.table().surcoinche());
    }
}
