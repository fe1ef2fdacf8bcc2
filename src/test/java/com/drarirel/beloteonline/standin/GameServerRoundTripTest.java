package com.drarirel.beloteonline.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The stand-in server's round trip: the config points at the socket server, which answers SP sent
 * on req on res, and SP sent on reqack through the ack, with the player it keeps.
 */
public class GameServerRoundTripTest {
    @Test
    public void configThenProfileOnResAndAck() throws Exception {
        GameServer server = GameServer.start();
        try (InputStream in = new URL(server.configUrl()).openStream()) {
            JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(String.valueOf(server.socketPort()), config.getString("port"));
        }
        BlockingQueue<String> received = new ArrayBlockingQueue<>(3);
        Socket socket = IO.socket("http://127.0.0.1:" + server.socketPort());
        socket.on("res", args -> received.add("res " + args[0]));
        String request = "{\"en\":\"SP\",\"data\":{\"pn\":\"Ann\",\"ult\":\"guest\"}}";
        socket.on(Socket.EVENT_CONNECT, args -> {
            socket.emit("req", request);
            socket.emit("reqack", request, (Ack) ackArgs -> received.add("ack " + ackArgs[0]));
        });
        socket.connect();
        try {
            // the two answers may arrive in either order: one on res, one through the ack
            Set<String> channels = new HashSet<>();
            for (int i = 0; i < 2; i++) {
                String[] message = received.poll(10, TimeUnit.SECONDS).split(" ", 2);
                channels.add(message[0]);
                JSONObject user = new JSONObject(message[1]).getJSONObject("data").getJSONObject("user");
                assertEquals("Ann", user.getString("pn"));
                assertEquals(server.player().gold, user.getLong("gold"));
            }
            assertEquals(new HashSet<>(Arrays.asList("res", "ack")), channels);
            // each answer comes once
            assertNull(received.poll(1, TimeUnit.SECONDS));
        } finally {
            socket.close();
            server.stop();
        }
    }
}
