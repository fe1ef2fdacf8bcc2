package com.drarirel.beloteonline;

import android.view.View;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.standin.GameServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: mvn -B test -Dtest=LaunchApp
 * (its name does not match Surefire's *Test pattern, so a plain "mvn test" leaves it out).
 * Starts the stand-in server, launches SplashScreen (the launcher), logs in as a guest on the login
 * screen, and on reaching the lobby prints the screens passed, the player shown and the view tree,
 * and saves a screenshot (target/launch.png, or -Dlaunch.out=...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        GameServer server = GameServer.start();
        try {
            AppWalk.prepare(server.configUrl());
            AppWalk walk = new AppWalk();
            if (!walk.runUntilScreen(LogIn.class, 20000)) {
                throw new AssertionError("the login screen did not open; screens: " + walk.screens);
            }
            // The guest button, once the login screen's first permission check is done.
            walk.runUntil(() -> false, 1500);
            ((LogIn) walk.current()).buyButtons[1].performClick();
            if (!walk.runUntilScreen(Dashboard.class, 20000)) {
                throw new AssertionError("the lobby did not open; screens: " + walk.screens);
            }
            walk.runUntil(() -> false, 2000);
            View root = walk.current().getWindow().getDecorView();
            File out = Screens.save(root, new File(System.getProperty("launch.out", "target/launch.png")));
            System.out.println("Screens: " + walk.screens);
            System.out.println("Reached " + walk.current().getClass().getName() + "; player shown: " + playerShown(walk.current()));
            System.out.println("Screenshot " + out.getAbsolutePath() + "\n" + Screens.dump(root));
        } finally {
            AppWalk.finish();
            server.stop();
        }
    }

    /** The lobby's player name view (txtUserName). */
    static String playerShown(android.app.Activity lobby) {
        int id = lobby.getResources().getIdentifier("txtUserName", "id", lobby.getPackageName());
        View name = id == 0 ? null : lobby.findViewById(id);
        return name instanceof TextView ? "\"" + ((TextView) name).getText() + "\"" : "(no txtUserName view)";
    }
}
