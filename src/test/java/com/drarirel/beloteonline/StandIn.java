package com.drarirel.beloteonline;

import com.drarirel.beloteonline.standin.GameServer;

import org.junit.rules.ExternalResource;

/**
 * The stand-in game server of one test, as a JUnit rule: before the test it starts the server,
 * lets setUp change it (config, player) and prepares the walk with its config URL; after the test
 * (and the test's own @After) it finishes the walk and stops the server.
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
    }
}
