/*
 * Stand-in for the game's server (test code, not part of the app): the one player the stand-in
 * game server keeps in memory. It is not the real server's data model, only what the answers
 * read and change.
 */
package com.drarirel.beloteonline.standin;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's id, name, avatar and balances, the settings, flags and intro marks that the SP
 * answer carries, the daily-spin state that the GLS answer carries, and the friends, requests,
 * blocks, chats and gold changes that SocialAnswers keeps.
 */
public final class Player {
    public String id = "5f1e0c0a0000000000000001";
    public String uniqueId = "100001";
    public String name = "Guest";
    // A relative path: the client prefixes it with its base url, and the server answers it with
    // the placeholder image.
    public String avatar = "avatar/guest.png";
    public String email = "";
    public String deviceId = "";
    public String loginType = "guest";
    public String fbToken = "";
    public String referralCode = "STANDIN1";
    public long gold = 5000;
    public long gems = 50;
    public long notes = 10;
    public long candy = 0;
    public long leaf = 0;
    public int red = 0;
    public int green = 0;
    public int blue = 0;
    public String themeName = "Default";
    // _ch: 1 lets friends challenge the player; _isads: 0 turns the ads off; _wwv: 1 shows the
    // weekly winners once.
    public int challenges = 1;
    public int ads = 0;
    public int weeklyWinners = 0;
    // The intro screens already seen (1) or still to show (0), under the names SP carries.
    public final ObjectNode modes = JsonNodeFactory.instance.objectNode()
            .put("Mode_introduction", 0)
            .put("Coinche_Mode", 0)
            .put("Special_Mode", 0)
            .put("Star_Player", 0)
            .put("Private_Table", 0)
            .put("Live_Table", 0)
            .put("TournamentIntro", 0);
    // Daily spin: open now (the lobby counts down to its end) or not (it counts down to its start).
    public boolean spinOpen = true;
    public long spinLeftTime = 3600;
    // Friends (SocialAnswers): the ids of the other players who are friends, who were sent a
    // friend request, and who are blocked; the friend requests received (notification id to the
    // sender's id); the chat kept with each other player (messages {s, body}, oldest first); and
    // the gold changes (ChipsHistory's rows, newest first).
    public final List<String> friends = new ArrayList<>(List.of("5f1e0c0a0000000000000002"));
    public final List<String> requestsSent = new ArrayList<>();
    public final List<String> blocked = new ArrayList<>();
    public final Map<String, String> friendRequests = new LinkedHashMap<>(Map.of("n1", "5f1e0c0a0000000000000003"));
    // The league rewards waiting in the inbox (notification id to gold).
    public final Map<String, Long> leagueRewards = new LinkedHashMap<>(Map.of("n2", 500L));
    public final Map<String, List<ObjectNode>> chats = new LinkedHashMap<>(Map.of("5f1e0c0a0000000000000002",
            new ArrayList<>(List.of(JsonNodeFactory.instance.objectNode().put("s", "5f1e0c0a0000000000000002").put("body", "Hello! A game tonight?")))));
    public final List<ObjectNode> goldHistory = new ArrayList<>(List.of(JsonNodeFactory.instance.objectNode()
            .put("tp", "Welcome gold").put("gold", 5000).put("previous_gold", 0).put("total_gold", 5000).put("isgems", 0)));
}
