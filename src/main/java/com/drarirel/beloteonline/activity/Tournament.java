/*
 * Shows a table tournament as a bracket: a lobby grid of entry and prize values, sixteen
 * first-round slots in four groups of four, eight second-round slots, four final slots and a
 * two-player winner panel. onCreate binds and scales the views, then reads the intent's "data"
 * JSON and branches on its "en" field. LT fills the lobby through setPrepareData, while TD and
 * WINTOUR rebuild the bracket through handleTournamentData; setPlayer adds single joins
 * afterwards. The static handler is published to GameUtils.uiHandler in onPause and onResume and
 * is emptied and nulled in finish, after which delayedAction and onDialogCallback post nothing.
 * Sizes come from a 720-unit design height through scaleHeight and from design widths through
 * appState.scaleDesignWidth.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.Typewriter;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.crash.BaseActivity;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.DialogCallback;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;

/**
 * Listens for clicks on the header buttons, the map, skip and next frames, and receives
 * DialogCallback, whose handler switches the next button text to done and schedules a follow-up
 * runnable.
 */
public class Tournament extends BaseActivity implements View.OnClickListener, DialogCallback {

    /**
     * Passed as the tag to each SocketEvents.reportError call in this class and to
     * GameUtils.dismissAllDialogs in finish, so reports from this screen can be told apart.
     */
    public final String logTag = ">>Tounrmanet ";
    public Typewriter tooltipTypewriter;
    public SoundPlayer uiHelper;
    public ImageView tournamentModeImage;
    public RelativeLayout xpLayout;
    public FrameLayout introFrame;
    /**
     * Loading dialog created in onCreate and dismissed in finish.
     */
    public LoadingDialog gameSession;
    public FrameLayout skipFrame;
    /**
     * Filled from "b_point" in setPrepareData; cPoint below is filled from "c_point" in the same
     * call.
     */
    public int bPoint;
    public int cPoint;
    public FrameLayout closeButton;
    public Dialog helpDialog;
    public FrameLayout mapScreen;
    public SeekBar xpSeekBar;
    public SeekBar cupProgress;
    public CircleImageView userAvatar;
    public LinearLayout smPointLayout;
    public TextView smPointText;
    public Dialog exitDialog;
    public FrameLayout nextButtonFrame;
    public TextView partnerWaitText;
    /**
     * Set true when a WINTOUR event is handled. Together with isFinished it decides whether the
     * close button asks for confirmation or leaves at once.
     */
    public boolean isJoined = false;
    /**
     * Chooses the lobby header art and width in setPrepareData: "BELOTE" gets the belote image at
     * design width 196, any other value the coinche image at 255.
     */
    public String gameType = "BELOTE";
    /**
     * Seat of the current user as a string, taken from the first-round entry whose uid matches the
     * stored user id and sent with sendTargetGameInfo in onResume. It stays null when no
     * first-round entry matches.
     */
    public String mySeat;
    /**
     * Prize shown in chipWinPartner. The 15000 default holds until handleTournamentData reads
     * "winbv", which it does before calling showTournamentViews, so the formatted amount is the
     * one from the data.
     */
    public long winBv = 15000;
    /**
     * Two connector lines; bindViews places index 0 from the left and index 1 with the same sizes
     * from the right.
     */
    public final ImageView[] lineImages = new ImageView[2];
    /**
     * First-round slot views, indexed group * 4 + seat, so group 2 seat 1 lands at index 9. The
     * four sixteen-element arrays stay aligned by that index.
     */
    public final CircleImageView[] playerAvatars = new CircleImageView[16];
    public final AVLoadingIndicatorView[] playerLoaders = new AVLoadingIndicatorView[16];
    public final ImageView[] playerTags = new ImageView[16];
    public final TextView[] playerNames = new TextView[16];

    /**
     * When true, handleTournamentData clears any animation on mapScreen before showing it;
     * onCreate sets it false for TD and WINTOUR.
     */
    public boolean isTimerRunning = false;
    /**
     * Raw list of TimeRange lobby entries, rebuilt by setPrepareData and shown by the grid
     * adapter; onResume asks the adapter to redraw when it holds entries.
     */
    public final ArrayList prepareList = new ArrayList();
    public RecyclerView recyclerView;
    public RadioGroup rGroup;
    public RadioButton rButton1;
    public RadioButton rButton2;
    public FrameLayout helpBack;
    public TextView userNameText;
    public TextView userLevelText;
    public TextView userXpText;
    public int sdkVersion;

    /**
     * Six images looked up as draw1 to draw6 and sized in bindViews at 260 by 109 design units,
     * both scaled from height.
     */
    public final ImageView[] drawImages = new ImageView[6];

    public FrameLayout row4Frame;

    /**
     * Final-round slot views, indexed directly by the seat value from round3 data; loadRoundPlayer
     * fills them and colours the border by team.
     */
    public final CircleImageView[] rightPlayers = new CircleImageView[4];
    public final ImageView[] rightTags = new ImageView[4];
    public final TextView[] rightNames = new TextView[4];
    /**
     * Animated glows over first-round groups, indexed by the position of the round1 entry;
     * secRoundGlows does the same for round2 entries. A glow shows when its entry's "tbid" is
     * non-empty.
     */
    public final ImageView[] firstRoundGlows = new ImageView[4];
    public final ImageView[] secRoundGlows = new ImageView[2];

    /**
     * The timer image below is resized and redrawn per count by animateTimer.
     */
    public FrameLayout timerFrame;
    public ImageView timerText;
    public FrameLayout frmWinFrame;
    public FrameLayout partnerWinnerFrame;
    public ImageView finalArrowPartner;
    public ImageView bottomLine;
    /**
     * Two second-round containers; bindViews hides the second until showTournamentViews reveals
     * it.
     */
    public final FrameLayout[] partnerFrames = new FrameLayout[2];
    /**
     * Second-round slot views, indexed group * 4 + seat for groups 0 and 1, so group 1 seat 2
     * lands at index 6.
     */
    public final CircleImageView[] partnerPlayers = new CircleImageView[8];
    public final ImageView[] partnerTags = new ImageView[8];
    public final TextView[] partnerNames = new TextView[8];
    public TextView chipWinPartner;
    public TextView inviteTitleText;
    /**
     * Starts true; handleTournamentData clears it when a "round3" key is present with no players
     * while round2 holds eight.
     */
    public boolean isRoundOpen = true;

    //Winner
    public final CircleImageView[] winnerAvatars = new CircleImageView[2];
    public final ImageView[] roundPartnerImages = new ImageView[2];
    public final TextView[] partnerWinNames = new TextView[2];
    public final ImageView[] winnerTags = new ImageView[2];
    public final ImageView[] winnerGlows = new ImageView[2];
    /**
     * Countdown images indexed by the count passed to animateTimer, 0 to 4; a count of 5 draws
     * nothing.
     */
    public final int[] timerDrawables = {R.drawable.txt5, R.drawable.txt4, R.drawable.txt3, R.drawable.txt2,
            R.drawable.txt6};
    public RelativeLayout winnerCupBg;
    public ImageView glowCup;

    /**
     * Five confetti views looked up as viewKonfetti1 to viewKonfetti5 and sized one by one in
     * bindViews.
     */
    public final KonfettiView[] konfettiViews = new KonfettiView[5];

    /**
     * Filled players of the first round; round2Players and round3Players hold the later rounds.
     * Their sizes drive the close button and the wait text: 16, 8 and 4 are the full counts
     * checked for each round.
     */
    public final ArrayList<PlayerJoinData> players = new ArrayList<>();
    public final ArrayList<PlayerJoinData> round2Players = new ArrayList<>();
    public final ArrayList<PlayerJoinData> round3Players = new ArrayList<>();
    /**
     * Shared singleton used here for scaleDesignWidth.
     */
    public final GameUtils appState = GameUtils.getInstance();
    /**
     * Becomes true once handleTournamentData has drawn a bracket. While false the close button
     * finishes without asking.
     */
    public boolean isFinished = false;
    public TextView skipText;
    public TextView nextText;
    /**
     * The tournament's "_id", also copied to GameUtils.tournamentId and sent from onResume.
     */
    public String tournamentId = "";
    public long lastUpdateTime = 0;
    /**
     * Static so other screens reach it through GameUtils.uiHandler. Created in onCreate around
     * ActivityMessageHandler, emptied and set to null in finish; callers here that post to it
     * check for null first, except showXpProgress and the WINTOUR branch of onCreate.
     */
    public static Handler handler;
    public TextView tournamentPointText;
    public TextView smPointAnimText;
    public ImageView smIconAnim;

