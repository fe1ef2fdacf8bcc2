/*
 * Shows a daily or weekly leaderboard screen built from a JSON string passed in the launching
 * intent under "data". onCreate first sizes its views against refHeight and a 720-unit design
 * height. It then parses the payload, starts the countdown and hands the inner "data" object to
 * setWeeklyData or setDailyData, depending on the outer "en" value. Those methods turn the current
 * and previous user lists into a podium of up to three places plus a remaining list for the
 * RecyclerView. selectTab then switches between the two periods by swapping the adapter's list and
 * refilling the podium views. On resume and pause, static fields in GameUtils and
 * ActiveBoosterDialog are pointed at this activity and its handler.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.WeeklyWineer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.WeeklyWinnerAdapter;
import app.challenge.ActiveBoosterDialog;
import app.challenge.CountdownTimer;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.FontLoader;

/**
 * The activity is its own click listener, so one onClick switch serves the close button, the info
 * icon and frame, the info overlay and both tab views; onCreate attaches it to each of them.
 */
public class WeeklyWinner extends Activity implements View.OnClickListener {
    /**
     * Kept so that tapping the previous-period tab again while the alert is visible does not build
     * a second dialog; onClick creates a new one only when this is null or no longer showing.
     */
    public Dialog alertDialog;
    /**
     * Adds one leading zero below ten, so 7 becomes "07" while 12 stays "12"; larger values keep
     * all their digits.
     */
    public static String padTwoDigits(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
    /**
     * Captured at the end of onCreate and read by onWindowFocusChanged to decide whether to
     * reapply the system UI flags.
     */
    public int sdkVersion;
    public LoadingDialog helper;
    public FrameLayout closeButton;
    public TextView titleText, drawTimerText, xpText, rankText, playerNameText;
    /**
     * infoLayout is the overlay opened by the info icon or its frame and closed by tapping the
     * overlay itself.
     */
    public LinearLayout infoLayout;
    public FrameLayout infoFrame;
    public LinearLayout weeklyTextFrame;
    public RelativeLayout userProfileRel;
    public CircleImageView playerImage;
    public RelativeLayout drawTimerLayout;
    public ImageView infoButton;
    /**
     * Index 0 is the current-period tab and index 1 the previous-period tab; onCreate fills them
     * from the ids txt1 and txt2.
     */
    public final TextView[] tabTexts = new TextView[2];
    public RecyclerView recyclerView;
    public WeeklyWinnerAdapter weeklyAdapter;
    /**
     * playerNameTexts, playerImages, xpTexts, noteLayouts and noteValueTexts are indexed by podium
     * place, 0 being first place, and filled in onCreate from ids ending in 1, 2 and 3.
     */
    public final TextView[] playerNameTexts = new TextView[3];
    public final CircleImageView[] playerImages = new CircleImageView[3];
    public final TextView[] xpTexts = new TextView[3];
    public TextView earnPointText;
    public final TextView[] goldValueTexts = new TextView[3];
    /**
     * Each stoneValue array is one podium place's reward row: One for first place, Two for second,
     * Three for third. Its three elements are the slots within that row, taken from ids ending in
     * 1 to 3. selectTab picks the row by place and writes the slots by position.
     */
    public final TextView[] stoneValueOneTexts = new TextView[3];
    public final TextView[] stoneValueTwoTexts = new TextView[3];
    public final TextView[] stoneValueThreeTexts = new TextView[3];
    /**
     * Icons sitting beside the stone value texts, indexed by slot like them; only the daily branch
     * of selectTab resizes them, changes their drawables or hides one.
     */
    public final ImageView[] stoneWinnerOneImages = new ImageView[3];
    public final ImageView[] stoneWinnerTwoImages = new ImageView[3];
    public final ImageView[] stoneWinnerThreeImages = new ImageView[3];
    public final LinearLayout[] noteLayouts = new LinearLayout[3];
    public final TextView[] noteValueTexts = new TextView[3];
    public Handler handler;
    /**
     * Set in onCreate only when the payload's "en" equals "DWL"; selectTab reads it to choose
     * between the daily and the weekly podium layout.
     */
    public boolean isDaily = false;
    public SoundPlayer soundManager;
    public final GameUtils scaler = GameUtils.getInstance();
    public final String logTag = ">>>WEEKLYWINNER";
    /**
     * Raw lists of WeeklyWineer built by Gson. After the top-three split, weeklyWinners holds the
     * current period's entries below the podium and lastWeekWinners the previous period's; the
     * adapter shows one of them.
     */
    public ArrayList weeklyWinners = new ArrayList();
    /**
     * Podium entries, at most three each after the split. They are only appended to, so the split
     * assumes they start empty, as they do on the single call made from onCreate.
     */
    public final ArrayList topThreeWinners = new ArrayList();
    public ArrayList lastWeekWinners = new ArrayList();
    public final ArrayList lastWeekTopThree = new ArrayList();
    /**
     * Only one countdown runs at a time: startCountdown cancels this before replacing it, and
     * finish cancels it.
     */
    public CountDownTimer timer;
    /**
     * Receives the results that onActivityResult forwards; the ShareDialog registered in onCreate
     * reports through it.
     */
    public CallbackManager callbackManager;
    public final String tag = "WEEKLYWINNER";
    /**
     * Cleared when the signed-in user's id appears in the current-period list. The own-profile row
     * is then not made visible, since the user already shows up on the podium or in the list.
     */
    public boolean showOwnProfile = true;

    /**
     * Handles daily winner data from JSON and updates UI.
     */
    public final void setDailyData(JSONObject jsonData) throws JSONException {
        // cwl supplies the current period and pwl the previous one. Each "users" array is turned
        // back into a string and parsed by Gson with a list type token; a missing key throws
        // JSONException up to onCreate.
        weeklyWinners = new Gson().fromJson(jsonData.getJSONObject("cwl").getJSONArray("users").toString(), new WeeklyWinnerListTypeToken3().getType());
        lastWeekWinners = new Gson().fromJson(jsonData.getJSONObject("pwl").getJSONArray("users").toString(), new WeeklyWinnerListTypeToken2().getType());
        // The signed-in user's own entry. Here it is used only for the xp shown in the own-profile
        // row.
        WeeklyWineer weeklyWineer = new Gson().fromJson(jsonData.getJSONObject("ownuser").toString(), new WeeklyWinnerTypeToken().getType());
        Objects.toString(weeklyWineer);
        int cw = lastWeekWinners.size();
        int lw = weeklyWinners.size();
        // The scan runs before the split and covers every entry, so a matching id anywhere in the
        // current list, podium places included, hides the own-profile row.
        for (int i = 0; i < weeklyWinners.size(); i++) {
            WeeklyWineer weeklyWineers = (WeeklyWineer) weeklyWinners.get(i);
            if (weeklyWineers.getId().equals(PrefrenceManager.getUserId())) {
                showOwnProfile = false;
            }
        }
        // The daily screen shows the user's daily xp from getDxp, where setWeeklyData shows
        // getWxp. The rank text is set to a single space instead of a number. Glide is given the
        // application context, so the load is not tied to this activity's lifecycle.
        if (showOwnProfile) {
            userProfileRel.setVisibility(View.VISIBLE);
            Glide.with(this.getApplicationContext()).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic())).placeholder(R.drawable.bg_userw).into(playerImage);
            xpText.setText(String.valueOf(weeklyWineer.getDxp()));
            playerNameText.setText(PrefrenceManager.getUserName());
            rankText.setText(" ");
        }
        lw = lastWeekWinners.size();
        cw = weeklyWinners.size();
        // With more than three users the first three move to the podium and the rest stay for the
        // list, so 5 users give 3 podium places and 2 rows. With three or fewer, all of them move
        // to the podium and the list becomes empty, so 2 users give 2 places and no rows.
        if (weeklyWinners.size() > 3) {
            topThreeWinners.add(weeklyWinners.get(0));
            topThreeWinners.add(weeklyWinners.get(1));
            topThreeWinners.add(weeklyWinners.get(2));
            // Index 0 is removed three times because each removal shifts the remaining entries
            // down by one, bringing the next podium entry to the front.
            weeklyWinners.remove(0);
            weeklyWinners.remove(0);
            weeklyWinners.remove(0);
        } else {
            topThreeWinners.addAll(weeklyWinners);
            weeklyWinners.clear();
        }
        // The same split for the previous period. An empty pwl list leaves lastWeekTopThree empty,
        // and onClick treats that as no previous-period data.
        if (lastWeekWinners.size() > 3) {
            lastWeekTopThree.add(lastWeekWinners.get(0));
            lastWeekTopThree.add(lastWeekWinners.get(1));
            lastWeekTopThree.add(lastWeekWinners.get(2));
            lastWeekWinners.remove(0);
            lastWeekWinners.remove(0);
            lastWeekWinners.remove(0);
        } else {
            lastWeekTopThree.addAll(lastWeekWinners);
            lastWeekWinners.clear();
        }
        lw = lastWeekWinners.size();
        lw = weeklyWinners.size();
        // The adapter starts on the current list, and selectTab below sets its list for whichever
        // tab is chosen. setWeeklyData passes true as the third argument instead of false.
        weeklyAdapter = new WeeklyWinnerAdapter(this, weeklyWinners, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(weeklyAdapter);
        // A true GameUtils.isDialogShowing opens the screen on the previous-period tab. Resetting
        // it right after makes that choice apply to this load only.
        selectTab(GameUtils.isDialogShowing ? 1 : 0);
        GameUtils.isDialogShowing = false;
    }

