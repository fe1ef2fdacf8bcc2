/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): the sixteen-player tournament the player entered with PT, filled by robots and played
 * round by round at the stand-in's table; the robots' other tables are decided without being
 * played.
 */
package com.drarirel.beloteonline.standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.drarirel.beloteonline.standin.GameServer.JSON;
import static com.drarirel.beloteonline.standin.GameServer.reply;

/**
 * Places 0 to 15 of round one (table = place / 4, seat = place % 4, seats 0 and 2 against 1 and
 * 3); the player holds place 0, so it sits at seat 0 of each of its tables with the robot of place
 * 2 as partner. Each round's winning pairs meet in the next: round two's two tables, then the
 * final. Events, each on {@code res}:
 * <ul>
 * <li>TD {_id, winbv, mode, status, round1, round2, round3: [{tbid, player: [{uid, pn, pp, si,
 * group, team}]}]}: the bracket; TJ {ui}: a robot took a place; SRJU {ui}: a robot left its place
 * before the start (the robot of place 5 leaves once, another takes its place); TIMER {timer}
 * and GST {table: GTI}: the full bracket starts round one.</li>
 * <li>At the end of each of the player's games: TMP {isfrom Tournament, point (won in this game),
 * tmp (the points before it), ctaskpoint (the points of the task)}; a game won before the final:
 * TD (the bracket with the next round), GST {timer} and then the next round's table (GTI); the final won: the prize (winbv) credited,
 * UG, and WINTOUR {data: the winning pair with the player's newxp, winbv, tourdata: the
 * bracket}. A game lost ends the tournament for the player.</li>
 * <li>EGT (leaving before the start): the entry is given back (UG) and EGT {touId} answers.</li>
 * </ul>
 */
final class TournamentBracket {
    static final int WIN_POINTS = 10;
    static final int LOSS_POINTS = 2;
    static final int TASK_POINTS = 100;
    static final int NEXT_ROUND_SECONDS = 5;

