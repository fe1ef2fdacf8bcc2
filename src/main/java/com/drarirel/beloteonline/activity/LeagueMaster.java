/*
 * Runs the league lobby screen. onCreate sizes its views from design values on a 720-unit
 * reference height, then passes the JSON string in the launching intent's "data" extra to
 * loadLeagueData, which fills the leaderboard, rules, rewards, multiplier and countdown and starts
 * the store product queries. Clicks go through onClick, which debounces them and then opens the
 * exit dialog, switches between leaderboard and rules, starts a paid game over the socket or asks
 * for a rewarded video. A static Handler, also published as GameUtils.uiHandler, carries delayed
 * work such as the league-broken task and the player-search steps. finish clears that handler, so
 * the null-guarded postDelayed calls stop once the screen closes.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.EventBackgroundMusic;
import com.drarirel.beloteonline.util.MagicTextView;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.drarirel.beloteonline.util.RoundedImageView;

import app.adapter.ButtonClickListener;
import app.adapter.LeaderBoardAdapter;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.ProductDetails;
import app.challenge.ActiveBoosterDialog;
import app.challenge.CountdownTimer;
import app.challenge.SocketEvents;
import app.crash.CrashHandler2;
import de.hdodenhof.circleimageview.CircleImageView;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import app.snackbar.TaggedClickListener;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the league screen. It implements View.OnClickListener so the back, help, play-now
 * and play-free buttons of the main layout all route to onClick. The exit dialog's buttons use
 * separate LeagueMasterClickListener instances instead. Much of its state is public or static so
 * that listeners, runnables and other screens can read and drive it.
 */
public class LeagueMaster extends Activity implements View.OnClickListener {

    /**
     * Pads a value below ten with a leading zero.
     *
     * @param timeInSeconds value to format
     * @return the value as at least two digits
     */
    public static String formatTwoDigits(long timeInSeconds) {
        // Values below ten get a leading zero, so 7 gives "07". Ten and above are converted
        // unchanged, so 42 gives "42".
        return timeInSeconds < 10 ? "0" + timeInSeconds : "" + timeInSeconds;
    }

    public FrameLayout chestFrame;
    public FrameLayout meLeaderboardFrame;
    public TextView gemsValueText;
    public TextView coinValueText;
    /**
     * Holds five unselected multiplier labels and their five highlighted counterparts, filled in
     * onCreate from the ids multiplier1..5 and select_multiplayer1..5. animate_views indexes
     * selectMultiplierTexts directly, so its index must be 0 to 4.
     */
    public final TextView[] multiplierTexts = new TextView[5];
    public final TextView[] selectMultiplierTexts = new TextView[5];
    public SoundPlayer sessionHelper;
    public LoadingDialog progressHelper;
    /**
     * Holds the server's league_muliplier minus one, so a server value of 1 is stored as 0.
     * loadLeagueData and the exit dialog compare it with 2 to decide whether the free-play option
     * appears.
     */
    public int leagueMultiplier;
    public long totalWinGold;
    public int leagueWin;
    public int gamePoint;
    public ImageView videoIconView;
    public ImageView backButton;
    public ImageView helpButton;
    /**
     * Static, so it is shared across instances of this activity. showAlertDialog checks it to
     * avoid building a second alert while one is still showing.
     */
    public static Dialog alertDialog;
    public RecyclerView infoRecycler;
    /**
     * Starts as an empty list in onCreate and is replaced by the parsed "lb" array in
     * loadLeagueData. Its size drives the no-player label and the recycler visibility.
     */
    public ArrayList leaderboardList;
    public ArrayList leagueInfoList;
    //pop view
    public final TextView[] searchNameTexts = new TextView[4];
    public final RoundedImageView[] circleImages = new RoundedImageView[4];
    public final RoundedImageView[] circleCopyImages = new RoundedImageView[4];
    public RelativeLayout leaderRow;
    /**
     * The player's rank from user_info.leaderboard_no. It decides the exit dialog's message and
     * whether the player's own row shows in leaderboard mode, with 30 as the cut-off in both
     * cases.
     */
    public int leaderboardNo;
    public CircleImageView userImage;
    public LinearLayout playFreeLayout;
    public TextView userNameText;
    public ImageView videoIconImage;
    public TextView userPointText;
    public ImageView orTextImage;
    public LinearLayout gameTypeLayout;
    public FrameLayout rewardLayout;
    public TextView leagueTimerText;
    public FrameLayout timerFrame;
    public TextView playerNameText;
    public ImageView leaderboardTitle;
    public FrameLayout playNowFrame;
    public TextView playNowButtonText;
    public FrameLayout searchingFrame;
    public TextView searchingText;
    public TextView watchVideoText;
    public TextView entryChipText;
    public TextView noPlayerLabel;
    public LinearLayout playFreeButton;
    public LinearLayout playerChipsLayout;
    public final RelativeLayout[] searchRows = new RelativeLayout[2];
    public final LinearLayout[] searchUserNameFrames = new LinearLayout[2];
    public final TextView[] modeTexts = new TextView[3];
    public final TextView[] pointLineTexts = new TextView[2];
    public final LinearLayout[] rewardLayouts = new LinearLayout[6];
    public final TextView[] rewardValueTexts = new TextView[6];
    public LeaderBoardAdapter leaderboardAdapter;
    public StoreData goldStoreItem;

    /**
     * Next robot avatar for animatePlayerSlot. It is taken modulo 4 into robotImages and advanced
     * by one per animated slot. Because it starts at 1, the first slot shows robot1, then robot2,
     * robot3, robot2, robot1, and so on.
     */
    public int robotIndex = 1;
    public final int[] robotImages = {R.drawable.robot2, R.drawable.robot1, R.drawable.robot2, R.drawable.robot3};
    /**
     * Players listed for the search view. showSearchingText stops once it holds more than four,
     * and animatePlayerSlot leaves alone any slot whose index is below its size.
     */
    public final ArrayList playersList = new ArrayList<>();

    public final GameUtils gameUtils = GameUtils.getInstance();

    public ProductDetails billingListener;
    public CountDownTimer countDownTimer;
    /**
     * The SystemClock.elapsedRealtime value of the last accepted click. onClick ignores taps
     * within 1000 ms of it. onCreate seeds it, so taps in the first second after creation are
     * ignored too.
     */
    public long lastClickTime = 0;

    /**
     * When true, the back button closes the screen at once instead of opening the exit dialog.
     */
    public boolean leagueEnded = false;
    public FrameLayout dialogPlayNowFrame;
    public ProductDetails storeListener;

    public final ArrayList alternateList = new ArrayList<>();
    public final ArrayList cachedItems = new ArrayList<>();
    public final ImageView[] orTexts = new ImageView[2];
    /**
     * Points from user_info.rangewinpoint. The exit dialog shows them highlighted when the
     * player's rank is above 30.
     */
    public long rangeWinPoint;
    public int lastLeagueMultiplier;
    /**
     * The counters.tlp value from user_info. Together with leagueMultiplier it gates the free-play
     * option, which appears only while this is below 10.
     */
    public int counterTlp;
    /**
     * The entry cost from leagueinfo.game.bv. It is shown on the play-now chip and the rules box,
     * and play now needs gold strictly above twice this value.
     */
    public long gameBv;
    public String gameMode;
    public Intent musicIntent;
    public ArrayList rejoinList;
    /**
     * Created in onCreate and copied into GameUtils.uiHandler on create, pause and resume. finish
     * removes its pending callbacks and sets it to null, which is why each postDelayed in this
     * class checks it for null first.
     */
    public static Handler uiHandler;
    public Offerdata leagueOffer;
    public ArrayList leagueOfferList;
    public ArrayList notesOfferList;
    public Animation primaryAnimation;
    public Animation secondaryAnimation;
    public Dialog exitDialog;
    /**
     * The "league broken" dialog LeagueBrokenTask builds, with its give-up button and title.
     */
    public Dialog leagueDialog;
    public TextView giveUpButton;
    public TextView leagueOverText;
    public Dialog infoDialog;
    public TextView infoTitleText;
    public TextView infoMessageText;
    public ImageView infoImage;
    public final int systemUiFlags = 4614;
    public int sdkVersion;
    public CircleImageView meUserImage;
    public TextView rankText;
    public LinearLayout leagueRewardBg;
    public TextView leaguePointText;
    public TextView leagueWinGoldText;

    /**
     * method for animation
     */
    public final void animate_views(int index, boolean animateHide, long startOffsetDelay, boolean isFinalAnimation) {
        //Animation
        Interpolator interpolator;
        Animation anim;
        // Showing grows the label from zero to full size, and hiding shrinks it from full size to
        // zero. Both pivot on the view's centre, at 0.5 of its own width and height.
        if (!animateHide) {
            anim = new ScaleAnimation(0.0f, 1f, 0.0f, 1f, Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f);
        } else {
            anim = new ScaleAnimation(1f, 0.0f, 1f, 0.0f, Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f);
        }
        // Each step lasts 100 ms after waiting startOffsetDelay. For example, an offset of 200
        // plays the scale from 200 ms to 300 ms after the animation starts, so calls with growing
        // offsets play one after another.
        anim.setDuration(100);
        anim.setStartOffset(startOffsetDelay);
        interpolator = new LinearInterpolator();
        anim.setInterpolator(interpolator);
        // With fill-after off, the view is drawn at its normal size again once the scale finishes.
        anim.setFillAfter(false);
        // The label is made visible before animating, even for a hide, so a shrink is drawn
        // starting from full size.
        selectMultiplierTexts[index].setVisibility(View.VISIBLE);
        // An animation starts for every show and for every hide that is not final. When
        // animateHide and isFinalAnimation are both true, nothing is started on the view here.
        if ((animateHide && !isFinalAnimation) || !animateHide) selectMultiplierTexts[index].startAnimation(anim);
        // The listener gets the same flags and index, so it can tell which label finished and
        // whether it was a show, a hide or the final hide.
        anim.setAnimationListener(new MultiplierAnimationListener(this, animateHide, index, isFinalAnimation));
    }

