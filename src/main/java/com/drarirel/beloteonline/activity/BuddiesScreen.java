/*
 * Keeps three player lists from the buddies reply and the suggestions from their own reply, and
 * copies the chosen tab's list into the one list the grid adapter holds. onCreate wires the tabs,
 * the search box and both lists, then sends the opening intent's reply to the setter that matches
 * it. Later socket replies reach the screen through the static handler, which onResume also
 * publishes as GameUtils.uiHandler. selectedTab decides what a refreshed buddies reply shows, and
 * finish drops the handler so no message arrives after the screen closes.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Friends screen with four tabs: online buddies, offline buddies, blocked users, and "add buddy"
 * (search by player ID and the suggested players). Opened with the BH (buddies) or GSFL
 * (suggestions) reply in the "data" extra; later replies arrive through the static handler.
 */
public class BuddiesScreen extends Activity implements View.OnClickListener {
    public final String logTag = ">>>BUDDIES";
    public final String screenName = "BUDDIES";
    /**
     * Static so socket code can reach the open screen; each onCreate replaces it, and finish
     * clears its queue and sets it to null.
     */
    public static Handler handler;
    public LoadingDialog loader;
    public SoundPlayer soundPlayer;
    public final GameUtils scaler = GameUtils.getInstance();
    /**
     * 0 online, 1 offline, 2 blocked, 3 add buddy.
     */
    public int selectedTab = 0;
    public long lastClickTime;
    /**
     * Gems a friend request to a suggested player costs (0 when free).
     */
    public long gems;
    /**
     * setBuddies replaces these three objects instead of refilling them; that works because
     * selectTab only copies their items into listItems.
     */
    public ArrayList onlineList = new ArrayList();
    public ArrayList offlineList = new ArrayList();
    public ArrayList blockedList = new ArrayList();
    /**
     * Unlike the three above, this one is refilled in place, because suggestionAdapter holds this
     * very object.
     */
    public ArrayList suggestionList = new ArrayList();
    /**
     * The main list's backing list; refilled in place so the adapter keeps the same object.
     */
    public final ArrayList listItems = new ArrayList();
    public MixedItemAdapter adapter;
    public InviteAdapter suggestionAdapter;
    public RecyclerView buddiesList;
    public RecyclerView suggestionView;
    public TextView notFoundText;
    public EditText editName;
    public View searchLayout;
    /**
     * Index equals the tab number, so tabLayouts[0] is the view with id tab1 and tabLayouts[3] is
     * tab4.
     */
    public final LinearLayout[] tabLayouts = new LinearLayout[4];

    /**
     * Converts a length from the 720-tall design to the screen.
     */
    public static int scaledSize(BuddiesScreen activity, int value) {
        // Multiplies before dividing so the integer result loses less; with refHeight 1080 and
        // value 60, 1080 * 60 / 720 gives 90.
        return GameUtils.refHeight * value / 720;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buddies);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        soundPlayer = SoundPlayer.getInstance(this);
        loader = new LoadingDialog(this);
        ((TextView) findViewById(R.id.title)).setTypeface(FontLoader.getTypeface(getApplicationContext()));
        findViewById(R.id.close).setOnClickListener(this);
        for (int i = 0; i < tabLayouts.length; i++) {
            // Looks the ids up by the names tab1 to tab4, so the layout must define all four; a
            // missing one gives a null view and the next line throws.
            tabLayouts[i] = findViewById(getResources().getIdentifier("tab" + (i + 1), "id", getPackageName()));
            tabLayouts[i].setOnClickListener(this);
        }
        searchLayout = findViewById(R.id.fl_editname);
        editName = findViewById(R.id.editname);
        editName.setOnEditorActionListener(new EditorActionListener(this, 0));
        findViewById(R.id.done).setOnClickListener(this);
        notFoundText = findViewById(R.id.not_found);
        buddiesList = findViewById(R.id.buddies_list);
        buddiesList.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new MixedItemAdapter(this, listItems, this);
        buddiesList.setAdapter(adapter);
        suggestionView = findViewById(R.id.suggestion_list);
        suggestionView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        suggestionAdapter = new InviteAdapter(this, suggestionList, this, false);
        suggestionView.setAdapter(suggestionAdapter);