    /**
     * Plays the tournament point reward: fades in the cup background, pops the point layout in
     * with a one-second bounce scale about its centre (pivot type 1 is Animation.RELATIVE_TO_SELF
     * and 0.5f the middle), and runs a ValueAnimator from 0 to finalVal at the same time. Later
     * steps are chained through listeners: popIn's listener receives bounceSet, the slide receives
     * cupPop with finalVal and maxVal, and cupPop gets its own dispatcher.
     */
    public static void playWinAnimation(Tournament activity, int startVal, int finalVal, int maxVal) {
        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.transition_in);
        activity.winnerCupBg.setVisibility(View.VISIBLE);
        activity.winnerCupBg.startAnimation(fadeIn);
        Animation popIn = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        popIn.setDuration(1000);
        popIn.setInterpolator(new BounceInterpolator());
        popIn.setFillAfter(false);
        ScaleAnimation cupPop = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        cupPop.setDuration(1000);
        cupPop.setInterpolator(new BounceInterpolator());
        cupPop.setFillAfter(false);
        AnimationSet bounceSet = new AnimationSet(true);
        // The slide moves the layout 100 design units to the right over half a second while the
        // 250 ms bounce scale runs in the same set.
        Animation slide = new TranslateAnimation(0.0f, activity.appState.scaleDesignWidth(100), 0.0f, 0.0f);
        slide.setDuration(500);
        slide.setInterpolator(new LinearInterpolator());
        slide.setFillAfter(false);
        ScaleAnimation bounce = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        bounce.setDuration(250);
        bounce.setInterpolator(new BounceInterpolator());
        bounce.setFillAfter(false);
        bounce.setRepeatMode(Animation.REVERSE);
        bounceSet.addAnimation(bounce);
        bounceSet.addAnimation(slide);
        activity.smPointLayout.setVisibility(View.VISIBLE);
        // Shows the gain clamped at zero over the maximum: start 3, final 10, max 20 gives "7/20
        // SM", while start 12, final 10 gives "0/20 SM".
        activity.smPointText.setText((finalVal - startVal < 0 ? 0 : finalVal - startVal) + "/" + maxVal + " SM");
        activity.smPointAnimText.setText("x " + startVal);
        activity.smPointLayout.startAnimation(popIn);
        // The pop-in does not start the bounce set itself; its listener is handed bounceSet to run
        // next.
        popIn.setAnimationListener(new MultiActionAnimationListener(15, activity, bounceSet));
        // Index 1 is the slide, because bounce was added to the set first; the slide's listener
        // carries cupPop and the final and maximum values.
        bounceSet.getAnimations().get(1).setAnimationListener(new ScaleAnimationListener(activity, cupPop, finalVal, maxVal, 2));
        cupPop.setAnimationListener(new AnimationDispatcher(activity, 10));
        // The progress bar's range is set to maxVal so the animated values from 0 to finalVal fall
        // inside it.
        activity.cupProgress.setMax(maxVal);
        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) finalVal);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueUpdateListener(activity, 6));
        animator.start();
    }

    /**
     * Ignores the activity argument and scales a 720-unit design height to the reference height
     * with integer division: with refHeight 800, size 78 gives 62400 / 720, truncated to 86.
     */
    public static int scaleHeight(Tournament activity, int size) {
        return GameUtils.refHeight * size / 720;
    }

    /**
     * Adds one joined player from a join message's data.ui object, draws it in its first-round
     * slot and updates the close button and the count of players still needed.
     */
    public static void setPlayer(final Tournament context, String obj) {
        PlayerJoinData data;
        try {
            JSONObject dataObject = new JSONObject(obj).getJSONObject("data");
            JSONObject uiObject = dataObject.getJSONObject("ui");
            // A join carrying the current user's uid returns before anything is added or counted.
            if (PrefrenceManager.getUserId().equals(uiObject.getString("uid"))) {
                return;
            }
            Gson gson = new Gson();
            Type type = new PlayerJoinDataTypeToken().getType();
            data = gson.fromJson(uiObject.toString(), type);
            ArrayList players = context.players;
            players.add(data);
            // The close button stays enabled while fewer than 14 players have joined; from 14 it
            // is disabled and an exit confirmation already on screen is dismissed.
            context.closeButton.setEnabled(players.size() < 14);
            players.size();
            if (players.size() >= 14) {
                Dialog dialog = context.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    context.exitDialog.dismiss();
                }
            }
            // Groups 0 to 3 map to slot group * 4 + seat, so group 3 seat 0 is slot 12. Any other
            // group value still counts toward the total but draws nothing.
            switch (data.getGroup()) {
                case 0:
                    context.loadPlayer(data, data.getSeat());
                    break;
                case 1:
                    context.loadPlayer(data, data.getSeat() + 4);
                    break;
                case 2:
                    context.loadPlayer(data, data.getSeat() + 8);
                    break;
                case 3:
                    context.loadPlayer(data, data.getSeat() + 12);
            }
            data.getPicUrl();
            players.size();
            // With 11 players the text reads the require_more string, " 5 ", the player string and
            // a full stop; at 16 the text is hidden.
            if (players.size() < 16) {
                context.partnerWaitText.setText(context.getString(R.string.require_more) + " " + (16 - players.size()) + " " + context.getString(R.string.player) + ".");
            } else {
                context.partnerWaitText.setVisibility(View.GONE);
            }
        } catch (JSONException exception) {
            SocketEvents.reportError(context, exception, context.logTag, "setPlayer");
            exception.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onDialogCallback() {
        this.nextText.setText(this.getString(R.string.done));
        if (Tournament.handler == null) {
            return;
        }
        Tournament.handler.postDelayed(new TournamentRunnable(this, 1), 1000);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                return true;
            }
            default:
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Rebuilds the whole bracket from the object at response[key]: it clears the player lists,
     * hides the lobby, shows the map, draws rounds one, two and three in order, then sets the
     * close button and wait text from the resulting counts. onCreate passes key "data" for TD and
     * "tourdata" for WINTOUR.
     */
    public final void handleTournamentData(String response, String key) {
        ImageView[] round2GlowViews = this.secRoundGlows;
        ImageView[] round1GlowViews = this.firstRoundGlows;
        ArrayList<PlayerJoinData> playerList = this.players;
        // Lists are cleared first so a repeated call redraws from scratch rather than appending;
        // slot views not filled again keep their earlier image and name.
        playerList.clear();
        ArrayList round2Players = this.round2Players;
        round2Players.clear();
        ArrayList round3Players = this.round3Players;
        round3Players.clear();

        // Hides the lobby header, mode bar and grid that setPrepareData showed, since the bracket
        // replaces them.
        this.tournamentModeImage.setVisibility(View.GONE);
        this.findViewById(R.id.bg_tournament_mode).setVisibility(View.GONE);
        this.isFinished = true;
        this.helpBack.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        // Both branches show the map; the timer branch also drops the animation attached to it
        // first.
        if (this.isTimerRunning) {
            this.mapScreen.setAnimation(null);
            this.mapScreen.setVisibility(View.VISIBLE);
        } else {
            this.mapScreen.setVisibility(View.VISIBLE);
        }
        this.closeButton.setEnabled(true);
        // Only the WINTOUR data key turns on the winner frame inside showTournamentViews.
        boolean showViews = key.equals("tourdata");
        boolean hasPlayers = false;
        JSONObject data;
        try {
            data = new JSONObject(response).getJSONObject(key);
            // The id is stored here and globally before anything else is read, so it survives a
            // later parse failure.
            this.tournamentId = data.getString("_id");
            GameUtils.tournamentId = this.tournamentId;
            this.winBv = data.getLong("winbv");
            // The value is not kept, but getInt throws JSONException when "status" is missing or
            // not numeric, which jumps to the catch before any round is drawn.
            data.getInt("status");
            this.showTournamentViews(showViews);
            JSONArray round1Array = data.getJSONArray("round1");
            JSONArray round2Array = data.getJSONArray("round2");

            // Round one: each entry is one group with a "tbid" and a "player" array of up to four
            // seats.
            for (int round1Index = 0; round1Index < round1Array.length(); ++round1Index) {
                JSONObject object = round1Array.getJSONObject(round1Index);
                // getString throws when "tbid" is absent, so an entry without it stops the parse
                // here.
                object.getString("tbid");
                // Visibility 8 is View.GONE and 0 is View.VISIBLE: the glow shows only when "tbid"
                // is non-empty. The cast requires the glow's background to be an
                // AnimationDrawable.
                if(object.length() != 0) {
                    round1GlowViews[round1Index].setVisibility(object.getString("tbid").equals("") ? 8 : 0);
                    ((AnimationDrawable) round1GlowViews[round1Index].getBackground()).start();
                }
                JSONArray playersArray = round1Array.getJSONObject(round1Index).getJSONArray("player");
                for (int playerIndex = 0; playerIndex < playersArray.length(); ++playerIndex) {
                    // Empty player objects mark open seats and are skipped, so players counts only
                    // filled seats.
                    if(playersArray.getJSONObject(playerIndex).length() != 0) {
                        PlayerJoinData player = (new Gson()).fromJson(playersArray.getJSONObject(playerIndex).toString(), new PlayerJoinDataToken3().getType());
                        // The matching seat is recorded for sendTargetGameInfo in onResume.
                        if (PlayerJoinData.getUidOf(player).equals(PrefrenceManager.getUserId())) {
                            this.mySeat = String.valueOf(PlayerJoinData.getSeatOf(player));
                        }
                        player.getPicUrl();
                        playerList.add(player);
                        // Once round two exists, loading spinners are no longer needed and are
                        // hidden.
                        if (round2Array.length() != 0) {
                            this.playerLoaders[playerIndex].setVisibility(View.GONE);
                        }

                        // Based on player's group, update the correct row
                        switch (player.getGroup()) {
                            case 0: {
                                this.loadPlayer(player, player.getSeat());
                                // continue moves to the next player; group 3 reaches the end of
                                // the switch the same way, and other groups are counted but not
                                // drawn.
                                continue;
                            }
                            case 1: {
                                this.loadPlayer(player, player.getSeat() + 4);
                                continue;
                            }
                            case 2: {
                                this.loadPlayer(player, player.getSeat() + 8);
                                continue;
                            }
                            case 3: {
                                this.loadPlayer(player, player.getSeat() + 12);
                            }
                        }
                    }
                }
            }

            round2Array.length();
            // Round two is read only when its array is non-empty; entries follow the same shape as
            // round one.
            if (round2Array.length() != 0) {
                int round2Index = 0;
                while (true) {
                    if (round2Index >= round2Array.length()) {
                        break;
                    }
                    JSONObject round2Data = round2Array.getJSONObject(round2Index);
                    if (round2Data.length() != 0) {
                        // Same glow rule as round one: visible only for a non-empty "tbid".
                        round2GlowViews[round2Index].setVisibility(round2Data.getString("tbid").equals("") ? 8 : 0);
                        ((AnimationDrawable) round2GlowViews[round2Index].getBackground()).start();
                    }

                    JSONArray playerArray = round2Array.getJSONObject(round2Index).getJSONArray("player");

                    for (int playerIndex = 0; playerIndex < playerArray.length(); ++playerIndex) {
                        if(playerArray.getJSONObject(playerIndex).length() != 0) {
                            // The name is read only to make getString throw on an entry without
                            // "pn", which stops the parse at that entry.
                            playerArray.getJSONObject(playerIndex).getString("pn");
                            PlayerJoinData roundPlayer = (new Gson())
                                    .fromJson(playerArray.getJSONObject(playerIndex).toString(),
                                            new PlayerJoinToken().getType()
                                    );
                            this.round2Players.add(roundPlayer);

                            // Only groups 0 and 1 are drawn, filling the eight second-round slots
                            // as group * 4 + seat; other groups are counted in round2Players but
                            // not drawn.
                            switch (roundPlayer.getGroup()) {
                                case 0: {
                                    this.loadPartnerPlayer(roundPlayer, roundPlayer.getSeat());
                                    break;
                                }
                                case 1: {
                                    this.loadPartnerPlayer(roundPlayer, roundPlayer.getSeat() + 4);
                                }
                            }
                            // Marks that a later-round player exists; the close button rule after
                            // the parse uses it.
                            hasPlayers = true;
                        }
                    }
                    ++round2Index;
                }
            }

            // "round3" is optional; without it round3Players stays empty and isRoundOpen keeps its
            // value.
            if (data.has("round3")) {
                JSONArray round3Array = data.getJSONArray("round3");
                round3Array.length();
                if (round3Array.length() != 0) {
                    int round3Index = 0;
                    while (round3Index < round3Array.length()) {
                        JSONArray playerArray = round3Array.getJSONObject(round3Index).getJSONArray("player");
                        for (int playerIndex = 0; playerIndex < playerArray.length(); ++playerIndex) {
                            if (playerArray.getJSONObject(playerIndex).length() != 0) {
                                PlayerJoinData player = (new Gson())
                                        .fromJson(playerArray.getJSONObject(playerIndex).toString(),
                                                new PlayerJoinDataToken().getType());
                                this.round3Players.add(player);
                                // The seat indexes the four final slots directly and the team
                                // picks the border colour.
                                this.loadRoundPlayer(player, player.getSeat(), player.getTeam());
                                hasPlayers = true;
                            }
                        }
                        ++round3Index;
                    }
                }

                // A present but empty round three with a full round two means the final has not
                // been drawn yet.
                if(this.round3Players.size() == 0 && this.round2Players.size() == 8)
                    this.isRoundOpen = false;
            }

        } catch (JSONException exception) {
            SocketEvents.reportError(this, exception, this.logTag, "HandleTournamentData");
            exception.printStackTrace();
        }

        this.players.size();
        this.round2Players.size();

        // && binds tighter than ||, so the button is enabled when (hasPlayers and round two has
        // fewer than 8) or round one has fewer than 14. With 16 players and 8 in round two it is
        // disabled; with 4 in round two and hasPlayers true it is enabled; with 12 players it is
        // enabled.
        this.closeButton.setEnabled(hasPlayers && this.round2Players.size() < 8 || this.players.size() < 14);

        // At 15 or more players an open exit confirmation is closed through
        // PrefrenceManager.dismissDialog.
        if (this.players.size() >= 15) {
            Dialog dialog = this.exitDialog;
            if (dialog != null && dialog.isShowing()) {
                PrefrenceManager.dismissDialog(this.exitDialog);
            }
        }

        // A partly filled round two (1 to 7) enables the button and shows the please-wait text;
        // otherwise a partly filled round three (1 to 3) enables it and shows the wait text with
        // whatever it already says.
        if (this.round2Players.size() != 8 && this.round2Players.size() > 0) {
            this.round2Players.size();
            this.closeButton.setEnabled(true);
            this.partnerWaitText.setText(R.string.please_wait_for_oppo_player);
            this.partnerWaitText.setVisibility(View.VISIBLE);
        } else if (this.round3Players.size() != 4 && this.round3Players.size() > 0) {
            this.round3Players.size();
            this.closeButton.setEnabled(true);
            this.partnerWaitText.setVisibility(View.VISIBLE);
        }

        // Runs last, so it overrides the texts above: with 13 first-round players it asks for 3
        // more.
        if (this.players.size() < 16) {
            this.partnerWaitText.setVisibility(View.VISIBLE);
            this.partnerWaitText.setText(this.getString(R.string.require_more) + " " + (16 - this.players.size()) + " " + this.getString(R.string.player) + ".");
        }

    }

    @Override
    public final void finish() {
        super.finish();
        this.gameSession.dismiss();
        GameUtils.isNotEnoughStoneShown = false;
        GameUtils.isPurchaseSuccess = false;
        // removeCallbacksAndMessages(null) drops every pending runnable and message before the
        // reference is cleared.
        if (Tournament.handler != null) {
            // Once handler is null, delayedAction and onDialogCallback stop posting.
            Tournament.handler.removeCallbacksAndMessages(null);
            Tournament.handler = null;
        }

        if (ActiveBoosterDialog.gameListener != null) {
            ActiveBoosterDialog.gameListener.dismiss();
        }

        if (this.exitDialog != null && this.exitDialog.isShowing()) {
            this.exitDialog.dismiss();
        }

        if (this.helpDialog != null && this.helpDialog.isShowing()) {
            this.helpDialog.dismiss();
        }

        GameUtils.dismissAllDialogs(this, this.logTag);
        // Called right after finish so the exit uses no enter animation and the transition_out
        // animation for this screen.
        this.overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Puts a first-round slot back to its empty look: placeholder avatar, default name and visible
     * spinner. The own-player tag is left as it is.
     */
    public final void resetPlayerSlot(int slot) {
        playerAvatars[slot].setImageResource(R.drawable.bg_userw);
        playerNames[slot].setText(getString(R.string.player));
        playerLoaders[slot].setVisibility(View.VISIBLE);
    }

    /**
     * Reveals the bracket parts hidden by bindViews: both connector lines, the bottom line, the
     * final arrow, the second partner frame, the winner frame and both round labels, then writes
     * the prize from the current winBv, which must already be set.
     */
    public final void showTournamentViews(boolean isWinner) {

        lineImages[0].setVisibility(View.VISIBLE);
        lineImages[1].setVisibility(View.VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
        finalArrowPartner.setVisibility(View.VISIBLE);
        partnerFrames[1].setVisibility(View.VISIBLE);
        partnerWinnerFrame.setVisibility(View.VISIBLE);
        frmWinFrame.setVisibility(View.VISIBLE);
        roundPartnerImages[0].setVisibility(View.VISIBLE);
        roundPartnerImages[1].setVisibility(View.VISIBLE);

        if (isWinner) {
            partnerWinnerFrame.setVisibility(View.VISIBLE);
        }

        chipWinPartner.setText(PrefrenceManager.formatAmount(winBv));
    }

    /**
     * The index is wrapped in a one-element array for ListEndRunnable. Nothing is posted once
     * finish() has cleared handler.
     */
    public final void delayedAction(int index) {
        final int[] indices = {index};
        if (Tournament.handler != null) {
            Runnable action = new ListEndRunnable(21, this, indices);
            Tournament.handler.postDelayed(action, 1000);
        }
    }

    /**
     * Shows the user's XP card after a win: the level text as current over next-level points, the
     * bar as a percent out of 100, and an XP count animation from 0 to xp.
     */
    public final void showXpProgress(int currentPoints, int nextLevelPoints, int percent, int xp) {
        // The double-XP icon is used while Dashboard.doubleXpEndTime is greater than zero.
        findViewById(R.id.xp_img).setBackgroundResource(Dashboard.doubleXpEndTime > 0L ? R.drawable.xp_double : R.drawable.ic_xp_w);
        this.xpLayout.setVisibility(View.VISIBLE);
        // For example cp 340 and nlvp 500 give "340/500".
        this.userLevelText.setText(currentPoints + "/" + nextLevelPoints);
        this.xpSeekBar.setMax(100);
        this.xpSeekBar.setProgress(percent);
        // The animator is not started here; it runs linearly over 1.5 seconds and is handed to a
        // ListEndRunnable posted 500 ms later.
        ValueAnimator animator = ValueAnimator.ofInt(0, xp);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 5));
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        Tournament.handler.postDelayed(new ListEndRunnable(16, this, animator), 500);
    }

    /**
     * Fills first-round slot id with the player's picture and name and marks the slot when it
     * belongs to the current user. Callers compute id as group * 4 + seat.
     */
    public final void loadPlayer(PlayerJoinData data, int id) {
        // Glide is tied to the application context, so the request follows the application's
        // lifecycle rather than this activity's.
        Glide.with(this.getApplicationContext()).load(data.getPicUrl()).listener(new TournamentImageCallback(this, id)).into(playerAvatars[id]);
        playerNames[id].setText(data.getName());

        // The tag is only ever shown here; bindViews hid all of them at start.
        if(data.getUid().equals(PrefrenceManager.getUserId())) {
            playerTags[id].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The sound plays for each click, including those that return early.
        uiHelper.playClickSound();
        switch (view.getId()) {
            case R.id.frm_next_btn: {
                introFrame.setVisibility(View.GONE);
                // commit writes synchronously, so the intro-seen flag is stored before the handler
                // returns.
                PrefrenceManager.editor.putBoolean("TOURNAMENTTBLINTRO", true).commit();
                break;
            }
            case R.id.help_back:
            case R.id.help: {
                // Prevents a second help dialog from stacking on an open one.
                if (helpDialog != null && helpDialog.isShowing()) {
                    return;
                }

                helpDialog = new Dialog(this, R.style.DailogTheme);
                helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                helpDialog.setContentView(R.layout.tournament_help);
                helpDialog.setCancelable(false);
                helpDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimations;
                // Setup Title Header
                TextView titleText = (TextView) helpDialog.findViewById(R.id.title);
                FrameLayout.LayoutParams titleLayout = (FrameLayout.LayoutParams) titleText.getLayoutParams();
                // Title sized to a 654 by 106 design box with a 44-unit text size, matching the
                // main screen's title.
                titleLayout.width = appState.scaleDesignWidth(654);
                titleLayout.height = GameUtils.refHeight * 106 / 720;
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(44));
                titleText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

                // Setup Close Button
                FrameLayout closeView = (FrameLayout) helpDialog.findViewById(R.id.close);
                final FrameLayout.LayoutParams closeLayoutParams = (FrameLayout.LayoutParams) closeView.getLayoutParams();
                closeLayoutParams.width = (closeLayoutParams.height = GameUtils.refHeight * 78 / 720);
                closeLayoutParams.bottomMargin = GameUtils.refHeight * 10 / 720;
                closeLayoutParams.rightMargin = this.appState.scaleDesignWidth(10);
                ImageView closeIcon = (ImageView) helpDialog.findViewById(R.id.ic_close);
                final FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
                iconParams.width = iconParams.height = GameUtils.refHeight * 34 / 720;

                // Setup RecyclerView
                RecyclerView recyclerView = (RecyclerView) helpDialog.findViewById(R.id.mini_game_help_recycle);
                // The dialog's close button gets TournamentClickListener with mode 2.
                closeView.setOnClickListener(new TournamentClickListener(this, 2));

                // Seven help texts are listed with adapter mode 0; mode 1 of the same adapter is
                // used for the lobby grid.
                ArrayList<String> helpItems = new ArrayList<>();
                helpItems.add(getString(R.string.p_tournament_help1));
                helpItems.add(getString(R.string.p_tournament_help2));
                helpItems.add(getString(R.string.p_tournament_help3));
                helpItems.add(getString(R.string.p_tournament_help4));
                helpItems.add(getString(R.string.p_tournament_help5));
                helpItems.add(getString(R.string.p_tournament_help6));
                helpItems.add(getString(R.string.p_tournament_help7));

                GameListAdapter adapter = new GameListAdapter(this,helpItems, 0);
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

                recyclerView.setAdapter(adapter);
                helpDialog.show();
                break;
            }
            case R.id.close:
                // Before a bracket has been drawn, close leaves without asking.
                if (!this.isFinished) {
                    this.finish();
                    break;
                }
                // With a bracket shown but no WINTOUR handled, the user must confirm; an open
                // confirmation is not built again.
                if (!this.isJoined) {
                    if (this.exitDialog != null && this.exitDialog.isShowing()) {
                        break;
                    }

                    (this.exitDialog = new Dialog(this, R.style.DailogTheme)).requestWindowFeature(1);
                    this.exitDialog.setContentView(R.layout.alert_popup);
                    this.exitDialog.setCancelable(false);
                    this.exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    final FrameLayout.LayoutParams cLayoutParams = (FrameLayout.LayoutParams)this.exitDialog.findViewById(R.id.background).getLayoutParams();
                    cLayoutParams.width = this.appState.scaleDesignWidth(764);
                    cLayoutParams.height = GameUtils.refHeight * 444 / 720;
                    final TextView title = (TextView)this.exitDialog.findViewById(R.id.title);
                    final FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams)title.getLayoutParams();
                    titleLayoutParams.width = this.appState.scaleDesignWidth(410);
                    titleLayoutParams.height = GameUtils.refHeight * 86 / 720;
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
                    title.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
                    ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, title, 0, 0, 0);
                    final ImageView cross = (ImageView)this.exitDialog.findViewById(R.id.close);
                    final FrameLayout.LayoutParams crossLayoutParams = (FrameLayout.LayoutParams)cross.getLayoutParams();
                    final FrameLayout.LayoutParams layoutParams = crossLayoutParams;
                    final FrameLayout.LayoutParams layoutParams2 = crossLayoutParams;
                    // One square size, 68 design units, is computed once and assigned to both
                    // sides of the cross.
                    final int n = GameUtils.refHeight * 68 / 720;
                    layoutParams2.width = n;
                    layoutParams.height = n;
                    final FrameLayout.LayoutParams centerLinerlayoutParams = (FrameLayout.LayoutParams)this.exitDialog.findViewById(R.id.center_linear).getLayoutParams();
                    centerLinerlayoutParams.topMargin = GameUtils.refHeight * 100 / 720;
                    final TextView msgText = (TextView)this.exitDialog.findViewById(R.id.msg);
                    final LinearLayout.LayoutParams msgTextLayoutParams = (LinearLayout.LayoutParams)msgText.getLayoutParams();
                    msgTextLayoutParams.height = GameUtils.refHeight * 211 / 720;
                    msgTextLayoutParams.width = this.appState.scaleDesignWidth(640);
                    msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
                    msgText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
                    final LinearLayout.LayoutParams buttonLinerParams = (LinearLayout.LayoutParams)this.exitDialog.findViewById(R.id.button_linear).getLayoutParams();
                    buttonLinerParams.topMargin = GameUtils.refHeight * 10 / 720;
                    final TextView y = (TextView)this.exitDialog.findViewById(R.id.yes);
                    final LinearLayout.LayoutParams yLayoutParams = (LinearLayout.LayoutParams)y.getLayoutParams();
                    yLayoutParams.width = this.appState.scaleDesignWidth(156);
                    yLayoutParams.height = GameUtils.refHeight * 75 / 720;
                    y.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
                    y.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
                    final TextView nTextView = (TextView)this.exitDialog.findViewById(R.id.no);
                    final LinearLayout.LayoutParams nLayoutParams = (LinearLayout.LayoutParams)nTextView.getLayoutParams();
                    nLayoutParams.width = this.appState.scaleDesignWidth(156);
                    nLayoutParams.height = GameUtils.refHeight * 75 / 720;
                    nTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
                    nTextView.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
                    y.setText(this.getString(R.string.yes));
                    nTextView.setText(this.getString(R.string.no));
                    nTextView.setVisibility(View.VISIBLE);
                    // Yes gets TournamentClickListener mode 0 and no gets mode 1.
                    y.setOnClickListener(new TournamentClickListener(this, 0));
                    nTextView.setOnClickListener(new TournamentClickListener(this, 1));
                    title.setText(this.getString(R.string.exit));
                    msgText.setText(this.getString(R.string.exit_tournament_msg));
                    // Showing is guarded so a failure is reported with this screen's tag instead
                    // of ending the app.
                    try {
                        this.exitDialog.show();
                    }
                    catch (Exception exception) {
                        SocketEvents.reportError(this, exception, this.logTag, "ExitConfirm");
                        exception.printStackTrace();
                    }
                    break;
                }
                // After a WINTOUR the screen leaves directly: message 1102 goes to the dashboard
                // when its handler exists, game settings are unlocked through the socket, then the
                // activity finishes.
                if (Dashboard.uiHandler != null) {
                    Dashboard.uiHandler.sendEmptyMessage(1102);
                }

                SocketEvents.sendUnlockGameSettings();
                this.finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tournament);
        // Sets the process-wide default handler for uncaught exceptions to CrashHandler2 for this
        // activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        this.uiHelper = SoundPlayer.getInstance(this);
        this.gameSession = new LoadingDialog(this);
        int currentApiVersion = Build.VERSION.SDK_INT;
        // Message 1067 is sent only on API levels above 26 and only when a global handler exists.
        if(currentApiVersion > 26 && GameUtils.uiHandler != null) {
            GameUtils.uiHandler.sendEmptyMessage(1067);
        }

        // Must run before the intent is read, because each event branch writes to the views bound
        // here.
        this.bindViews();

        // Created after bindViews and before the event branch, because WINTOUR posts to it through
        // delayedAction and postDelayed.
        Tournament.handler = new Handler(new ActivityMessageHandler(this, 20));
        // Kept true while this screen is open; finish sets it back to false.
        GameUtils.isNotEnoughStoneShown = true;
        this.sdkVersion = currentApiVersion;
        // The same flags are applied again in onWindowFocusChanged when focus returns.
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = this.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(28, decorView));
        boolean showBanner = false;
        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getStringExtra("data");
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only an LT event allows the banner further down.
                showBanner = jsonObject.getString("en").equals("LT");
                String event = jsonObject.getString("en");
                switch (event) {
                    case "LT": {
                        this.setPrepareData(data);
                        break;
                    }
                    case "TD": {
                        // TD needs a non-empty cached GameUtils.lastJsonRaw; otherwise the screen
                        // finishes at once and the return skips the handler messages and ad setup
                        // below.
                        GameUtils.lastJsonRaw.equals("");
                        if (GameUtils.lastJsonRaw.equals("")) {
                            this.finish();
                            return;
                        }

                        // Clearing lastJsonResponse also means the rating branch of onResume finds
                        // nothing to send.
                        GameUtils.isPurchaseSuccess = false;
                        GameUtils.lastJsonResponse = "";
                        GameUtils.lastJsonRaw = "";
                        this.helpBack.setVisibility(View.GONE);
                        this.isTimerRunning = false;
                        this.handleTournamentData(data, "data");
                        break;
                    }
                    case "WINTOUR": {
                        this.helpBack.setVisibility(View.GONE);
                        // Posts the delayed action with index 0 one second later, before the
                        // bracket is parsed.
                        this.delayedAction(0);
                        this.isTimerRunning = false;
                        this.handleTournamentData(data, "tourdata");
                        this.closeButton.setEnabled(true);
                        this.isJoined = true;
                        // The winners come from the top-level "data" array, separate from the
                        // "tourdata" object parsed above.
                        JSONArray winnersArray = jsonObject.getJSONArray("data");
                        winnersArray.length();

                        // Winner avatars are filled only when exactly two winners arrive; with any
                        // other count the prize is not rewritten here but the winner frame is
                        // still shown below.
                        if(winnersArray.length() == 2) {
                            chipWinPartner.setText(PrefrenceManager.formatAmount(jsonObject.getLong("winbv")));

                            for(int i = 0; i < winnersArray.length(); i++) {
                                winnersArray.getJSONObject(i).getString("pn");
                                Glide.with(getApplicationContext())
                                        .load(GameUtils.buildUrl(winnersArray.getJSONObject(i).getString("pp")))
                                        .into(winnerAvatars[i]);
                                partnerWinNames[i].setText(winnersArray.getJSONObject(i).getString("pn"));

                                // When the current user is one of the winners, the tag is shown
                                // and the XP card is built from "newxp": cp, nlvp, per and xp.
                                if(winnersArray.getJSONObject(i).getString("uid").equals(PrefrenceManager.getUserId())) {
                                    winnerTags[i].setVisibility(View.VISIBLE);
                                    showXpProgress(
                                            winnersArray.getJSONObject(i).getJSONObject("newxp").getInt("cp"),
                                            winnersArray.getJSONObject(i).getJSONObject("newxp").getInt("nlvp"),
                                            winnersArray.getJSONObject(i).getJSONObject("newxp").getInt("per"),
                                            winnersArray.getJSONObject(i).getJSONObject("newxp").getInt("xp")
                                    );
                                }

                                // A full turn per second about the glow's centre; the repeat count
                                // of -1 is Animation.INFINITE, so the glows keep spinning.
                                Animation angleAnim = new RotateAnimation(
                                        0.0f,
                                        360.0f,
                                        1,
                                        0.5f,
                                        1,
                                        0.5f);
                                angleAnim.setFillAfter(false);
                                angleAnim.setDuration(1000);
                                angleAnim.setInterpolator(new LinearInterpolator());
                                angleAnim.setRepeatCount(-1);
                                winnerGlows[i].setAnimation(angleAnim);
                                winnerGlows[i].setVisibility(View.VISIBLE);
                            }
                        }

                        partnerWinnerFrame.setVisibility(View.VISIBLE);
                        partnerWaitText.setVisibility(View.GONE);
                        // TournamentRunnable with mode 0 runs four seconds later; the handler was
                        // created earlier in onCreate.
                        handler.postDelayed(new TournamentRunnable(this, 0), 4000);
                        // The cached JSON is cleared once the WINTOUR data has been drawn.
                        GameUtils.lastJsonResponse = "";
                        GameUtils.lastJsonRaw = "";
                        break;
                    }
                }
            }

            catch (JSONException exception) {
                // Failures are reported with this screen's tag, and onCreate continues to the
                // handler messages and banner setup.
                SocketEvents.reportError(this, exception, this.logTag, "onCreate");
                exception.printStackTrace();
            }
        }
        // Message 1068 is sent to the playing, result and live-table screens whose handlers exist.
        if (Playing.uiHandler != null) {
            Playing.uiHandler.sendEmptyMessage(1068);
        }
        if (ResultActivity.resultHandler != null) {
            ResultActivity.resultHandler.sendEmptyMessage(1068);
        }
        if (LiveTable.uiHandler != null) {
            LiveTable.uiHandler.sendEmptyMessage(1068);
        }
        // Vibration is switched off in the dashboard flag while this screen is created.
        Dashboard.isVibrationEnabled = false;
        AdView mAdView = (AdView) this.findViewById(R.id.adView);
        // The banner loads only with ads enabled, isBannerAds set and an LT event. Returning
        // keeps the ad view visible; otherwise it is hidden.
        if(PrefrenceManager.isAdsEnabled() && GameUtils.isBannerAds && showBanner) {
            mAdView.loadAd(new AdRequest.Builder().build());
            return;
        }

        mAdView.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ActiveBoosterDialog.currentActivity2 = this;
        GameUtils.uiHandler = Tournament.handler;
        ActiveBoosterDialog.gameActivity = this;
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        ActiveBoosterDialog.currentActivity2 = this;
        GameUtils.uiHandler = Tournament.handler;
        ActiveBoosterDialog.gameActivity = this;
        GameUtils.lastJsonResponse.equals("");
        GameUtils.lastJsonRaw.equals("");
        // The lobby grid is redrawn only when it holds entries.
        if (this.prepareList != null && this.prepareList.size() > 0) {
            this.recyclerView.getAdapter().notifyDataSetChanged();
        }

        // Runs only when a rating prompt happened and a cached response exists; the flag is
        // cleared before parsing, so a failed parse is not retried.
        if (GameUtils.isRatingPrompted && !GameUtils.lastJsonResponse.equals("")) {
            GameUtils.isRatingPrompted = false;
            try {
                JSONObject data = new JSONObject(GameUtils.lastJsonResponse).getJSONObject("data");
                // Sends the tournament id, the cached game's "_id", this user's seat and an empty
                // string.
                SocketEvents.sendTargetGameInfo(this.tournamentId, data.getString("_id"), this.mySeat, "");
            } catch (JSONException exception) {
                SocketEvents.reportError(this, exception, this.logTag, "onResume");
                exception.printStackTrace();
            }
        }

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.sdkVersion >= 19 && hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Fills second-round slot id with the player's picture and name; the current user's slot also
     * gets its tag and a green border, #00c853.
     */
    public final void loadPartnerPlayer(PlayerJoinData data, int id) {
        Glide.with(this.getApplicationContext()).load(data.getPicUrl()).listener(new TournamentImageCallback2(this, id)).into(partnerPlayers[id]);
        partnerNames[id].setText(data.getName());

        if(data.getUid().equals(PrefrenceManager.getUserId())) {
            partnerTags[id].setVisibility(View.VISIBLE);
            partnerPlayers[id].setBorderColor(Color.parseColor("#00c853"));
        }
    }

    /**
     * Fills final slot id and sets its border: the current user first gets the green #00c853, then
     * team 1 sets #098500 and team 2 sets #9a0000, so a team value of 1 or 2 replaces the
     * own-player green and any other team keeps it.
     */
    public final void loadRoundPlayer(PlayerJoinData data, int id, int team) {
        Glide.with(this.getApplicationContext()).load(data.getPicUrl()).listener(new TournamentImageCallback3(this, id)).into(rightPlayers[id]);
        rightNames[id].setText(data.getName());

        if(data.getUid().equals(PrefrenceManager.getUserId())) {
            rightTags[id].setVisibility(View.VISIBLE);
            rightPlayers[id].setBorderColor(Color.parseColor("#00c853"));
        }

        switch (team) {
            case 1: {
                rightPlayers[id].setBorderColor(Color.parseColor("#098500"));
                break;
            }
            case 2: {
                rightPlayers[id].setBorderColor(Color.parseColor("#9a0000"));
            }
        }
    }

    /**
     * Builds the lobby from the "data" object: reads the point values, turns each boot value into
     * a TimeRange, sets the header art for the game type and shows the grid.
     */
    public final void setPrepareData(String response) {
        // Cleared first so repeated LT data does not duplicate entries.
        this.prepareList.clear();

        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            JSONArray bootValues = data.getJSONArray("bootvalue");
            this.cPoint = data.getInt("c_point");
            this.bPoint = data.getInt("b_point");

            // Each bootvalue entry becomes one TimeRange: {"bv":500,"winbv":1800} gives rangeStart
            // 500 and rangeEnd 1800.
            for(int i = 0; i < bootValues.length(); i++) {
                TimeRange timeRange = new TimeRange();
                timeRange.rangeStart = bootValues.getJSONObject(i).getLong("bv");
                timeRange.rangeEnd = bootValues.getJSONObject(i).getLong("winbv");
                this.prepareList.add(timeRange);
            }

            this.tournamentModeImage.setBackgroundResource(this.gameType.equals("BELOTE") ? R.drawable.txt_belote_tour : R.drawable.txt_coinche_tour);
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) this.tournamentModeImage.getLayoutParams();
            imageLayoutParams.width = this.appState.scaleDesignWidth(this.gameType.equals("BELOTE") ? 196 : 255);
            imageLayoutParams.height = GameUtils.refHeight * 51 / 720;
            // Adapter mode 1 shows the entries in a four-column grid; the grid becomes visible
            // only after the list is filled.
            this.recyclerView.setAdapter( (new GameListAdapter(this, this.prepareList, 1)));
            this.recyclerView.setLayoutManager( new GridLayoutManager(this, 4));
            this.recyclerView.setVisibility(View.VISIBLE);

        } catch (JSONException exception) {
            SocketEvents.reportError(this, exception, this.logTag, "setPropareData");
            exception.printStackTrace();
        }
    }

    /**
     * Looks up and sizes the screen's views, stores them in fields and attaches click listeners.
     * Other methods read these fields, so this must run once before any of them.
     */
    public final void bindViews() {
        // Header height
        final View header = findViewById(R.id.header);
        final FrameLayout.LayoutParams headParams = (FrameLayout.LayoutParams) header.getLayoutParams();
        // 120 design units; with refHeight 1080 that is 180 pixels.
        headParams.height = scaleHeight(120);

        // Help / Back Button
        helpBack = (FrameLayout) findViewById(R.id.help_back);
        final FrameLayout.LayoutParams backButtonParams = (FrameLayout.LayoutParams) helpBack.getLayoutParams();
        backButtonParams.width = backButtonParams.height = scaleHeight(78);
        backButtonParams.leftMargin = this.appState.scaleDesignWidth(10);
        backButtonParams.bottomMargin = scaleHeight(10);

        ImageView iconHelp = (ImageView)this.findViewById(R.id.help);
        final FrameLayout.LayoutParams icLayoutParams = (FrameLayout.LayoutParams)iconHelp.getLayoutParams();
        icLayoutParams.width = this.appState.scaleDesignWidth(28);
        icLayoutParams.height = scaleHeight(38);

        // Screen Title
        this.inviteTitleText = (TextView)this.findViewById(R.id.invite_play_txt);
        final FrameLayout.LayoutParams iptt = (FrameLayout.LayoutParams)this.inviteTitleText.getLayoutParams();
        iptt.width = this.appState.scaleDesignWidth(654);
        iptt.height = scaleHeight(106);
        this.inviteTitleText.setPadding(0, scaleHeight(20), 0, 0);
        this.inviteTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(44));
        this.inviteTitleText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        this.closeButton = (FrameLayout)findViewById(R.id.close);
        final FrameLayout.LayoutParams cParams = (FrameLayout.LayoutParams)this.closeButton.getLayoutParams();
        // The close button is a 78-unit square pinned 10 units in from the right and bottom.
        cParams.height = (cParams.width = scaleHeight(78));
        cParams.rightMargin = this.appState.scaleDesignWidth(10);
        cParams.bottomMargin = scaleHeight(10);

        // Close Cross Icon
        final ImageView cImage = (ImageView)this.findViewById(R.id.ic_close);
        final FrameLayout.LayoutParams ciParams = (FrameLayout.LayoutParams)cImage.getLayoutParams();
        ciParams.width = (ciParams.height = scaleHeight(34));

        final View map = findViewById(R.id.map_frm);
        final FrameLayout.LayoutParams mapParams = (FrameLayout.LayoutParams)map.getLayoutParams();
        mapParams.topMargin = scaleHeight(100);

        // Tournament Mode Header
        this.tournamentModeImage = (ImageView)this.findViewById(R.id.tournament_mode);
        final RelativeLayout.LayoutParams tMImage = (RelativeLayout.LayoutParams) this.tournamentModeImage.getLayoutParams();
        tMImage.topMargin = scaleHeight(40);
        tMImage.bottomMargin = scaleHeight(16);

        final View rTable = findViewById(R.id.tournament_rel);
        final RelativeLayout.LayoutParams rTableLayoutParams = (RelativeLayout.LayoutParams)rTable.getLayoutParams();
        rTableLayoutParams.topMargin = scaleHeight(10);

        // Tournament Mode Recycler View
        this.recyclerView = (RecyclerView)this.findViewById(R.id.table_slot);
        final RelativeLayout.LayoutParams recyclerViewLayout = (RelativeLayout.LayoutParams)this.recyclerView.getLayoutParams();
        recyclerViewLayout.bottomMargin = scaleHeight(10);

        this.mapScreen = (FrameLayout)findViewById(R.id.map_screen);
        this.mapScreen.setOnClickListener(this);
        // The map stays hidden until handleTournamentData shows it.
        this.mapScreen.setVisibility(View.GONE);

        for (int lineIndex = 0; lineIndex < this.lineImages.length; lineIndex++) {
            // Ids are resolved by name, line_top1 and line_top2, so layout ids must follow that
            // naming.
            this.lineImages[lineIndex] = (ImageView) findViewById(this.getResources().getIdentifier("line_top" + (lineIndex + 1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams lineImagesLayoutParams = (FrameLayout.LayoutParams)this.lineImages[lineIndex].getLayoutParams();
            if(lineIndex == 0) {
                lineImagesLayoutParams.width = this.appState.scaleDesignWidth(325);
                lineImagesLayoutParams.height = scaleHeight(136);
                lineImagesLayoutParams.leftMargin = this.appState.scaleDesignWidth(150);
                lineImagesLayoutParams.topMargin = scaleHeight(100);
            }

            else {
                lineImagesLayoutParams.width = this.appState.scaleDesignWidth(325);
                lineImagesLayoutParams.height = scaleHeight(136);
                lineImagesLayoutParams.rightMargin = this.appState.scaleDesignWidth(150);
                lineImagesLayoutParams.topMargin = scaleHeight(100);
            }
        }

        // Bottom line
        bottomLine = (ImageView)this.findViewById(R.id.bottom_line);
        final FrameLayout.LayoutParams bLayoutParams = (FrameLayout.LayoutParams)bottomLine.getLayoutParams();
        bLayoutParams.width = this.appState.scaleDesignWidth(645);
        bLayoutParams.height = scaleHeight(167);
        bLayoutParams.topMargin = scaleHeight(80);

        final View playerLin = findViewById(R.id.player_lin);
        final FrameLayout.LayoutParams pLLayoutParams = (FrameLayout.LayoutParams)playerLin.getLayoutParams();
        pLLayoutParams.topMargin = scaleHeight(20);
        LinearLayout[] lL = new LinearLayout[4];
        for(int l = 0; l < 4; l++) {
            // Four group containers, linear1 to linear4, each 300 by 120 design units.
            lL[l] = (LinearLayout) findViewById(this.getResources().getIdentifier("linear" + (l + 1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams lLLayoutParams = (FrameLayout.LayoutParams)lL[l].getLayoutParams();
            lLLayoutParams.width = this.appState.scaleDesignWidth(300);
            lLLayoutParams.height = scaleHeight(120);
            lL[l].setPadding(this.appState.scaleDesignWidth(8), 0, this.appState.scaleDesignWidth(8), 0);
        }

        // Sixteen slots resolved by name: player, loader, tag and player_name with suffixes 1 to
        // 16.
        for(int p = 0; p < this.playerNames.length; p++) {
            this.playerAvatars[p] = (CircleImageView) findViewById(this.getResources().getIdentifier("player" + (p+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams pALayoutParams = (FrameLayout.LayoutParams) this.playerAvatars[p].getLayoutParams();
            pALayoutParams.width = (pALayoutParams.height = scaleHeight(63));
            this.playerLoaders[p] = (AVLoadingIndicatorView) findViewById(this.getResources().getIdentifier("loader" + (p+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams pLoadLayoutParams = (FrameLayout.LayoutParams) this.playerLoaders[p].getLayoutParams();
            pLoadLayoutParams.width = (pLoadLayoutParams.height = scaleHeight(45));
            this.playerTags[p] = (ImageView) findViewById(this.getResources().getIdentifier("tag" + (p+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams pTLayoutParams = (FrameLayout.LayoutParams) this.playerTags[p].getLayoutParams();
            pTLayoutParams.width = scaleHeight(45);
            pTLayoutParams.height = scaleHeight(12);
            this.playerNames[p] = (TextView) findViewById(this.getResources().getIdentifier("player_name" + (p+1), "id", this.getPackageName()));
            this.playerNames[p].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(14));
            this.playerNames[p].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

            // All tags start hidden; loadPlayer shows the current user's.
            this.playerTags[p].setVisibility(View.GONE);
        }

        // Partner row
        final View row3 = findViewById(R.id.row3);
        final FrameLayout.LayoutParams f3Params = (FrameLayout.LayoutParams) row3.getLayoutParams();
        // The negative margin pulls the partner row up over the space below the first row.
        f3Params.topMargin = scaleHeight(-30);


        LinearLayout[] sL = new LinearLayout[2];
        // First Partner Row
        for(int ps = 0; ps < this.partnerNames.length; ps++) {
            // Only the first two passes set up containers and frames, since there are two of each;
            // all eight passes set up slots.
            if (ps < 2) {
                sL[ps] = (LinearLayout) findViewById(this.getResources().getIdentifier("linear_s" + (ps + 1), "id", this.getPackageName()));
                final FrameLayout.LayoutParams sLLayoutParams = (FrameLayout.LayoutParams) sL[ps].getLayoutParams();
                sLLayoutParams.width = this.appState.scaleDesignWidth(300);
                sLLayoutParams.height = scaleHeight(120);
                sL[ps].setPadding(this.appState.scaleDesignWidth(8), 0, this.appState.scaleDesignWidth(8), 0);

                partnerFrames[ps] = (FrameLayout) findViewById(this.getResources().getIdentifier("frm_s" + (ps + 1), "id", this.getPackageName()));
                final FrameLayout.LayoutParams pFLayoutParams =  (FrameLayout.LayoutParams)partnerFrames[ps].getLayoutParams();
                if (ps == 0) {
                    pFLayoutParams.leftMargin = this.appState.scaleDesignWidth(170);
                } else {
                    // The second frame stays hidden until showTournamentViews.
                    partnerFrames[ps].setVisibility(View.GONE);
                    pFLayoutParams.rightMargin = this.appState.scaleDesignWidth(170);
                }
            }

            partnerPlayers[ps] = (CircleImageView) findViewById(this.getResources().getIdentifier("player_s" + (ps + 1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams pPLayoutParams = (FrameLayout.LayoutParams)partnerPlayers[ps].getLayoutParams();
            pPLayoutParams.width = (pPLayoutParams.height = scaleHeight(63));

            partnerTags[ps] = (ImageView) findViewById(this.getResources().getIdentifier("tag_s" + (ps+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams pTLayoutParams = (FrameLayout.LayoutParams)partnerTags[ps].getLayoutParams();
            pTLayoutParams.width = scaleHeight(45);
            pTLayoutParams.height = scaleHeight(12);
            partnerNames[ps] = (TextView) findViewById(this.getResources().getIdentifier("player_name_s" + (ps+1), "id", this.getPackageName()));
            partnerNames[ps].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(14));
            partnerNames[ps].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            partnerTags[ps].setVisibility(View.GONE);
        }


        // Setup Draw Images
        for(int drawIndex = 0; drawIndex < this.drawImages.length; drawIndex++) {
            this.drawImages[drawIndex] = (ImageView) findViewById(this.getResources().getIdentifier("draw" + (drawIndex+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams dILayoutParams = (FrameLayout.LayoutParams)this.drawImages[drawIndex].getLayoutParams();
            dILayoutParams.width = scaleHeight(260);
            dILayoutParams.height = scaleHeight(109);
        }

        // Setup second flow
        this.row4Frame = (FrameLayout)findViewById(R.id.row4);
        final FrameLayout.LayoutParams r4Params = (FrameLayout.LayoutParams)this.row4Frame.getLayoutParams();
        r4Params.bottomMargin = scaleHeight(60);
        final LinearLayout linearw = (LinearLayout)findViewById(R.id.linear_w);
        final FrameLayout.LayoutParams lWParams = (FrameLayout.LayoutParams)linearw.getLayoutParams();
        lWParams.width = this.appState.scaleDesignWidth(300);
        lWParams.height = scaleHeight(120);
        linearw.setPadding(this.appState.scaleDesignWidth(8), 0, this.appState.scaleDesignWidth(8), 0);
        // One loop of four fills both the final slots and the first-round glows, because both
        // arrays have four elements.
        for(int r = 0; r < this.rightPlayers.length; r++) {
            this.rightPlayers[r] = (CircleImageView) findViewById(this.getResources().getIdentifier("player_w" + (r+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams pLayoutParams = (FrameLayout.LayoutParams)this.rightPlayers[r].getLayoutParams();
            pLayoutParams.height = (pLayoutParams.width = scaleHeight(63));
            this.rightTags[r] = (ImageView) findViewById(this.getResources().getIdentifier("tag_w" + (r+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams pTLayoutParams = (FrameLayout.LayoutParams)this.rightTags[r].getLayoutParams();
            pTLayoutParams.width = scaleHeight(45);
            pTLayoutParams.height = scaleHeight(12);
            this.rightNames[r] = (TextView) findViewById(this.getResources().getIdentifier("player_name_w" + (r+1), "id", this.getPackageName()));
            this.rightNames[r].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(14));
            this.rightNames[r].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
            this.rightTags[r].setVisibility(View.GONE);

            this.firstRoundGlows[r] = (ImageView) findViewById(this.getResources().getIdentifier("first_round_glow" + (r+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams frGLayoutParams = (FrameLayout.LayoutParams)this.firstRoundGlows[r].getLayoutParams();
            frGLayoutParams.width = this.appState.scaleDesignWidth(326);
            frGLayoutParams.height = scaleHeight(136);
        }

        // Setup Flow 2
        this.timerFrame = (FrameLayout)findViewById(R.id.timer_frm);
        this.timerText = (ImageView)findViewById(R.id.timer_txt);
        this.frmWinFrame = (FrameLayout)findViewById(R.id.frm_w);

        final View chipLinear = findViewById(R.id.chip_partner);
        LinearLayout.LayoutParams cLLLayoutParams = (LinearLayout.LayoutParams)chipLinear.getLayoutParams();
        // The same chip_partner view is sized again to 40 further down; that later assignment on
        // the same LayoutParams is the one in effect.
        cLLLayoutParams.width = (cLLLayoutParams.height = scaleHeight(50));
        partnerWinnerFrame = (FrameLayout)findViewById(R.id.partner_winner_frm);
        // Hidden until showTournamentViews or the WINTOUR branch shows it.
        partnerWinnerFrame.setVisibility(View.GONE);

        final FrameLayout.LayoutParams pwfLayoutParams = (FrameLayout.LayoutParams)partnerWinnerFrame.getLayoutParams();
        pwfLayoutParams.bottomMargin = scaleHeight(50);

        // Final Title
        final View finalTitle = findViewById(R.id.partner_winner_txt);
        final FrameLayout.LayoutParams fTLayoutParams = (FrameLayout.LayoutParams)finalTitle.getLayoutParams();
        // French gets its own winner art and size, 198 by 56 against 159 by 44.
        findViewById(R.id.partner_winner_txt).setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.txt_winner_tour_fr : R.drawable.txt_winner_tour);
        fTLayoutParams.width = this.appState.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 198 : 159);
        fTLayoutParams.height = scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 56 : 44);
        fTLayoutParams.topMargin = scaleHeight(-10);

        final View winLinear = findViewById(R.id.winner_lin_partner);
        final FrameLayout.LayoutParams wLinerParams = (FrameLayout.LayoutParams)winLinear.getLayoutParams();
        wLinerParams.topMargin = scaleHeight(28);
        // Two passes set up both winner slots, the semifinal and final labels and the two
        // second-round glows.
        for(int w = 0; w < this.winnerAvatars.length; w++) {
            this.roundPartnerImages[w] = (ImageView) findViewById(this.getResources().getIdentifier("round_partner" + (w+1), "id", this.getPackageName()));
            // Index 0 gets the semifinal label and index 1 the final label, each with a French
            // variant.
            if(w == 0) {
                this.roundPartnerImages[w].setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.semifinal_fr : R.drawable.semifinal);
                final FrameLayout.LayoutParams rPIParams = (FrameLayout.LayoutParams)this.roundPartnerImages[w].getLayoutParams();
                rPIParams.width = this.appState.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 279 : 250);
                rPIParams.height = scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 43 : 42);
                rPIParams.topMargin = scaleHeight(32);
            }

            else {
                this.roundPartnerImages[w].setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.final_t_fr : R.drawable.final_t);
                final FrameLayout.LayoutParams rPIParams = (FrameLayout.LayoutParams)this.roundPartnerImages[w].getLayoutParams();
                rPIParams.width = this.appState.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 145 : 120);
                rPIParams.height = scaleHeight(42);
            }

            // The id prefix is "winne_glow", spelled as in the layout.
            this.winnerGlows[w] = (ImageView) findViewById(this.getResources().getIdentifier("winne_glow" + (w+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams wGLayoutParams = (FrameLayout.LayoutParams)this.winnerGlows[w].getLayoutParams();
            wGLayoutParams.width = scaleHeight(193);
            wGLayoutParams.height = scaleHeight(188);

            View frmWinP = findViewById(this.getResources().getIdentifier("frm_win_p" + (w+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams frmWinPLayoutParams = (FrameLayout.LayoutParams)frmWinP.getLayoutParams();

            frmWinPLayoutParams.width = scaleHeight(131);
            frmWinPLayoutParams.height = scaleHeight(118);

            CircleImageView playerImagew = (CircleImageView) findViewById(this.getResources().getIdentifier("win_player_img" + (w+1), "id", this.getPackageName()));
            this.winnerAvatars[w] = playerImagew;
            final FrameLayout.LayoutParams wALayoutParams = (FrameLayout.LayoutParams)this.winnerAvatars[w].getLayoutParams();
            wALayoutParams.height = (wALayoutParams.width = scaleHeight(104));
            wALayoutParams.bottomMargin = scaleHeight(10);
            this.partnerWinNames[w] = (TextView) findViewById(this.getResources().getIdentifier("partner_win_name" + (w+1), "id", this.getPackageName()));
            final LinearLayout.LayoutParams pWNLayoutParams = (LinearLayout.LayoutParams)this.partnerWinNames[w].getLayoutParams();
            pWNLayoutParams.topMargin = scaleHeight(-32);
            this.partnerWinNames[w].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
            this.partnerWinNames[w].setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

            winnerTags[w] = (ImageView) findViewById(this.getResources().getIdentifier("winner_tag_partner" + (w+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams tpwParams = (FrameLayout.LayoutParams)winnerTags[w].getLayoutParams();
            tpwParams.width = scaleHeight(94);
            tpwParams.height = scaleHeight(32);
            tpwParams.bottomMargin = scaleHeight(9);

            winnerTags[w].setVisibility(View.GONE);

            this.secRoundGlows[w] = (ImageView) findViewById(this.getResources().getIdentifier("sec_round_glow" + (w+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams sGLayoutParams = (FrameLayout.LayoutParams)this.secRoundGlows[w].getLayoutParams();
            sGLayoutParams.width = this.appState.scaleDesignWidth(326);
            sGLayoutParams.height = scaleHeight(136);
            sGLayoutParams.topMargin = scaleHeight(-16);
        }

        final View chipLinerParrter = findViewById(R.id.chip_linear_parner);
        FrameLayout.LayoutParams chipParams = (FrameLayout.LayoutParams)chipLinerParrter.getLayoutParams();
        chipParams.width = this.appState.scaleDesignWidth(155);
        chipParams.height = scaleHeight(37);
        chipParams.bottomMargin = scaleHeight(16);
        chipParams.rightMargin = this.appState.scaleDesignWidth(100);

        View ci = this.findViewById(R.id.chip_partner);
        LinearLayout.LayoutParams ciLayoutParams = (LinearLayout.LayoutParams)ci.getLayoutParams();
        ciLayoutParams.width = (ciLayoutParams.height = scaleHeight(40));
        ciLayoutParams.leftMargin = this.appState.scaleDesignWidth(-10);
        this.chipWinPartner = (TextView)this.findViewById(R.id.chip_win_partner);
        LinearLayout.LayoutParams tCLayoutParams = (LinearLayout.LayoutParams)this.chipWinPartner.getLayoutParams();
        tCLayoutParams.leftMargin = this.appState.scaleDesignWidth(4);
        this.chipWinPartner.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        this.chipWinPartner.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        // Final Arrow Partner
        this.finalArrowPartner = (ImageView)findViewById(R.id.final_arrow_partner);
        final FrameLayout.LayoutParams finalArrowPartnerLayoutParams = (FrameLayout.LayoutParams)this.finalArrowPartner.getLayoutParams();
        finalArrowPartnerLayoutParams.width = this.appState.scaleDesignWidth(180);
        finalArrowPartnerLayoutParams.height = scaleHeight(36);
        finalArrowPartnerLayoutParams.leftMargin = this.appState.scaleDesignWidth(-40);

        this.partnerWaitText = (TextView)findViewById(R.id.partner_wait_txt);
        final FrameLayout.LayoutParams PWTLayoutParams = (FrameLayout.LayoutParams)this.partnerWaitText.getLayoutParams();
        PWTLayoutParams.topMargin = scaleHeight(40);
        this.partnerWaitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
        this.partnerWaitText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        this.partnerWaitText.setPadding(this.appState.scaleDesignWidth(20), scaleHeight(4), this.appState.scaleDesignWidth(20), scaleHeight(4));

        this.closeButton.setOnClickListener(this);
        this.helpBack.setOnClickListener(this);

        // Skip Button
        this.skipFrame = (FrameLayout)findViewById(R.id.skip_frm);
        final FrameLayout.LayoutParams skipFrameParam = (FrameLayout.LayoutParams)skipFrame.getLayoutParams();
        skipFrameParam.rightMargin = this.appState.scaleDesignWidth(80);
        skipFrameParam.width = this.appState.scaleDesignWidth(74);
        skipFrameParam.height = scaleHeight(134);
        this.skipText = (TextView)findViewById(R.id.skip_txt);
        // Skip text is 23 units in French and 28 otherwise.
        this.skipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 23 : 28));
        this.skipText.setTypeface(FontLoader.getTypeface(this));
        this.skipFrame.setOnClickListener(this);

        final ImageView girlImg = (ImageView)findViewById(R.id.girl_right);
        final FrameLayout.LayoutParams girlImgParams = (FrameLayout.LayoutParams)girlImg.getLayoutParams();
        girlImgParams.width = this.appState.scaleDesignWidth(232);
        girlImgParams.height = scaleHeight(351);

        // Setup Message ToolTip
        this.tooltipTypewriter = (Typewriter)findViewById(R.id.tool_tip_right);
        final FrameLayout.LayoutParams tipLayoutParams = (FrameLayout.LayoutParams)this.tooltipTypewriter.getLayoutParams();
        tipLayoutParams.width = this.appState.scaleDesignWidth(296);
        tipLayoutParams.rightMargin = this.appState.scaleDesignWidth(220);
        tipLayoutParams.topMargin = scaleHeight(-100);
        this.tooltipTypewriter.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
        this.tooltipTypewriter.setTypeface(FontLoader.getTypeface(this));
        this.tooltipTypewriter.setPadding(this.appState.scaleDesignWidth(10), scaleHeight(10), this.appState.scaleDesignWidth(30), scaleHeight(10));

        // Next Button
        nextButtonFrame = (FrameLayout)findViewById(R.id.frm_next_btn);
        final FrameLayout.LayoutParams nBFLayoutParams = (FrameLayout.LayoutParams)nextButtonFrame.getLayoutParams();
        nBFLayoutParams.rightMargin = this.appState.scaleDesignWidth(80);
        nBFLayoutParams.bottomMargin = scaleHeight(50);
        nextButtonFrame.setOnClickListener(this);

        // Next Button Text
        this.nextText = (TextView)findViewById(R.id.btn_next);
        final FrameLayout.LayoutParams nTextParams = (FrameLayout.LayoutParams)this.nextText.getLayoutParams();
        nTextParams.width = this.appState.scaleDesignWidth(180);
        nTextParams.height = scaleHeight(66);
        nTextParams.bottomMargin = scaleHeight(-4);
        this.nextText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        this.nextText.setTypeface(FontLoader.getTypeface(this));

        // Introduction Step Help
        this.introFrame = (FrameLayout)findViewById(R.id.introFrm);
        // A tap anywhere on the intro frame goes to TournamentClickListener with mode 3, separate
        // from the next button.
        introFrame.setOnClickListener(new TournamentClickListener(this, 3));

        // Konfetti Views
        for(int k = 0; k < this.konfettiViews.length; k++) {
            this.konfettiViews[k] = (KonfettiView) findViewById(this.getResources().getIdentifier("viewKonfetti" + (k+1), "id", this.getPackageName()));
            final FrameLayout.LayoutParams kLayoutParams = (FrameLayout.LayoutParams)this.konfettiViews[k].getLayoutParams();
            // Confetti sizes in design units: 460, 500, 400, 400 and 440; views 3 and 4 get
            // mirrored side margins.
            switch (k) {
                case 0: {
                    kLayoutParams.width = (kLayoutParams.height = scaleHeight(460));
                    break;
                }
                case 1: {
                    kLayoutParams.width = (kLayoutParams.height = scaleHeight(500));
                    break;
                }

                case 2: {
                    kLayoutParams.width = (kLayoutParams.height = scaleHeight(400));
                    break;
                }

                case 3: {
                    kLayoutParams.width = (kLayoutParams.height = scaleHeight(400));
                    kLayoutParams.rightMargin = this.appState.scaleDesignWidth(80);
                    kLayoutParams.bottomMargin = scaleHeight(40);
                    break;
                }

                case 4: {
                    kLayoutParams.width = (kLayoutParams.height = scaleHeight(440));
                    kLayoutParams.leftMargin = this.appState.scaleDesignWidth(80);
                    kLayoutParams.bottomMargin = scaleHeight(40);
                    break;
                }
            }

        }

        this.winnerCupBg = (RelativeLayout)this.findViewById(R.id.winner_cup_bg);
        final FrameLayout.LayoutParams wcbLayoutParams = (FrameLayout.LayoutParams)this.winnerCupBg.getLayoutParams();
        wcbLayoutParams.width = this.appState.scaleDesignWidth(102);
        wcbLayoutParams.height = scaleHeight(94);
        wcbLayoutParams.bottomMargin = scaleHeight(280);
        // INVISIBLE keeps its layout space; playWinAnimation makes it visible.
        this.winnerCupBg.setVisibility(View.INVISIBLE);
        this.glowCup = (ImageView)this.findViewById(R.id.glow_cup);
        final RelativeLayout.LayoutParams gLCupLayoutParams = (RelativeLayout.LayoutParams)this.glowCup.getLayoutParams();
        gLCupLayoutParams.width = (gLCupLayoutParams.height = scaleHeight(60));
        this.glowCup.setVisibility(View.INVISIBLE);

        final View pRel = this.findViewById(R.id.progress_rel);
        final RelativeLayout.LayoutParams pRelLayoutParams = (RelativeLayout.LayoutParams)pRel.getLayoutParams();
        pRelLayoutParams.bottomMargin = scaleHeight(8);
        View smIcon = this.findViewById(R.id.sm_icon);
        final RelativeLayout.LayoutParams smIconLayoutParams = (RelativeLayout.LayoutParams)smIcon.getLayoutParams();
        smIconLayoutParams.width = this.appState.scaleDesignWidth(18);
        smIconLayoutParams.height = scaleHeight(21);

        this.cupProgress = (SeekBar)this.findViewById(R.id.progress_cup);
        final RelativeLayout.LayoutParams cupProgressLayoutParams = (RelativeLayout.LayoutParams)this.cupProgress.getLayoutParams();
        cupProgressLayoutParams.width = this.appState.scaleDesignWidth(72);
        cupProgressLayoutParams.height = scaleHeight(10);
        this.cupProgress.setOnTouchListener(new TouchBlocker(0));
        this.smPointText = (TextView) this.findViewById(R.id.sm_point);
        final RelativeLayout.LayoutParams smPointTextLayoutParams = (RelativeLayout.LayoutParams)this.smPointText.getLayoutParams();
        smPointTextLayoutParams.leftMargin = this.appState.scaleDesignWidth(10);
        this.smPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(10));
        this.smPointText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        this.smPointLayout = (LinearLayout)this.findViewById(R.id.spades_master_point_lin);
        // Invisible until playWinAnimation shows and animates it.
        this.smPointLayout.setVisibility(View.INVISIBLE);
        final FrameLayout.LayoutParams smPointLayoutParams = (FrameLayout.LayoutParams)this.smPointLayout.getLayoutParams();
        smPointLayoutParams.bottomMargin = scaleHeight(280);
        smPointLayoutParams.rightMargin = this.appState.scaleDesignWidth(120);
        this.smIconAnim = (ImageView)this.findViewById(R.id.sm_icon_anim);
        final LinearLayout.LayoutParams smIconAnimLayoutParams = (LinearLayout.LayoutParams)this.smIconAnim.getLayoutParams();
        smIconAnimLayoutParams.width = this.appState.scaleDesignWidth(40);
        smIconAnimLayoutParams.height = scaleHeight(47);
        this.smPointAnimText = (TextView) this.findViewById(R.id.sm_point_anim);
        final  LinearLayout.LayoutParams smPointAnimTextLayoutParams = (LinearLayout.LayoutParams)this.smPointAnimText.getLayoutParams();
        smPointAnimTextLayoutParams.bottomMargin = scaleHeight(2);
        this.smPointAnimText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        this.smPointAnimText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));

        this.xpLayout = (RelativeLayout)this.findViewById(R.id.xp_rel);
        final FrameLayout.LayoutParams xPLayoutParams = (FrameLayout.LayoutParams)this.xpLayout.getLayoutParams();
        xPLayoutParams.width = this.appState.scaleDesignWidth(242);
        xPLayoutParams.height = scaleHeight(86);
        xPLayoutParams.bottomMargin = scaleHeight(20);

        this.userAvatar = (CircleImageView)this.findViewById(R.id.user_img);
        final RelativeLayout.LayoutParams uALayoutParams = (RelativeLayout.LayoutParams)this.userAvatar.getLayoutParams();
        uALayoutParams.width = (uALayoutParams.height = scaleHeight(80));
        this.userNameText = (TextView)this.findViewById(R.id.user_name);
        final RelativeLayout.LayoutParams uNTextLayoutParams = (RelativeLayout.LayoutParams)this.userNameText.getLayoutParams();
        uNTextLayoutParams.topMargin = scaleHeight(4);
        this.userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        this.userNameText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        final View userLvlFrame = findViewById(R.id.user_lvl_frm);
        final RelativeLayout.LayoutParams uLvlFrameLayoutParams = (RelativeLayout.LayoutParams)userLvlFrame.getLayoutParams();
        uLvlFrameLayoutParams.leftMargin = this.appState.scaleDesignWidth(10);
        uLvlFrameLayoutParams.topMargin = scaleHeight(6);
        this.xpSeekBar = (SeekBar)this.findViewById(R.id.seekBar);
        final FrameLayout.LayoutParams xPSBarLayoutParams = (FrameLayout.LayoutParams)this.xpSeekBar.getLayoutParams();
        xPSBarLayoutParams.width = this.appState.scaleDesignWidth(122);
        xPSBarLayoutParams.height = scaleHeight(14);
        this.xpSeekBar.setOnTouchListener(new TouchBlocker(1));
        this.userLevelText = (TextView) this.findViewById(R.id.user_lvl);
        final FrameLayout.LayoutParams uLevelTextLayoutParams = (FrameLayout.LayoutParams)this.userLevelText.getLayoutParams();
        uLevelTextLayoutParams.rightMargin = this.appState.scaleDesignWidth(10);
        this.userLevelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(14));
        this.userLevelText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        final View uXpLinear = findViewById(R.id.xp_lin);
        final RelativeLayout.LayoutParams wPLinearParams = (RelativeLayout.LayoutParams)uXpLinear.getLayoutParams();
        wPLinearParams.topMargin = scaleHeight(4);
        wPLinearParams.rightMargin = this.appState.scaleDesignWidth(28);
        View xpImage = this.findViewById(R.id.xp_img);
        LinearLayout.LayoutParams iXpLayoutParams = (LinearLayout.LayoutParams)xpImage.getLayoutParams();
        iXpLayoutParams.width = (iXpLayoutParams.height = scaleHeight(24));
        this.userXpText = (TextView)this.findViewById(R.id.user_xp);
        final LinearLayout.LayoutParams uXPTextLayoutParams = (LinearLayout.LayoutParams)this.userXpText.getLayoutParams();
        uXPTextLayoutParams.leftMargin = this.appState.scaleDesignWidth(6);
        this.userXpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(15));
        this.userXpText.setTypeface(FontLoader.getTypeface(this.getApplicationContext()));
        // The user's avatar shows the default image until Glide finishes loading.
        Glide.with(this.getApplicationContext()).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic())).placeholder(R.drawable.ic_default_user).into(this.userAvatar);
        this.userNameText.setText(PrefrenceManager.getUserName());
        View tMContainer = this.findViewById(R.id.bg_tournament_mode);
        final RelativeLayout.LayoutParams tons = (RelativeLayout.LayoutParams)tMContainer.getLayoutParams();
        tons.width = this.appState.scaleDesignWidth(907);
        tons.height = scaleHeight(70);
        tons.topMargin = scaleHeight(20);
        final TextView selectText = (TextView)this.findViewById(R.id.select_txt);
        selectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        selectText.setTypeface(FontLoader.gameFont);
        this.rGroup = (RadioGroup)this.findViewById(R.id.mode_btn);
        this.rButton1 = (RadioButton)this.findViewById(R.id.r1);
        this.rButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        this.rButton1.setTypeface(FontLoader.gameFont);
        this.rButton1.setPadding(this.appState.scaleDesignWidth(6), 0, 0, 0);
        this.rButton2 = (RadioButton)this.findViewById(R.id.r2);
        this.rButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        this.rButton2.setTypeface(FontLoader.gameFont);
        this.rButton2.setPadding(this.appState.scaleDesignWidth(6), 0, 0, 0);
        final View line = this.findViewById(R.id.line);
        final LinearLayout.LayoutParams lineparams = (LinearLayout.LayoutParams)line.getLayoutParams();
        lineparams.width = this.appState.scaleDesignWidth(1);
        lineparams.height = scaleHeight(60);
        lineparams.leftMargin = (lineparams.rightMargin = this.appState.scaleDesignWidth(30));
        final TextView tpLabel = (TextView)this.findViewById(R.id.point_select_txt);
        tpLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        tpLabel.setTypeface(FontLoader.gameFont);
        this.tournamentPointText = (TextView)this.findViewById(R.id.point_tourney);
        this.tournamentPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        this.tournamentPointText.setTypeface(FontLoader.gameFont);
        // Mode changes go to RadioCheckedChangeListener with mode 1.
        this.rGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, 1));
    }

    /**
     * Shows countdown step count: any running animation is cleared so the new one restarts, the
     * image is resized for that step, then scaled in from nothing over one second.
     */
    public final void animateTimer(int count) {
        if (this.timerText.getAnimation() != null) {
            this.timerText.clearAnimation();
        }
        // Scale from 0 to 1 about the centre, linear, not kept after it ends.
        final Animation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setFillAfter(false);
        scaleAnim.setDuration(1000);
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.timerText.getLayoutParams();
        switch (count) {
            case 0: {
                layoutParams.width = this.appState.scaleDesignWidth(120);
                layoutParams.height = GameUtils.refHeight * 194 / 720;
                break;
            }
            case 1: {
                layoutParams.width = this.appState.scaleDesignWidth(146);
                layoutParams.height = GameUtils.refHeight * 196 / 720;
                break;
            }
            case 2: {
                layoutParams.width = this.appState.scaleDesignWidth(128);
                layoutParams.height = GameUtils.refHeight * 199 / 720;
                break;
            }
            case 3: {
                layoutParams.height = GameUtils.refHeight * 195 / 720;
                layoutParams.width = this.appState.scaleDesignWidth(131);
                break;
            }
            case 4: {
                layoutParams.width = this.appState.scaleDesignWidth(430);
                layoutParams.height = GameUtils.refHeight * 199 / 720;
                break;
            }
        }
        // The listener gets the count and mode 6 even for count 5, though that animation is never
        // started.
        scaleAnim.setAnimationListener(new MultiAnimationListener(this, count, 6));
        // timerDrawables holds five entries, 0 to 4, so count 5 sets no image and starts nothing.
        if (count != 5) {
            this.timerText.setBackgroundResource(this.timerDrawables[count]);
            this.timerText.startAnimation(scaleAnim);
        }
    }

    /**
     * Same scaling without the unused argument: with refHeight 720 the size is unchanged; with
     * 1080, 63 gives 68040 / 720, truncated to 94.
     */
    public static int scaleHeight(int size) {
        return GameUtils.refHeight * size / 720;
    }

    public static class PlayerJoinData {

        @Expose
        @SerializedName("group")
        private int group;
        @Expose
        @SerializedName("pn")
        private String pn;
        @Expose
        @SerializedName("pp")
        private String pp;
        @Expose
        @SerializedName("si")
        private int si;
        @Expose
        @SerializedName("uid")
        private String uid;
        @Expose
        @SerializedName("status")
        private int status;
        @Expose
        @SerializedName("viplvl")
        private int viplvl;
        @Expose
        @SerializedName("team")
        private int team;
        @Expose
        @SerializedName("promo")
        private int promo;
        @Expose
        @SerializedName("_iscom")
        private int iscom;
        @Expose
        @SerializedName("socketid")
        private String socketid;

        /**
         * Static twin of getSeat, used while parsing round one.
         */
        public static int getSeatOf(PlayerJoinData join) {
            return join.si;
        }

        public static String getUidOf(PlayerJoinData join) {
            return join.uid;
        }

        public final int getGroup() {
            return this.group;
        }

        public final String getName() {
            return this.pn;
        }

        /**
         * Builds the picture URL from "pp" through GameUtils.buildUrl on each call.
         */
        public final String getPicUrl() {
            return GameUtils.buildUrl(this.pp);
        }

        public final int getSeat() {
            return this.si;
        }

        public final int getTeam() {
            return this.team;
        }

        public final String getUid() {
            return this.uid;
        }
    }

    /**
     * Gson model with the same keys as PlayerJoinData minus status, team and promo, and with no
     * accessors.
     */
    public static class Player {

        @Expose
        @SerializedName("group")
        private int group;
        @Expose
        @SerializedName("pn")
        private String pn;
        @Expose
        @SerializedName("pp")
        private String pp;
        @Expose
        @SerializedName("si")
        private int si;
        @Expose
        @SerializedName("uid")
        private String uid;
        @Expose
        @SerializedName("viplvl")
        private int viplvl;
        @Expose
        @SerializedName("_iscom")
        private int iscom;
        @Expose
        @SerializedName("socketid")
        private String socketid;
    }
}