    final GameServer server;
    final Player player;
    final SocketIOClient client;
    final String id;
    final long bv;
    final long prize;
    final String mode;
    final String[] uids = new String[17];
    final String[] names = new String[17];
    // Each round's entrants by index table * 4 + seat (their round-one place); -1 while free.
    final int[][] rounds = {new int[16], new int[8], new int[4]};
    int round;
    int points;
    boolean started;
    final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in tournament");
        thread.setDaemon(true);
        return thread;
    });

    TournamentBracket(GameServer server, SocketIOClient client, long bv, long prize, String mode, int points) {
        this.server = server;
        this.player = server.player();
        this.client = client;
        this.id = "tour" + bv;
        this.bv = bv;
        this.prize = prize;
        this.mode = mode;
        this.points = points;
        for (int[] entrants : rounds) {
            Arrays.fill(entrants, -1);
        }
        for (int place = 0; place < 17; place++) {
            uids[place] = place == 0 ? player.id : "robot" + place;
            names[place] = place == 0 ? player.name : "Robot " + place;
        }
        rounds[0][0] = 0;
    }

    /** The bracket as TD shows it, then the robots take their places one by one and round one starts. */
    ObjectNode open() {
        int[] order = {1, 2, 3, 4, 5, 6, -5, 16, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        for (int i = 0; i < order.length; i++) {
            int step = order[i];
            later(300L * (i + 1), () -> {
                int place = step == 16 ? 5 : Math.abs(step);
                rounds[0][place] = step < 0 ? -1 : step;
                server.push(reply(step < 0 ? "SRJU" : "TJ", JSON.createObjectNode().set("ui", entrant(0, place, Math.abs(step)))));
            });
        }
        later(300L * (order.length + 1), () -> {
            started = true;
            server.push(reply("TIMER", JSON.createObjectNode().put("timer", 5)));
            server.push(reply("GST", JSON.createObjectNode().set("table", nextTable())));
        });
        return reply("TD", bracket());
    }

    /** EGT: the player leaves before the start; its entry is given back. */
    ObjectNode leave() {
        clock.shutdownNow();
        if (!started) {
            player.gold += bv;
            server.push(reply("UG", LobbyAnswers.balances(player)));
        }
        return reply("EGT", JSON.createObjectNode().put("touId", id));
    }

    /** The player's next table: its seats are the player's table of this round. */
    ObjectNode nextTable() {
        // The connection the last table sends to (RGTI moves a table to a new one).
        server.openTable(server.table() != null ? server.table().client : client, bv, mode, 0);
        Table table = server.table();
        table.tournament = this;
        for (int seat = 1; seat < 4; seat++) {
            table.names[seat] = names[rounds[round][seat]];
        }
        return reply("GTI", table.tableInfo());
    }

    /** The player's game is over: the round's other tables are decided and the next step follows. */
    void tableOver(boolean playerWins) {
        int earned = playerWins ? WIN_POINTS : LOSS_POINTS;
        ObjectNode taskPoints = JSON.createObjectNode().put("isfrom", "Tournament").put("point", earned)
                .put("tmp", points).put("ctaskpoint", TASK_POINTS);
        points += earned;
        int[] entrants = rounds[round];
        if (round < 2) {
            int[] next = rounds[round + 1];
            for (int i = 0; i < next.length; i++) {
                // Table t of the next round: the winners of tables 2t (seats 0, 2) and 2t + 1 (1, 3).
                int from = (i / 4 * 2 + i % 2) * 4;
                int winners = from == 0 && !playerWins ? 1 : 0;
                next[i] = entrants[from + winners + (i % 4 < 2 ? 0 : 2)];
            }
        }
        later(1500, () -> server.push(reply("TMP", taskPoints)));
        if (!playerWins) {
            later(4500, () -> clock.shutdown());
            return;
        }
        round++;
        if (round < 3) {
            later(4500, () -> {
                server.push(reply("TD", bracket()));
                server.push(reply("GST", JSON.createObjectNode().put("timer", NEXT_ROUND_SECONDS)));
            });
            later(4500 + NEXT_ROUND_SECONDS * 1000L, () -> server.push(nextTable()));
            return;
        }
        later(4500, () -> {
            player.gold += prize;
            server.push(reply("UG", LobbyAnswers.balances(player)));
            ObjectNode end = reply("WINTOUR", JSON.createObjectNode());
            ArrayNode winners = end.putArray("data");
            for (int seat = 0; seat < 4; seat += 2) {
                ObjectNode winner = entrant(2, seat, entrants[seat]);
                winner.putObject("newxp").put("cp", player.level * 100).put("nlvp", (player.level + 1) * 100).put("per", 50).put("xp", 50);
                winners.add(winner);
            }
            end.put("winbv", prize);
            end.set("tourdata", bracket());
            server.push(end);
            clock.shutdown();
        });
    }

    /** TD's bracket: each round's tables with their entrants. */
    ObjectNode bracket() {
        ObjectNode tournament = JSON.createObjectNode();
        tournament.put("_id", id);
        tournament.put("winbv", prize);
        tournament.put("mode", mode);
        tournament.put("status", round);
        for (int r = 0; r < 3; r++) {
            ArrayNode tables = tournament.putArray("round" + (r + 1));
            for (int t = 0; t < rounds[r].length / 4 && rounds[r][t * 4] >= 0; t++) {
                ObjectNode table = tables.addObject().put("tbid", r < round || r == round && started ? id + "-" + r + t : "");
                ArrayNode seats = table.putArray("player");
                for (int seat = 0; seat < 4; seat++) {
                    int place = rounds[r][t * 4 + seat];
                    seats.add(place < 0 ? JSON.createObjectNode() : entrant(r, t * 4 + seat, place));
                }
            }
        }
        return tournament;
    }

    /** An entrant at index (table * 4 + seat) of round r: who holds its place. */
    ObjectNode entrant(int r, int index, int place) {
        return JSON.createObjectNode()
                .put("uid", uids[place])
                .put("pn", names[place])
                .put("pp", player.avatar)
                .put("si", index % 4)
                .put("group", index / 4)
                .put("status", r)
                .put("viplvl", place == 0 ? player.vipLevel : 1)
                .put("team", index % 2 + 1);
    }

    void later(long millis, Runnable step) {
        if (!clock.isShutdown()) {
            clock.schedule(() -> {
                synchronized (player) {
                    step.run();
                }
            }, millis * Table.pace / 100, TimeUnit.MILLISECONDS);
        }
    }
}
