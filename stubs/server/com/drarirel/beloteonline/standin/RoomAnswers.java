/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): the answers of the rooms: private tables, live tables, invitations and the Hollywood
 * table. GameServer registers them.
 */
package com.drarirel.beloteonline.standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The server's open tables, each under the code the server made for it (its tbid): a table that
 * a player asks to join by its code is taken out of the list and the player is seated at it (the
 * GTI of {@link GameServer#playGame}). At the start one live table waits with two robots seated,
 * and one star table (stargame, listed by star player's SPG, not LOPT) with two; an invitation
 * (see {@link #invite}) opens a friend's table.
 * <ul>
 * <li>CVIP: {flag, store {inapp, _id, status, price}}: private tables unlocked (flag), or the
 * unlock offer (status is the level that unlocks them); UPT (the unlock bought): unlocks them.</li>
 * <li>CPT {bv, gems, mode, slot}: a new private table of the player's, with its code.</li>
 * <li>JTOF {tbid, s, si} (an accepted invitation) and JTOGR {tbid, si} (a seat of a live table):
 * join the open table of that code; an unknown code is error 3009.</li>
 * <li>LOPT: the open tables {table: [{_id, bv, gems, mode, point, pi: [{ui {uid, pn, pp, si}}]}]}, pi by
 * seat, {} for a free one;
 * LOTS: the live tournaments (none); RGR: leaving the live tables.</li>
 * <li>ITPL {bv}: the robots (of SocialAnswers.OTHERS, which FFBU searches) who can be invited to
 * a table of that boot (pl_list: those with the gold for it; fr_list: those of them who are
 * friends); ITP {uid, tbid}: an invitation sent; RNID {s, tbid}: an invitation rejected.</li>
 * <li>SHG: the Hollywood table's six rows {isfirst, data: [{_id, name, frname, type, yes, no}]};
 * TA {type, bet, action}: a bet on a row, plus (action 1: the card lands on it, paid bet * yes)
 * or minus (action 0: it lands elsewhere, paid bet * no); the stake is lost otherwise. The answer
 * {type, action, bet, card, index, win, gold}: the card, the row it landed on, the gold paid
 * and the new balance.</li>
 * </ul>
 * Creating a table needs twice its boot in gold (error 3005), joining one too (3011), and both
 * its gems (6009).
 */
public final class RoomAnswers {
    static final String[] ROWS = {"A", "B", "C", "D", "E", "F"};

    private final GameServer server;
    private final Player player;
    /** The open tables by their codes (a test closes one by removing it). */
    public final Map<String, ObjectNode> tables = new LinkedHashMap<>();
    private final Random random = new Random(7);
    private int tableCount;
    /** The invitations the player sent (ITP: uid and tbid) and rejected (RNID: tbid). */
    public final List<String> invitations = new ArrayList<>();
    public final List<String> rejected = new ArrayList<>();

    private RoomAnswers(GameServer server) {
        this.server = server;
        this.player = server.player();
        open(100, "BELOTE", 501, 0, 0, 2);
        // A star table's pi is by seat (StarPlayerAdapter), its free seats 0 and 3 empty entries.
        tables.get(open(100, "BELOTE", 501, 0, 1, 3)).put("stargame", 1);
    }

    static RoomAnswers register(GameServer server) {
        RoomAnswers rooms = new RoomAnswers(server);
        server.answer("CVIP", rooms::privateTableInfo);
        server.answer("CPT", rooms::createPrivateTable);
        server.answer("JTOF", rooms::join);
        server.answer("JTOGR", rooms::join);
        server.answer("LOPT", (client, data) -> GameServer.reply("LOPT", rooms.openTables()));
        server.answer("LOTS", (client, data) -> GameServer.reply("LOTS", GameServer.JSON.createObjectNode().set("table", GameServer.JSON.createArrayNode())));
        server.answer("ITPL", rooms::invitees);
        server.answer("ITP", (client, data) -> {
            rooms.invitations.add(data.path("uid").asText() + " " + data.path("tbid").asText());
            return null;
        });
        server.answer("RNID", (client, data) -> {
            rooms.tables.remove(data.path("tbid").asText());
            rooms.rejected.add(data.path("tbid").asText());
            return null;
        });
        server.answer("SHG", rooms::hollywood);
        server.answer("TA", rooms::bet);
        return rooms;
    }

    /**
     * A friend (the first of the stand-in's players) opens a table and invites the player to it:
     * ITPP {s, tbid, mode, bv, gems, msg, un, pp, si, point, ip}, ip 1 for a private table. Returns
     * the table's code.
     */
    public String invite(long bv, long gems, boolean privateTable) {
        String code;
        synchronized (player) {
            code = open(bv, "BELOTE", 501, gems, 0, 1);
        }
        ObjectNode data = GameServer.JSON.createObjectNode();
        data.put("s", SocialAnswers.ROBOTS.get(0)[0]);
        data.put("tbid", code);
        data.put("mode", "BELOTE");
        data.put("bv", bv);
        data.put("gems", gems);
        data.put("msg", SocialAnswers.ROBOTS.get(0)[2] + " invites you to a table of " + bv + " gold");
        data.put("un", SocialAnswers.ROBOTS.get(0)[2]);
        data.put("pp", "avatar/robot.png");
        data.put("si", 0);
        data.put("point", 501);
        data.put("ip", privateTable ? 1 : 0);
        server.push(GameServer.reply("ITPP", data));
        return code;
    }

    /** Opens a table with robots in seats from..to-1 of the stand-in's players; returns its code. */
    private String open(long bv, String mode, int point, long gems, int from, int to) {
        String code = "PT" + (1000 + ++tableCount);
        ObjectNode table = GameServer.JSON.createObjectNode();
        table.put("_id", code);
        table.put("bv", bv);
        table.put("gems", gems);
        table.put("mode", mode);
        table.put("point", point);
        ArrayNode seated = table.putArray("pi");
        // By seat (LiveTableAdapter, StarPlayerAdapter): a free seat is an empty entry.
        for (int si = 0; si < 4; si++) {
            ObjectNode seat = seated.addObject();
            if (si < from || si >= to) {
                continue;
            }
            seat.putObject("ui")
                    .put("uid", SocialAnswers.ROBOTS.get(si)[0])
                    .put("pn", SocialAnswers.ROBOTS.get(si)[2])
                    .put("pp", "avatar/robot.png")
                    .put("si", si);
        }
        tables.put(code, table);
        return code;
    }

    private ObjectNode privateTableInfo(SocketIOClient client, JsonNode data) {
        ObjectNode answer = GameServer.JSON.createObjectNode();
        answer.put("flag", player.privateTables);
        answer.putObject("store")
                .put("inapp", "unlockprivatetable")
                .put("_id", "store-private-table")
                .put("status", 5)
                .put("price", "1.99");
        return GameServer.reply("CVIP", answer);
    }

    private ObjectNode createPrivateTable(SocketIOClient client, JsonNode data) {
        if (!player.privateTables) {
            return GameServer.error("CPT", 3010, "Private tables are locked");
        }
        String code = open(data.path("bv").asLong(), data.path("mode").asText("BELOTE"), 501, data.path("gems").asLong(), 0, 0);
        ObjectNode answer = seat(client, "CPT", tables.remove(code));
        if (answer.path("en").asText().equals("GTI")) {
            // The player sits alone at first, at the table of that code (which friends join by):
            // the client asks whom it can invite (ITPL); the robots sit down (JT) before the deal.
            Table table = server.table();
            ObjectNode info = ((ObjectNode) answer.get("data")).put("code", code);
            for (int si = 1; si < 4; si++) {
                JsonNode robot = info.withArray("pi").get(si);
                info.withArray("pi").set(si, GameServer.JSON.createObjectNode());
                table.later(300, () -> table.send("JT", GameServer.JSON.createObjectNode().set("ui", robot)));
            }
        }
        return answer;
    }

    private ObjectNode join(SocketIOClient client, JsonNode data) {
        String en = data.has("s") ? "JTOF" : "JTOGR";
        ObjectNode table = tables.get(data.path("tbid").asText());
        if (table == null) {
            return GameServer.error(en, 3009, "This table is no longer open");
        }
        ObjectNode answer = seat(client, en, table);
        if (answer.path("en").asText().equals("GTI")) {
            tables.remove(table.path("_id").asText());
        }
        return answer;
    }

    /** Seats the player at an open table: its GTI, or the error when gold or gems are short. */
    private ObjectNode seat(SocketIOClient client, String en, ObjectNode table) {
        if (player.gems < table.path("gems").asLong()) {
            return GameServer.error(en, 6009, "Not enough gems for this table");
        }
        ObjectNode answer = server.playGame(client, table);
        if (answer.path("flag").asBoolean()) {
            // The gold check's error, under the event that was asked: 3005 for a new table,
            // 3011 for joining one.
            answer.put("en", en);
            if (!en.equals("CPT") && answer.path("errcode").asInt() == 3005) {
                answer.put("errcode", 3011);
            }
        }
        return answer;
    }

    private ObjectNode openTables() {
        ArrayNode list = GameServer.JSON.createArrayNode();
        tables.values().stream().filter(table -> !table.has("stargame")).forEach(list::add);
        return GameServer.JSON.createObjectNode().set("table", list);
    }

    /** The open star tables, which star player lists (SPG). */
    ArrayNode starTables() {
        ArrayNode list = GameServer.JSON.createArrayNode();
        tables.values().stream().filter(table -> table.has("stargame")).forEach(list::add);
        return list;
    }

    private ObjectNode invitees(SocketIOClient client, JsonNode data) {
        long bv = data.path("bv").asLong();
        ObjectNode answer = GameServer.JSON.createObjectNode();
        ArrayNode players = answer.putArray("pl_list");
        ArrayNode friends = answer.putArray("fr_list");
        for (String[] other : SocialAnswers.ROBOTS) {
            if (Long.parseLong(other[4]) >= bv * 2) {
                players.add(invitee(other));
                if (other[5].equals("1")) {
                    friends.add(invitee(other));
                }
            }
        }
        return GameServer.reply("ITPL", answer);
    }

    /** A robot as the invitation list and the search by id read it (InviteModel). */
    static ObjectNode invitee(String[] other) {
        ObjectNode model = GameServer.JSON.createObjectNode();
        model.put("_id", other[0]);
        model.put("pn", other[2]);
        model.put("pp", "avatar/robot.png");
        model.put("gold", Long.parseLong(other[4]));
        model.putObject("level").put("clvl", 1);
        return model;
    }

    private ObjectNode hollywood(SocketIOClient client, JsonNode data) {
        ObjectNode answer = GameServer.JSON.createObjectNode();
        answer.put("isfirst", player.hollywoodSeen ? 0 : 1);
        player.hollywoodSeen = true;
        ArrayNode rows = answer.putArray("data");
        for (int i = 0; i < ROWS.length; i++) {
            rows.addObject()
                    .put("_id", "row" + i)
                    .put("name", "Row " + ROWS[i])
                    .put("frname", "Ligne " + ROWS[i])
                    .put("type", ROWS[i])
                    .put("yes", "5")
                    .put("no", "0.2");
        }
        return GameServer.reply("SHG", answer);
    }

    private ObjectNode bet(SocketIOClient client, JsonNode data) {
        String row = data.path("type").asText();
        long bet = data.path("bet").asLong();
        int action = data.path("action").asInt();
        if (bet <= 0 || player.gold < bet) {
            return GameServer.error("TA", 3005, "Not enough gold for this bet");
        }
        int index = random.nextInt(ROWS.length);
        // Each row's cards are of one rank (A sevens, B eights, ...), of any suit.
        String card = Table.SUITS[random.nextInt(4)] + "-" + Table.RANKS[index];
        boolean landed = ROWS[index].equals(row);
        long win = 0;
        if (action == 1 && landed) {
            win = bet + bet * 5;
        } else if (action == 0 && !landed) {
            win = bet + bet / 5;
        }
        player.gold += win - bet;
        ObjectNode answer = GameServer.JSON.createObjectNode();
        answer.put("type", row);
        answer.put("action", action);
        answer.put("bet", bet);
        answer.put("card", card);
        answer.put("index", index);
        answer.put("win", win);
        answer.put("gold", player.gold);
        return GameServer.reply("TA", answer);
    }
}
