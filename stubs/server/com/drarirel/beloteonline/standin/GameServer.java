/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): a socket.io server and the HTTP endpoints that the client calls, both on 127.0.0.1,
 * run in-process by the tests and by the start command. It keeps one player in memory (Player)
 * and answers each event the client sends with what the client's handler reads.
 */
package com.drarirel.beloteonline.standin;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Socket: the client emits {@code req} (or {@code reqack} with an ack) carrying the JSON text
 * {@code {"en": CODE, "data": {...}}} (the payload cipher is off: its key is empty), and
 * {@code PING} carrying the object {@code {"en":"PONG","data":""}}. The answer to an event is the
 * envelope {@code {"en", "flag": false, "data"}}, or {@code {"en", "flag": true, "errcode", "msg"}}
 * for an error, sent as JSON text on {@code res}, or for {@code reqack} through the ack instead.
 * Each event code has its Answer in {@link #answers}.
 * <p>
 * HTTP: any GET is the config the splash screen fetches, except images (a placeholder PNG, or an
 * uploaded one) and zips (a small zip; a theme's holds its card pictures); POST {@code .../profileUpload} stores the image and
 * answers {@code {"path"}}; any other POST (error reports, purchase tracking) answers {@code {}}.
 */
public final class GameServer {

    /** The answer to one event: the envelope sent back to the asker, or null to send none. */
    public interface Answer {
        ObjectNode answer(SocketIOClient client, JsonNode data);
    }

    static final ObjectMapper JSON = new ObjectMapper();

    private final Player player = new Player();
    private final Map<String, Answer> answers = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final byte[] placeholderPng;
    private final byte[] placeholderZip;
    private final byte[] themeZip;
    private volatile SocketIOServer socket;
    private final int socketPort;
    private final HttpServer http;
    // How long after the login GOLDOFFER is pushed.
    private static final long OFFERS_DELAY_MS = 2000;
    private final ScheduledExecutorService heartbeat = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in heartbeat");
        thread.setDaemon(true);
        return thread;
    });
    private volatile long startAfterTimer = 0;
    private Table table;
    private RoomAnswers rooms;
    private long bootValue = 100;
    private long tableSeed = 1;
    private volatile long removeAfterTimer = 0;
    private final ObjectNode configChanges = JSON.createObjectNode();
    // Set by restart; the next login is told of the table the player sits at (SR).
    volatile boolean restarted;

    /** Starts both servers on free ports of 127.0.0.1. */
    public static GameServer start() throws IOException {
        return new GameServer();
    }

    private GameServer() throws IOException {
        answers.put("SP", this::profile);
        answers.put("FB", this::feedback);
        answers.put("MP", this::myProfile);
        // The table (Table): join, bid, play, next round, leave.
        answers.put("UENG", (client, data) -> {
            bootValue = data.path("bv").asLong(bootValue);
            return null;
        });
        answers.put("PLAYGAME", this::playGame);
        answers.put("PTC", (client, data) -> table == null ? noTable("PTC") : table.pass());
        answers.put("PAC", (client, data) -> table == null ? noTable("PAC") : table.pass());
        answers.put("TTC", (client, data) -> table == null ? noTable("TTC") : table.take(data));
        answers.put("TAC", (client, data) -> table == null ? noTable("TAC") : table.take(data));
        answers.put("TCOD", (client, data) -> table == null ? noTable("TCOD") : table.play(data));
        answers.put("SNR", (client, data) -> table == null ? noTable("SNR") : table.nextRound());
        answers.put("EG", this::leaveTable);
        LobbyAnswers.register(this);
        TableAnswers.register(this);
        StoreAnswers.register(this);
        RankingAnswers.register(this);
        rooms = RoomAnswers.register(this);
        GameAnswers.register(this);
        SocialAnswers.register(this);
        ExtraAnswers.register(this);

        placeholderPng = placeholderPng(0x9E9E9E);
        placeholderZip = placeholderZip(Map.of("placeholder.png", placeholderPng));
        themeZip = themeZip();

        socketPort = freePort();
        socket = openSocket();
        // Every 5 s: while the client moves from polling to its websocket, it holds what it sends
        // until its last poll returns, and a poll that reached the server after the move waits
        // for the server's next packet (seen under load: the login's SP held for 20 s).
        heartbeat.scheduleAtFixedRate(() -> socket.getBroadcastOperations()
                .sendEvent("res", reply("PONG", TextNode.valueOf("")).toString()), 5, 5, TimeUnit.SECONDS);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The socket.io server on the socket port, started, with its listeners. */
    private SocketIOServer openSocket() {
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(socketPort);
        configuration.getSocketConfig().setReuseAddress(true);
        SocketIOServer socket = new SocketIOServer(configuration);
        socket.addEventListener("req", String.class, (client, text, ack) -> receive(client, JSON.readTree(text), ack));
        socket.addEventListener("reqack", String.class, (client, text, ack) -> receive(client, JSON.readTree(text), ack));
        // The keep-alive: the server sends PONG now and then, AppState.handleServerResponse
        // answers it with SocketEvents.sendPing's PING, which needs no answer.
        socket.addEventListener("PING", Map.class, (client, object, ack) -> { });
        socket.start();
        return socket;
    }

    /**
     * Registers the answer to an event (the answers of each area of the game stand in their own
     * files); gives back the answer it replaces, or null.
     */
    Answer answer(String en, Answer answer) {
        return answers.put(en, answer);
    }

    /**
     * Sets a key of the config's "config" object to a value given as JSON text (e.g. the ad units,
     * "FullAd", "[\"unit\"]"), in place of the default below.
     */
    public void setConfig(String key, String json) throws IOException {
        configChanges.set(key, JSON.readTree(json));
    }

    /**
     * The server restarts: the socket server stops, which drops every client's connection, and
     * starts anew on the same port, where the clients reconnect. The player's state and table
     * stay.
     */
    public void restart() {
        restarted = true;
        socket.stop();
        socket = openSocket();
    }

    /** Sends an event to the client unasked, on {@code res}. */
    void push(ObjectNode envelope) {
        socket.getBroadcastOperations().sendEvent("res", envelope.toString());
    }

    /** The rooms: the open tables and the invitations. */
    public RoomAnswers rooms() {
        return rooms;
    }

    /** The URL the splash screen's config request is pointed at. */
    public String configUrl() {
        return baseUrl() + "config";
    }

    public int socketPort() {
        return socketPort;
    }

    /** The player's state; read and change it only while no event is being answered. */
    public Player player() {
        return player;
    }

    /**
     * Sets the config's StartAfterTimer and RemoveAfterTimer: 0 and more than 0 is maintenance
     * (the client opens Maintenance and does not connect); more than 0 and any is a countdown in
     * the lobby; 0 and 0 (the default) is none.
     */
    public void setMaintenance(long startAfterTimer, long removeAfterTimer) {
        this.startAfterTimer = startAfterTimer;
        this.removeAfterTimer = removeAfterTimer;
    }

    /**
     * Stops the HTTP endpoints at once and the socket server, which takes netty a few seconds, on
     * a thread of its own; join the returned thread to wait for it.
     */
    public Thread stop() {
        heartbeat.shutdownNow();
        http.stop(0);
        Thread stopping = new Thread(socket::stop, "stand-in-server-stop");
        stopping.start();
        return stopping;
    }

    /** The envelope of an answer. */
    public static ObjectNode reply(String en, JsonNode data) {
        ObjectNode envelope = JSON.createObjectNode();
        envelope.put("en", en);
        envelope.put("flag", false);
        envelope.set("data", data);
        return envelope;
    }

    /**
     * The envelope of an error: AppState.handleServerResponse reads flag, errcode and msg, and
     * shows msg in an alert unless errcode is one it handles itself (3005, 3011, 6009, 7007, 7009).
     */
    public static ObjectNode error(String en, int errcode, String msg) {
        ObjectNode envelope = JSON.createObjectNode();
        envelope.put("en", en);
        envelope.put("flag", true);
        envelope.put("errcode", errcode);
        envelope.put("msg", msg);
        envelope.set("data", JSON.createObjectNode());
        return envelope;
    }

    private void receive(SocketIOClient client, JsonNode request, AckRequest ack) {
        String en = request.path("en").asText();
        Answer answer = answers.get(en);
        if (answer == null) {
            System.out.println("stand-in server: no answer for " + request);
            return;
        }
        ObjectNode envelope;
        synchronized (player) {
            try {
                envelope = answer.answer(client, request.path("data"));
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope = error(en, 500, "Stand-in server: " + e);
            }
        }
        if (envelope == null) {
            return;
        }
        String text = envelope.toString();
        // A reqack answer comes back through the ack only: the client's ack handler
        // (UiThreadCallback) hands it to AppState.handleServerResponse as a res event would.
        if (ack.isAckRequested()) {
            ack.sendAckData(text);
        } else {
            client.sendEvent("res", text);
        }
    }

    /**
     * SP (SocketEvents.sendPlayerProfile): the login. The account fields the request gives replace
     * the stored ones; the answer carries the four objects that SetUserDataRunnable stores
     * (user, settings, flags, modes), the chests (tablecard, LobbyAnswers), the boot values the
     * lobby lists for each game mode (boots) and isfrom, which the router reads on each later SP.
     */
    private ObjectNode profile(SocketIOClient client, JsonNode data) {
        if (player.banned) {
            return error("SP", 4001, "This account is banned");
        }
        player.name = given(data, "pn", player.name);
        player.avatar = given(data, "pp", player.avatar);
        player.email = given(data, "ue", player.email);
        player.deviceId = given(data, "DId", player.deviceId);
        player.loginType = given(data, "ult", player.loginType);
        player.fbToken = given(data, "fb_token", player.fbToken);

        ObjectNode user = JSON.createObjectNode();
        user.put("_id", player.id);
        user.put("unique_id", player.uniqueId);
        user.put("DId", player.deviceId);
        user.put("rflcode", player.referralCode);
        user.put("pn", player.name);
        user.put("pp", player.avatar);
        user.put("ue", player.email);
        user.put("ult", player.loginType);
        user.put("fb_token", player.fbToken);
        user.put("gold", player.gold);
        user.put("gems", player.gems);
        user.put("notes", player.notes);
        user.put("candy", player.candy);
        user.put("leaf", player.leaf);
        user.put("ishouesoflucklock", player.houseOfLuckUnlocked ? 1 : 0);
        user.put("red", player.red);
        user.put("green", player.green);
        user.put("blue", player.blue);
        ObjectNode answer = JSON.createObjectNode();
        answer.put("isfrom", "");
        answer.set("user", user);
        answer.set("settings", JSON.createObjectNode().put("ThemeName", player.themeName));
        answer.set("flags", JSON.createObjectNode()
                .put("_ch", player.challenges)
                .put("_isads", player.ads)
                .put("_wwv", player.weeklyWinners));
        answer.set("modes", player.modes.deepCopy());
        answer.set("tablecard", LobbyAnswers.chests(player));
        answer.set("boots", JSON.createObjectNode()
                .<ObjectNode>set("BELOTE", boots())
                .set("coinche", boots()));
        // The offers follow unasked once the lobby has opened with this answer (the client
        // hands GOLDOFFER to the lobby alone).
        heartbeat.schedule(() -> StoreAnswers.pushOffers(this), OFFERS_DELAY_MS, TimeUnit.MILLISECONDS);
        return reply("SP", answer);
    }

    /**
     * The boot values the lobby lists for a game mode (BootSelect): the entry gold (bv), the gold
     * a win pays (winbv, two boots less the deducted share), the XP and the chest a game earns.
     */
    private static ArrayNode boots() {
        ArrayNode boots = JSON.createArrayNode();
        String[] names = {"Beginners", "Standard", "High Betting"};
        long[] values = {100, 500, 2500};
        String[] chests = {"bronze", "silver", "gold"};
        for (int i = 0; i < names.length; i++) {
            boots.addObject()
                    .put("name", names[i])
                    .put("info", "Entry " + values[i] + " gold")
                    .put("frinfo", "Entrée " + values[i] + " or")
                    .put("bv", values[i])
                    .put("deduct", 10)
                    .put("xp", 10 + 5 * i)
                    .put("chest", chests[i])
                    .put("gems", 0)
                    .put("winbv", values[i] * 2 * 90 / 100);
        }
        return boots;
    }

    /** The XP a game of that boot earns, as the boot list shows it: the listed boot's at or below it. */
    static int bootXp(long bv) {
        int xp = boots().get(0).path("xp").asInt();
        for (JsonNode boot : boots()) {
            xp = boot.path("bv").asLong() <= bv ? boot.path("xp").asInt() : xp;
        }
        return xp;
    }

    /**
     * FB (SocketEvents.sendFeedback): the feedback is received; the answer gives back the e-mail
     * it is to be answered to.
     */
    private ObjectNode feedback(SocketIOClient client, JsonNode data) {
        return reply("FB", JSON.createObjectNode().put("ue", data.path("ue").asText()));
    }

    /**
     * MP (SocketEvents.sendMyProfile): the player's own profile as ProfileScreen reads it: the
     * account and balances, the game counters (none played yet), the level, the VIP level and the
     * card back.
     */
    private ObjectNode myProfile(SocketIOClient client, JsonNode data) {
        ObjectNode answer = JSON.createObjectNode();
        answer.put("_id", player.id);
        answer.put("unique_id", player.uniqueId);
        answer.put("pn", player.name);
        answer.put("pp", player.avatar);
        answer.put("ccf", "");
        answer.put("cd", "01/01/2026");
        answer.put("gold", player.gold);
        answer.put("gems", player.gems);
        answer.putObject("flags").put("_iscom", 0);
        ObjectNode counters = answer.putObject("counters");
        for (String counter : new String[] {"btgp", "btwgp", "btbelot", "btca", "btwca", "ctca", "ctwca", "ctbelot", "ctgp", "ctwgp", "thtp", "thtw", "fc"}) {
            counters.put(counter, 0);
        }
        counters.put("fc", player.friends.size());
        answer.putObject("level").put("clvl", "1").put("per", 0);
        answer.putObject("vip_level").put("vip_lvl", 1);
        answer.put("backcard1", "card/back1.png");
        // The last five results of each game kind: none yet.
        ObjectNode track = answer.putObject("track");
        track.putArray("lastBWL");
        track.putArray("lastCWL");
        track.putArray("lastTWL");
        return reply("MP", answer);
    }

    /**
     * PLAYGAME (SocketEvents.sendPlayGame*): a new table with three robots; the answer is its
     * GTI, which opens the table screen. The boot value needs twice its gold.
     */
    ObjectNode playGame(SocketIOClient client, JsonNode data) {
        long bv = data.path("bv").asLong(bootValue);
        if (player.gold < bv * 2) {
            return error("PLAYGAME", 3005, "Not enough gold for this table");
        }
        // A special mode's price in notes is taken as the player sits; UUN tells the client.
        long notes = data.path("notes").asLong();
        if (player.notes < notes) {
            return error("PLAYGAME", 3012, "Not enough notes for this mode");
        }
        if (notes > 0) {
            player.notes -= notes;
            push(reply("UUN", LobbyAnswers.balances(player)));
        }
        if (table != null) {
            table.close();
        }
        table = new Table(player, player, client, bv, data.path("mode").asText("BELOTE"), data.path("point").asInt(0), tableSeed++);
        table.league = data.path("isleague").asInt() == 1 && data.path("league_free_game").asInt() == 1 ? 1 : 0;
        table.star = data.path("stargame").asInt();
        return table.open();
    }

    /** Seats the player at a new table with three robots (a tournament's first round): its GTI. */
    ObjectNode openTable(SocketIOClient client, long bv, String mode, int point) {
        if (table != null) {
            table.close();
        }
        table = new Table(player, player, client, bv, mode, point, tableSeed++);
        return table.open();
    }

    /** EG (SocketEvents.sendEnterGame): the player leaves its table; EG {UID} closes the screen. */
    private ObjectNode leaveTable(SocketIOClient client, JsonNode data) {
        if (table == null) {
            return reply("EG", JSON.createObjectNode().put("UID", player.id).put("auto", false));
        }
        ObjectNode answer = table.leave();
        table = null;
        return answer;
    }

    private static ObjectNode noTable(String en) {
        return error(en, 3009, "No table");
    }

    /** The table the player sits at, or null. */
    public Table table() {
        return table;
    }

    private static String given(JsonNode data, String key, String stored) {
        String value = data.path(key).asText();
        return value.isEmpty() ? stored : value;
    }

    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (exchange.getRequestMethod().equals("POST")) {
            byte[] request = exchange.getRequestBody().readAllBytes();
            if (path.endsWith("/profileUpload")) {
                String stored = "upload/" + (uploads.size() + 1) + ".png";
                uploads.put("/" + stored, firstPart(request, exchange.getRequestHeaders().getFirst("Content-Type")));
                body = JSON.createObjectNode().put("path", stored).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                body = "{}".getBytes(StandardCharsets.UTF_8);
            }
        } else if (uploads.containsKey(path)) {
            body = uploads.get(path);
            type = "image/png";
        } else if (path.endsWith("/Museum.zip")) {
            body = museumZip();
            type = "application/zip";
        } else if (path.contains("/theme/") && path.endsWith(".zip")) {
            body = themeZip;
            type = "application/zip";
        } else if (path.endsWith(".zip")) {
            body = placeholderZip;
            type = "application/zip";
        } else if (path.matches(".*\\.(png|jpg|jpeg|gif|webp)")) {
            body = placeholderPng;
            type = "image/png";
        } else {
            body = servedConfig().toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The config as it is served: the one below with the changes set. */
    private ObjectNode servedConfig() throws IOException {
        ObjectNode config = (ObjectNode) JSON.readTree(config());
        ((ObjectNode) config.get("config")).setAll(configChanges);
        return config;
    }

    /** A key of the served config's "config" object (e.g. HourlyBonusGold), which the answers pay by. */
    JsonNode setting(String key) {
        try {
            return servedConfig().get("config").path(key);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * The museum's pictures, which the client unpacks in its Museum folder: for each collection
     * the museum lists (named by its first item, i), a placeholder for each of its items, enabled
     * (gold) and disabled (grey).
     */
    private byte[] museumZip() throws IOException {
        Map<String, byte[]> entries = new java.util.LinkedHashMap<>();
        byte[] enabled = placeholderPng(0xE0B040);
        synchronized (player) {
            for (int row = 0; row < player.museum.length; row++) {
                for (int item = 1; item <= player.museum[row].length; item++) {
                    entries.put("Museum/" + (row * player.museum[row].length + 1) + "/Enable/" + item + ".png", enabled);
                    entries.put("Museum/" + (row * player.museum[row].length + 1) + "/Disable/" + item + ".png", placeholderPng);
                }
            }
        }
        return placeholderZip(entries);
    }

    /**
     * The config that ServerConfigHandler reads (every key it requires, in its order): the socket
     * server's address, no maintenance unless set, ads off but for one rewarded video unit (Reward:
     * the lobby's video bonuses), every feature on, the base url (BU) at
     * these endpoints, and plain lists where it expects them.
     */
    private String config() {
        return """
                {"proto": "http", "host": "127.0.0.1", "port": "%d", "config": {
                  "StartAfterTimer": %d, "RemoveAfterTimer": %d,
                  "isSplashAds": false, "ISWINFBADS": false, "IsFacebookFull": false,
                  "isFacebookReward": false, "isRemoveAds": false,
                  "FacebookSplash": "", "FacebookFull": "", "FacebookReward": "",
                  "ISTournament": true, "ISLOTTOLAND": true, "ISLIVETABLE": true, "ISRATE": false,
                  "NEWTOTALFREEMINI": 3, "BU": "%s", "RM_BV": 1000,
                  "FB_GOLD": 10000, "GUEST_GOLD": 5000,
                  "TABLE_SLOT": [100, 500, 1000, 5000, 10000],
                  "FC": [5, 10, 25, 50, 60, 80, 100],
                  "FC_b": [100, 200, 400, 800, 1200, 1400, 1600],
                  "day_b": [250, 500, 750, 1200, 1500, 2000, 2500],
                  "newspinner1": [
                    {"name": "Gold", "image": "", "amount": 100, "count": 100},
                    {"name": "Gold", "image": "", "amount": 200, "count": 200},
                    {"name": "Gold", "image": "", "amount": 300, "count": 300},
                    {"name": "Gold", "image": "", "amount": 500, "count": 500},
                    {"name": "Red stone", "image": "red", "amount": 1, "count": 1},
                    {"name": "Green stone", "image": "green", "amount": 1, "count": 1},
                    {"name": "Blue stone", "image": "blue", "amount": 1, "count": 1},
                    {"name": "Gold", "image": "", "amount": 2000, "count": 2000}],
                  "VIDEO_REWARD": 100, "ADSCOUNT": 3,
                  "APPUPDATE": {"isforce": false, "vcode": 0, "msg": ""},
                  "EXTRAOFFER": false,
                  "SI": "", "IB": 1000, "LTIF": 0, "RB": 100, "TT": 15, "TST": 5,
                  "SCR": [100, 200, 500],
                  "PML": ["Hello!", "Good luck!", "Well played!", "Thank you!"],
                  "fr_PML": ["Bonjour !", "Bonne chance !", "Bien joué !", "Merci !"],
                  "VPML": ["Hello!", "Well played!"],
                  "fr_VPML": ["Bonjour !", "Bien joué !"],
                  "MYBIDTURN": [80, 90, 100, 110, 120, 130, 140, 150, 160],
                  "UPDATEAPP": {"NVCODE": 0, "DISC": ""},
                  "MOREGAME": "", "joinnotes": %d,
                  "RGB": [1, 1, 1],
                  "iswaitflag": true, "WAITTIME": 5, "popupforxp": 0,
                  "unlock": {"HOL": {"gold": 50000}, "Museum": {"gold": 50000}},
                  "MuseumNewFile": %d,
                  "extra15per": [],
                  "HourlyBonusGold": 500, "VideoHourlyBonus": 1.0,
                  "GF": {"notes": 1, "day": 1},
                  "AllThemeName": ["Default", "Classic", "Royal"],
                  "MAXAMOUNT": 1000000,
                  "GEMS": [10, 20, 50, 100, 200],
                  "PRIVACY": "%sprivacy", "TEAMS": "%sterms",
                  "zipurl": "", "AdsPlacement": 0,
                  "logintype": ["guest", "facebook", "google"],
                  "ISUNLOCK": true,
                  "Converter": {"gold": 1000, "leaf": 1},
                  "PML_Sound": [], "FullAd": [], "Reward": ["standin-rewarded"],
                  "VOICENOTES": "audio.zip", "VOICECOUNT": 0,
                  "isBannerAds": false, "reward_video_add_id": "", "DELETEURL": "%sdelete",
                  "OpenAds": "", "videoRewardWaitTime": 30}}
                """.formatted(socketPort, startAfterTimer, removeAfterTimer, baseUrl(), RankingAnswers.STAR_NOTES, player.museum.length, baseUrl(), baseUrl(), baseUrl());
    }

    /** The content of the first part of a multipart/form-data body (the whole body if none). */
    private static byte[] firstPart(byte[] body, String contentType) {
        int boundaryAt = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (boundaryAt < 0) {
            return body;
        }
        byte[] end = ("\r\n--" + contentType.substring(boundaryAt + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int stop = start < 0 ? -1 : indexOf(body, end, start + 4);
        return stop < 0 ? body : Arrays.copyOfRange(body, start + 4, stop);
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        for (int i = from; i <= data.length - sought.length; i++) {
            if (Arrays.equals(data, i, i + sought.length, sought, 0, sought.length)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A theme's archive, unpacked by the client in themedata/<name>: the card pictures the table
     * reads from its card folder under the drawables' names, a face (green) per card and the back (purple).
     */
    private static byte[] themeZip() throws IOException {
        Map<String, byte[]> entries = new java.util.LinkedHashMap<>();
        byte[] face = placeholderPng(0x2E7D32);
        for (String suit : Table.SUITS) {
            for (int rank : Table.RANKS) {
                entries.put("card/card_" + suit + "_" + rank + ".png", face);
            }
        }
        entries.put("card/back_cardp.png", placeholderPng(0x6A1B9A));
        return placeholderZip(entries);
    }

    /** A 16 x 16 square of one colour. */
    private static byte[] placeholderPng(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A zip holding the given files (name to content). */
    private static byte[] placeholderZip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static int freePort() throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return probe.getLocalPort();
        }
    }
}
