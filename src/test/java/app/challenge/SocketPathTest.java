package app.challenge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.drarirel.beloteonline.standin.GameServer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.drarirel.beloteonline.activity.LogIn;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The socket path against the stand-in server, from ActiveBoosterDialog.connectSocket: with a
 * stored login, ConnectListener sends SP through SocketEvents.sendPlayerProfile as
 * {"en", "data"} on reqack; the answer comes back through the ack, AppState.handleServerResponse
 * and the router, and reaches the login screen's Handler as what 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketPathTest {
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
    public void answerReachesTheScreenHandler() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefrenceManager.init(activity);
        PrefrenceManager.editor.putString("UID", "u1").putString("USERNAME", "Ann").commit();
        List<Message> received = new ArrayList<>();
        Handler screen = new Handler(getMainLooper(), message -> received.add(Message.obtain(message)));
        LogIn.uiHandler = screen;
        ActiveBoosterDialog.gameActivity = activity;
        ActiveBoosterDialog.currentActivity2 = activity;

        ActiveBoosterDialog.connectSocket("http://127.0.0.1:" + server.socketPort());
        try {
            // The client answers on its own thread and posts to the main looper: idle it until
            // the screen's Handler has the answer.
            Message answer = null;
            for (long end = System.currentTimeMillis() + 10000; answer == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
                for (Message message : received) {
                    if (message.what == 1001) {
                        answer = message;
                    }
                }
            }
            assertNotNull("no 1001 on the login screen's Handler", answer);
            JSONObject user = new JSONObject((String) answer.obj).getJSONObject("data").getJSONObject("user");
            assertEquals("Ann", user.getString("pn"));
            assertEquals("Ann", server.player().name);
        } finally {
            ActiveBoosterDialog.disconnectSocket();
        }
    }
}