        // Kind 9 picks this screen's handling of incoming messages.
        handler = new Handler(new ActivityMessageHandler(this, 9));
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        // A reply holding the quoted "GSFL" opens the add-buddy tab; any other data goes to the
        // buddies setter, and with no data at all the online tab shows empty with the not-found
        // text.
        String data = getIntent() != null ? getIntent().getStringExtra("data") : null;
        if (data != null && data.contains("\"GSFL\"")) {
            setSuggestions(data);
            selectTab(3);
        } else {
            if (data != null) {
                setBuddies(data);
            }
            selectTab(0);
        }
    }

    /**
     * Reads the BH reply: data.online, data.offline and data.block, each a list of players.
     */
    public final void setBuddies(String response) {
        try {
            // Only this lookup can throw, and it does so before any list is assigned, so a reply
            // without "data" leaves all three lists as they were.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            onlineList = readList(data.optJSONArray("online"));
            offlineList = readList(data.optJSONArray("offline"));
            blockedList = readList(data.optJSONArray("block"));
        } catch (JSONException e) {
            SocketEvents.reportError(getApplicationContext(), e, screenName, "setBuddies");
            e.printStackTrace();
        }
        // On the add-buddy tab the grid holds a search result, which a refresh would wipe; the new
        // lists show when the player switches tabs.
        if (selectedTab != 3) {
            selectTab(selectedTab);
        }
    }

    /**
     * Reads the GSFL reply: data.list (suggested players) and data.gems (the request price).
     */
    public final void setSuggestions(String response) {
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            // A missing "gems" reads as 0.
            gems = data.optLong("gems");
            suggestionList.clear();
            suggestionList.addAll(readList(data.optJSONArray("list")));
        } catch (JSONException e) {
            SocketEvents.reportError(getApplicationContext(), e, screenName, "setSuggestions");
            e.printStackTrace();
        }
        suggestionAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the FFBU reply, the player found by ID, as the only row of the add-buddy tab.
     */
    public final void showSearchResult(String response) {
        // The loader closes first, so it also closes when the reply cannot be read.
        loader.dismiss();
        ArrayList found = new ArrayList();
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            // If "data" is missing, found stays empty and updateList shows the not-found text.
            found.add(new Gson().fromJson(data.toString(), new InviteModelTypeToken().getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateList(found);
    }

    /**
     * A friend request went out (SFR): tells the player.
     */
    public final void onRequestSent() {
        loader.dismiss();
        Toast.makeText(getApplicationContext(), getString(R.string.friend_request_sent), Toast.LENGTH_SHORT).show();
    }

    /**
     * A user was blocked (BU) or unblocked (UBU): asks for the buddies again so the tabs match.
     */
    public final void onBlockChanged() {
        loader.dismiss();
        SocketEvents.sendBonusHand();
    }

    /**
     * Never returns null, so a missing array key becomes an empty tab instead of a crash in
     * updateList.
     */
    private ArrayList readList(JSONArray array) {
        if (array == null) {
            return new ArrayList();
        }
        return new Gson().fromJson(array.toString(), new InviteListTypeToken().getType());
    }

    public final void selectTab(int tab) {
        selectedTab = tab;
        for (int i = 0; i < tabLayouts.length; i++) {
            tabLayouts[i].setBackgroundResource(i == tab ? R.drawable.buddiesbg_select : R.drawable.buddiesbg_unselect);
        }
        searchLayout.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        suggestionView.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        if (tab == 0) {
            updateList(onlineList);
        } else if (tab == 1) {
            updateList(offlineList);
        } else if (tab == 2) {
            updateList(blockedList);
        } else {
            // The add-buddy tab starts blank; the not-found text that updateList just showed is
            // hidden again, because nothing has been searched yet.
            updateList(new ArrayList());
            notFoundText.setVisibility(View.GONE);
        }
    }

    public final void updateList(ArrayList list) {
        listItems.clear();
        listItems.addAll(list);
        // Any empty list shows the text, including an online tab with nobody online.
        notFoundText.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Plays on every click, tab changes included, before the click is handled.
        soundPlayer.playClickSound();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.done) {
            String playerId = editName.getText().toString().trim();
            if (playerId.equals("")) {
                Toast.makeText(getApplicationContext(), getString(R.string.invalid_id), Toast.LENGTH_SHORT).show();
                return;
            }
            loader.show(getString(R.string.loader_msg));
            // An ID typed as "1234" is sent as "PI1234" and written back into the box; "PI1234" is
            // sent as it is.
            if (!playerId.startsWith("PI")) {
                playerId = "PI" + playerId;
                editName.setText(playerId);
            }
            // Sends the ID through SocketEvents.sendUnlinkFacebook; the reply handled by
            // showSearchResult closes the loader shown above.
            SocketEvents.sendUnlinkFacebook(playerId);
        } else {
            for (int i = 0; i < tabLayouts.length; i++) {
                if (view == tabLayouts[i]) {
                    selectTab(i);
                    // The suggestions are asked for the first time the add-buddy tab opens.
                    if (i == 3 && suggestionList.size() == 0) {
                        SocketEvents.sendGetSeatFreeList();
                    }
                }
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        if (handler != null) {
            // Passing null removes every pending callback and message, so none runs after the
            // screen is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        GameUtils.dismissAllDialogs(this, logTag);
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        // Publishes this screen's handler again each time it comes to the front, so replies go to
        // it and not to the screen it covered.
        GameUtils.uiHandler = handler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so the screen's resources are loaded through LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