    /**
     * Switches weekly tab and updates winner data display.
     */
    public final void selectTab(int index) {
        // Both tab backgrounds are set on every call, so the chosen tab gets w_select and the
        // other gets w_deselect.
        this.tabTexts[0].setBackgroundResource(index == 0 ? R.drawable.w_select : R.drawable.w_deselect);
        this.tabTexts[1].setBackgroundResource(index == 1 ? R.drawable.w_select : R.drawable.w_deselect);
        // Requires weeklyAdapter, which is created only in setDailyData or setWeeklyData, so one
        // of those must run before the first call here or from a tab click.
        WeeklyWinnerAdapter weeklyWinnerAdapter = this.weeklyAdapter;
        weeklyWinnerAdapter.winners = index == 0 ? this.weeklyWinners : this.lastWeekWinners;
        weeklyWinnerAdapter.notifyDataSetChanged();
        // twc is the number of podium entries for the chosen period: 0 to 3 after the split.
        int twc = (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).size();
        // Places without an entry are blanked, with their pending image loads cleared through
        // Glide. For example, twc of 1 clears places 1 and 2, so moving from a period with three
        // winners to one with a single winner leaves no stale names, xp or rewards.
        for (int i = twc; i < 3; i++) {
            Glide.with(this).clear(this.playerImages[i]);
            this.playerNameTexts[i].setText("");
            this.xpTexts[i].setText("");
            this.noteValueTexts[i].setText("");
            // The reward row for place i is chosen by index: first place's row for 0, second
            // place's for 1 and third place's otherwise. All three slots of that row are emptied.
            TextView[] stoneTexts = i == 0 ? this.stoneValueOneTexts : i == 1 ? this.stoneValueTwoTexts : this.stoneValueThreeTexts;
            for (TextView stoneText : stoneTexts) {
                stoneText.setText("");
            }
        }
        // On the weekly podium, each filled place shows weekly xp from getWxp, its notes, and
        // three reward values in slot order: weekly prize, green stone and blue stone.
        if (!this.isDaily) {
            int i = 0;
            while (true) {
                // twc is at most three because the podium lists hold at most three entries. Places
                // at or beyond twc are cleared, so with fewer than three podium entries those
                // places show nothing from an earlier call.
                if (i < twc) {
                    ArrayList arrayList = index == 0 ? this.topThreeWinners : this.lastWeekTopThree;
                    // The picture URL comes from GameUtils.buildUrl applied to the entry's getPp
                    // value. Numbers go through PrefrenceManager.formatNumber before display.
                    Glide.with(this).load(GameUtils.buildUrl(((WeeklyWineer) arrayList.get(i)).getPp())).into(this.playerImages[i]);
                    this.playerNameTexts[i].setText(((WeeklyWineer) arrayList.get(i)).getPn());
                    this.xpTexts[i].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getWxp()));
                    this.noteValueTexts[i].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getNotes()));
                    if (i == 0) {
                        this.stoneValueOneTexts[0].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getWeeklyPrize()));
                        this.stoneValueOneTexts[1].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getGreenStone()));
                        this.stoneValueOneTexts[2].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getBlueStone()));
                    } else if (i == 1) {
                        this.stoneValueTwoTexts[0].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getWeeklyPrize()));
                        this.stoneValueTwoTexts[1].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getGreenStone()));
                        this.stoneValueTwoTexts[2].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getBlueStone()));
                    } else if (i == 2) {
                        this.stoneValueThreeTexts[0].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getWeeklyPrize()));
                        this.stoneValueThreeTexts[1].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getGreenStone()));
                        this.stoneValueThreeTexts[2].setText(PrefrenceManager.formatNumber(((WeeklyWineer) arrayList.get(i)).getRw().getBlueStone()));
                    }
                    i++;
                } else {
                    return;
                }
            }
        } else {
            // On the daily podium, several stone icons are resized and given other drawables, and
            // each place uses daily xp from getDxp. Widths go through scaleDesignWidth and heights
            // are refHeight times 24 over 720, matching the note icons sized in onCreate.
            this.stoneWinnerOneImages[2].getLayoutParams().width = this.scaler.scaleDesignWidth(30);
            this.stoneWinnerOneImages[2].getLayoutParams().height = GameUtils.refHeight * 24 / 720;
            this.stoneWinnerTwoImages[1].getLayoutParams().width = this.scaler.scaleDesignWidth(27);
            this.stoneWinnerTwoImages[1].getLayoutParams().height = GameUtils.refHeight * 24 / 720;
            this.stoneWinnerTwoImages[2].getLayoutParams().width = this.scaler.scaleDesignWidth(30);
            this.stoneWinnerTwoImages[2].getLayoutParams().height = GameUtils.refHeight * 24 / 720;
            this.stoneWinnerThreeImages[0].getLayoutParams().width = this.scaler.scaleDesignWidth(27);
            this.stoneWinnerThreeImages[0].getLayoutParams().height = GameUtils.refHeight * 24 / 720;
            this.stoneWinnerThreeImages[1].getLayoutParams().width = this.scaler.scaleDesignWidth(30);
            this.stoneWinnerThreeImages[1].getLayoutParams().height = GameUtils.refHeight * 24 / 720;
            // Third place shows only two daily rewards, so its third icon and value text are set
            // to GONE and take no space in the row.
            this.stoneWinnerThreeImages[2].setVisibility(View.GONE);
            this.stoneValueThreeTexts[2].setVisibility(View.GONE);
            // Icons are reassigned in the same order as the values set below. First place shows
            // green stone, blue stone and notes; second place green stone, getSlote and notes;
            // third place getSlote and notes.
            this.stoneWinnerOneImages[0].setBackgroundResource(R.drawable.green);
            this.stoneWinnerOneImages[1].setBackgroundResource(R.drawable.blue);
            this.stoneWinnerOneImages[2].setBackgroundResource(R.drawable.notes_weekly);
            this.stoneWinnerTwoImages[0].setBackgroundResource(R.drawable.green);
            this.stoneWinnerTwoImages[1].setBackgroundResource(R.drawable.ic_gems);
            this.stoneWinnerTwoImages[2].setBackgroundResource(R.drawable.notes_weekly);
            this.stoneWinnerThreeImages[0].setBackgroundResource(R.drawable.ic_gems);
            this.stoneWinnerThreeImages[1].setBackgroundResource(R.drawable.notes_weekly);
            // The separate note rows are hidden, because in daily mode notes appear as the last
            // value in each place's reward row. Only indexes below twc are filled here; the rest
            // were blanked above.
            for (int i2 = 0; i2 < twc; i2++) {
                this.noteLayouts[i2].setVisibility(View.GONE);
                Glide.with(this).load(GameUtils.buildUrl(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getPp())).into(this.playerImages[i2]);
                this.playerNameTexts[i2].setText(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getPn());
                this.xpTexts[i2].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getDxp()));
                this.noteValueTexts[i2].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getNotes()));
                if (i2 == 0) {
                    this.stoneValueOneTexts[0].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getGreenStone()));
                    this.stoneValueOneTexts[1].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getBlueStone()));
                    this.stoneValueOneTexts[2].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getNotes()));
                } else if (i2 == 1) {
                    this.stoneValueTwoTexts[0].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getGreenStone()));
                    this.stoneValueTwoTexts[1].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getSlote()));
                    this.stoneValueTwoTexts[2].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getNotes()));
                } else if (i2 == 2) {
                    this.stoneValueThreeTexts[0].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getSlote()));
                    this.stoneValueThreeTexts[1].setText(PrefrenceManager.formatNumber(((WeeklyWineer) (index == 0 ? this.topThreeWinners : this.lastWeekTopThree).get(i2)).getRw().getNotes()));
                }
            }
        }
    }

    /**
     * Weekly counterpart of setDailyData. It uses the same cwl, pwl and ownuser parsing and the
     * same top-three split. The differences are that the own-profile row shows weekly xp and that
     * the adapter is created with true and with a list picked from GameUtils.isDialogShowing.
     */
    public final void setWeeklyData(JSONObject jsonData) throws JSONException {
        weeklyWinners = new Gson().fromJson(jsonData.getJSONObject("cwl").getJSONArray("users").toString(), new WeeklyWinnerListToken().getType());
        lastWeekWinners = new Gson().fromJson(jsonData.getJSONObject("pwl").getJSONArray("users").toString(), new WeeklyWinnerListTokenAlt().getType());
        WeeklyWineer weeklyWineer = new Gson().fromJson(jsonData.getJSONObject("ownuser").toString(), new WeeklyWinnerToken().getType());
        Objects.toString(weeklyWineer);
        int cw = lastWeekWinners.size();
        int lw = weeklyWinners.size();
        // As in the daily path, the own-user check runs before the split, so the id is compared
        // against the future podium entries as well.
        for (int i = 0; i < weeklyWinners.size(); i++) {
            WeeklyWineer weeklyWineers = (WeeklyWineer) weeklyWinners.get(i);
            if (weeklyWineers.getId().equals(PrefrenceManager.getUserId())) {
                showOwnProfile = false;
            }
        }
        if (showOwnProfile) {
            userProfileRel.setVisibility(View.VISIBLE);
            Glide.with(this.getApplicationContext()).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic())).placeholder(R.drawable.bg_userw).into(playerImage);
            xpText.setText(String.valueOf(weeklyWineer.getWxp()));
            playerNameText.setText(PrefrenceManager.getUserName());
            rankText.setText(" ");
        }
        // For example, a cwl list of 4 users puts users 1 to 3 on the podium and leaves user 4 as
        // the only row. A list of exactly 3 takes the else branch and leaves no rows at all.
        if (weeklyWinners.size() > 3) {
            topThreeWinners.add(weeklyWinners.get(0));
            topThreeWinners.add(weeklyWinners.get(1));
            topThreeWinners.add(weeklyWinners.get(2));
            weeklyWinners.remove(0);
            weeklyWinners.remove(0);
            weeklyWinners.remove(0);
        } else {
            topThreeWinners.addAll(weeklyWinners);
            weeklyWinners.clear();
        }
        if (lastWeekWinners.size() > 3) {
            lastWeekTopThree.add(lastWeekWinners.get(0));
            lastWeekTopThree.add(lastWeekWinners.get(1));
            lastWeekTopThree.add(lastWeekWinners.get(2));
            lastWeekWinners.remove(0);
            lastWeekWinners.remove(0);
            lastWeekWinners.remove(0);
        } else {
            lastWeekTopThree.addAll(lastWeekWinners);
            lastWeekWinners.clear();
        }
        lw = lastWeekWinners.size();
        lw = weeklyWinners.size();
        // The adapter starts on the list of the tab about to be selected; selectTab then assigns
        // that same list again and refreshes the view.
        ArrayList arrayList = GameUtils.isDialogShowing ? lastWeekWinners : weeklyWinners;
        weeklyAdapter = new WeeklyWinnerAdapter(this, arrayList, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(weeklyAdapter);
        // isDialogShowing is read for both the adapter list and the tab before the next line
        // resets it, so the two always agree.
        selectTab(GameUtils.isDialogShowing ? 1 : 0);
        GameUtils.isDialogShowing = false;
    }

    /**
     * Shows the days left and starts the countdown timer.
     */
    public final void startCountdown(long remainingSeconds) {
        // Cancelling any earlier timer first keeps a single countdown per activity.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Above one day, the text shows whole days plus one: 90000 seconds gives 1 + 1 = 2 days,
        // and exactly 172800 gives 2 + 1 = 3. At 86400 seconds or less, this method does not set
        // the text.
        if (remainingSeconds > 86400) {
            this.drawTimerText.setText((remainingSeconds / 86400) + 1 + " " + getString(R.string.day));
        }
        // The timer takes milliseconds, so the seconds are multiplied by 1000 in long arithmetic;
        // 3600 seconds becomes 3600000.
        this.timer = new CountdownTimer(this, 1000 * remainingSeconds, 12).start();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the two volume keys are handled here; every other key goes to the default dispatch.
        int action = event.getKeyCode();
        switch (action) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                // The stream is changed only on ACTION_DOWN, so the key-up of the same press does
                // not adjust it again. Returning true still consumes both events, so the default
                // handling never sees them.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    SoundPlayer.audioManager.adjustStreamVolume(3, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }
                // SoundPlayer.volume is recomputed on both down and up events as the current level
                // over the maximum; for example, 6 of 15 gives 0.4.
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / (float) SoundPlayer.audioManager.getStreamMaxVolume(3);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    SoundPlayer.audioManager.adjustStreamVolume(3, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(3) / (float) SoundPlayer.audioManager.getStreamMaxVolume(3);
                return true;
            }
            default:
                return super.dispatchKeyEvent(event);
        }
    }


    public void finish() {
        // Teardown runs before super.finish. It dismisses the dialogs and the ActiveBoosterDialog
        // listener, cancels the countdown and drops pending handler messages, so nothing queued is
        // delivered to a finishing activity.
        GameUtils.dismissAllDialogs(this, this.logTag);
        if (ActiveBoosterDialog.gameListener != null) {
            ActiveBoosterDialog.gameListener.dismiss();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            // With the handler nulled, the onPause that follows finish stores null into
            // GameUtils.uiHandler.
            this.handler = null;
        }
        super.finish();
        // The exit animation is requested right after super.finish so that it applies to this
        // transition.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Forwarding to callbackManager lets the Facebook share flow registered in onCreate receive
     * its result. callbackManager is assigned only in onCreate.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View v) {
        // The click sound plays for every view routed here, including ids that fall to the default
        // case.
        this.soundManager.playClickSound();
        switch (v.getId()) {
            // finish already requests the exit animation; the same transition is requested once
            // more after it.
            case R.id.close:
                finish();
                overridePendingTransition(0, R.anim.transition_out);
                return;
            case R.id.info:
            // The info icon and its frame both open the overlay. Tapping the overlay itself,
            // info_lin, hides it again because infoLayout has this activity as its click listener.
            case R.id.info_frm:
                this.infoLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.info_lin:
                this.infoLayout.setVisibility(View.GONE);
                return;
            case R.id.txt1:
                selectTab(0);
                return;
            case R.id.txt2:
                // After the top-three split, lastWeekTopThree is empty only when the previous
                // period had no users. In that case the alert is shown and the tab does not switch.
                if (this.lastWeekTopThree.size() == 0) {
                    String title = getString(R.string.aleart_title);
                    String message = getString(R.string.last_week_not_available);
                    String buttonText = getString(R.string.ok);
                    // A dialog is built only when none exists or the previous one is no longer
                    // showing; otherwise the tap does nothing.
                    if (alertDialog == null || !alertDialog.isShowing()) {
                        Dialog popUp = new Dialog(this, R.style.DailogTheme);
                        alertDialog = popUp;
                        popUp.requestWindowFeature(1);
                        alertDialog.setContentView(R.layout.alert_popup);
                        // Because the dialog is not cancelable, back presses and outside taps do
                        // not close it; only its own button listener can.
                        alertDialog.setCancelable(false);
                        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        // The dialog's views follow the activity's sizing: widths go through
                        // scaleDesignWidth and heights are refHeight times a design value over
                        // 720. At refHeight 1080, the 424 background height becomes 636.
                        View background = alertDialog.findViewById(R.id.background);
                        android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) background.getLayoutParams();
                        layoutParams.width = this.scaler.scaleDesignWidth(744);
                        layoutParams.height = GameUtils.refHeight * 424 / 720;
                        TextView titleTxt = alertDialog.findViewById(R.id.title);
                        android.widget.FrameLayout.LayoutParams layoutParams2 = (android.widget.FrameLayout.LayoutParams) titleTxt.getLayoutParams();
                        layoutParams2.topMargin = GameUtils.refHeight * 30 / 720;
                        titleTxt.setPadding(0, 0, 0, GameUtils.scaleWidth(26));
                        titleTxt.setTextSize(0, GameUtils.scaleHeight(36.0F));
                        titleTxt.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
                        ImageView closeImg = (ImageView) alertDialog.findViewById(R.id.close);
                        android.widget.FrameLayout.LayoutParams layoutParams3 = (android.widget.FrameLayout.LayoutParams) closeImg.getLayoutParams();
                        layoutParams3.height = GameUtils.refHeight * 68 / 720;
                        // The close image is square, and its top margin is set equal to its right
                        // margin.
                        layoutParams3.width = layoutParams3.height;
                        layoutParams3.rightMargin = GameUtils.scaleWidth(24);
                        layoutParams3.topMargin = layoutParams3.rightMargin;
                        View centerLin = alertDialog.findViewById(R.id.center_linear);
                        android.widget.FrameLayout.LayoutParams layoutParams4 = (android.widget.FrameLayout.LayoutParams) centerLin.getLayoutParams();
                        layoutParams4.topMargin = GameUtils.scaleWidth(100);
                        TextView msgTxt = (TextView) alertDialog.findViewById(R.id.msg);
                        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) msgTxt.getLayoutParams();
                        layoutParams5.height = GameUtils.refHeight * 211 / 720;
                        layoutParams5.width = this.scaler.scaleDesignWidth(640);
                        msgTxt.setTextSize(0, GameUtils.scaleHeight(30.0F));
                        msgTxt.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
                        TextView yesText = (TextView) alertDialog.findViewById(R.id.yes);
                        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) yesText.getLayoutParams();
                        layoutParams6.width = this.scaler.scaleDesignWidth(158);
                        layoutParams6.height = GameUtils.refHeight * 79 / 720;
                        yesText.setPadding(0, 0, 0, GameUtils.scaleWidth(10));
                        yesText.setTextSize(0, GameUtils.scaleHeight(26.0F));
                        yesText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
                        yesText.setOnClickListener(new DialogDismissClickListener(this, 5));
                        titleTxt.setText(title);
                        msgTxt.setText(message);
                        yesText.setText(buttonText);
                        PrefrenceManager.showDialog(alertDialog);
                        return;
                    }
                    return;
                }
                selectTab(1);
                return;
            default:
                return;
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_winner);
        // Installs CrashHandler2 as the default handler for uncaught exceptions in all threads of
        // the process that have no handler of their own, not only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        ArrayList arrayList = GameUtils.chatMessages;
        LoadingDialog loadingDialog = new LoadingDialog(this);
        this.helper = loadingDialog;
        this.soundManager = SoundPlayer.getInstance(this);
        // Messages to this handler go to ActivityMessageHandler; onPause and onResume publish the
        // handler as GameUtils.uiHandler.
        this.handler = new Handler(new ActivityMessageHandler(this, 22));
        this.weeklyTextFrame = (LinearLayout) findViewById(R.id.weekly_txt_frm);
        titleText = findViewById(R.id.invite_play_txt);
        // Sizing throughout follows one pattern: widths go through scaleDesignWidth and heights
        // are refHeight times a design value divided by 720. At refHeight 720, the design values
        // are used unchanged.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        layoutParams.width = this.scaler.scaleDesignWidth(654);
        layoutParams.height = GameUtils.refHeight * 106 / 720;
        ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, titleText, 0, 0, 0);
        this.titleText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        this.titleText.setTextSize(0, GameUtils.scaleHeight(40.0F));
        closeButton = findViewById(R.id.close);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        layoutParams2.width = GameUtils.refHeight * 78 / 720;
        layoutParams2.height = layoutParams2.width;
        layoutParams2.topMargin = GameUtils.refHeight * 10 / 720;
        layoutParams2.rightMargin = this.scaler.scaleDesignWidth(10);
        closeButton.setOnClickListener(this);
        ImageView closeIcon = (ImageView) findViewById(R.id.ic_close);
        android.widget.FrameLayout.LayoutParams layoutParams3 = (android.widget.FrameLayout.LayoutParams) closeIcon.getLayoutParams();
        layoutParams3.width = GameUtils.refHeight * 34 / 720;
        layoutParams3.height = layoutParams3.width;
        View centerLinear = findViewById(R.id.center_main_linear);
        android.widget.FrameLayout.LayoutParams layoutParams4 = (android.widget.FrameLayout.LayoutParams) centerLinear.getLayoutParams();
        layoutParams4.topMargin = GameUtils.refHeight * 120 / 720;
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) this.weeklyTextFrame.getLayoutParams();
        layoutParams5.width = this.scaler.scaleDesignWidth(341);
        layoutParams5.height = GameUtils.refHeight * 62 / 720;
        // Tab views are found by building the names txt1 and txt2 and resolving them through
        // getIdentifier, so the loop depends on those id names in the layout.
        int index = 0;
        while (index < this.tabTexts.length) {
            int identifier = getResources().getIdentifier("txt" + (index + 1), "id", this.getPackageName());
            TextView[] textViewArr = this.tabTexts;
            textViewArr[index] = (TextView) findViewById(identifier);
            LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) textViewArr[index].getLayoutParams();
            layoutParams6.width = this.scaler.scaleDesignWidth(166);
            layoutParams6.height = GameUtils.refHeight * 52 / 720;
            // The two tabs get a two-unit gap on their facing sides: the first tab a right margin,
            // the second a left margin.
            layoutParams6.rightMargin = this.scaler.scaleDesignWidth(index == 0 ? 2 : 0);
            layoutParams6.leftMargin = this.scaler.scaleDesignWidth(index == 0 ? 0 : 2);
            // French text uses a smaller size, 20 design units instead of 22.
            this.tabTexts[index].setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 20.0F : 22.0F));
            this.tabTexts[index].setPadding(this.scaler.scaleDesignWidth(4), 0, this.scaler.scaleDesignWidth(4), 0);
            this.tabTexts[index].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            this.tabTexts[index].setOnClickListener(this);
            index++;
        }
        ((android.widget.FrameLayout.LayoutParams) findViewById(R.id.center_main_linear).getLayoutParams()).topMargin = GameUtils.refHeight * 120 / 720;
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) findViewById(R.id.shadow).getLayoutParams();
        layoutParams7.width = this.scaler.scaleDesignWidth(696);
        layoutParams7.height = GameUtils.refHeight * 51 / 720;
        layoutParams7.bottomMargin = GameUtils.refHeight * -26 / 720;
        TextView[] rewardTexts = new TextView[3];
        // One pass per podium place, finding views by names suffixed 1 to 3. First place gets the
        // largest stage, cup, rank and reward sizes; for example, its stage height is 304 against
        // 262 and 241.
        for (int i = 0; i < this.playerNameTexts.length; i++) {
            ((android.widget.RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("rel" + (i + 1), "id", this.getPackageName())).getLayoutParams()).bottomMargin = -26 * GameUtils.refHeight / 720;
            RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("stage" + (i + 1), "id", this.getPackageName())).getLayoutParams();
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        layoutParams8.width = this.scaler.scaleDesignWidth(199);
                        layoutParams8.height = scaleVertical(241);
                    }
                } else {
                    layoutParams8.width = this.scaler.scaleDesignWidth(198);
                    layoutParams8.height = scaleVertical(262);
                }
            } else {
                layoutParams8.width = this.scaler.scaleDesignWidth(220);
                layoutParams8.height = scaleVertical(304);
            }
            ((android.widget.RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("user_rel" + (i + 1), "id", this.getPackageName())).getLayoutParams()).bottomMargin = scaleVertical(-26);
            this.playerNameTexts[i] = (TextView) findViewById(getResources().getIdentifier("player_name" + (i + 1), "id", this.getPackageName()));
            this.playerNameTexts[i].setTextSize(0, GameUtils.scaleHeight(30.0F));
            this.playerNameTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("user_frm" + (i + 1), "id", this.getPackageName())).getLayoutParams();
            layoutParams9.width = scaleVertical(176);
            layoutParams9.height = scaleVertical(152);
            CircleImageView circleImageView = (CircleImageView) findViewById(getResources().getIdentifier("player_img" + (i + 1), "id", this.getPackageName()));
            this.playerImages[i] = circleImageView;
            android.widget.FrameLayout.LayoutParams layoutParams10 = (android.widget.FrameLayout.LayoutParams) circleImageView.getLayoutParams();
            layoutParams10.height = scaleVertical(136);
            layoutParams10.width = layoutParams10.height;
            RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("cup" + (i + 1), "id", this.getPackageName())).getLayoutParams();
            layoutParams11.bottomMargin = scaleVertical(-36);
            layoutParams11.leftMargin = this.scaler.scaleDesignWidth(20);
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        layoutParams11.width = this.scaler.scaleDesignWidth(40);
                        layoutParams11.height = scaleVertical(54);
                    }
                } else {
                    layoutParams11.width = this.scaler.scaleDesignWidth(40);
                    layoutParams11.height = scaleVertical(55);
                }
            } else {
                layoutParams11.width = this.scaler.scaleDesignWidth(50);
                layoutParams11.height = scaleVertical(75);
            }
            RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("rank" + (i + 1), "id", this.getPackageName())).getLayoutParams();
            layoutParams12.topMargin = scaleVertical(50);
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        layoutParams12.width = this.scaler.scaleDesignWidth(29);
                        layoutParams12.height = scaleVertical(37);
                    }
                } else {
                    layoutParams12.width = this.scaler.scaleDesignWidth(29);
                    layoutParams12.height = scaleVertical(36);
                }
            } else {
                layoutParams12.width = this.scaler.scaleDesignWidth(30);
                layoutParams12.height = scaleVertical(45);
            }
            RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) findViewById(getResources().getIdentifier("reward" + (i + 1), "id", this.getPackageName())).getLayoutParams();
            layoutParams13.topMargin = scaleVertical(8);
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        layoutParams13.width = this.scaler.scaleDesignWidth(180);
                        layoutParams13.height = scaleVertical(135);
                    }
                } else {
                    layoutParams13.width = this.scaler.scaleDesignWidth(180);
                    layoutParams13.height = scaleVertical(160);
                }
            } else {
                layoutParams13.width = this.scaler.scaleDesignWidth(200);
                layoutParams13.height = scaleVertical(190);
            }
            LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("xp_icon" + (i + 1), "id", this.getPackageName())).getLayoutParams();
            layoutParams14.width = scaleVertical(42);
            layoutParams14.height = layoutParams14.width;
            this.xpTexts[i] = (TextView) findViewById(getResources().getIdentifier("xp_txt" + (i + 1), "id", this.getPackageName()));
            this.xpTexts[i].setTextSize(0, GameUtils.scaleHeight(24.0F));
            this.xpTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            rewardTexts[i] = (TextView) findViewById(getResources().getIdentifier("reward_txt" + (i + 1), "id", this.getPackageName()));
            rewardTexts[i].setTextSize(0, GameUtils.scaleHeight(20.0F));
            rewardTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            LinearLayout.LayoutParams layoutParams15 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("reward_lin" + (i + 1), "id", this.getPackageName())).getLayoutParams();
            if (i == 0 || i == 1) {
                layoutParams15.topMargin = scaleVertical(10);
                layoutParams15.topMargin = scaleVertical(10);
            }
            // The stone icon and value arrays are filled slot by slot in this loop: iteration i
            // stores slot i of each of the three podium rows.
            this.stoneWinnerTwoImages[i] = (ImageView) findViewById(getResources().getIdentifier("stone_winner_two" + (i + 1), "id", this.getPackageName()));
            LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) this.stoneWinnerTwoImages[i].getLayoutParams();
            layoutParams16.width = scaleVertical(30);
            layoutParams16.height = layoutParams16.width;
            // Within a row, only the slots after the first get a left margin, spacing each icon
            // from the value before it.
            layoutParams16.leftMargin = this.scaler.scaleDesignWidth(i > 0 ? 8 : 0);
            this.stoneValueTwoTexts[i] = (TextView) findViewById(getResources().getIdentifier("stone_value_two" + (i + 1), "id", this.getPackageName()));
            ((LinearLayout.LayoutParams) this.stoneValueTwoTexts[i].getLayoutParams()).leftMargin = this.scaler.scaleDesignWidth(4);
            this.stoneValueTwoTexts[i].setTextSize(0, GameUtils.scaleHeight(20.0F));
            this.stoneValueTwoTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            this.stoneWinnerOneImages[i] = (ImageView) findViewById(getResources().getIdentifier("stone_winner_one" + (i + 1), "id", this.getPackageName()));
            LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) this.stoneWinnerOneImages[i].getLayoutParams();
            layoutParams17.width = scaleVertical(30);
            layoutParams17.height = layoutParams17.width;
            layoutParams17.leftMargin = this.scaler.scaleDesignWidth(i > 0 ? 12 : 0);
            this.stoneValueOneTexts[i] = (TextView) findViewById(getResources().getIdentifier("stone_value_one" + (i + 1), "id", this.getPackageName()));
            ((LinearLayout.LayoutParams) this.stoneValueOneTexts[i].getLayoutParams()).leftMargin = this.scaler.scaleDesignWidth(4);
            this.stoneValueOneTexts[i].setTextSize(0, GameUtils.scaleHeight(19.0F));
            this.stoneValueOneTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            this.stoneWinnerThreeImages[i] = (ImageView) findViewById(getResources().getIdentifier("stone_winner_three" + (i + 1), "id", this.getPackageName()));
            LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) this.stoneWinnerThreeImages[i].getLayoutParams();
            layoutParams18.width = scaleVertical(30);
            layoutParams18.height = layoutParams18.width;
            layoutParams18.leftMargin = this.scaler.scaleDesignWidth(i > 0 ? 8 : 0);
            this.stoneValueThreeTexts[i] = (TextView) findViewById(getResources().getIdentifier("stone_value_three" + (i + 1), "id", this.getPackageName()));
            ((LinearLayout.LayoutParams) this.stoneValueThreeTexts[i].getLayoutParams()).leftMargin = this.scaler.scaleDesignWidth(4);
            this.stoneValueThreeTexts[i].setTextSize(0, GameUtils.scaleHeight(20.0F));
            this.stoneValueThreeTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            // Note rows of the first two places get a 10-unit top margin; the third gets none.
            this.noteLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier("note_linear" + (i + 1), "id", this.getPackageName()));
            ((LinearLayout.LayoutParams) this.noteLayouts[i].getLayoutParams()).topMargin = scaleVertical(i == 2 ? 0 : 10);
            LinearLayout.LayoutParams layoutParams19 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("note_img" + (i + 1), "id", this.getPackageName())).getLayoutParams();
            layoutParams19.width = this.scaler.scaleDesignWidth(30);
            layoutParams19.height = scaleVertical(24);
            this.noteValueTexts[i] = (TextView) findViewById(getResources().getIdentifier("note_value" + (i + 1), "id", this.getPackageName()));
            ((LinearLayout.LayoutParams) this.noteValueTexts[i].getLayoutParams()).leftMargin = this.scaler.scaleDesignWidth(4);
            this.noteValueTexts[i].setTextSize(0, GameUtils.scaleHeight(20.0F));
            this.noteValueTexts[i].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        }
        RelativeLayout.LayoutParams layoutParams20 = (RelativeLayout.LayoutParams) findViewById(R.id.recycle_rel).getLayoutParams();
        layoutParams20.width = this.scaler.scaleDesignWidth(545);
        layoutParams20.height = GameUtils.refHeight * 508 / 720;
        // The RecyclerView is assigned inside the cast expression, so recyclerView is set here,
        // before setDailyData or setWeeklyData installs its adapter.
        RelativeLayout.LayoutParams layoutParams21 = (RelativeLayout.LayoutParams) (this.recyclerView = (RecyclerView) findViewById(R.id.weekly_recycle)).getLayoutParams();
        layoutParams21.bottomMargin = GameUtils.refHeight * 10 / 720;
        layoutParams21.topMargin = GameUtils.refHeight * 16 / 720;
        this.closeButton.setOnClickListener(this);
        this.infoLayout = (LinearLayout) findViewById(R.id.info_lin);
        LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) findViewById(R.id.info_girl).getLayoutParams();
        layoutParams22.width = this.scaler.scaleDesignWidth(310);
        layoutParams22.height = GameUtils.refHeight * 378 / 720;
        LinearLayout.LayoutParams layoutParams23 = (LinearLayout.LayoutParams) findViewById(R.id.info_rel).getLayoutParams();
        layoutParams23.width = this.scaler.scaleDesignWidth(672);
        layoutParams23.height = GameUtils.refHeight * 358 / 720;
        layoutParams23.leftMargin = this.scaler.scaleDesignWidth(-100);
        layoutParams23.bottomMargin = GameUtils.refHeight * 20 / 720;
        LinearLayout.LayoutParams layoutParams24 = (LinearLayout.LayoutParams) findViewById(R.id.data_lin).getLayoutParams();
        layoutParams24.leftMargin = this.scaler.scaleDesignWidth(70);
        layoutParams24.topMargin = GameUtils.refHeight * 10 / 720;
        layoutParams24.rightMargin = this.scaler.scaleDesignWidth(20);
        layoutParams24.bottomMargin = GameUtils.refHeight * 20 / 720;
        TextView titleInfo = findViewById(R.id.title_info);
        LinearLayout.LayoutParams layoutParams25 = (LinearLayout.LayoutParams) titleInfo.getLayoutParams();
        layoutParams25.topMargin = GameUtils.refHeight * 20 / 720;
        titleInfo.setTextSize(0, GameUtils.scaleHeight(30.0F));
        titleInfo.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        ImageView[] infoImages = new ImageView[4];
        TextView[] infoTexts = new TextView[4];
        // Four info entries, each an image and a text, are sized, but only the first two row
        // containers, row1 and row2, get a height and a top margin.
        for (int i3 = 0; i3 < 4; i3++) {
            if (i3 < 2) {
                LinearLayout.LayoutParams layoutParams26 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("row" + (i3 + 1), "id", this.getPackageName())).getLayoutParams();
                layoutParams26.height = scaleVertical(100);
                layoutParams26.topMargin = scaleVertical(20);
            }
            infoImages[i3] = (ImageView) findViewById(getResources().getIdentifier("img" + (i3 + 1), "id", this.getPackageName()));
            LinearLayout.LayoutParams layoutParams27 = (LinearLayout.LayoutParams) infoImages[i3].getLayoutParams();
            layoutParams27.width = this.scaler.scaleDesignWidth(125);
            layoutParams27.height = scaleVertical(87);
            infoTexts[i3] = (TextView) findViewById(getResources().getIdentifier("txt_info" + (i3 + 1), "id", this.getPackageName()));
            infoTexts[i3].setTextSize(0, GameUtils.scaleHeight(24.0F));
            infoTexts[i3].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        }
        FrameLayout infoFrame = findViewById(R.id.info_frm);
        this.infoFrame = infoFrame;
        RelativeLayout.LayoutParams infoFrameParams = (RelativeLayout.LayoutParams) infoFrame.getLayoutParams();
        // The frame's width and height both use the height scale, so it stays square on any
        // screen.
        infoFrameParams.width = scaleVertical(80);
        infoFrameParams.height = infoFrameParams.width;
        infoFrameParams.leftMargin = this.scaler.scaleDesignWidth(8);
        ImageView infoIcon = findViewById(R.id.info);
        this.infoButton = infoIcon;
        android.widget.FrameLayout.LayoutParams infoIconParams = (android.widget.FrameLayout.LayoutParams) infoIcon.getLayoutParams();
        infoIconParams.width = scaleVertical(28);
        infoIconParams.height = scaleVertical(38);
        this.infoFrame.setOnClickListener(this);
        this.infoButton.setOnClickListener(this);
        this.infoLayout.setOnClickListener(this);
        RelativeLayout drawTimerRel = findViewById(R.id.draw_timer_rel);
        this.drawTimerLayout = drawTimerRel;
        RelativeLayout.LayoutParams drawTimerParams = (RelativeLayout.LayoutParams) drawTimerRel.getLayoutParams();
        drawTimerParams.width = this.scaler.scaleDesignWidth(159);
        drawTimerParams.height = scaleVertical(78);
        this.drawTimerLayout.setPadding(0, 0, 0, scaleVertical(8));
        TextView timeLeftTxt = findViewById(R.id.time_left);
        // The time-left label also shrinks for French, to 18 design units instead of 22.
        timeLeftTxt.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 18.0F : 22.0F));
        timeLeftTxt.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        findViewById(R.id.bg_timer).getLayoutParams().width = this.scaler.scaleDesignWidth(104);
        findViewById(R.id.bg_timer).getLayoutParams().height = scaleVertical(24);
        LinearLayout.LayoutParams layoutParams29 = (LinearLayout.LayoutParams) findViewById(R.id.icon).getLayoutParams();
        layoutParams29.width = scaleVertical(16);
        layoutParams29.height = layoutParams29.width;
        this.drawTimerText = (TextView) findViewById(R.id.timer_draw);
        LinearLayout.LayoutParams layoutParams30 = (LinearLayout.LayoutParams) this.drawTimerText.getLayoutParams();
        layoutParams30.leftMargin = this.scaler.scaleDesignWidth(4);
        this.drawTimerText.setTextSize(0, GameUtils.scaleHeight(18.0F));
        this.drawTimerText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        RelativeLayout userRelProfile = findViewById(R.id.user_rel_profile);
        this.userProfileRel = userRelProfile;
        RelativeLayout.LayoutParams userProfileParams = (RelativeLayout.LayoutParams) userRelProfile.getLayoutParams();
        userProfileParams.width = this.scaler.scaleDesignWidth(495);
        userProfileParams.height = scaleVertical(64);
        userProfileParams.topMargin = scaleVertical(4);
        TextView rankTextView = findViewById(R.id.rank);
        this.rankText = rankTextView;
        RelativeLayout.LayoutParams rankParams = (RelativeLayout.LayoutParams) rankTextView.getLayoutParams();
        rankParams.rightMargin = this.scaler.scaleDesignWidth(16);
        rankParams.leftMargin = rankParams.rightMargin;
        rankParams.bottomMargin = scaleVertical(10);
        this.rankText.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.rankText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        ((RelativeLayout.LayoutParams) findViewById(R.id.profile_lin).getLayoutParams()).bottomMargin = scaleVertical(10);
        CircleImageView playerProfileImg = findViewById(R.id.player_img);
        this.playerImage = playerProfileImg;
        LinearLayout.LayoutParams playerImgParams = (LinearLayout.LayoutParams) playerProfileImg.getLayoutParams();
        playerImgParams.width = scaleVertical(40);
        playerImgParams.height = playerImgParams.width;
        TextView playerNameTxt = findViewById(R.id.player_name);
        this.playerNameText = playerNameTxt;
        LinearLayout.LayoutParams playerNameParams = (LinearLayout.LayoutParams) playerNameTxt.getLayoutParams();
        playerNameParams.leftMargin = this.scaler.scaleDesignWidth(6);
        this.playerNameText.setTextSize(0, GameUtils.scaleHeight(26.0F));
        this.playerNameText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        ((RelativeLayout.LayoutParams) findViewById(R.id.xp_lin).getLayoutParams()).width = this.scaler.scaleDesignWidth(140);
        LinearLayout.LayoutParams xpImageParams = (LinearLayout.LayoutParams) findViewById(R.id.xp_img).getLayoutParams();
        xpImageParams.width = scaleVertical(42);
        xpImageParams.height = xpImageParams.width;
        TextView xpValueTxt = findViewById(R.id.xp_value);
        this.xpText = xpValueTxt;
        LinearLayout.LayoutParams xpValueParams = (LinearLayout.LayoutParams) xpValueTxt.getLayoutParams();
        xpValueParams.leftMargin = this.scaler.scaleDesignWidth(4);
        this.xpText.setTextSize(0, GameUtils.scaleHeight(26.0F));
        this.xpText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        findViewById(R.id.reward_bg).getLayoutParams().width = this.scaler.scaleDesignWidth(634);
        findViewById(R.id.reward_bg).getLayoutParams().height = scaleVertical(52);
        TextView earnTxt = findViewById(R.id.earn_txt);
        earnTxt.setTextSize(0, GameUtils.scaleHeight(24.0F));
        earnTxt.setTypeface(FontLoader.boldFont);
        LinearLayout.LayoutParams layoutParams33 = (LinearLayout.LayoutParams) findViewById(R.id.xp_img).getLayoutParams();
        layoutParams33.width = scaleVertical(42);
        layoutParams33.height = layoutParams33.width;
        this.earnPointText = findViewById(R.id.earn_point_txt);
        this.earnPointText.setTextSize(0, GameUtils.scaleHeight(24.0F));
        this.earnPointText.setTypeface(FontLoader.boldFont);
        // The reward bar has three value texts with icons, later filled from maxreward in the
        // order gold, gems, notes. Each icon has its own design size; index 1, for example, is 37
        // by 30.
        for (int i4 = 0; i4 < this.goldValueTexts.length; i4++) {
            TextView noteTxt = findViewById(getResources().getIdentifier("gold_value" + (i4 + 1), "id", this.getPackageName()));
            this.goldValueTexts[i4] = noteTxt;
            LinearLayout.LayoutParams noteTxtParams = (LinearLayout.LayoutParams) noteTxt.getLayoutParams();
            noteTxtParams.leftMargin = this.scaler.scaleDesignWidth(i4 == 0 ? 2 : 0);
            this.goldValueTexts[i4].setTextSize(0, GameUtils.scaleHeight(24.0F));
            this.goldValueTexts[i4].setTypeface(FontLoader.boldFont);
            View noteImage = findViewById(getResources().getIdentifier("gold_img" + (i4 + 1), "id", this.getPackageName()));
            LinearLayout.LayoutParams noteImageParams = (LinearLayout.LayoutParams) noteImage.getLayoutParams();
            noteImageParams.width = this.scaler.scaleDesignWidth(i4 == 0 ? 23 : i4 == 1 ? 37 : 35);
            noteImageParams.height = scaleVertical(i4 == 0 ? 25 : i4 == 1 ? 30 : 28);
            noteImageParams.leftMargin = this.scaler.scaleDesignWidth(i4 == 0 ? 0 : 8);
        }
        // Created before the intent is processed; onActivityResult later forwards into it.
        this.callbackManager = CallbackManager.Factory.create();
        new ShareDialog(this).registerCallback(this.callbackManager, new ShareCallback2(this));
        // The intent's "data" extra is a JSON string. Its outer object holds "en", and its inner
        // "data" object carries lefttime, the optional maxreward and maxxp, and the cwl, pwl and
        // ownuser blocks.
        Intent intent = getIntent();
        if (intent != null) {
            String winnerListData = intent.getStringExtra("data");
            ArrayList chatMessages = GameUtils.chatMessages;
            try {
                JSONObject resultJson = new JSONObject(winnerListData);
                JSONObject rankReward = resultJson.getJSONObject("data");
                long lTimeInSeconds = rankReward.getLong("lefttime");
                startCountdown(lTimeInSeconds);
                // The reward bar is made visible, and its values are filled, only when maxreward
                // is present in the payload.
                if (rankReward.has("maxreward")) {
                    findViewById(R.id.reward_bg).setVisibility(View.VISIBLE);
                    this.goldValueTexts[0].setText(PrefrenceManager.formatNumber(rankReward.getJSONObject("maxreward").getLong("gold")));
                    this.goldValueTexts[1].setText(PrefrenceManager.formatNumber(rankReward.getJSONObject("maxreward").getLong("gems")));
                    this.goldValueTexts[2].setText(PrefrenceManager.formatNumber(rankReward.getJSONObject("maxreward").getLong("notes")));
                    this.earnPointText.setText(PrefrenceManager.formatNumber(rankReward.getLong("maxxp")) + " to get rewards, ");
                }
                // isDaily is true only for "DWL". "NWWL" takes the weekly path, and any other
                // value goes to setDailyData. When that value is also not "DWL", selectTab still
                // uses the weekly podium layout.
                this.isDaily = resultJson.get("en").equals("DWL");
                if (resultJson.get("en").equals("NWWL")) {
                    setWeeklyData(rankReward);
                    this.titleText.setText(getString(R.string.weekly_winner));
                    this.tabTexts[0].setText(getString(R.string.this_week));
                    this.tabTexts[1].setText(getString(R.string.last_week));
                } else {
                    setDailyData(rankReward);
                    this.titleText.setText(getString(R.string.dailywinner));
                    this.tabTexts[0].setText(getString(R.string.today));
                    this.tabTexts[1].setText(getString(R.string.yesterday));
                }
            } catch (JSONException e) {
                // A malformed payload or a missing key is reported through SocketEvents and
                // logged. The screen stays open with whatever was filled before the exception; if
                // that happened before setDailyData or setWeeklyData, no adapter exists.
                SocketEvents.reportError(getApplicationContext(), e, this.tag, "SetData");
                e.printStackTrace();
            }
        }
        // Reset again here even when the intent was absent or parsing failed, so the flag never
        // stays set after this screen loads.
        GameUtils.isDialogShowing = false;
        this.sdkVersion = Build.VERSION.SDK_INT;
        // The same flag value is applied again in onWindowFocusChanged, and the listener is
        // attached to this same decor view.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView2 = getWindow().getDecorView();
        decorView2.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(0, decorView2));
    }

    /**
     * Multiplies first and divides last, so precision is kept until the final integer division. At
     * refHeight 1080, 304 gives 456, 241 gives 361 after truncation and -26 gives -39.
     */
    public static int scaleVertical(int designValue) {
        return (GameUtils.refHeight * designValue) / 720;
    }

    /**
     * Wrapping happens before super, so resources read through this activity, such as the
     * getString calls for titles and tabs, use the context that LocaleWrapper.wrap returns.
     */
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    public void onPause() {
        // The static references are written on pause as well as on resume, so they keep pointing
        // at this activity while it is paused; only the foreground flag differs.
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        GameUtils.uiHandler = this.handler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
    }

    public void onResume() {
        // Re-publishes the handler and this activity for other code, marks the app as in the
        // foreground, and calls GameUtils.checkRejoinTable only when isRatingPrompted is set.
        super.onResume();
        GameUtils.uiHandler = this.handler;
        ActiveBoosterDialog.currentActivity2 = this;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = true;
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the flags from onCreate whenever the window regains focus on API level 19 or
        // higher, for example after a dialog closes.
        if (this.sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
