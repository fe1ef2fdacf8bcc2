package com.drarirel.beloteonline;

import com.drarirel.beloteonline.standin.GameServer;
import com.drarirel.beloteonline.standin.Table;

import org.junit.rules.ExternalResource;

/**
 * The stand-in game server of one test, as a JUnit rule: before the test it starts the server,
 * lets setUp change it (config, player) and prepares the walk with its config URL; after the test
 * (and the test's own @After) it finishes the walk, stops the server and sets the stand-in table's
 * pace, deck and game target back to their defaults.
 */
final class StandIn extends ExternalResource {
    interface SetUp {
        void apply(GameServer server) throws Exception;
    }

    private final SetUp setUp;
    GameServer server;

    StandIn() {
        this(server -> { });
    }

    StandIn(SetUp setUp) {
        this.setUp = setUp;
    }

    @Override
    protected void before() throws Throwable {
        server = GameServer.start();
        setUp.apply(server);
        AppWalk.prepare(server.configUrl());
    }

    @Override
    protected void after() {
        AppWalk.finish();
        server.stop();
        Table.setPace(100);
        Table.setDeckSeed(0);
        Table.setGameTarget(501);
    }
}
