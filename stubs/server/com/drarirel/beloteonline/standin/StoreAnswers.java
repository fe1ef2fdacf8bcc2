/*
 * Stand-in for the game's server (test code, not part of the app, and not the real server
 * rebuilt): the answers of the store and of what is bought with game currency, computed from the
 * request and the one Player the stand-in keeps.
 */
package com.drarirel.beloteonline.standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * The store's price list (six packs each of gold, gems, notes and boosters and a promo
 * pack, each under its Play product id) and the answers that open the store and sell from it.
 */
public final class StoreAnswers {
    // The rates of the config's Converter: gold for a gem, gems for a leaf.
    static final long GOLD_PER_GEM = 1000;
    static final long GEMS_PER_LEAF = 1;
    static final String[] COUPONS = {"playing_coupon", "convetor_coupon", "minigame_coupon", "hint_coupon"};

    private StoreAnswers() {
    }

    static void register(GameServer server) {
        server.answer("GCTGEMS", (client, data) -> convert(server.player(), data));
        server.answer("GTD", (client, data) -> GameServer.reply("GTD", themes(server.player())));
        server.answer("PTHEME", (client, data) -> useTheme(server.player(), client, data));
        server.answer("PAYTHEME", (client, data) -> payTheme(server.player(), data));
        server.answer("GGF", (client, data) -> GameServer.reply("GGF", cardTracker(server.player())));
        server.answer("SGF", (client, data) -> buyCardTracker(server.player(), client, data));
        server.answer("GEF", (client, data) -> GameServer.reply("GEF", emojiPacks(server.player(), data.path("isDialog").asInt())));
        server.answer("SEF", (client, data) -> buyEmojiPack(server.player(), client, data));
        for (String en : new String[] {"EO", "GSEO"}) {
            server.answer(en, (client, data) -> GameServer.reply(en, GameServer.JSON.createObjectNode().set("data", exitOffers())));
        }
        server.answer("FGS", (client, data) -> GameServer.reply("FGS", store(data.path("type").asInt(0))));
        // The purchases Play Billing reports made (PurchaseHandler, by the product id): the pack
        // of the price list is credited. The billing stand-in reports none made unless a test
        // says so.
        for (String en : new String[] {"HPG", "HPGEMS", "HPNOTES", "HPLEAF", "UPT"}) {
            server.answer(en, (client, data) -> purchase(server.player(), en, data));
        }
    }

    /**
     * GCTGEMS (SocketEvents.sendCurrencyUpdate): the gems given (gems) are converted to gold, or
     * to leaves when the request asks for leaves, at the rates of the config's Converter; the
     * answer carries the new balances as GemsConverter stores them (usergems, usergold,
     * userleaf). More gems than the player has is refused with 6009, not enough gems.
     */
    private static ObjectNode convert(Player player, JsonNode data) {
        long gems = data.path("gems").asLong();
        if (gems <= 0) {
            return GameServer.error("GCTGEMS", 4003, "Nothing to convert");
        }
        if (player.gems < gems) {
            return GameServer.error("GCTGEMS", 6009, "Not enough gems");
        }
        player.gems -= gems;
        if (data.path("leaf").asLong() > 0) {
            player.leaf += gems / GEMS_PER_LEAF;
        } else {
            player.gold += gems * GOLD_PER_GEM;
        }
        return GameServer.reply("GCTGEMS", GameServer.JSON.createObjectNode()
                .put("usergems", player.gems)
                .put("usergold", player.gold)
                .put("userleaf", player.leaf)
                .put("isslot", data.path("isslot").asBoolean()));
    }

