package com.drarirel.beloteonline.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drarirel.beloteonline.standin.GameServer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.challenge.ActiveBoosterDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lobby opened as LogIn opens it: with the stand-in server's SP answer as the SPDATA extra,
 * it shows the player's name and gold.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static GameServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = GameServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheNameAndGoldOfTheSpAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefrenceManager.init(activity);
        PrefrenceManager.editor.putString("UID", "u1").putString("USERNAME", "Ann").commit();
        List<Message> received = new ArrayList<>();
        LogIn.uiHandler = new Handler(getMainLooper(), message -> received.add(Message.obtain(message)));
        ActiveBoosterDialog.gameActivity = activity;
        ActiveBoosterDialog.currentActivity2 = activity;

        ActiveBoosterDialog.connectSocket("http://127.0.0.1:" + server.socketPort());
        try {
            String spData = null;
            for (long end = System.currentTimeMillis() + 10000; spData == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
                for (Message message : received) {
                    if (message.what == 1001) {
                        spData = (String) message.obj;
                    }
                }
            }
            assertNotNull("no SP answer", spData);
            LogIn.uiHandler = null;

            Intent intent = new Intent(activity, Dashboard.class);
            intent.putExtra("SPDATA", spData);
            Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, intent).setup().get();
            shadowOf(getMainLooper()).idle();

            assertEquals("Ann", dashboard.userNameText.getText().toString());
            assertEquals(PrefrenceManager.formatAmount(server.player().gold), dashboard.goldText.getText().toString());
        } finally {
            ActiveBoosterDialog.disconnectSocket();
        }
    }
}
