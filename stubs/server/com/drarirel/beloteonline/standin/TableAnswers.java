/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): the answers to the table's events that Table does not take through GameServer's own
 * registrations (Coinche doubles, declarations, chat and gifts at the table, the rejoin).
 */
package com.drarirel.beloteonline.standin;

final class TableAnswers {
    private TableAnswers() {
    }

    static void register(GameServer server) {
        // A chat line or an emoji goes to everyone at the table, shown at the sender's seat.
        server.answer("COT", (client, data) -> server.table() == null ? GameServer.error("COT", 3009, "No table")
                : GameServer.reply("COT", GameServer.JSON.createObjectNode().put("si", 0).put("body", data.path("body").asText())
                        .put("isvoice", data.path("isvoice").asInt()).put("pos", data.path("pos").asInt())));
        server.answer("SGIF", (client, data) -> server.table() == null ? GameServer.error("SGIF", 3009, "No table")
                : GameServer.reply("SGIF", GameServer.JSON.createObjectNode().put("sid", 0).put("type", data.path("type").asInt())));
        server.answer("COINCHE", (client, data) -> server.table() == null ? GameServer.error("COINCHE", 3009, "No table") : server.table().coinche());
        // RGTI {tbid, si}: the player comes back to its table, which now sends to this connection.
        server.answer("RGTI", (client, data) -> {
            Table table = server.table();
            if (table == null || table.closed || !table.id.equals(data.path("tbid").asText())) {
                return GameServer.error("RGTI", 9000, "The table is over");
            }
            table.client = client;
            return table.rejoin();
        });
        server.answer("SURECOINCHE", (client, data) -> server.table() == null ? GameServer.error("SURECOINCHE", 3009, "No table") : server.table().surcoinche());
    }
}