    /**
     * HPG, HPGEMS, HPNOTES, HPLEAF, UPT: the pack bought (inapp) is credited and the answer
     * carries the new balances (HPLEAF's as UG, the balance update, which the client reads); the
     * private table's unlock (unlockprivatetable) unlocks it. The products are the store's and the
     * offers the league and the event show. A purchase without its receipt or of a product not
     * sold is refused.
     */
    private static ObjectNode purchase(Player player, String en, JsonNode data) {
        String inapp = data.path("inapp").asText();
        if (data.path("receiptData").asText().isEmpty()) {
            return GameServer.error(en, 4001, "The purchase has no receipt");
        }
        if (en.equals("UPT") && inapp.equals("unlockprivatetable")) {
            player.privateTables = true;
            return GameServer.reply(en, GameServer.JSON.createObjectNode().put("inapp", inapp).put("packid", data.path("packid").asText()).put("flag", true));
        }
        JsonNode pack = null;
        // The store's packs and offers, and the league's and the event's (LI, ED).
        ObjectNode products = store(0).<ObjectNode>set("exitoffers", exitOffers()).<ObjectNode>set("offers", offers())
                .<ObjectNode>set("league", RankingAnswers.league(player)).set("event", RankingAnswers.event(player, ""));
        for (JsonNode item : products.findParents("inapp")) {
            if (inapp.equals(item.path("inapp").asText())) {
                pack = item;
            }
        }
        if (pack == null && inapp.startsWith("leafpack")) {
            pack = GameServer.JSON.createObjectNode().put("leaf", 10 * Integer.parseInt(inapp.substring(8)));
        }
        if (pack == null) {
            return GameServer.error(en, 4002, "No such product: " + inapp);
        }
        player.gold += pack.path("gold").asLong() + pack.path("freeGold").asLong();
        player.gems += pack.path("gems").asLong();
        player.notes += pack.path("red").asLong() + pack.path("notes").asLong();
        player.leaf += pack.path("leaf").asLong();
        return GameServer.reply(en.equals("HPLEAF") ? "UG" : en, balances(player).put("inapp", inapp));
    }

    /**
     * The card themes sold, in the store's groups (type 1 common, 2 rare): the name, what it costs
     * in notes or in gems for its days, and its Play product (buytheme) for buying it with money,
     * under the theme's name (the config's AllThemeName lists them, so that PurchaseHandler sends
     * such a purchase as PAYTHEME).
     */
    private static final Object[][] THEMES = {
            {"Default", 1, 0, 0}, {"Classic", 1, 5, 0}, {"Royal", 2, 0, 20}};

    /**
     * GTD (SocketEvents.sendGetTableDetails): the themes as ThemeStore lists them (themedata, one
     * list per group), each owned or not and the one in use selected; isfreetheme 1 offers them
     * for notes or gems (0 would offer them for a video).
     */
    private static ObjectNode themes(Player player) {
        ObjectNode answer = GameServer.JSON.createObjectNode();
        answer.put("isfreetheme", 1);
        ArrayNode groups = answer.putArray("themedata");
        ArrayNode group = null;
        for (int i = 0; i < THEMES.length; i++) {
            if (i == 0 || (int) THEMES[i][1] != (int) THEMES[i - 1][1]) {
                group = groups.addArray();
            }
            group.add(theme(player, i));
        }
        return answer;
    }

    /** A theme as ThemeModel reads it; themecode is its place in the list. */
    private static ObjectNode theme(Player player, int code) {
        String name = (String) THEMES[code][0];
        boolean owned = player.themes.contains(name);
        ObjectNode theme = GameServer.JSON.createObjectNode()
                .put("name", name)
                .put("img", "theme/" + name + ".png")
                .put("bigimg", "theme/" + name + "_big.png")
                .put("zipurl", "theme/" + name + ".zip")
                .put("type", (int) THEMES[code][1])
                .put("themecode", code)
                .put("notes", (int) THEMES[code][2])
                .put("gems", (int) THEMES[code][3])
                .put("day", 30)
                .put("lefttime", owned && code > 0 ? 30 * 86400 : 0)
                .put("ispurchase", owned ? 1 : 0)
                .put("isselect", name.equals(player.themeName) ? 1 : 0);
        theme.putObject("buytheme")
                .put("packid", "theme" + code)
                .put("inapp", name)
                .put("price", "2.99 EUR");
        return theme;
    }

