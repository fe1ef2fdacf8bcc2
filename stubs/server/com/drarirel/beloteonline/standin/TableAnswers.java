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
        server.answer("COINCHE", (client, data) -> server.table() == null ? GameServer.error("COINCHE", 3009, "No table") : server.table().coinche());
        server.answer("RGTI", (client, data) -> server.table() == null || server.table().closed
                ? GameServer.error("RGTI", 9000, "The table is over") : server.table().rejoin());
        server.answer("SURECOINCHE", (client, data) -> server.table() == null ? GameServer.error("SURECOINCHE", 3009, "No table") : server.table().surcoinche());
    }
}