    /**
     * method for show alert dialog
     */
    public final void showAlertDialog(String title, Boolean createOneButton, String message, String button) {

        // A new dialog is built only when none exists or the previous one is no longer showing. A
        // call made while an alert is up is ignored entirely, including its title, message and
        // button text.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = new Dialog(this, R.style.DailogTheme);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.alert_popup);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;


            FrameLayout.LayoutParams popUpParam = ((FrameLayout.LayoutParams) alertDialog.findViewById(R.id.background).
                    getLayoutParams());
            // Sizes here are design values for a 720-high reference, scaled by
            // GameUtils.refHeight. At refHeight 1080, the 746 by 418 background becomes
            // 746*1080/720 = 1119 by 418*1080/720 = 627 pixels.
            popUpParam.width = 746 * GameUtils.refHeight / 720;
            popUpParam.height = 418 * GameUtils.refHeight / 720;

            TextView titleTv = alertDialog.findViewById(R.id.title);
            FrameLayout.LayoutParams screenTitleParam = ((FrameLayout.LayoutParams) titleTv.getLayoutParams());
            screenTitleParam.width = gameUtils.scaleWidth(410);
            screenTitleParam.height = 86 * GameUtils.refHeight / 720;

            // Text sizes are given in raw pixels through COMPLEX_UNIT_PX, because scaleHeight
            // already returns screen pixels. Passing them as sp would scale them twice.
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
            titleTv.setTypeface(FontLoader.getTypeface(getApplicationContext()));


            ImageView close = alertDialog.findViewById(R.id.close);
            FrameLayout.LayoutParams closeParam = ((FrameLayout.LayoutParams) close.getLayoutParams());

            closeParam.height = closeParam.width = 68 * GameUtils.refHeight / 720;
            closeParam.topMargin = 20 * GameUtils.refHeight / 720;
            closeParam.rightMargin = gameUtils.scaleWidth(12);

            FrameLayout.LayoutParams centerLinearParam = ((FrameLayout.LayoutParams) alertDialog.findViewById(R.id.center_linear).getLayoutParams());
            centerLinearParam.height = 295 * GameUtils.refHeight / 720;
            centerLinearParam.topMargin = 100 * GameUtils.refHeight / 720;

            TextView msgTv = alertDialog.findViewById(R.id.msg);

            LinearLayout.LayoutParams msgParam = ((LinearLayout.LayoutParams) msgTv.getLayoutParams());
            msgParam.height = 190 * GameUtils.refHeight / 720;
            msgParam.width = 640 * GameUtils.refHeight / 720;
            msgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
            msgTv.setTypeface(FontLoader.getTypeface(getApplicationContext()));

            TextView yesButton = alertDialog.findViewById(R.id.yes);
            LinearLayout.LayoutParams yesParam = ((LinearLayout.LayoutParams) yesButton.getLayoutParams());
            yesParam.width = gameUtils.scaleWidth(156);
            yesParam.height = 77 * GameUtils.refHeight / 720;
            yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
            yesButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));

            TextView noButton = alertDialog.findViewById(R.id.no);

            LinearLayout.LayoutParams noButtonParams = ((LinearLayout.LayoutParams) noButton.getLayoutParams());

            noButtonParams.leftMargin = gameUtils.scaleWidth(10);

            noButtonParams.width = gameUtils.scaleWidth(155);
            noButtonParams.height = 77 * GameUtils.refHeight / 720;
            noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
            noButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
            // Only one action is offered. createOneButton does not change the layout here and is
            // only handed to the yes button's listener.
            noButton.setVisibility(View.GONE);
            // TaggedClickListener with tag 9 handles the yes tap and receives this activity and
            // createOneButton.
            yesButton.setOnClickListener(new TaggedClickListener(9, this, createOneButton));
            titleTv.setText(title);
            msgTv.setText(message);
            yesButton.setText(button);

            PrefrenceManager.showDialog(alertDialog);
        }
    }

    /**
     * Shows one of four searching messages, picked by playerPosition modulo 4. After 300 ms it
     * posts CardFlyRunnable with the same position and the constant 5. Posting stops once more
     * than four players are listed, or after finish has cleared uiHandler.
     */
    public final void showSearchingText(final int playerPosition) {

        if (playersList.size() > 4)
            return;

        // For example, position 5 gives 5 % 4 = 1 and search_player1, and position 4 gives 0 and
        // search_player4. A negative position gives a negative remainder that matches no case, so
        // the text is left as it was.
        switch (playerPosition % 4) {
            case 0:
                searchingText.setText(getString(R.string.search_player4));
                break;
            case 1:
                searchingText.setText(getString(R.string.search_player1));
                break;
            case 2:
                searchingText.setText(getString(R.string.search_player2));
                break;
            case 3:
                searchingText.setText(getString(R.string.search_player3));
                break;
        }

        if (uiHandler != null) {
            uiHandler.postDelayed(new CardFlyRunnable(playerPosition, 5, this), 300);
        }
    }

    /**
     * Makes the given icon bob up and down without end, bouncing 10 reference units upward over
     * 1000 ms and reversing on each repeat. loadLeagueData and the exit dialog use it on the video
     * icon when free play is offered.
     */
    public final void startBounceAnimation(final ImageView imageView) {
        // Type 0 is Animation.ABSOLUTE, so the Y delta is in pixels: -10 * refHeight / 720, which
        // is -15 px at refHeight 1080.
        Animation translateAnim = new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, 0.0f, 0, -10 * GameUtils.refHeight / 720);
        translateAnim.setInterpolator(new BounceInterpolator());
        translateAnim.setDuration(1000);
        translateAnim.setFillAfter(false);
        translateAnim.setRepeatCount(Animation.INFINITE);
        // REVERSE with INFINITE repeats makes the icon rise and fall in turn until another
        // animation replaces this one or the view is cleared.
        translateAnim.setRepeatMode(Animation.REVERSE);

        imageView.startAnimation(translateAnim);

        Animation anim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);

        anim.setFillAfter(false);
        anim.setAnimationListener(new MultiActionAnimationListener(4, this, imageView));
    }

    /**
     * Runs the slot-machine swap for one empty search slot. One image of the slot's pair slides up
     * and out while the other slides in from below showing the next robot avatar. The end listener
     * on the incoming animation carries the sequence on.
     */
    public final void animatePlayerSlot(final int sideFrom, final int animateViewIndex) {
        // Play now is disabled before the early return, so every call disables it, whether or not
        // a slot animates.
        playNowFrame.setEnabled(false);

        // Slots whose index is below playersList.size() are already filled and keep their image.
        // Only slots at or beyond that size get the robot swap.
        if (animateViewIndex < playersList.size()) return;

        // The outgoing image moves up by 160 reference units in 50 ms, which is 240 px at
        // refHeight 1080.
        Animation slotAnimation = new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, 0.0f, 0, -160 * GameUtils.refHeight / 720);
        slotAnimation.setDuration(50);
        slotAnimation.setInterpolator(new LinearInterpolator());

        slotAnimation.setFillAfter(false);

        // The incoming image starts 160 units below its place and slides in over 50 ms after a 10
        // ms offset, so it follows just after the outgoing one starts.
        Animation slotReverseAnimation = new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, 160 * GameUtils.refHeight / 720, 0, 0.0f);
        slotReverseAnimation.setDuration(50);
        slotReverseAnimation.setStartOffset(10);
        slotReverseAnimation.setInterpolator(new LinearInterpolator());
        slotReverseAnimation.setFillAfter(false);


        // For example, robotIndex 4 gives 4 % 4 = 0 and robot2, and robotIndex 5 gives robot1.
        int robotImage = robotImages[robotIndex % 4];

        // A sideFrom of 1 slides the main image out and brings the copy in with the robot. Any
        // other value does the reverse, bringing the main image in with the robot and sending the
        // copy out.
        if (sideFrom == 1) {
            circleImages[animateViewIndex].startAnimation(slotAnimation);
            circleImages[animateViewIndex].setVisibility(View.INVISIBLE);

            circleCopyImages[animateViewIndex].startAnimation(slotReverseAnimation);
            circleCopyImages[animateViewIndex].setVisibility(View.VISIBLE);
            circleCopyImages[animateViewIndex].setBackgroundResource(robotImage);
        } else {
            circleImages[animateViewIndex].startAnimation(slotReverseAnimation);
            circleImages[animateViewIndex].setVisibility(View.VISIBLE);
            circleImages[animateViewIndex].setBackgroundResource(robotImage);

            circleCopyImages[animateViewIndex].startAnimation(slotAnimation);
            circleCopyImages[animateViewIndex].setVisibility(View.INVISIBLE);
        }

        robotIndex += 1;

        // Only the incoming animation carries the end listener. It receives the side, the slot
        // index and the constant 1.
        slotReverseAnimation.setAnimationListener(new AnimationEndListener(sideFrom, animateViewIndex, 1, this));

        // noPlayerLabel is looked up and styled again on each call, repeating the setup done in
        // onCreate.
        noPlayerLabel = findViewById(R.id.no_player_lb);
        noPlayerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        noPlayerLabel.setTypeface(FontLoader.getTypeface(getApplicationContext()));
    }

    /**
     * Fills the whole screen from the server's league response. In order, it parses the store
     * offers and queries their product details, builds the leaderboard and rules adapter, shows
     * the game mode and entry cost, and reads the player's multiplier, points and rank. It then
     * schedules the league-broken task, sets up the free-play option and starts the countdown.
     * Everything reads from the nested "data" object, and the view fields it writes must already
     * be set by onCreate.
     */
    public final void loadLeagueData(JSONObject jsonObject) {

        try {
            JSONObject dataJs = jsonObject.getJSONObject("data");

            // The results of these two calls are discarded. They only make a missing or non-array
            // key throw before anything is parsed.
            dataJs.getJSONArray("notesleagueOffer1").toString();
            dataJs.getJSONArray("leagueOffer1").toString();

            Gson gson = new Gson();

            // The first leagueOffer1 element is parsed alone as the league offer. The whole array
            // is also parsed into leagueOfferList, and the remove(0) below drops that first entry,
            // so the list holds only the remaining offers.
            leagueOffer = gson.fromJson(dataJs.getJSONArray("leagueOffer1").get(0).toString(), new OfferDataToken3().getType());
            leagueOfferList = gson.fromJson(dataJs.getJSONArray("leagueOffer1").toString(), new StoreDataListTypeToken2().getType());
            notesOfferList = gson.fromJson(dataJs.getJSONArray("notesleagueOffer1").toString(), new StoreDataListTypeToken2().getType());

            leagueOfferList.remove(0);
            // The first entry of "notesleagueOffer1" is dropped only when the array has one; an
            // empty array leaves the list empty.
            if (!notesOfferList.isEmpty())
                notesOfferList.remove(0);
            // goldleagueOffer is a single object. It is the gold product used by the offer popup
            // when play now is tapped without enough gold.
            goldStoreItem = gson.fromJson(dataJs.getJSONObject("goldleagueOffer").toString(), new StoreRecordTypeToken().getType());

            // This must run after leagueOffer, both offer lists and goldStoreItem are set, because
            // queryStoreProducts reads all four to build its product queries.
            queryStoreProducts();

            leaderboardList = gson.fromJson(dataJs.getJSONArray("lb").toString(),
                    new LeaderBoardListTypeToken().getType());
            // Null entries in the lb array are removed, so the adapter and the empty-list check
            // below see only real rows.
            leaderboardList.removeAll(Collections.singletonList(null));
            JSONObject leagueInfoObj = dataJs.getJSONObject("leagueinfo");

            // The rules text follows the app language: fr_info when the language is "fr", and info
            // otherwise.
            JSONArray infoArray = PrefrenceManager.getLanguage().equals("fr") ? leagueInfoObj.getJSONArray("fr_info") : leagueInfoObj.getJSONArray("info");
            leagueInfoList = gson.fromJson(infoArray.toString(),
                    new StringListTypeToken7().getType());

            // maxreward fills the six reward slots in this order: gold, gems, notes, red, green
            // and blue. Each value is formatted with PrefrenceManager.formatNumber.
            pointLineTexts[0].setText(getString(R.string.league_point1, PrefrenceManager.formatNumber(leagueInfoObj.getLong("maxpoint"))));
            rewardValueTexts[0].setText(PrefrenceManager.formatNumber(leagueInfoObj.getJSONObject("maxreward").getLong("gold")));
            rewardValueTexts[1].setText(PrefrenceManager.formatNumber(leagueInfoObj.getJSONObject("maxreward").getLong("gems")));
            rewardValueTexts[2].setText(PrefrenceManager.formatNumber(leagueInfoObj.getJSONObject("maxreward").getLong("notes")));
            rewardValueTexts[3].setText(PrefrenceManager.formatNumber(leagueInfoObj.getJSONObject("maxreward").getLong("red")));
            rewardValueTexts[4].setText(PrefrenceManager.formatNumber(leagueInfoObj.getJSONObject("maxreward").getLong("green")));
            rewardValueTexts[5].setText(PrefrenceManager.formatNumber(leagueInfoObj.getJSONObject("maxreward").getLong("blue")));

            // The adapter gets both the leaderboard and the rules list. The help button later
            // switches its mode between them.
            leaderboardAdapter = new LeaderBoardAdapter(this, leaderboardList, leagueInfoList);
            infoRecycler.setAdapter(leaderboardAdapter);
            infoRecycler.setLayoutManager(new LinearLayoutManager(this));

            noPlayerLabel.setVisibility(View.GONE);

            // An empty leaderboard shows the no-player label in place of rows.
            if (leaderboardList.size() == 0)
                noPlayerLabel.setVisibility(View.VISIBLE);

            JSONObject gameObj = leagueInfoObj.getJSONObject("game");
            gameMode = gameObj.getString("mode");
            modeTexts[0].setText(gameMode);
            // The entry cost is shown twice, in the rules box and on the play-now chip.
            gameBv = gameObj.getLong("bv");
            modeTexts[1].setText(PrefrenceManager.formatNumber(gameBv));

            gamePoint = gameObj.getInt("point");
            modeTexts[2].setText(PrefrenceManager.formatNumber(gamePoint));
            entryChipText.setText(PrefrenceManager.formatNumber(gameBv));

            //score
            JSONObject userInfoObj = dataJs.getJSONObject("user_info");

            // The server value is shifted down by one. A league_muliplier of 3 becomes 2, which
            // fails the "below 2" test, so free play is hidden.
            leagueMultiplier = userInfoObj.getInt("league_muliplier") - 1;
            // When l_league_muliplier is missing, lastLeagueMultiplier stays at 0. A present value
            // is shifted down by one, the same as the current multiplier.
            lastLeagueMultiplier = userInfoObj.has("l_league_muliplier") ? userInfoObj.getInt("l_league_muliplier") - 1 : 0;
            leagueWin = userInfoObj.getInt("leaguewin");
            counterTlp = userInfoObj.getJSONObject("counters").getInt("tlp");

            rangeWinPoint = userInfoObj.getInt("rangewinpoint");

            // ttlwg is kept for the gold figure in the exit dialog.
            totalWinGold = dataJs.getLong("ttlwg");
            // The pending reward is league_point times claimreward.multiplayer. For example, 150
            // points with multiplier 3 shows "150*3 = " and 450, and the reward bar is visible
            // only when the product is above zero.
            long multipleGold = userInfoObj.getLong("league_point") * userInfoObj.getJSONObject("claimreward").getInt("multiplayer");

            leagueRewardBg.setVisibility(multipleGold > 0 ? View.VISIBLE : View.GONE);


            leagueWinGoldText.setText(PrefrenceManager.formatNumber(multipleGold));
            leaguePointText.setText(PrefrenceManager.formatNumber(userInfoObj.getLong("league_point")) + "*" + userInfoObj.getJSONObject("claimreward").getInt("multiplayer") + " = ");

            //score layout
            Glide.with(LeagueMaster.this).
                    load(GameUtils.buildUrl(PrefrenceManager.getProfilePic()))
                    .apply(new RequestOptions().placeholder(R.drawable.bg_userw))
                    .into(meUserImage);

            playerNameText.setText(PrefrenceManager.getUserName());
            leaderboardNo = userInfoObj.getInt("leaderboard_no");

            // The player's own row appears only with points above zero and a rank past the
            // leagueinfo lastIndex. With zero or fewer points, this code leaves the row's
            // visibility as it was.
            if (userInfoObj.getInt("league_point") > 0) {
                if (userInfoObj.getInt("leaderboard_no") > leagueInfoObj.getInt("lastIndex")) {
                    rankText.setText(PrefrenceManager.formatNumber(userInfoObj.getInt("leaderboard_no")));
                    userPointText.setText(PrefrenceManager.formatNumber(userInfoObj.getInt("league_point")));
                    meLeaderboardFrame.setVisibility(View.VISIBLE);
                } else {
                    meLeaderboardFrame.setVisibility(View.GONE);
                }
            }


            ArrayList engList = gson.fromJson(leagueInfoObj.getJSONArray("info").toString(),
                    new StringListTypeTokenAlt2().getType());
            ArrayList frenchList = gson.fromJson(leagueInfoObj.getJSONArray("fr_info").toString(),
                    new StringListTypeToken9().getType());

            leagueInfoObj.getJSONArray("rejoin_leage").toString();

            // rejoin_leage is parsed into rejoinList through RejoinModelListType.
            rejoinList = gson.fromJson(leagueInfoObj.getJSONArray("rejoin_leage").toString(),
                    new RejoinModelListType().getType());

            // With leagueWin 0, the league-broken task runs with argument 0 after 500 ms. Any
            // other value runs it with argument 1 after 1000 ms. Both are skipped when uiHandler
            // is null.
            if (leagueWin == 0) {
                if (uiHandler != null) {
                    uiHandler.postDelayed(new LeagueBrokenTask(this, 0), 500);
                }
            } else {
                if (uiHandler != null) {
                    uiHandler.postDelayed(new LeagueBrokenTask(this, 1), 1000);
                }
            }

            // Free play and its "or" separator appear only while leagueMultiplier is below 2 and
            // tlp is below 10. For example, a server multiplier of 2 (stored as 1) with tlp 9
            // shows them, while tlp 10 hides them.
            playFreeButton.setVisibility(leagueMultiplier < 2 && counterTlp < 10 ? View.VISIBLE : View.GONE);
            orTextImage.setVisibility(leagueMultiplier < 2 && counterTlp < 10 ? View.VISIBLE : View.GONE);

            if (leagueMultiplier < 2 && counterTlp < 10)
                startBounceAnimation(videoIconImage);
            // The same profile picture goes into the header image here and into the player's own
            // row above. bg_userw is the placeholder while it loads.
            Glide.with(getApplicationContext()).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic()))
                    .apply(new RequestOptions().placeholder(R.drawable.bg_userw))
                    .into(userImage);

            userNameText.setText(PrefrenceManager.getUserName());
            coinValueText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGold()));
            gemsValueText.setText(PrefrenceManager.formatNumber(PrefrenceManager.getGems()));

            // time is a count of seconds, and startCountdown multiplies it by 1000.
            long tiemLang = dataJs.getLong("time");

            startCountdown(tiemLang);

        } catch (JSONException e) {
            SocketEvents.reportError(this, e, ">>>LEAGUEEVENT ", "setLeagueData");
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // The click sound plays before the debounce check, so rejected taps still make a sound.
        sessionHelper.playClickSound();
        // For example, an accepted click at 5000 ms followed by one at 5600 ms is dropped. Because
        // lastClickTime is not updated for a dropped tap, a click at 6000 ms or later is accepted
        // again.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.back_btn:
                // Once the league has ended, the back button skips the dialog and closes the
                // screen.
                if (leagueEnded) {
                    finish();
                    return;
                }

                // The entry cost, rangeWinPoint, rank and total win gold are captured before the
                // dialog is built, and its texts use these copies.
                final String rePoint = PrefrenceManager.formatNumber(gameBv);
                String rePoi = PrefrenceManager.formatNumber(rangeWinPoint);

                final int lastIndex = leaderboardNo;
                final long lp = totalWinGold;


                // No second exit dialog is built while one is showing.
                if (exitDialog != null && exitDialog.isShowing()) {
                    return;
                }
                exitDialog = new Dialog(this, R.style.DailogTheme);

                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.setContentView(R.layout.league_exit_dialog);
                exitDialog.setCancelable(false);
                exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                exitDialog.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);

                ImageView headerImgV = exitDialog.findViewById(R.id.header);
                LinearLayout.LayoutParams headerImgVParam = (LinearLayout.LayoutParams) headerImgV.getLayoutParams();
                headerImgV.setBackgroundResource(R.drawable.league_hdr_fr);
                headerImgVParam.topMargin = 10 * GameUtils.refHeight / 720;

                headerImgVParam.width = gameUtils.scaleWidth(600);
                headerImgVParam.height = 106 * GameUtils.refHeight / 720;

                FrameLayout infoTxtDetailFl = exitDialog.findViewById(R.id.info_txt_detail);
                LinearLayout.LayoutParams infoTxtDetailFlParam = (LinearLayout.LayoutParams) infoTxtDetailFl.getLayoutParams();

                infoTxtDetailFlParam.topMargin = 30 * GameUtils.refHeight / 720;

                ImageView infoTxtImgV = exitDialog.findViewById(R.id.info_txt);
                infoTxtImgV.setBackgroundResource(R.drawable.txt_winner_newer_event_fr);
                FrameLayout.LayoutParams infoTxtImgVParam = (FrameLayout.LayoutParams) infoTxtImgV.getLayoutParams();

                infoTxtImgVParam.width = gameUtils.scaleWidth(1072);
                infoTxtImgVParam.height = 49 * GameUtils.refHeight / 720;

                FrameLayout centerTextFl = exitDialog.findViewById(R.id.center_view);
                LinearLayout.LayoutParams centerTextFlParam = (LinearLayout.LayoutParams) centerTextFl.getLayoutParams();

                centerTextFlParam.width = gameUtils.scaleWidth(698);
                centerTextFlParam.height = 305 * GameUtils.refHeight / 720;
                centerTextFlParam.topMargin = 20 * GameUtils.refHeight / 720;

                MagicTextView playerGoldMTv = exitDialog.findViewById(R.id.gold_txt);
                FrameLayout.LayoutParams playerGoldMTvParam = (FrameLayout.LayoutParams) playerGoldMTv.getLayoutParams();

                playerGoldMTvParam.bottomMargin = 50 * GameUtils.refHeight / 720;

                playerGoldMTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(74));
                playerGoldMTv.setTypeface(FontLoader.boldFont);

                playerGoldMTv.strokeWidth = 6 * GameUtils.refHeight / 720;
                playerGoldMTv.strokeColor = Color.parseColor("#BA0B38");
                playerGoldMTv.strokeJoin = Paint.Join.MITER;
                playerGoldMTv.strokeMiter = 10f;
                playerGoldMTv.setText(PrefrenceManager.formatNumber(lp));
                // The gold amount is formatted and styled with a red miter stroke, but the view is
                // then hidden.
                playerGoldMTv.setVisibility(View.GONE);


                TextView textToDisplayTv = exitDialog.findViewById(R.id.txt_point_away);
                LinearLayout.LayoutParams textToDisplayTvParam = (LinearLayout.LayoutParams) textToDisplayTv.getLayoutParams();

                textToDisplayTvParam.topMargin = -40 * GameUtils.refHeight / 720;

                textToDisplayTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
                textToDisplayTv.setTypeface(FontLoader.getTypeface(this));

                // Ranks 1 to 30 get a fixed message. A rank above 30 gets HTML text with
                // rangeWinPoint wrapped in an <a> tag styled in yellow. FROM_HTML_MODE_LEGACY is
                // passed on API 24 and above, and older releases use the one-argument fromHtml.
                if (lastIndex <= 30) {
                    textToDisplayTv.setText(getString(R.string.leagu_in_30));
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textToDisplayTv.setText(
                                Html.fromHtml(getString(R.string.leauge_exit_away_point)
                                        + " <a style=\"color:#fff600\"> "
                                        + rePoi + " </a>" + getString(R.string.leauge_exit_away_point2), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        textToDisplayTv.setText(

                                Html.fromHtml(getString(R.string.leauge_exit_away_point)
                                        + " <a style=\"color:#fff600\"> "
                                        + rePoi + " </a>" + getString(R.string.leauge_exit_away_point2)));
                    }
                }

                LinearLayout playBtnLl = exitDialog.findViewById(R.id.btn_lin);
                LinearLayout.LayoutParams playBtnTvParam = (LinearLayout.LayoutParams) playBtnLl.getLayoutParams();

                playBtnTvParam.topMargin = 32 * GameUtils.refHeight / 720;

                TextView giveUpTv = exitDialog.findViewById(R.id.giveup_btn);
                LinearLayout.LayoutParams giveUpTvParam = (LinearLayout.LayoutParams) giveUpTv.getLayoutParams();

                giveUpTvParam.width = gameUtils.scaleWidth(208);
                giveUpTvParam.height = 92 * GameUtils.refHeight / 720;

                giveUpTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, PrefrenceManager.getLanguage().equals("fr") ?
                        GameUtils.scaleHeight(28) : GameUtils.scaleHeight(32));
                giveUpTv.setTypeface(FontLoader.getTypeface(this));

                dialogPlayNowFrame = exitDialog.findViewById(R.id.play_now_frm);
                LinearLayout.LayoutParams playNowFrameParam = (LinearLayout.LayoutParams) dialogPlayNowFrame.getLayoutParams();

                playNowFrameParam.width = gameUtils.scaleWidth(208);
                playNowFrameParam.height = 92 * GameUtils.refHeight / 720;

                TextView playNowTv = exitDialog.findViewById(R.id.play_now);
                playNowTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, PrefrenceManager.getLanguage().equals("fr") ?
                        GameUtils.scaleHeight(22) : GameUtils.scaleHeight(26));
                playNowTv.setTypeface(FontLoader.getTypeface(this));

                LinearLayout priceFrameLl = exitDialog.findViewById(R.id.join_price_frm);
                LinearLayout.LayoutParams priceFramePrm = (LinearLayout.LayoutParams) priceFrameLl.getLayoutParams();

                priceFramePrm.width = gameUtils.scaleWidth(80);
                priceFramePrm.height = 23 * GameUtils.refHeight / 720;
                priceFramePrm.topMargin = 4 * GameUtils.refHeight / 720;

                playFreeLayout = exitDialog.findViewById(R.id.play_free);
                LinearLayout.LayoutParams playFreeLayoutParam = (LinearLayout.LayoutParams) playFreeLayout.getLayoutParams();

                playFreeLayoutParam.width = gameUtils.scaleWidth(208);
                playFreeLayoutParam.height = 92 * GameUtils.refHeight / 720;

                videoIconView = exitDialog.findViewById(R.id.video_icon);
                LinearLayout.LayoutParams videoIconViewParam = (LinearLayout.LayoutParams) videoIconView.getLayoutParams();

                videoIconViewParam.width = gameUtils.scaleWidth(70);
                videoIconViewParam.height = 65 * GameUtils.refHeight / 720;

                watchVideoText = exitDialog.findViewById(R.id.watch_video_txt);
                LinearLayout.LayoutParams watchVideoTextParam = (LinearLayout.LayoutParams) watchVideoText.getLayoutParams();

                watchVideoTextParam.leftMargin = gameUtils.scaleWidth(16);

                watchVideoText.setTypeface(FontLoader.getTypeface(this));
                watchVideoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        !PrefrenceManager.getLanguage().equals("fr") ? GameUtils.scaleHeight(24) : GameUtils.scaleHeight(22));

                View coinImgV = exitDialog.findViewById(R.id.chip_icon);
                LinearLayout.LayoutParams coinImgVParam = (LinearLayout.LayoutParams) coinImgV.getLayoutParams();

                coinImgVParam.width = 22 * GameUtils.refHeight / 720;
                coinImgVParam.height = 23 * GameUtils.refHeight / 720;

                TextView entryChipTv = exitDialog.findViewById(R.id.entry_chip);
                LinearLayout.LayoutParams entryChipTvParam = (LinearLayout.LayoutParams) entryChipTv.getLayoutParams();

                entryChipTvParam.leftMargin = gameUtils.scaleWidth(-4);

                entryChipTv.setTypeface(FontLoader.getTypeface(this));
                entryChipTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
                entryChipTv.setText(rePoint);


                // or_txt1 and or_txt2 are found by resource name. Both ids must exist in
                // league_exit_dialog, or the getLayoutParams call on a null result throws.
                for (int i = 0; i < orTexts.length; i++) {

                    orTexts[i] = exitDialog.findViewById(getResources().getIdentifier("or_txt" + (i + 1),
                            "id", getPackageName()));

                    LinearLayout.LayoutParams orTextParam = (LinearLayout.LayoutParams) orTexts[i].getLayoutParams();

                    orTextParam.width = gameUtils.scaleWidth(67);
                    orTextParam.height = 37 * GameUtils.refHeight / 720;

                    orTextParam.leftMargin = orTextParam.rightMargin = gameUtils.scaleWidth(16);
                }

                // This is the same free-play rule as loadLeagueData: multiplier below 2 and tlp
                // below 10.
                boolean showTlpOptions = leagueMultiplier < 2 && counterTlp < 10;

                playFreeLayout.setVisibility(showTlpOptions ? View.VISIBLE : View.GONE);
                // Only the second "or" separator follows the free-play rule. The first keeps the
                // visibility it has in the layout.
                orTexts[1].setVisibility(showTlpOptions ? View.VISIBLE : View.GONE);

                if (showTlpOptions)
                    startBounceAnimation(videoIconView);
                if (leagueEnded) {
                    dialogPlayNowFrame.setVisibility(View.GONE);
                    playFreeLayout.setVisibility(View.GONE);
                }
                // Listener modes 0, 1 and 2 handle free play, give up and play now respectively.
                // All three are handled in LeagueMasterClickListener.
                playFreeLayout.setOnClickListener(new LeagueMasterClickListener(this, 0));

                giveUpTv.setOnClickListener(new LeagueMasterClickListener(this, 1));

                dialogPlayNowFrame.setOnClickListener(new LeagueMasterClickListener(this, 2));

                exitDialog.show();
                sessionHelper.playPopupSound();
                break;

            case R.id.help_btn:

                // A visible rules box means the rules are showing, so this tap switches to the
                // leaderboard with adapter mode 1. Otherwise the tap switches to the rules with
                // mode 2.
                if (gameTypeLayout.getVisibility() == View.VISIBLE) {

                    leaderboardAdapter.mode = 1;
                    leaderboardAdapter.notifyDataSetChanged();

                    // In leaderboard mode, an empty list swaps the recycler for the no-player
                    // label.
                    infoRecycler.setVisibility(leaderboardList.size() == 0 ? View.GONE : View.VISIBLE);
                    noPlayerLabel.setVisibility(leaderboardList.size() == 0 ? View.VISIBLE : View.GONE);

                    gameTypeLayout.setVisibility(View.GONE);
                    // The player's own row shows only for ranks above 30.
                    leaderRow.setVisibility(leaderboardNo <= 30 ? View.GONE : View.VISIBLE);

                    helpButton.setBackgroundResource(R.drawable.btn_info_event);

                    // The title image is resized for its new text: 328 scaled units wide for the
                    // leaderboard and 144 for the rules. onCreate starts it at 298.
                    RelativeLayout.LayoutParams leaderboardTitleParam = (RelativeLayout.LayoutParams) leaderboardTitle.getLayoutParams();

                    leaderboardTitleParam.width = gameUtils.scaleWidth(328);
                    leaderboardTitleParam.height = 42 * GameUtils.refHeight / 720;
                    leaderboardTitleParam.topMargin = leaderboardTitleParam.bottomMargin = 13 * GameUtils.refHeight / 720;

                    leaderboardTitle.setBackgroundResource(R.drawable.txt_leaderboard_event_fr);

                } else {

                    // In rules mode, the recycler is shown whatever the leaderboard size, and the
                    // no-player label is hidden.
                    infoRecycler.setVisibility(View.VISIBLE);
                    noPlayerLabel.setVisibility(View.GONE);

                    leaderboardAdapter.mode = 2;
                    leaderboardAdapter.notifyDataSetChanged();
                    leaderRow.setVisibility(View.GONE);
                    gameTypeLayout.setVisibility(View.VISIBLE);

                    helpButton.setBackgroundResource(R.drawable.btn_leaderboard_event);

                    RelativeLayout.LayoutParams leaderboardTitleParam = (RelativeLayout.LayoutParams) leaderboardTitle.getLayoutParams();

                    leaderboardTitleParam.width = gameUtils.scaleWidth(144);
                    leaderboardTitleParam.height = 42 * GameUtils.refHeight / 720;
                    leaderboardTitleParam.topMargin = leaderboardTitleParam.bottomMargin = 13 * GameUtils.refHeight / 720;

                    leaderboardTitle.setBackgroundResource(R.drawable.txt_rules_event);

                }
                break;

            case R.id.play_now_frm:

                // Gold must be strictly above twice the entry cost. With bv 500, gold of 1000
                // opens the offer popup, while gold of 1001 starts a game.
                if (PrefrenceManager.getGold() > gameBv * 2) {


                    // The click time is refreshed right before sending, which restarts the 1000 ms
                    // window.
                    lastClickTime = SystemClock.elapsedRealtime();


                    progressHelper.setMessage(getString(R.string.loader_msg));
                    progressHelper.show();

                    // Sends the play request with the league mode, entry cost and point target
                    // from leagueinfo.game. The loader stays up until some other code dismisses
                    // it.
                    SocketEvents.sendPlayGame(gameMode, gameBv, 1, gamePoint, 1);

                } else {
                    // Without enough gold, the offer popup opens for goldStoreItem, together with
                    // storeListener.
                    OfferDialogs.showOfferPopupEvent(this, gameUtils, sessionHelper, goldStoreItem, storeListener);
                }
                break;

            case R.id.play_free:
                // The static flag is set before showRewardedVideo runs, so it is already true when
                // any reward handling reads it.
                GameUtils.isLeagueMasterVideo = true;

                // The loader is shown first, and then its text is replaced with the video-loading
                // message.
                progressHelper.show();

                progressHelper.setMessage(getString(R.string.watch_video_loading));
                GameUtils.showRewardedVideo(this);
                break;

        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Volume key events other than ACTION_DOWN, such as the release, are consumed with no
        // action. The volume therefore changes only on down events, including key repeats.
        if (event.getAction() != KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN))
            return true; // consume.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                SoundPlayer.audioManager
                        .adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                // SoundPlayer.volume is set to the current music volume over the maximum. For
                // example, 7 of 15 gives about 0.467.
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                        (float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

                return true; // consume.

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                SoundPlayer.audioManager
                        .adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                        (float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

                return true; // consume.

            default:
                // Keys other than the two volume keys get the default dispatch.
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Sends up to four asynchronous product-detail queries to the shared Dashboard billing client,
     * all of type "inapp". The results arrive later through the callbacks: mode 0 for
     * leagueOfferList, mode 1 for notesOfferList, LeagueProductListener for the gold item, and
     * mode 2 for the league offer.
     */
    public final void queryStoreProducts() {
        // Nothing is queried while Dashboard.billingClient is null.
        if (Dashboard.billingClient != null) {

            ArrayList gemList = new ArrayList<>();
            // One product entry is built per remaining league offer. Because loadLeagueData
            // removed the first entry, the offer parsed into leagueOffer is not in this query.
            for (int i = 0; i < leagueOfferList.size(); i++) {
                QueryProductDetailsParams.Product.Builder gemProduct = QueryProductDetailsParams.Product.newBuilder();
                gemProduct.setProductType("inapp");
                gemProduct.setProductId(((StoreData) leagueOfferList.get(i)).getProductId());
                gemList.add(gemProduct.build());
            }

            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            paramsBuilder.setProductList(gemList);
            QueryProductDetailsParams params = paramsBuilder.build();

            Dashboard.billingClient.queryProductDetailsAsync(params, new LeagueResultCallback(this, 0));

            ArrayList chipList = new ArrayList<>();
            for (int i = 0; i < notesOfferList.size(); i++) {
                QueryProductDetailsParams.Product.Builder chipProduct = QueryProductDetailsParams.Product.newBuilder();
                chipProduct.setProductType("inapp");
                chipProduct.setProductId(((StoreData) notesOfferList.get(i)).getProductId());
                chipList.add(chipProduct.build());
            }

            QueryProductDetailsParams.Builder paramsChipBuilder = QueryProductDetailsParams.newBuilder();
            paramsChipBuilder.setProductList(chipList);
            QueryProductDetailsParams paramsChip = paramsChipBuilder.build();
            Dashboard.billingClient.queryProductDetailsAsync(paramsChip, new LeagueResultCallback(this, 1));


            ArrayList goldList = new ArrayList<>();
            QueryProductDetailsParams.Product.Builder goldProduct = QueryProductDetailsParams.Product.newBuilder();
            goldProduct.setProductType("inapp");
            // goldStoreItem must already be parsed, since its product id is read here without a
            // null check.
            goldProduct.setProductId(goldStoreItem.getProductId());
            goldList.add(goldProduct.build());

            QueryProductDetailsParams.Builder goldParamsBuilder = QueryProductDetailsParams.newBuilder();
            goldParamsBuilder.setProductList(goldList);
            QueryProductDetailsParams goldParams = goldParamsBuilder.build();
            Dashboard.billingClient.queryProductDetailsAsync(goldParams, new LeagueProductListener(this));

            // goldList is reused, so this query asks for the gold product and the league offer
            // together. It is sent only when the offer exists and has a product id.
            if (leagueOffer != null && leagueOffer.getProductId() != null) {

                QueryProductDetailsParams.Product.Builder offerProduct = QueryProductDetailsParams.Product.newBuilder();
                offerProduct.setProductType("inapp");
                offerProduct.setProductId(leagueOffer.getProductId());
                goldList.add(offerProduct.build());

                QueryProductDetailsParams.Builder tlpGoldparamsBuilder = QueryProductDetailsParams.newBuilder();
                tlpGoldparamsBuilder.setProductList(goldList);
                QueryProductDetailsParams tlpGoldparams = tlpGoldparamsBuilder.build();
                Dashboard.billingClient.queryProductDetailsAsync(tlpGoldparams, new LeagueResultCallback(this, 2));

            }
        }
    }


    /**
     * The argument is treated as seconds, and the timer runs for timetoCountMills * 1000 ms using
     * CountdownTimer with mode 4.
     */
    public final void startCountdown(long timetoCountMills) {

        // The previous timer is cancelled so that two timers never tick into the same text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Above one day, a day count is shown, rounded up by adding one to the whole days. For
        // example, 90000 gives 90000 / 86400 = 1, so "2" days is shown. At or below 86400, the
        // text is left to the timer.
        if (timetoCountMills > 24 * 3600) {
            leagueTimerText.setText(((timetoCountMills / (24 * 3600)) + 1) + " " + getString(R.string.day));
        }
        countDownTimer = new CountdownTimer(this, timetoCountMills * 1000, 4).start();
    }

    @Override
    public final void finish() {
        // Marks the league as inactive and cancels the timer before closing, so nothing keeps
        // updating this screen.
        GameUtils.isLeagueActive = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears every pending message and runnable, then nulls the static handler. Later
        // postDelayed calls in this class see null and skip.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        // The activity's own loader, the booster dialog's loader and any dialogs GameUtils tracks
        // are dismissed before super.finish, so no dialog stays attached to the closing window.
        progressHelper.dismiss();

        LoadingDialog loadingDialog = ActiveBoosterDialog.gameListener;
        if (loadingDialog != null)
            loadingDialog.dismiss();

        GameUtils.dismissAllDialogs(this, ">>>LEAGUEEVENT ");
        super.finish();
        // No enter animation is applied to the next screen; this one leaves with transition_out.
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Resources and getString calls in this activity go through the context that
        // LocaleWrapper.wrap returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * System back does nothing. The ways out are the back_btn handling in onClick and the exit
     * dialog.
     */
    @Override
    public final void onBackPressed() {
        //disable the back button
    }

    /**
     * Results from other activities are ignored here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_master);
        // Thread.setDefaultUncaughtExceptionHandler is process-wide, so CrashHandler2 handles
        // uncaught exceptions from every thread from this point on.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        // The shared sound player and a loader bound to this activity are created before the
        // views, because click and dialog code uses both.
        sessionHelper = SoundPlayer.getInstance(this);
        progressHelper = new LoadingDialog(this);

        RelativeLayout.LayoutParams headerParams = ((RelativeLayout.LayoutParams) findViewById(R.id.header).
                getLayoutParams());
        findViewById(R.id.header).setBackgroundResource(R.drawable.league_hdr_fr);


        // Widths use gameUtils.scaleWidth and heights use the refHeight/720 ratio. At refHeight
        // 1080, the header's 106 height becomes 159 px.
        headerParams.width = gameUtils.scaleWidth(600);
        headerParams.height = 106 * GameUtils.refHeight / 720;
        headerParams.topMargin = 10 * GameUtils.refHeight / 720;

        backButton = findViewById(R.id.back_btn);
        RelativeLayout.LayoutParams backButtonParam = (RelativeLayout.LayoutParams) backButton.getLayoutParams();

        backButtonParam.height = backButtonParam.width = 80 * GameUtils.refHeight / 720;
        backButtonParam.rightMargin = gameUtils.scaleWidth(10);
        backButtonParam.topMargin = 10 * GameUtils.refHeight / 720;

        helpButton = findViewById(R.id.help_btn);
        RelativeLayout.LayoutParams helpButtonParam = (RelativeLayout.LayoutParams) helpButton.getLayoutParams();

        helpButtonParam.height = helpButtonParam.width = 80 * GameUtils.refHeight / 720;
        helpButtonParam.rightMargin = gameUtils.scaleWidth(10);
        helpButtonParam.topMargin = 10 * GameUtils.refHeight / 720;

        helpButton.setOnClickListener(this);

        RelativeLayout.LayoutParams profileFrameParam = (RelativeLayout.LayoutParams) findViewById(R.id.profile_frm).
                getLayoutParams();

        profileFrameParam.setMargins(gameUtils.scaleWidth(10), 10 * GameUtils.refHeight / 720, gameUtils.scaleWidth(10), 10 * GameUtils.refHeight / 720);

        LinearLayout.LayoutParams userImageFrameParam = (LinearLayout.LayoutParams) findViewById(R.id.user_img_frm).
                getLayoutParams();

        userImageFrameParam.width = userImageFrameParam.height = 106 * GameUtils.refHeight / 720;
        userImageFrameParam.rightMargin = gameUtils.scaleWidth(16);

        userImage = findViewById(R.id.user_image);
        FrameLayout.LayoutParams userImageParam = (FrameLayout.LayoutParams) userImage.getLayoutParams();

        userImageParam.width = userImageParam.height = 100 * GameUtils.refHeight / 720;

        userNameText = findViewById(R.id.txtUserName);

        userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        userNameText.setTypeface(FontLoader.getTypeface(this));


        RelativeLayout accountLayout = findViewById(R.id.imgCoinBg);
        LinearLayout.LayoutParams moneyLayoutParam = ((LinearLayout.LayoutParams) accountLayout.getLayoutParams());

        moneyLayoutParam.width = gameUtils.scaleWidth(142);
        moneyLayoutParam.height = 26 * GameUtils.refHeight / 720;
        moneyLayoutParam.topMargin = 10 * GameUtils.refHeight / 720;

        RelativeLayout.LayoutParams plusImageParam = ((RelativeLayout.LayoutParams) findViewById(R.id.imgCoinIc).
                getLayoutParams());
        plusImageParam.width = 32 * GameUtils.refHeight / 720;
        plusImageParam.height = 33 * GameUtils.refHeight / 720;
        plusImageParam.topMargin = -4 * GameUtils.refHeight / 720;
        plusImageParam.bottomMargin = -14 * GameUtils.refHeight / 720;

        coinValueText = findViewById(R.id.txtCoinValue);
        coinValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
        coinValueText.setTypeface(FontLoader.getTypeface(this));

        ImageView coinAddImgV = findViewById(R.id.btnCoinplus);

        RelativeLayout.LayoutParams coinAddImgVParam = (RelativeLayout.LayoutParams) coinAddImgV.getLayoutParams();

        coinAddImgVParam.width = gameUtils.scaleWidth(27);
        coinAddImgVParam.height = 23 * GameUtils.refHeight / 720;

        RelativeLayout gemsLayout = findViewById(R.id.imgGemsBg);
        LinearLayout.LayoutParams moneyLayout2Param = ((LinearLayout.LayoutParams) gemsLayout.getLayoutParams());

        moneyLayout2Param.width = gameUtils.scaleWidth(142);
        moneyLayout2Param.height = 26 * GameUtils.refHeight / 720;
        moneyLayout2Param.topMargin = 14 * GameUtils.refHeight / 720;

        RelativeLayout.LayoutParams gemImgVParam = (RelativeLayout.LayoutParams) findViewById(R.id.imgGemsIc).getLayoutParams();

        gemImgVParam.width = 43 * GameUtils.refHeight / 720;
        gemImgVParam.height = 36 * GameUtils.refHeight / 720;
        gemImgVParam.topMargin = gemImgVParam.bottomMargin = -4 * GameUtils.refHeight / 720;

        gemsValueText = findViewById(R.id.txtGemsValue);
        gemsValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
        gemsValueText.setTypeface(FontLoader.getTypeface(this));

        ImageView gemAddImg = findViewById(R.id.btnGemsplus);

        RelativeLayout.LayoutParams gemAddImgParam = (RelativeLayout.LayoutParams) gemAddImg.getLayoutParams();

        gemAddImgParam.width = gameUtils.scaleWidth(27);
        gemAddImgParam.height = 23 * GameUtils.refHeight / 720;


        RelativeLayout infoRel = findViewById(R.id.info_rel);
        RelativeLayout vsRel = findViewById(R.id.rl_leauge_dashboard);
        RelativeLayout.LayoutParams boxRelParam = ((RelativeLayout.LayoutParams) findViewById(R.id.box_rel).
                getLayoutParams());
        boxRelParam.width = gameUtils.scaleWidth(540);
        boxRelParam.height = 614 * GameUtils.refHeight / 720;
        boxRelParam.leftMargin = gameUtils.scaleWidth(20);

        leaderboardTitle = findViewById(R.id.leaderboard_title_txt);
        RelativeLayout.LayoutParams leaderboardTitleParam = (RelativeLayout.LayoutParams) leaderboardTitle.getLayoutParams();

        leaderboardTitle.setBackgroundResource(R.drawable.txt_leaderboard_event_fr);

        leaderboardTitleParam.width = gameUtils.scaleWidth(298);
        leaderboardTitleParam.height = 42 * GameUtils.refHeight / 720;
        leaderboardTitleParam.topMargin = leaderboardTitleParam.bottomMargin = 13 * GameUtils.refHeight / 720;

        infoRecycler = findViewById(R.id.info_recycle);
        RelativeLayout.LayoutParams infoRecyclerParam = (RelativeLayout.LayoutParams) infoRecycler.getLayoutParams();

        infoRecyclerParam.width = gameUtils.scaleWidth(510);
        infoRecycler.setPadding(0, 10 * GameUtils.refHeight / 720, 0, 10 * GameUtils.refHeight / 720);

        timerFrame = findViewById(R.id.timer_leaderboard);
        RelativeLayout.LayoutParams timerFrameParam = (RelativeLayout.LayoutParams) timerFrame.getLayoutParams();

        timerFrameParam.width = gameUtils.scaleWidth(520);
        timerFrameParam.height = 66 * GameUtils.refHeight / 720;

        View timerBgFl = findViewById(R.id.timer_bg);
        FrameLayout.LayoutParams timerBgFlParam = (FrameLayout.LayoutParams) timerBgFl.getLayoutParams();

        timerBgFlParam.width = gameUtils.scaleWidth(444);
        timerBgFlParam.height = 52 * GameUtils.refHeight / 720;

        TextView leaderboardTextTv = findViewById(R.id.leaderboard_txt);
        leaderboardTextTv.setTypeface(FontLoader.getTypeface(this));
        leaderboardTextTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));

        RelativeLayout.LayoutParams leaderboardTextParam = (RelativeLayout.LayoutParams) leaderboardTextTv.getLayoutParams();

        leaderboardTextParam.leftMargin = gameUtils.scaleWidth(6);


        View clockImgV = findViewById(R.id.timer_icon);
        RelativeLayout.LayoutParams clockImgVParam = (RelativeLayout.LayoutParams) clockImgV.getLayoutParams();

        clockImgVParam.width = 37 * GameUtils.refHeight / 720;
        clockImgVParam.height = 40 * GameUtils.refHeight / 720;

        clockImgVParam.rightMargin = gameUtils.scaleWidth(4);


        leagueTimerText = findViewById(R.id.league_timer);

        RelativeLayout.LayoutParams leagueTimerTextParam = (RelativeLayout.LayoutParams) leagueTimerText.getLayoutParams();

        leagueTimerTextParam.rightMargin = gameUtils.scaleWidth(15);

        leagueTimerText.setTypeface(FontLoader.getTypeface(this));
        leagueTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));

        RelativeLayout multipleRel = findViewById(R.id.multiply_rel);

        // The normal and highlighted multiplier labels are looked up by id name in pairs and sized
        // the same way. The highlighted ones are slightly larger, at 114 by 156 units against 100
        // by 120.
        for (int i = 0; i < multiplierTexts.length; i++) {

            multiplierTexts[i] = findViewById(getResources().getIdentifier("multiplier" + (i + 1),
                    "id", getPackageName()));

            FrameLayout.LayoutParams multipleTextParam = ((FrameLayout.LayoutParams) multiplierTexts[i].getLayoutParams());

            multipleTextParam.width = gameUtils.scaleWidth(100);
            multipleTextParam.height = 120 * GameUtils.refHeight / 720;

            multiplierTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(50));
            multiplierTexts[i].setTypeface(FontLoader.getTypeface(this));
            selectMultiplierTexts[i] = findViewById(getResources().getIdentifier("select_multiplayer"
                    + (i + 1), "id", getPackageName()));

            FrameLayout.LayoutParams selMultiParam = ((FrameLayout.LayoutParams) selectMultiplierTexts[i].getLayoutParams());

            selMultiParam.width = gameUtils.scaleWidth(114);
            selMultiParam.height = 156 * GameUtils.refHeight / 720;

            selectMultiplierTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(50));
            selectMultiplierTexts[i].setTypeface(FontLoader.getTypeface(this));
        }

        RelativeLayout.LayoutParams multiplyLayoutParam = ((RelativeLayout.LayoutParams) findViewById(R.id.multiplier_lin).getLayoutParams());

        multiplyLayoutParam.topMargin = 24 * GameUtils.refHeight / 720;
        multiplyLayoutParam.width = gameUtils.scaleWidth(626);
        multiplyLayoutParam.height = 156 * GameUtils.refHeight / 720;
        findViewById(R.id.multiplier_lin).setPadding(gameUtils.scaleWidth(26), 0, gameUtils.scaleWidth(26), 0);

        TextView chipsTv = findViewById(R.id.lossing_chips);

        RelativeLayout.LayoutParams chipsTvParam = (RelativeLayout.LayoutParams) chipsTv.getLayoutParams();

        chipsTvParam.topMargin = 24 * GameUtils.refHeight / 720;
        chipsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        chipsTv.setTypeface(FontLoader.getTypeface(this));

        TextView increaseMultiTv = findViewById(R.id.increase_multiplier);
        RelativeLayout.LayoutParams increaseMultiTvParam = ((RelativeLayout.LayoutParams) increaseMultiTv.getLayoutParams());

        increaseMultiTvParam.width = gameUtils.scaleWidth(650);
        increaseMultiTvParam.topMargin = 10 * GameUtils.refHeight / 720;
        increaseMultiTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        increaseMultiTv.setTypeface(FontLoader.getTypeface(this));

        RelativeLayout.LayoutParams playBtnLlParam = (RelativeLayout.LayoutParams) findViewById(R.id.play_btn_lin).getLayoutParams();

        playBtnLlParam.topMargin = playBtnLlParam.bottomMargin = 20 * GameUtils.refHeight / 720;

        playNowFrame = findViewById(R.id.play_now_frm);
        LinearLayout.LayoutParams playNowFrameParam = (LinearLayout.LayoutParams) playNowFrame.getLayoutParams();

        playNowFrameParam.width = gameUtils.scaleWidth(208);
        playNowFrameParam.height = 92 * GameUtils.refHeight / 720;

        // Play now is wired to onClick, where the gold check and the socket request happen.
        playNowFrame.setOnClickListener(this);

        playNowButtonText = findViewById(R.id.play_now);
        playNowButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PrefrenceManager.getLanguage().equals("fr") ? GameUtils.scaleHeight(22)
                : GameUtils.scaleHeight(26));
        playNowButtonText.setTypeface(FontLoader.getTypeface(this));

        LinearLayout.LayoutParams priceFrameParam = (LinearLayout.LayoutParams) findViewById(R.id.join_price_frm).getLayoutParams();

        priceFrameParam.width = gameUtils.scaleWidth(80);
        priceFrameParam.height = 23 * GameUtils.refHeight / 720;
        priceFrameParam.topMargin = 4 * GameUtils.refHeight / 720;

        playerChipsLayout = findViewById(R.id.player_chips_lin);
        LinearLayout.LayoutParams entryChipParam = ((LinearLayout.LayoutParams) findViewById(R.id.chip_icon).
                getLayoutParams());

        entryChipParam.width = 22 * GameUtils.refHeight / 720;
        entryChipParam.height = 23 * GameUtils.refHeight / 720;

        entryChipText = findViewById(R.id.entry_chip);

        LinearLayout.LayoutParams entryChipTextParam = (LinearLayout.LayoutParams) entryChipText.getLayoutParams();

        entryChipTextParam.leftMargin = gameUtils.scaleWidth(-4);

        entryChipText.setTypeface(FontLoader.getTypeface(this));
        entryChipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));

        playFreeButton = findViewById(R.id.play_free);


        LinearLayout.LayoutParams playFreeButtonParam = ((LinearLayout.LayoutParams) playFreeButton.getLayoutParams());

        playFreeButtonParam.width = gameUtils.scaleWidth(208);
        playFreeButtonParam.height = 92 * GameUtils.refHeight / 720;

        playFreeButton.setOnClickListener(this);

        videoIconImage = findViewById(R.id.video_icon);
        LinearLayout.LayoutParams videoIconParam = ((LinearLayout.LayoutParams) videoIconImage.getLayoutParams());

        videoIconParam.width = gameUtils.scaleWidth(70);
        videoIconParam.height = 65 * GameUtils.refHeight / 720;
        watchVideoText = findViewById(R.id.watch_video_txt);
        LinearLayout.LayoutParams videoTextParam = ((LinearLayout.LayoutParams) watchVideoText.getLayoutParams());

        videoTextParam.leftMargin = gameUtils.scaleWidth(16);

        watchVideoText.setTypeface(FontLoader.getTypeface(this));
        watchVideoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PrefrenceManager.getLanguage().equals("fr") ? GameUtils.scaleHeight(22)
                : GameUtils.scaleHeight(24));
        backButton.setOnClickListener(this);


        orTextImage = findViewById(R.id.or_txt);
        LinearLayout.LayoutParams orTextParam = (LinearLayout.LayoutParams) orTextImage.getLayoutParams();

        orTextParam.width = gameUtils.scaleWidth(67);
        orTextParam.height = 37 * GameUtils.refHeight / 720;
        orTextParam.leftMargin = orTextParam.rightMargin = gameUtils.scaleWidth(16);


        searchingFrame = findViewById(R.id.searching_frm);
        // The search overlay starts hidden. onResume starts the background music only while it
        // stays hidden.
        searchingFrame.setVisibility(View.GONE);
        searchingFrame.setOnClickListener(new ButtonClickListener(17));
        // There are four search slots. Only the first two have a row and a name frame, which is
        // why searchRows and searchUserNameFrames have length 2 while the name and image arrays
        // have 4.
        for (int i = 0; i < searchNameTexts.length; i++) {

            if (i < 2) {
                searchRows[i] = findViewById(getResources().getIdentifier("search_row" + (i + 1),
                        "id", getPackageName()));

                LinearLayout.LayoutParams searchRowParam = ((LinearLayout.LayoutParams) searchRows[i].getLayoutParams());

                searchRowParam.width = gameUtils.scaleWidth(583);
                searchRowParam.height = scaleToScreen(317);

                // Row 1 is padded 30 units on the left and row 2 is padded 30 units on the right.
                searchRows[i].setPadding(
                        gameUtils.scaleWidth(i == 0 ? 30 : 0),
                        0, gameUtils.scaleWidth(i == 0 ? 0 : 30), 0);

                searchUserNameFrames[i] = findViewById(getResources().getIdentifier("search_username_frm"
                        + (i + 1), "id", getPackageName()));

                LinearLayout.LayoutParams searchUserNameFrameParam = (LinearLayout.LayoutParams) searchUserNameFrames[i].getLayoutParams();

                searchUserNameFrameParam.width = gameUtils.scaleWidth(384);
                searchUserNameFrameParam.height = scaleToScreen(64);
                searchUserNameFrameParam.topMargin = scaleToScreen(8);
                searchUserNameFrameParam.bottomMargin = scaleToScreen(20);
            }


            LinearLayout.LayoutParams searchFrameImgParam = (LinearLayout.LayoutParams)
                    findViewById(getResources().getIdentifier("frm_img" + (i + 1), "id",
                            getPackageName())).getLayoutParams();

            searchFrameImgParam.width = searchFrameImgParam.height = scaleToScreen(174);

            // Only frm_img2 gets 4 units of padding on each side. The other image frames get none.
            findViewById(getResources().getIdentifier("frm_img" + (i + 1), "id",
                    getPackageName())).setPadding(gameUtils.scaleWidth(i == 1 ? 4 : 0), scaleToScreen(i == 1 ? 4 : 0),
                    gameUtils.scaleWidth(i == 1 ? 4 : 0), scaleToScreen(i == 1 ? 4 : 0));

            searchNameTexts[i] = findViewById(getResources().getIdentifier("txt_search_name"
                    + (i + 1), "id", getPackageName()));
            searchNameTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
            searchNameTexts[i].setTypeface(FontLoader.getTypeface(this));


            circleImages[i] = findViewById(getResources().getIdentifier("circle_img" + (i + 1),
                    "id", getPackageName()));
            FrameLayout.LayoutParams circleImageParam = ((FrameLayout.LayoutParams) circleImages[i].getLayoutParams());

            circleImageParam.width = circleImageParam.height = scaleToScreen(160);

            // Both images in each pair share the same size and corner radius, so they line up when
            // animatePlayerSlot swaps them.
            circleImages[i].setCornerRadius(scaleToScreen(22));
            circleCopyImages[i] = findViewById(getResources().getIdentifier("circle_copy_img"
                            + (i + 1),
                    "id", getPackageName()));

            FrameLayout.LayoutParams circleCopyImageParam = (FrameLayout.LayoutParams) circleCopyImages[i].getLayoutParams();
            circleCopyImageParam.width = circleCopyImageParam.height = scaleToScreen(160);
            circleCopyImages[i].setCornerRadius(scaleToScreen(22));

        }

        FrameLayout.LayoutParams searchLinParam = ((FrameLayout.LayoutParams) findViewById(R.id.vs_lin).
                getLayoutParams());
        searchLinParam.width = gameUtils.scaleWidth(320);
        searchLinParam.height = 277 * GameUtils.refHeight / 720;
        searchLinParam.bottomMargin = 16 * GameUtils.refHeight / 720;

        searchingText = findViewById(R.id.searching_txt);
        RelativeLayout.LayoutParams searchTextParam = ((RelativeLayout.LayoutParams) searchingText.getLayoutParams());

        searchTextParam.width = gameUtils.scaleWidth(260);
        searchTextParam.topMargin = 24 * GameUtils.refHeight / 720;

        searchingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        searchingText.setTypeface(FontLoader.getTypeface(getApplicationContext()));


        RelativeLayout.LayoutParams vsTextParam = ((RelativeLayout.LayoutParams)
                ((TextView) findViewById(R.id.vs_txt)).getLayoutParams());
        vsTextParam.width = gameUtils.scaleWidth(208);
        vsTextParam.height = 133 * GameUtils.refHeight / 720;
        vsTextParam.topMargin = 30 * GameUtils.refHeight / 720;


        meLeaderboardFrame = findViewById(R.id.frm_leaderboard_me);
        leaderRow = findViewById(R.id.leader_rel);
        FrameLayout.LayoutParams leaderRowParam = (FrameLayout.LayoutParams) leaderRow.getLayoutParams();

        leaderRowParam.width = gameUtils.scaleWidth(484);
        leaderRowParam.height = 64 * GameUtils.refHeight / 720;

        leaderRowParam.topMargin = leaderRowParam.bottomMargin = 4 * GameUtils.refHeight / 720;

        rankText = findViewById(R.id.rank);
        RelativeLayout.LayoutParams rankTextParam = ((RelativeLayout.LayoutParams) rankText.getLayoutParams());
        rankTextParam.width = gameUtils.scaleWidth(48);
        rankTextParam.height = scaleToScreen(30);

        rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
        rankText.setTypeface(FontLoader.getTypeface(this));

        chestFrame = findViewById(R.id.chest_frm);
        RelativeLayout.LayoutParams chestParam = (RelativeLayout.LayoutParams) chestFrame.getLayoutParams();

        chestParam.width = chestParam.height = scaleToScreen(80);

        FrameLayout.LayoutParams chestImgVParam = ((FrameLayout.LayoutParams)
                findViewById(R.id.chest).getLayoutParams());


        chestImgVParam.width = gameUtils.scaleWidth(50);
        chestImgVParam.height = scaleToScreen(47);

        LinearLayout.LayoutParams meUserImgFrameParam = ((LinearLayout.LayoutParams)
                findViewById(R.id.user_img_frm_me).getLayoutParams());

        meUserImgFrameParam.width = meUserImgFrameParam.height = scaleToScreen(58);
        meUserImgFrameParam.leftMargin = gameUtils.scaleWidth(10);

        meUserImage = findViewById(R.id.user_img);

        FrameLayout.LayoutParams meUserImageParam = (FrameLayout.LayoutParams) meUserImage.getLayoutParams();

        meUserImageParam.width = meUserImageParam.height = scaleToScreen(54);

        playerNameText = findViewById(R.id.player_name);

        LinearLayout.LayoutParams playerNameTextParam = (LinearLayout.LayoutParams) playerNameText.getLayoutParams();

        playerNameTextParam.leftMargin = gameUtils.scaleWidth(6);

        playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        playerNameText.setTypeface(FontLoader.getTypeface(this));

        RelativeLayout.LayoutParams pointLayoutParam = ((RelativeLayout.LayoutParams)
                findViewById(R.id.player_point_lin).getLayoutParams());

        pointLayoutParam.width = gameUtils.scaleWidth(110);

        TextView pointTextView = findViewById(R.id.point_txt);
        pointTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        pointTextView.setTypeface(FontLoader.getTypeface(this));

        userPointText = findViewById(R.id.user_point);
        userPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        userPointText.setTypeface(FontLoader.getTypeface(this));


        noPlayerLabel = findViewById(R.id.no_player_lb);
        noPlayerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
        noPlayerLabel.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        gameTypeLayout = findViewById(R.id.game_type_lin);
        RelativeLayout.LayoutParams gameTypeLayoutParam = (RelativeLayout.LayoutParams)
                gameTypeLayout.getLayoutParams();

        gameTypeLayoutParam.width = gameUtils.scaleWidth(510);
        gameTypeLayout.setPadding(gameUtils.scaleWidth(10), scaleToScreen(10), gameUtils.scaleWidth(10), scaleToScreen(10));

        TextView[] titleTextViews = new TextView[3];

        // Each of the three rules boxes is sized the same, and boxes 2 and 3 get a 20-unit left
        // gap. The title and value texts are found by id names title1..3 and mode1..3.
        for (int i = 0; i < modeTexts.length; i++) {

            LinearLayout.LayoutParams boxParam = ((LinearLayout.LayoutParams) findViewById(
                    getResources().getIdentifier("box" + (i + 1), "id", getPackageName())).getLayoutParams());

            boxParam.width = gameUtils.scaleWidth(144);
            boxParam.height = scaleToScreen(64);
            boxParam.leftMargin = gameUtils.scaleWidth(i == 1 || i == 2 ? 20 : 0);

            titleTextViews[i] = findViewById(getResources().getIdentifier("title" + (i + 1), "id",
                    getPackageName()));
            titleTextViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
            titleTextViews[i].setTypeface(FontLoader.boldFont);

            modeTexts[i] = findViewById(getResources().getIdentifier("mode" + (i + 1), "id",
                    getPackageName()));
            modeTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
            modeTexts[i].setTypeface(FontLoader.boldFont);


        }

        rewardLayout = findViewById(R.id.reward_rel);
        FrameLayout.LayoutParams rewardParam = (FrameLayout.LayoutParams) findViewById(
                R.id.bg_rel_reward).getLayoutParams();

        rewardParam.width = gameUtils.scaleWidth(420);
        rewardParam.height = scaleToScreen(121);


        // The six reward slots are filled, plus the two point lines on the first two passes. Slots
        // at i 0 and 3 get no left margin, and the others get 8 units.
        for (int i = 0; i < rewardLayouts.length; i++) {


            if (i < pointLineTexts.length) {
                pointLineTexts[i] = findViewById(getResources().getIdentifier("point_line" + (i + 1),
                        "id", getPackageName()));

                ((RelativeLayout.LayoutParams)pointLineTexts[i].getLayoutParams()).topMargin = scaleToScreen(i == 0 ? 6 : -6);
                pointLineTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
                pointLineTexts[i].setTypeface(FontLoader.boldFont);
            }

            rewardLayouts[i] = findViewById(getResources().getIdentifier("reward_lin" + (i + 1),
                    "id", getPackageName()));

            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) rewardLayouts[i].getLayoutParams();
            layout.leftMargin = gameUtils.scaleWidth(i == 0 || i == 3 ? 0 : 8);

            LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams)
                    findViewById(getResources().getIdentifier("reward_img" + (i + 1),
                            "id", getPackageName())).getLayoutParams();

            imageParam.width = gameUtils.scaleWidth(24);
            imageParam.height = scaleToScreen(23);

            rewardValueTexts[i] = findViewById(getResources().getIdentifier("reward_value"
                            + (i + 1), "id",
                    getPackageName()));

            LinearLayout.LayoutParams TextParam = ((LinearLayout.LayoutParams) rewardValueTexts[i].getLayoutParams());
            TextParam.leftMargin = gameUtils.scaleWidth(4);

            rewardValueTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
            rewardValueTexts[i].setTypeface(FontLoader.boldFont);

        }
        //Reward league

        leagueRewardBg = findViewById(R.id.reward_league_bg);
        RelativeLayout.LayoutParams leagueBgParam = ((RelativeLayout.LayoutParams) leagueRewardBg.getLayoutParams());

        leagueBgParam.width = gameUtils.scaleWidth(654);
        leagueBgParam.height = scaleToScreen(38);

        // The reward bar stays hidden until loadLeagueData finds a pending reward above zero.
        leagueRewardBg.setVisibility(View.GONE);

        TextView leagueRewardText = findViewById(R.id.reward_league_txt);
        leagueRewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
        leagueRewardText.setTypeface(FontLoader.boldFont);


        leaguePointText = findViewById(R.id.league_point);
        leaguePointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
        leaguePointText.setTypeface(FontLoader.boldFont);

        View leagueCoinImgV = findViewById(R.id.league_coin_img);
        LinearLayout.LayoutParams leagueCoinImgVParam = (LinearLayout.LayoutParams)
                leagueCoinImgV.getLayoutParams();

        leagueCoinImgVParam.width = gameUtils.scaleWidth(22);
        leagueCoinImgVParam.height = scaleToScreen(23);

        leagueWinGoldText = findViewById(R.id.league_win_gold);

        LinearLayout.LayoutParams leagueWinGoldTextParam = (LinearLayout.LayoutParams) leagueWinGoldText.getLayoutParams();
        leagueWinGoldTextParam.leftMargin = gameUtils.scaleWidth(4);

        leagueWinGoldText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
        leagueWinGoldText.setTypeface(FontLoader.boldFont);

        // Incoming messages are routed through MessageDispatcher with this activity and the
        // constant 5.
        uiHandler = new Handler(new MessageDispatcher(this, 5));

        // When ResultActivity's handler exists, it is sent message 1068 as this screen starts.
        if (ResultActivity.resultHandler != null)
            ResultActivity.resultHandler.sendEmptyMessage(1068);

        GameUtils.uiHandler = uiHandler;
        // The list starts empty, so leaderboardList is not null even if loadLeagueData fails
        // before replacing it.
        leaderboardList = new ArrayList<>();
        // Seeding the click time makes taps in the first 1000 ms after creation count as too soon.
        lastClickTime = SystemClock.elapsedRealtime();

        // The launching intent's "data" extra is parsed after all views are found, because
        // loadLeagueData writes into them. A parse failure is reported under the name Oncreate and
        // leaves the screen in its layout defaults.
        final Intent intent = getIntent();
        if (intent != null) {
            try {
                JSONObject jsonObject = new JSONObject(intent.getStringExtra("data"));
                loadLeagueData(jsonObject);
            } catch (JSONException e) {
                SocketEvents.reportError(LeagueMaster.this, e, ">>>LEAGUEEVENT ", "Oncreate");
                e.printStackTrace();
            }
        }
        // GameUtils.isLeagueActive is set only after loading, and finish clears it again.
        GameUtils.isLeagueActive = true;

        sdkVersion = Build.VERSION.SDK_INT;

        // The same system UI flag value is reapplied in onWindowFocusChanged whenever the window
        // regains focus.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(12, getWindow().getDecorView()));
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The background music service is stopped whenever the screen is paused.
        if (musicIntent != null)
            stopService(musicIntent);

        // The static handler and the ActiveBoosterDialog activity references point at this
        // instance on both pause and resume.
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = LeagueMaster.this;
        ActiveBoosterDialog.currentActivity2 = LeagueMaster.this;

        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A fresh service intent is built on each resume. The music starts only while the search
        // overlay is hidden.
        musicIntent = new Intent(LeagueMaster.this, EventBackgroundMusic.class);

        if (searchingFrame.getVisibility() == View.GONE)
            startService(musicIntent);

        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = LeagueMaster.this;
        ActiveBoosterDialog.currentActivity2 = LeagueMaster.this;

        PrefrenceManager.isAppInForeground = true;

        // When GameUtils.isRatingPrompted is set, a rejoin check runs on each resume.
        if (GameUtils.isRatingPrompted) {
            GameUtils.checkRejoinTable();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On API 19 and above, regaining focus reapplies the flags set in onCreate, which a dialog
        // or the system may have changed.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Converts a value designed for a 720-high screen to pixels, multiplying before dividing. At
     * refHeight 1080, 174 gives 261, while 23 gives 24840 / 720 = 34 because the integer division
     * truncates 34.5.
     */
    public static int scaleToScreen(final int valueFrom1280) {
        return GameUtils.refHeight * valueFrom1280 / 720;
    }

    public class RejoinModel {
        @SerializedName("gems")
        @Expose
        long gems;

        @SerializedName("notes")
        @Expose
        long notes;

    }

}