    private static int themeCode(String name) {
        for (int i = 0; i < THEMES.length; i++) {
            if (THEMES[i][0].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * PTHEME (SocketEvents.sendPreviewTheme, once the theme's archive is unpacked): the theme
     * (name) is put in use; one not owned yet is bought first with its notes or gems, and the new
     * balances go out first as UG. Too few gems is refused with 6009, too few notes with an
     * alert. When the theme in use changes, STHEME goes out for the one left, then for the one
     * selected, before the answer: the theme owned and selected, with isfreetheme.
     */
    private static ObjectNode useTheme(Player player, SocketIOClient client, JsonNode data) {
        int code = themeCode(data.path("name").asText());
        if (code < 0) {
            return GameServer.error("PTHEME", 4005, "No such theme");
        }
        String name = (String) THEMES[code][0];
        if (!player.themes.contains(name)) {
            int notes = (int) THEMES[code][2];
            int gems = (int) THEMES[code][3];
            if (player.gems < gems) {
                return GameServer.error("PTHEME", 6009, "Not enough gems");
            }
            if (player.notes < notes) {
                return GameServer.error("PTHEME", 4006, "Not enough notes for this theme");
            }
            player.gems -= gems;
            player.notes -= notes;
            player.themes.add(name);
            client.sendEvent("res", GameServer.reply("UG", balances(player)).toString());
        }
        int previous = themeCode(player.themeName);
        player.themeName = name;
        if (previous != code) {
            client.sendEvent("res", GameServer.reply("STHEME", theme(player, previous)).toString());
            client.sendEvent("res", GameServer.reply("STHEME", theme(player, code)).toString());
        }
        return GameServer.reply("PTHEME", theme(player, code).put("isfreetheme", 1));
    }

    /**
     * PAYTHEME (PurchaseHandler, a theme bought with Play Billing): the theme of the purchase
     * (data, as the app kept it) becomes owned and selected.
     */
    private static ObjectNode payTheme(Player player, JsonNode data) {
        int code = themeCode(data.path("data").path("name").asText());
        if (data.path("receiptData").asText().isEmpty() || code < 0) {
            return GameServer.error("PAYTHEME", 4001, "The purchase has no receipt or theme");
        }
        player.themes.add((String) THEMES[code][0]);
        player.themeName = (String) THEMES[code][0];
        return GameServer.reply("PAYTHEME", theme(player, code));
    }

    /**
     * The card tracker's and each emoji pack's offers: minutes of use for notes, or (isvideo) for
     * watching a video.
     */
    private static final int[][] TRACKER_OFFERS = {{60, 2, 0}, {1440, 5, 0}, {30, 0, 1}};
    private static final int[][] EMOJI_OFFERS = {{30, 0, 1}, {1440, 3, 0}};

    private static ArrayNode offers(int[][] offers) {
        ArrayNode list = GameServer.JSON.createArrayNode();
        for (int[] offer : offers) {
            list.addObject().put("minutes", offer[0]).put("notes", offer[1]).put("isvideo", offer[2]);
        }
        return list;
    }

    /** Seconds left until the end time (epoch seconds), none once it has passed. */
    private static long leftTime(long end) {
        return Math.max(0, end - System.currentTimeMillis() / 1000);
    }

    /**
     * The offer of the list bought for these minutes (a video's costs no notes), its notes
     * debited; null when there is none or the player has too few notes.
     */
    private static int[] pay(Player player, int[][] offers, JsonNode data) {
        for (int[] offer : offers) {
            if (offer[0] == data.path("minutes").asInt()) {
                if (player.notes < offer[1]) {
                    return null;
                }
                player.notes -= offer[1];
                return offer;
            }
        }
        return null;
    }

    /**
     * GGF (SocketEvents.sendGetGameFeature): the card tracker as GameFeature shows it (data): the
     * seconds of use left, or its offers (gf).
     */
    private static ObjectNode cardTracker(Player player) {
        ObjectNode answer = GameServer.JSON.createObjectNode();
        answer.putObject("data").put("lefttime", leftTime(player.cardTrackerEnd)).set("gf", offers(TRACKER_OFFERS));
        return answer;
    }

    /**
     * SGF (SocketEvents.sendSetGameFeature): the card tracker bought for the minutes of an offer,
     * paid with its notes (the new balances go out first as UG); too few notes is refused.
     */
    private static ObjectNode buyCardTracker(Player player, SocketIOClient client, JsonNode data) {
        int[] offer = pay(player, TRACKER_OFFERS, data);
        if (offer == null) {
            return GameServer.error("SGF", 4006, "Not enough notes for the card tracker");
        }
        player.cardTrackerEnd = Math.max(player.cardTrackerEnd, System.currentTimeMillis() / 1000) + offer[0] * 60L;
        client.sendEvent("res", GameServer.reply("UG", balances(player)).toString());
        return GameServer.reply("SGF", cardTracker(player));
    }

    /**
     * GEF (SocketEvents.sendGetEarnFeatures): the emoji packs as EmojiSoundFeature lists them
     * (data): each one's seconds of use left, or its offers (gf); isDialog as asked, where the
     * packs are to be shown (0 their screen).
     */
    private static ObjectNode emojiPacks(Player player, int isDialog) {
        ObjectNode answer = GameServer.JSON.createObjectNode();
        ArrayNode packs = answer.putArray("data");
        for (long end : player.emojiPackEnds) {
            packs.addObject().put("isDialog", isDialog).put("lefttime", leftTime(end)).set("gf", offers(EMOJI_OFFERS));
        }
        return answer;
    }

    /**
     * SEF (SocketEvents.sendSetEarnFeature): the emoji pack (type, from 1) bought for the minutes
     * of an offer, with a video or paid with its notes (the new balances go out first as UG);
     * too few notes is refused.
     */
    private static ObjectNode buyEmojiPack(Player player, SocketIOClient client, JsonNode data) {
        int pack = data.path("type").asInt() - 1;
        if (pack < 0 || pack >= player.emojiPackEnds.length) {
            return GameServer.error("SEF", 4007, "No such emoji pack");
        }
        int[] offer = pay(player, EMOJI_OFFERS, data);
        if (offer == null) {
            return GameServer.error("SEF", 4006, "Not enough notes for the emoji pack");
        }
        player.emojiPackEnds[pack] = Math.max(player.emojiPackEnds[pack], System.currentTimeMillis() / 1000) + offer[0] * 60L;
        client.sendEvent("res", GameServer.reply("UG", balances(player)).toString());
        return GameServer.reply("SEF", emojiPacks(player, data.path("isDialog").asInt()));
    }

    /** The balances as the answers carry them. */
    static ObjectNode balances(Player player) {
        return GameServer.JSON.createObjectNode()
                .put("gold", player.gold)
                .put("gems", player.gems)
                .put("notes", player.notes)
                .put("leaf", player.leaf);
    }

    /**
     * FGS (SocketEvents.sendFetchGameStatus): the store as GoldStore reads it, on the tab asked
     * (type: 0 gold, 1 gems, 2 notes, 3 boosters, 4 offers).
     */
    private static ObjectNode store(int type) {
        ObjectNode store = GameServer.JSON.createObjectNode();
        store.put("type", type);
        ArrayNode gold = store.putArray("goldstore");
        ArrayNode gems = store.putArray("gemsstore");
        ArrayNode notes = store.putArray("notesstore");
        for (int i = 1; i <= 6; i++) {
            pack(gold, "goldpack" + i, i).put("gold", 1000L * i * i).put("freeGold", 100L * i * i);
            pack(gems, "gemspack" + i, i).put("gems", 10L * i * i);
            pack(notes, "notespack" + i, i).put("red", 5 * i * i);
        }
        ArrayNode boosters = store.putArray("boosterstore");
        for (int i = 1; i <= 6; i++) {
            ObjectNode booster = pack(boosters, "boosterpack" + i, i).put("gold", 5000L * i).put("freeGold", 0).put("amount", 5000L * i);
            ArrayNode cards = booster.putArray("card");
            for (int j = 0; j < i + 1 && j < COUPONS.length; j++) {
                cards.addObject().put("name", COUPONS[j]).put("count", i);
            }
            booster.set("cards", cards.deepCopy());
        }
        store.set("promo", pack(GameServer.JSON.createArrayNode(), "promopack", 3)
                .put("gold", 20000).put("offerimg", "store/promo.png"));
        return store;
    }

    /**
     * GOLDOFFER, which the server sends unasked (after the login): the offers the lobby and the
     * store show (data.offers), each under its Play product id; the timer and stock offers are
     * told by their kind (offer).
     */
    public static void pushOffers(GameServer server) {
        server.push(GameServer.reply("GOLDOFFER", GameServer.JSON.createObjectNode().set("offers", offers())));
    }

    private static ArrayNode offers() {
        ArrayNode offers = GameServer.JSON.createArrayNode();
        String[][] kinds = {{"firsttimepurchase", "FirstTime"}, {"timeroffer", "Timer"}, {"stockoffer", "Stock"},
                {"goldbundlegem", "Bundle"}, {"goldbundlenot", "Bundle"}, {"gemsnotesbundle", "Bundle"},
                {"goldgemnotcombo", "Combo"}, {"boosterofferpack", "Booster"}, {"removeads", "RemoveAds"}};
        for (int i = 0; i < kinds.length; i++) {
            ObjectNode offer = pack(offers, kinds[i][0], i + 2)
                    .put("offer", kinds[i][1])
                    .put("offerType", kinds[i][1])
                    .put("offerId", "offer" + (i + 1))
                    .put("gold", 20000L * (i + 1))
                    .put("totalgold", 20000L * (i + 1))
                    .put("oldGold", 10000L * (i + 1))
                    // The dashboard offers' figures: the gold without and with the offer's
                    // extra, the extra per cent and the multiple; a timer offer runs until
                    // midnight (UTC).
                    .put("normalGold", 10000L * (i + 1))
                    .put("promoGold", 20000L * (i + 1))
                    .put("isextra", 100)
                    .put("offerdata", 2)
                    .put("lefttime", kinds[i][1].equals("Timer") ? 86400 - System.currentTimeMillis() / 1000 % 86400 : 0)
                    .put("gems", 20 * (i + 1))
                    .put("notes", 10 * (i + 1))
                    .put("goldPrice", 4.99)
                    .put("gemsPrice", 2.99)
                    .put("notesPrice", 1.99)
                    .put("actualprice", "9.99")
                    .put("additionalDiscPrice", "7.99")
                    .put("additionalDic", 20)
                    .put("firstTimeBuyerDic", 50)
                    .put("stock", 10)
                    .put("usestock", 3)
                    .put("info", "<b>" + kinds[i][1] + "</b> offer")
                    // As the inbox's offers tab shows it: its picture and message.
                    .put("pp", "store/" + kinds[i][0] + ".png")
                    .put("hmsg", "<b>" + kinds[i][1] + "</b> offer")
                    .put("frHmsg", "Offre <b>" + kinds[i][1] + "</b>");
            ArrayNode cards = offer.putArray("card");
            if (kinds[i][0].equals("boosterofferpack")) {
                for (int j = 0; j < 3; j++) {
                    cards.addObject().put("name", COUPONS[j]).put("image", COUPONS[j]).put("count", j + 1);
                }
            }
        }
        return offers;
    }

    /**
     * EO (SocketEvents.sendEndOffer, the lobby's offer) and GSEO (the store's exit dialog): the
     * three bundles of the special offer (data), each with its picture and its Play product.
     */
    private static ArrayNode exitOffers() {
        ArrayNode offers = GameServer.JSON.createArrayNode();
        for (int i = 1; i <= 3; i++) {
            pack(offers, "exitoffer" + i, i + 2).put("gold", 10000L * i).put("gems", 10L * i)
                    .put("offerimg", "store/exitoffer" + i + ".png");
        }
        return offers;
    }

    /** A pack of the price list, added to the list it belongs to. */
    private static ObjectNode pack(ArrayNode list, String inapp, int size) {
        return list.addObject()
                .put("_id", inapp)
                .put("inapp", inapp)
                .put("productId", inapp)
                .put("txt", size * 10 + "% more")
                .put("price", (size * 5 - 0.01) + " EUR")
                .put("vpoint", size * 10)
                .put("isadsremove", size > 3 ? 1 : 0);
    }
}
