/*
 * Shows the result screen after a card-game round or a finished game, built from the JSON string
 * left in Playing.resultData. onCreate binds every view and scales it to a 720-pixel reference
 * height, parses that JSON into an RWINDataModel and calls loadRoundData. loadRoundData fills the
 * per-round score pager and player rows, may show an interstitial ad, starts the countdown when
 * the game is finished and raises the tie dialog for a tied round. showResult builds the winner
 * panel from ownTeam and opponentTeam, which loadRoundData sets, adding league, tournament,
 * point-gap, star-game, chest, candy, coin and XP displays, and chains most animations through
 * listener and Runnable helper classes. The static resultHandler links these steps: delayed
 * animation starts post to it, it is handed to GameUtils.uiHandler on pause and resume, and finish
 * clears and nulls it so later guarded posts are dropped.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.ButtonClickListener;
import app.ads.AdCallback;
import app.ads.FacebookInterstitialManager;
import app.ads.InterstitialManager;
import app.challenge.CountdownTimer;
import app.challenge.SocketEvents;
import app.challenge.ActiveBoosterDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.Player;
import com.drarirel.beloteonline.model.RWINDataModel;
import com.drarirel.beloteonline.model.Score;
import com.drarirel.beloteonline.model.Team;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.crash.CrashHandler2;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.ViewUtils;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends Activity implements View.OnClickListener {
    /**
     * Created in onCreate around an ActivityMessageHandler and handed to GameUtils.uiHandler in
     * onPause and onResume. finish removes all its callbacks and sets it to null, which is why
     * pulseAnimation and showResult check for null before posting. showStarPlayerPoints and
     * showXpBar post without a check, so they must run while it is set.
     */
    public static Handler resultHandler;
    /**
     * Static, so the one-second tap debounce in onClick spans every ResultActivity instance and
     * survives recreation, not only this object.
     */
    public static long lastClickTime;
    /**
     * Static and reused: loadRoundData builds a new dialog only when this is null or not showing,
     * and finish dismisses it if it is still showing, so a dialog is never left attached after the
     * activity finishes through finish().
     */
    public static Dialog tieDialog;
    public CircleImageView userImage;
    public ImageView candyImage;
    public TextView userName;
    public ImageView closeWinnerButton;
    public TextView userLevel;
    public TextView candyText;
    public TextView userXp;
    public FrameLayout candyAnimFrame;
    /**
     * Raw list filled in loadRoundData when the game is finished: the players of ownTeam first,
     * then those of opponentTeam.
     */
    public ArrayList allPlayers;
    public SeekBar levelSeekBar;
    public ImageView candyAnimImage;
    public RelativeLayout winnerCupBg;
    public ImageView glowCup;
    public RelativeLayout vipTooltip;
    public SeekBar cupProgress;
    public LinearLayout joinGiveUpLayout;
    public TextView smPointText;
    public LinearLayout playWinButton;
    public LinearLayout smPointLayout;
    public ImageView runningMeter;
    public ImageView smIconAnim;
    public ImageView gemsPayIcon;
    public TextView smPointAnim;
    public TextView tooltipText;
    public LinearLayout goldFrame;
    public int sdkVersion;
    public TextView payNowText;
    public FrameLayout starPlayerPointFrame;
    public TextView gemsText;
    public TextView starPlayerPoint;
    public TextView giveUpButton;
    public LinearLayout pointGapLayout;
    public FrameLayout refillBoosterFrame;
    public LinearLayout tooltipPointLayout;
    public TextView remainGameText;
    public ImageView infoPointButton;
    /**
     * The single running game-start countdown. startGameStartTimer cancels the previous one before
     * replacing it, and finish cancels it, so no countdown outlives the screen.
     */
    public ActivityCountDownTimer countdownTimer;
    public ImageView closeTooltipButton;
    public TextView pointText;
    /**
     * Set in loadRoundData to t1 when t1's win status is 1 and otherwise to t2; opponentTeam gets
     * the other team. showResult does nothing while this is null, so the winner panel can only
     * appear after a finished game was loaded.
     */
    public Team ownTeam;
    public FrameLayout winnerLayout;
    public TextView pointIntro1Text;
    public Team opponentTeam;
    public ImageView betterLuckImage;
    public TextView pointCalculationText;
    public TextView pointWeText;
    /**
     * Hides the point-gap tooltip after five seconds; each info tap cancels the previous timer and
     * starts a new one, so the five seconds count from the last tap.
     */
    public CountDownTimer tooltipTimer;
    public TextView weText;
    public TextView minusText;
    public TextView pointThemText;
    public TextView themText;
    /**
     * Holds the counter started by animatePointCounter; each call stores a new animator here.
     */
    public ValueAnimator pointAnimator;
    public TextView equalsText;
    public TextView introPointText;
    /**
     * The "data" object of chestJson, stored in showResult before showChestWithStage reads its
     * "addchest" entry.
     */
    public JSONObject chestData;
    public TextView gameStartTimerText;
    public TextView introGapText;
    public TextView newRoundButton;
    public LinearLayout buttonLayout;
    public TextView pointIntroText;
    public TextView exitRoundButton;
    public TextView teamText;
    public SeekBar pointGapSeekBar;
    public FrameLayout closeFrame;
    public LinearLayout showGapLayout;
    public SeekBar pointValueSeekBar;
    public TextView pointBgText;
    public ViewPager viewPager;
    public TextView gapText;
    public RelativeLayout coinBg;
    /**
     * Parsed by Gson in onCreate, either from the outer "data" string for an RWIN event or from
     * the nested "data.data" object otherwise; loadRoundData and the profile layout in onCreate
     * read it.
     */
    public RWINDataModel roundData;
    public TextView coinValueText;
    /**
     * True when the payload's "en" value is not "RWIN". It gates the ad counter and the tie dialog
     * in loadRoundData, which both run only for RWIN payloads.
     */
    public Boolean isNotRwin;
    public TextView meterValueText;
    public FrameLayout exitButton;
    public LoadingDialog loader;
    public TextView continueButton;
    public Animation slideInAnimation;
    public TextView newTournamentButton;
    public RelativeLayout pointRewardLayoutRelative;
    public SoundPlayer soundPlayer;
    public TextView continueLeagueButton;
    public TextView txtCoinValueGap;
    public LinearLayout leagueScoreLayout;
    public ImageView multiplierImage;
    public String gameId;
    /**
     * From the payload's "isleague" key, 0 when absent. showResult treats 1 as a league (score
     * strip, gold frames, league backgrounds) and 2 as a knockout (knockout logo); onClick picks
     * the league leave request only for 1.
     */
    public int leagueType;
    public RelativeLayout alertLayout;
    public TextView timeoutText;
    public FrameLayout alertCloseFrame;
    public TextView roundText;
    public ImageView alertCloseIcon;
    public TextView teamTag1;
    public Animation alertOutAnim;
    public TextView teamTag2;
    public RelativeLayout xpLayout;
    public RelativeLayout candyLayout;
    /**
     * Copied from roundData in onCreate for RWIN payloads; when true, loadRoundData skips the
     * interstitial ad logic.
     */
    public boolean gameFinished = false;
    /**
     * Supplies scaleDesignWidth for horizontal sizes, while scaleToScreen covers vertical sizes
     * from the 720-pixel reference height.
     */
    public final GameUtils screenScaler = GameUtils.getInstance();
    /**
     * When true, finish resets GameUtils.isSplashDone to false before closing.
     */
    public Boolean resetSplashOnFinish = false;
    public final CircleImageView[] ownAvatars = new CircleImageView[2];
    public final CircleImageView[] opponentAvatars = new CircleImageView[2];
    public final ImageView[] ownYouTags = new ImageView[2];
    public final ImageView[] opponentYouTags = new ImageView[2];
    public final TextView[] ownNames = new TextView[2];
    public final TextView[] opponentNames = new TextView[2];
    public final FrameLayout[] profileFrames = new FrameLayout[2];
    public final ImageView[] arrowButtons = new ImageView[2];
    /**
     * From the payload's "ShowAds" flag; loadRoundData counts rounds toward an interstitial only
     * while this is true.
     */
    public Boolean showAds = true;
    /**
     * True when the payload has "stargame" equal to 1. It selects the star booster artwork, the
     * star point and candy display in showResult, and the star-only branches of the exit, give-up
     * and play-win clicks.
     */
    public Boolean isStarGame = false;
    public String resultTitle = "";
    public String resultMessage = "";
    public final KonfettiView[] konfettiViews = new KonfettiView[4];
    /**
     * Set from roundData in loadRoundData; a tie suppresses the whole winner panel in showResult
     * and, for RWIN payloads, opens the tie dialog.
     */
    public Boolean isTieGame = false;
    public final CircleImageView[] winnerAvatars = new CircleImageView[2];
    public final TextView[] winnerNames = new TextView[2];
    public final TextView[] winnerYouTags = new TextView[2];
    public final ImageView[] winnerStages = new ImageView[2];
    public final FrameLayout[] winnerImageFrames = new FrameLayout[2];
    public final RelativeLayout[] goldFrames = new RelativeLayout[2];
    public final ImageView[] playerCoinImages = new ImageView[2];
    public final TextView[] playerCoinTexts = new TextView[2];
    public final TextView[] leagueScoreTexts = new TextView[3];
    public final ImageView[] winRibbons = new ImageView[2];
    public final ImageView[] pointImages = new ImageView[4];
    public final ImageView[] introPointImages = new ImageView[4];
    public final TextView[] introPointTexts = new TextView[3];
    public final TextView[] pointTexts = new TextView[4];
    public final LinearLayout[] gapCoinLayouts = new LinearLayout[4];
    public final TextView[] gapWinTexts = new TextView[4];
    public final ImageView[] gapCoinImages = new ImageView[4];
    /**
     * Chooses between the plain gold frame and the point-gap ladder in showResult, and makes the
     * Continue button pay for another game with points instead of finishing. The Continue handler
     * clears it before sending the request so a second tap takes the normal path.
     */
    public boolean isContinuePending = false;
    /**
     * Points reached this game; the gap ladder fills its seek bar to this value and picks the
     * first step whose target is not below it.
     */
    public int roundPoints = 0;
    /**
     * Replaced in onCreate by Playing.ITEM_DELAY. It multiplies the last pointsPerRound entry for
     * the not-enough-gold offer and is sent with both replay requests.
     */
    public long pointMultiplier = 100L;
    /**
     * Replaced in onCreate by Playing.gems and sent with both replay requests from the Continue
     * button.
     */
    public long rewardAmount = 0L;
    /**
     * From the payload's "Boosteramt", 0 when absent; booster frames in the winner panel appear
     * only when this is nonzero and the player's booster multiplier is above 1.
     */
    public long boosterAmount = 0L;
    public int targetScore = 100;
    /**
     * Gems needed to continue with points; the Continue handler opens the bundle offer instead of
     * sending when the user holds fewer gems than this.
     */
    public int requiredGems = 0;
    /**
     * Raw list read as Integer. Its entries pair by index with targetPoints and with the four gap
     * views, and showResult reads index 3 directly, so the ladder expects exactly four entries;
     * the last entry is the gold checked by the Continue handler.
     */
    public ArrayList pointsPerRound = new ArrayList<>();
    /**
     * Step thresholds paired with pointsPerRound. The last entry is the gap seek bar's maximum and
     * the top step, and showResult highlights the first entry that roundPoints does not exceed.
     */
    public ArrayList targetPoints = new ArrayList<>();
    public final FrameLayout[] boosterFrames = new FrameLayout[2];
    public final TextView[] boosterTexts = new TextView[2];
    public final ImageView[] boosterImages = new ImageView[2];
    public final FrameLayout[] chestFrames = new FrameLayout[2];
    public final ImageView[] chestGlows = new ImageView[2];
    public final ImageView[] chestImages = new ImageView[2];
    public final TextView[] chestTexts = new TextView[2];
    public boolean isTournament = false;
    /**
     * An empty string means no payload: showResult parses pointsJson for the SM cup progress and
     * chestJson for the chest display only when they are non-empty.
     */
    public String pointsJson = "";
    public String chestJson = "";
    /**
     * Seconds of the game-start countdown, stored by startGameStartTimer and by loadRoundData from
     * the round timer. The exit-round tap is ignored once this is 2 or less.
     */
    public long countdownSeconds = 5L;
    /**
     * Set when the user's star game is over; the Continue button then asks for a new live game
     * instead of finishing.
     */
    public Boolean starGameOver = false;
    /**
     * Recomputed at the start of every showResult call from whether ownTeam is set.
     */
    public boolean hasOwnTeam = false;
    public boolean hasPointsPayload = false;
    public boolean hasChestPayload = false;
    /**
     * Index of the user within ownTeam's players, found in showResult. It stays -1 when the user
     * is not on that team, which makes both chest methods return without drawing.
     */
    public int ownIndex = -1;

    /**
     * Adds each view's left offset while walking up the parent chain until the parent is the root
     * view. For a view at left 10 inside a parent at left 40 whose parent is the root, the result
     * is 10 + 40 = 50. A null view gives 0.
     */
    public static int getAbsoluteLeft(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        return view.getLeft() + getAbsoluteLeft((View) view.getParent());
    }

    /**
     * Same upward walk as getAbsoluteLeft but summing top offsets; it expects a non-null view that
     * sits below the root view.
     */
    public static int getAbsoluteTop(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        }
        return view.getTop() + getAbsoluteTop((View) view.getParent());
    }

    /**
     * Shows the candy badge with candyDelta and pops the candy image in with a one-second bounce.
     * The scale animation's listener receives the rotation and the rotation's listener receives
     * both candy values, so the later steps are chained through those listener classes rather than
     * started here.
     */
    public final void showCandyAnimation(int candyStep, int candyDelta) {
        candyLayout.bringToFront();
        candyLayout.setVisibility(View.VISIBLE);
        candyText.setText(String.valueOf(candyDelta));
        // Scales from nothing to full size around the view's own centre; with fill-after off the
        // image returns to its normal transform once each animation ends.
        Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        scaleAnimation.setFillAfter(false);
        // Two full turns, 720 degrees, over two seconds at constant speed, pivoting on the centre
        // of the parent rather than the image.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f * 2, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setDuration(2000);
        candyAnimImage.setVisibility(View.VISIBLE);
        candyAnimImage.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new MultiActionAnimationListener(10, this, rotateAnimation));
        rotateAnimation.setAnimationListener(new AnimationEndListener(candyDelta, candyStep, 2, this));
    }

    /**
     * Looks up every view this screen uses, rewrites sizes and margins on the existing
     * LayoutParams from design units, sets pixel text sizes and fonts, wires clicks to onClick and
     * sets the starting visibility that later methods toggle. Only fields of the current
     * LayoutParams objects change and no setLayoutParams or requestLayout follows, so this must
     * run in onCreate before the first layout pass, and every view field must be bound here before
     * any other method touches it.
     */
    public final void bindViews() {
        gameStartTimerText = findViewById(R.id.game_start_timer);
        candyLayout = findViewById(R.id.candy_rel);
        // Each cast names the parent layout's LayoutParams type; moving a view to a different
        // parent type in the layout file makes these casts throw at startup.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) candyLayout.getLayoutParams();
        // Vertical values go through scaleToScreen: with a 1080-pixel reference height, 160
        // becomes 1080 * 160 / 720 = 240 pixels.
        param.topMargin = scaleToScreen(160);
        param.width = screenScaler.scaleDesignWidth(152);
        param.height = scaleToScreen(64);
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) findViewById(R.id.ic_bg_candy).getLayoutParams();
        param1.width = screenScaler.scaleDesignWidth(152);
        param1.height = scaleToScreen(64);
        candyText = findViewById(R.id.txt_candy);
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) candyText.getLayoutParams();
        param2.width = screenScaler.scaleDesignWidth(120);
        param2.height = scaleToScreen(40);
        // COMPLEX_UNIT_PX makes the scaled value an exact pixel size, so text follows the same
        // reference scaling as the views and ignores the user's font scale.
        candyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        candyText.setTypeface(FontLoader.gameFont);
        candyText.setPadding(screenScaler.scaleDesignWidth(10), 0, 0, 0);
        candyImage = findViewById(R.id.candy_img);
        RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) candyImage.getLayoutParams();
        param3.width = screenScaler.scaleDesignWidth(55);
        param3.height = scaleToScreen(78);
        candyAnimImage = findViewById(R.id.img_anim_candy);
        FrameLayout.LayoutParams param4 = (FrameLayout.LayoutParams) candyAnimImage.getLayoutParams();
        param4.width = screenScaler.scaleDesignWidth(55);
        param4.height = scaleToScreen(78);
        candyAnimFrame = findViewById(R.id.frm_candy_anim);
        FrameLayout.LayoutParams param5 = (FrameLayout.LayoutParams) candyAnimFrame.getLayoutParams();
        // Square frame, both sides from the height scale, so it stays square on any aspect ratio.
        param5.width = param5.height = scaleToScreen(500);
        gameStartTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(27));
        gameStartTimerText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        FrameLayout.LayoutParams param8 = (FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.frameLayout2)).getLayoutParams();
        param8.topMargin = scaleToScreen(90);
        param8.bottomMargin = scaleToScreen(130);

        // Round buttons
        findViewById(R.id.frm_profile);
        teamTag1 = findViewById(R.id.team_tag1);
        RelativeLayout.LayoutParams teamTagParam = (RelativeLayout.LayoutParams) teamTag1.getLayoutParams();
        teamTagParam.width = screenScaler.scaleDesignWidth(104);
        teamTagParam.height = scaleToScreen(72);
        teamTag1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
        teamTag1.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        teamTag2 = (TextView) findViewById(R.id.team_tag2);
        RelativeLayout.LayoutParams teamTag2Param = (RelativeLayout.LayoutParams) teamTag2.getLayoutParams();
        teamTag2Param.width = screenScaler.scaleDesignWidth(104);
        teamTag2Param.height = scaleToScreen(72);
        teamTag2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));

        teamTag2.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        roundText = (TextView) findViewById(R.id.txtroundlbl);
        roundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
        roundText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        for (int i = 0; i < arrowButtons.length; i++) {
            // The ids arrow1 and arrow2 are resolved by name at run time; a renamed id yields 0,
            // findViewById returns null and the next line throws, with no compile-time error.
            arrowButtons[i] = (ImageView) findViewById(getResources().getIdentifier("arrow" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams arrowParam = (FrameLayout.LayoutParams) arrowButtons[i].getLayoutParams();
            arrowParam.width = screenScaler.scaleDesignWidth(63);
            arrowParam.height = scaleToScreen(95);
            arrowParam.topMargin = scaleToScreen(-30);
            // Both arrows share onClick, which pages the score pager back or forward.
            arrowButtons[i].setOnClickListener(this);
        }

        buttonLayout = findViewById(R.id.button_linear);
        ((FrameLayout.LayoutParams) buttonLayout.getLayoutParams()).bottomMargin = scaleToScreen(50);
        newRoundButton = findViewById(R.id.new_round);
        newRoundButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        newRoundButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams newRound = (LinearLayout.LayoutParams) newRoundButton.getLayoutParams();
        newRound.width = screenScaler.scaleDesignWidth(262);
        newRound.height = screenScaler.scaleDesignWidth(75);
        exitRoundButton = findViewById(R.id.exit_round);
        exitRoundButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        exitRoundButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams exitRound = (LinearLayout.LayoutParams) exitRoundButton.getLayoutParams();
        exitRound.width = screenScaler.scaleDesignWidth(262);
        exitRound.height = screenScaler.scaleDesignWidth(75);

        viewPager = findViewById(R.id.viewpager);

        exitRoundButton.setOnClickListener(this);
        newRoundButton.setOnClickListener(this);

        // Close Button
        closeFrame = findViewById(R.id.close);
        FrameLayout.LayoutParams closeParam = (FrameLayout.LayoutParams) closeFrame.getLayoutParams();
        closeParam.height = closeParam.width = scaleToScreen(85);
        closeParam.rightMargin = screenScaler.scaleDesignWidth(16);
        closeParam.topMargin = scaleToScreen(16);
        closeFrame.setOnClickListener(this);

        FrameLayout.LayoutParams closeICParam = (FrameLayout.LayoutParams) findViewById(R.id.ic_close).getLayoutParams();
        closeICParam.width = closeICParam.height = scaleToScreen(34);

        // Title Bar
        TextView title = findViewById(R.id.title);
        FrameLayout.LayoutParams titleParam = (FrameLayout.LayoutParams) title.getLayoutParams();
        titleParam.height = scaleToScreen(106);
        titleParam.width = screenScaler.scaleDesignWidth(654);
        title.setPadding(0, 0, 0, scaleToScreen(20));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40));
        title.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // First round
        for (int i = 0; i < profileFrames.length; i++) {
            // The F-suffixed ids form the first team row and the S-suffixed ids the second;
            // loadRoundData fills them from t1 and t2 at the same index.
            LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier("profile_back_frmF" + (i + 1), "id", getPackageName())).getLayoutParams();
            param6.width = param6.height = scaleToScreen(84);
            param6.topMargin = scaleToScreen(-42);
            ownAvatars[i] = (CircleImageView) findViewById(getResources().getIdentifier(StringUtils.concat("user_imgF", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams param7 = (FrameLayout.LayoutParams) ownAvatars[i].getLayoutParams();
            param7.width = param7.height = scaleToScreen(80);
            param7.gravity = Gravity.CENTER;
            ownYouTags[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("s_you_tagF", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams param9 = (FrameLayout.LayoutParams) ownYouTags[i].getLayoutParams();
            param9.width = scaleToScreen(70);
            param9.height = scaleToScreen(20);
            param9.bottomMargin = GameUtils.scaleWidth(2);
            // Every you-tag starts hidden; loadRoundData reveals only the one at the user's seat.
            ownYouTags[i].setVisibility(View.INVISIBLE);
            ownNames[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("user_nameF", i + 1), "id", getPackageName()));
            ownNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
            ownNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));

            LinearLayout.LayoutParams param12 = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier(StringUtils.concat("profile_back_frmS", i + 1), "id", getPackageName())).getLayoutParams();
            param12.width = param12.height = scaleToScreen(84);
            param12.topMargin = scaleToScreen(-42);
            opponentAvatars[i] = (CircleImageView) findViewById(getResources().getIdentifier(StringUtils.concat("user_imgS", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams param13 = (FrameLayout.LayoutParams) opponentAvatars[i].getLayoutParams();
            param13.width = param13.height = scaleToScreen(80);
            param13.gravity = Gravity.CENTER;
            opponentYouTags[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("s_you_tagS", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams param14 = (FrameLayout.LayoutParams) opponentYouTags[i].getLayoutParams();
            param14.width = scaleToScreen(70);
            param14.height = scaleToScreen(20);
            param14.bottomMargin = GameUtils.scaleWidth(2);
            opponentYouTags[i].setVisibility(View.INVISIBLE);
            opponentNames[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("user_nameS", i + 1), "id", getPackageName()));
            opponentNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
            opponentNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }

        // Konfetti
        for (int i = 0; i < konfettiViews.length; i++) {
            // Four confetti views sized per index; views 2 and 3 mirror each other with right and
            // left margins.
            konfettiViews[i] = (KonfettiView) findViewById(getResources().getIdentifier("viewKonfetti" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams) konfettiViews[i].getLayoutParams();
            switch (i) {
                case 0:
                    params4.height = params4.width = scaleToScreen(460);
                    break;
                case 1:
                    params4.height = params4.width = scaleToScreen(500);
                    break;
                case 2:
                    params4.height = params4.width = scaleToScreen(400);
                    params4.rightMargin = screenScaler.scaleDesignWidth(80);
                    params4.bottomMargin = scaleToScreen(40);
                    break;
                case 3:
                    params4.height = params4.width = scaleToScreen(440);
                    params4.leftMargin = screenScaler.scaleDesignWidth(80);
                    params4.bottomMargin = scaleToScreen(40);
                    break;
            }
        }

        winnerLayout = findViewById(R.id.llwinnerlayout);
        // Hidden until showResult slides it in; showResult also returns early when it is already
        // visible, so this starting state lets the first call build the panel.
        winnerLayout.setVisibility(View.GONE);

        betterLuckImage = findViewById(R.id.better_luck);
        // The French language setting swaps in French artwork, and the next lines size the image
        // for that artwork's proportions.
        betterLuckImage.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.txt_better_french : R.drawable.txt_better);
        FrameLayout.LayoutParams betterLuckImageParam = (FrameLayout.LayoutParams) betterLuckImage.getLayoutParams();
        betterLuckImageParam.width = screenScaler.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 719 : 500);
        betterLuckImageParam.height = scaleToScreen(PrefrenceManager.getLanguage().equals("fr") ? 45 : 38);
        betterLuckImageParam.topMargin = scaleToScreen(50);
        FrameLayout.LayoutParams winnerBgParam = (FrameLayout.LayoutParams) findViewById(R.id.winnerbg).getLayoutParams();
        winnerBgParam.width = screenScaler.scaleDesignWidth(900);
        winnerBgParam.height = scaleToScreen(420);
        winnerBgParam.topMargin = scaleToScreen(70);

        // Winner Bg
        for (int i = 0; i < winnerAvatars.length; i++) {
            // Index i of every winner array matches index i of ownTeam's players in showResult, so
            // each array holds one slot per player of a two-player team.
            winnerStages[i] = (ImageView) findViewById(getResources().getIdentifier("winner_stage" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams winnerStageParam = (FrameLayout.LayoutParams) winnerStages[i].getLayoutParams();
            winnerStageParam.width = screenScaler.scaleDesignWidth(318);
            winnerStageParam.height = scaleToScreen(103);

            winnerImageFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier(StringUtils.concat("user_img_frm", i + 1), "id", getPackageName()));
            ((FrameLayout.LayoutParams) winnerImageFrames[i].getLayoutParams()).bottomMargin = scaleToScreen(16);

            FrameLayout.LayoutParams resIDIMGBParam = (FrameLayout.LayoutParams) findViewById(getResources().getIdentifier(StringUtils.concat("imguserbg", i + 1), "id", getPackageName())).getLayoutParams();
            resIDIMGBParam.width = scaleToScreen(239);
            resIDIMGBParam.height = scaleToScreen(210);

            winnerAvatars[i] = (CircleImageView) findViewById(getResources().getIdentifier(StringUtils.concat("imguser", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams resIDUIParen = (FrameLayout.LayoutParams) winnerAvatars[i].getLayoutParams();
            resIDUIParen.width = resIDUIParen.height = scaleToScreen(185);
            resIDUIParen.bottomMargin = scaleToScreen(6);
            resIDUIParen.leftMargin = screenScaler.scaleDesignWidth(2);

            winRibbons[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("win_ribbon", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams resIDRParam = (FrameLayout.LayoutParams) winRibbons[i].getLayoutParams();
            resIDRParam.bottomMargin = scaleToScreen(-20);
            resIDRParam.width = screenScaler.scaleDesignWidth(278);
            resIDRParam.height = scaleToScreen(94);
            // Ribbon artwork follows the language setting like the other text images.
            winRibbons[i].setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.win_ribbon_fr : R.drawable.win_ribbon);

            winnerNames[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("username", i + 1), "id", getPackageName()));
            winnerNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(35));
            winnerNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            ((LinearLayout.LayoutParams) winnerNames[i].getLayoutParams()).topMargin = scaleToScreen(6);

            winnerYouTags[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("txt_youtag", i + 1), "id", getPackageName()));
            winnerYouTags[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
            winnerYouTags[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));

            goldFrames[i] = (RelativeLayout) findViewById(getResources().getIdentifier(StringUtils.concat("frm_gold_player", i + 1), "id", getPackageName()));
            playerCoinImages[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("img_player_coin", i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams paramp = (RelativeLayout.LayoutParams) playerCoinImages[i].getLayoutParams();
            paramp.width = screenScaler.scaleDesignWidth(40);
            paramp.height = scaleToScreen(43);
            paramp.topMargin = scaleToScreen(8);
            paramp.leftMargin = screenScaler.scaleDesignWidth(16);

            playerCoinTexts[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("text_player_coin", i + 1), "id", getPackageName()));
            ((RelativeLayout.LayoutParams) playerCoinTexts[i].getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(4);
            playerCoinTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
            playerCoinTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));

            ((LinearLayout.LayoutParams) findViewById(getResources().getIdentifier(StringUtils.concat("profile_frm", i + 1), "id", getPackageName())).getLayoutParams()).bottomMargin = scaleToScreen(4);
        }

        LinearLayout.LayoutParams userPlusParam = (LinearLayout.LayoutParams) findViewById(R.id.img_user_plus).getLayoutParams();
        userPlusParam.width = scaleToScreen(55);
        userPlusParam.height = scaleToScreen(55);
        teamText = findViewById(R.id.txtTeam);
        teamText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40));
        teamText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((LinearLayout.LayoutParams) teamText.getLayoutParams()).topMargin = scaleToScreen(16);

        showGapLayout = findViewById(R.id.ll_show_gap);

        pointBgText = findViewById(R.id.txt_point_bg);
        LinearLayout.LayoutParams pointBg = (LinearLayout.LayoutParams) pointBgText.getLayoutParams();
        pointBg.width = screenScaler.scaleDesignWidth(138);
        pointBg.height = scaleToScreen(98);
        pointBgText.setPadding(0, 0, 0, scaleToScreen(10));
        pointBgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        pointBgText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        gapText = (TextView) findViewById(R.id.txt_gap);
        gapText.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.txt_point_gap_fr : R.drawable.txt_point_gap);
        LinearLayout.LayoutParams gapTextParam = (LinearLayout.LayoutParams) gapText.getLayoutParams();
        gapTextParam.width = screenScaler.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 132 : 112);
        gapTextParam.height = scaleToScreen(PrefrenceManager.getLanguage().equals("fr") ? 24 : 30);
        gapTextParam.topMargin = scaleToScreen(-40);
        gapText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));

        gapText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        FrameLayout.LayoutParams endFRMParams = (FrameLayout.LayoutParams) ((LinearLayout) findViewById(R.id.Bottom_frm)).getLayoutParams();
        endFRMParams.width = screenScaler.scaleDesignWidth(805);
        endFRMParams.height = scaleToScreen(180);
        endFRMParams.topMargin = scaleToScreen(30);

        coinBg = findViewById(R.id.imgCoinBg);
        LinearLayout.LayoutParams coinBgParam = (LinearLayout.LayoutParams) coinBg.getLayoutParams();
        coinBgParam.width = screenScaler.scaleDesignWidth(242);
        coinBgParam.height = scaleToScreen(67);
        RelativeLayout.LayoutParams coinBgIcParam = (RelativeLayout.LayoutParams) findViewById(R.id.imgCoinIc).getLayoutParams();
        coinBgIcParam.width = scaleToScreen(55);
        coinBgIcParam.height = scaleToScreen(58);
        coinBgIcParam.leftMargin = screenScaler.scaleDesignWidth(16);
        coinValueText = findViewById(R.id.txtCoinValue);
        coinValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
        coinValueText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        LinearLayout.LayoutParams meterBgParam = (LinearLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.imgmeterBg)).getLayoutParams();
        meterBgParam.width = screenScaler.scaleDesignWidth(242);
        meterBgParam.height = scaleToScreen(67);
        RelativeLayout.LayoutParams meterBgIcParam = (RelativeLayout.LayoutParams) findViewById(R.id.imgmeterIc).getLayoutParams();
        meterBgIcParam.width = meterBgIcParam.height = scaleToScreen(54);
        meterBgIcParam.leftMargin = screenScaler.scaleDesignWidth(16);
        meterValueText = findViewById(R.id.txtmeterValue);
        meterValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));

        // league score display
        meterValueText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        leagueScoreLayout = (LinearLayout) findViewById(R.id.league_score_frm);

        LinearLayout.LayoutParams multiIMGParam = (LinearLayout.LayoutParams) findViewById(R.id.img_multiplier).getLayoutParams();
        multiIMGParam.width = scaleToScreen(28);
        multiIMGParam.height = scaleToScreen(28);
        multiIMGParam.bottomMargin = scaleToScreen(16);
        LinearLayout.LayoutParams equalIMGParam = (LinearLayout.LayoutParams) findViewById(R.id.img_equal).getLayoutParams();
        equalIMGParam.width = scaleToScreen(24);
        equalIMGParam.height = scaleToScreen(27);
        equalIMGParam.bottomMargin = scaleToScreen(16);

        // Three league titles and three score texts. Only the first and third score texts get a
        // fixed size; the middle one keeps its layout size.
        TextView[] tvTitles = new TextView[3];
        for (int i = 0; i < 3; i++) {
            tvTitles[i] = (TextView) findViewById(getResources().getIdentifier("title" + (i + 1), "id", getPackageName()));
            tvTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
            tvTitles[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            tvTitles[i].setPadding(0, 0, i == 0 ? screenScaler.scaleDesignWidth(8) : 0, scaleToScreen(4));
            leagueScoreTexts[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("score", i + 1), "id", getPackageName()));
            if (i != 1) {
                LinearLayout.LayoutParams param10 = (LinearLayout.LayoutParams) leagueScoreTexts[i].getLayoutParams();
                param10.width = screenScaler.scaleDesignWidth(142);
                param10.height = scaleToScreen(53);
                param10.leftMargin = param10.rightMargin = screenScaler.scaleDesignWidth(4);
                param10.topMargin = scaleToScreen(4);
            }
            leagueScoreTexts[i].setPadding(0, 0, 0, scaleToScreen(6));
            leagueScoreTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            leagueScoreTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
            // Scores start at 0 so the strip reads sensibly before showResult fills it.
            leagueScoreTexts[i].setText("0");
        }

        LinearLayout.LayoutParams multiRelParam = (LinearLayout.LayoutParams) findViewById(R.id.multiplier_rel).getLayoutParams();
        multiRelParam.width = screenScaler.scaleDesignWidth(142);
        multiRelParam.height = scaleToScreen(53);
        multiplierImage = findViewById(R.id.multiplier_img);
        RelativeLayout.LayoutParams multiImgParam = (RelativeLayout.LayoutParams) multiplierImage.getLayoutParams();
        multiImgParam.width = screenScaler.scaleDesignWidth(35);
        multiImgParam.height = scaleToScreen(27);
        multiImgParam.leftMargin = screenScaler.scaleDesignWidth(4);

        ((LinearLayout.LayoutParams) findViewById(R.id.button_frm).getLayoutParams()).topMargin = scaleToScreen(6);
        exitButton = findViewById(R.id.exit);
        LinearLayout.LayoutParams exitParam = (LinearLayout.LayoutParams) exitButton.getLayoutParams();
        exitParam.width = screenScaler.scaleDesignWidth(88);
        exitParam.height = scaleToScreen(78);

        FrameLayout.LayoutParams exitImageParam = (FrameLayout.LayoutParams) findViewById(R.id.ic_exit).getLayoutParams();
        exitImageParam.width = scaleToScreen(44);
        exitImageParam.height = scaleToScreen(37);

        continueButton = findViewById(R.id.continue_);
        LinearLayout.LayoutParams continueParam = (LinearLayout.LayoutParams) continueButton.getLayoutParams();
        continueParam.width = screenScaler.scaleDesignWidth(168);
        continueParam.height = scaleToScreen(79);
        continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 20 : 25));

        continueButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        newTournamentButton = (TextView) findViewById(R.id.new_tournament);
        LinearLayout.LayoutParams newTournamentParam = (LinearLayout.LayoutParams) newTournamentButton.getLayoutParams();
        newTournamentParam.width = screenScaler.scaleDesignWidth(168);
        newTournamentParam.height = scaleToScreen(79);
        newTournamentButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));

        newTournamentButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        continueLeagueButton = (TextView) findViewById(R.id.Continue_league);
        LinearLayout.LayoutParams continueLeagueParam = (LinearLayout.LayoutParams) continueLeagueButton.getLayoutParams();
        continueLeagueParam.width = screenScaler.scaleDesignWidth(168);
        continueLeagueParam.height = scaleToScreen(79);
        continueLeagueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
        continueLeagueButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        newTournamentButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        continueLeagueButton.setOnClickListener(this);

        vipTooltip = findViewById(R.id.vipPass_win_tooltip);
        ((FrameLayout.LayoutParams) vipTooltip.getLayoutParams()).height = scaleToScreen(183);

        runningMeter = findViewById(R.id.runningMeter);
        RelativeLayout.LayoutParams runningMeterParam = (RelativeLayout.LayoutParams) runningMeter.getLayoutParams();
        runningMeterParam.width = scaleToScreen(140);
        runningMeterParam.height = scaleToScreen(140);
        runningMeterParam.topMargin = scaleToScreen(10);
        runningMeterParam.leftMargin = screenScaler.scaleDesignWidth(22);

        tooltipText = findViewById(R.id.tooltip_texts);
        RelativeLayout.LayoutParams runnintMeterFrameParam = (RelativeLayout.LayoutParams) tooltipText.getLayoutParams();
        runnintMeterFrameParam.height = scaleToScreen(102);
        runnintMeterFrameParam.leftMargin = screenScaler.scaleDesignWidth(58);
        tooltipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));

        tooltipText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        joinGiveUpLayout = (LinearLayout) findViewById(R.id.join_giveup_lin);
        ((FrameLayout.LayoutParams) joinGiveUpLayout.getLayoutParams()).topMargin = scaleToScreen(16);
        playWinButton = findViewById(R.id.play_win);
        LinearLayout.LayoutParams playWinTxtParam = (LinearLayout.LayoutParams) playWinButton.getLayoutParams();
        playWinTxtParam.width = screenScaler.scaleDesignWidth(149);
        playWinTxtParam.height = scaleToScreen(74);
        playWinButton.setOnClickListener(this);

        payNowText = findViewById(R.id.pay_now_txt);
        ((LinearLayout.LayoutParams) payNowText.getLayoutParams()).topMargin = scaleToScreen(12);
        payNowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
        payNowText.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        LinearLayout.LayoutParams gemsViewParam = (LinearLayout.LayoutParams) findViewById(R.id.gems_linear).getLayoutParams();
        gemsViewParam.width = screenScaler.scaleDesignWidth(64);
        gemsViewParam.height = scaleToScreen(19);
        gemsViewParam.topMargin = scaleToScreen(2);

        gemsPayIcon = findViewById(R.id.gems_pay);
        LinearLayout.LayoutParams gemsPayParam = (LinearLayout.LayoutParams) gemsPayIcon.getLayoutParams();
        gemsPayParam.width = screenScaler.scaleDesignWidth(26);
        gemsPayParam.height = scaleToScreen(22);
        gemsPayParam.topMargin = scaleToScreen(-2);

        gemsText = findViewById(R.id.gems_text);
        ((LinearLayout.LayoutParams) gemsText.getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(6);
        gemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(12));

        gemsText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        giveUpButton = (TextView) findViewById(R.id.giveUp_win);
        LinearLayout.LayoutParams giveUpParam = (LinearLayout.LayoutParams) giveUpButton.getLayoutParams();
        giveUpParam.width = screenScaler.scaleDesignWidth(149);
        giveUpParam.height = scaleToScreen(74);
        giveUpParam.leftMargin = giveUpParam.rightMargin = screenScaler.scaleDesignWidth(6);
        giveUpButton.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        giveUpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
        giveUpButton.setOnClickListener(this);

        closeTooltipButton = findViewById(R.id.close_tooltip);
        // Shown by showResult only when a finished star game still has chances left.
        closeTooltipButton.setVisibility(View.GONE);
        FrameLayout.LayoutParams closeTooltipParam = (FrameLayout.LayoutParams) closeTooltipButton.getLayoutParams();
        closeTooltipParam.width = closeTooltipParam.height = scaleToScreen(66);

        refillBoosterFrame = findViewById(R.id.refill_booster_frm);
        FrameLayout.LayoutParams refillParam = (FrameLayout.LayoutParams) refillBoosterFrame.getLayoutParams();
        refillParam.width = screenScaler.scaleDesignWidth(248);
        refillParam.height = scaleToScreen(98);
        refillParam.leftMargin = screenScaler.scaleDesignWidth(18);
        refillParam.rightMargin = screenScaler.scaleDesignWidth(80);
        ((FrameLayout.LayoutParams) findViewById(R.id.bg_booster).getLayoutParams()).topMargin = scaleToScreen(10);

        RelativeLayout.LayoutParams tranImgParam = (RelativeLayout.LayoutParams) findViewById(R.id.trans_img).getLayoutParams();
        tranImgParam.width = screenScaler.scaleDesignWidth(190);
        tranImgParam.height = scaleToScreen(30);
        TextView refillGameText = findViewById(R.id.refill_game_txt);
        refillGameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
        refillGameText.setTypeface(FontLoader.gameFont);
        refillGameText.setPadding(screenScaler.scaleDesignWidth(4), 0, 0, 0);

        RelativeLayout.LayoutParams bookeImgLayoutParam = (RelativeLayout.LayoutParams) findViewById(R.id.booster_img).getLayoutParams();
        bookeImgLayoutParam.width = screenScaler.scaleDesignWidth(40);
        bookeImgLayoutParam.height = scaleToScreen(52);
        remainGameText = findViewById(R.id.remain_game_star_player_coupon);
        ((FrameLayout.LayoutParams) remainGameText.getLayoutParams()).bottomMargin = scaleToScreen(10);
        remainGameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        remainGameText.setTypeface(FontLoader.gameFont);

        // Hidden until showResult finds remaining star-game chances; its tap sends a seat-join
        // request.
        refillBoosterFrame.setVisibility(View.GONE);
        refillBoosterFrame.setOnClickListener(this);
        closeTooltipButton.setOnClickListener(this);
        alertLayout = findViewById(R.id.alert_frm);
        ((FrameLayout.LayoutParams) alertLayout.getLayoutParams()).height = scaleToScreen(120);
        alertLayout.setPadding(0, 0, 0, scaleToScreen(20));
        RelativeLayout.LayoutParams speakerParam = (RelativeLayout.LayoutParams) findViewById(R.id.Alert_speaker).getLayoutParams();
        speakerParam.width = screenScaler.scaleDesignWidth(89);
        speakerParam.height = scaleToScreen(80);
        speakerParam.leftMargin = screenScaler.scaleDesignWidth(8);
        timeoutText = findViewById(R.id.txt_timeout_patti);
        timeoutText.setPadding(screenScaler.scaleDesignWidth(6), 0, screenScaler.scaleDesignWidth(6), 0);
        timeoutText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        timeoutText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        alertCloseFrame = findViewById(R.id.Alert_close);
        RelativeLayout.LayoutParams closeFrameParam = (RelativeLayout.LayoutParams) alertCloseFrame.getLayoutParams();
        closeFrameParam.height = closeFrameParam.width = scaleToScreen(78);
        closeFrameParam.rightMargin = screenScaler.scaleDesignWidth(10);
        closeFrameParam.topMargin = scaleToScreen(4);
        alertCloseIcon = findViewById(R.id.alert_ic_close);
        alertCloseIcon.setOnClickListener(this);
        FrameLayout.LayoutParams closeICParamAlert = (FrameLayout.LayoutParams) alertCloseIcon.getLayoutParams();
        closeICParamAlert.width = closeICParamAlert.height = scaleToScreen(34);
        alertCloseFrame.setOnClickListener(this);
        alertCloseIcon.setOnClickListener(this);

        // Level bar bottom
        xpLayout = findViewById(R.id.xp_rel);
        FrameLayout.LayoutParams xpLayoutParam = (FrameLayout.LayoutParams) xpLayout.getLayoutParams();
        xpLayoutParam.width = screenScaler.scaleDesignWidth(242);
        xpLayoutParam.height = scaleToScreen(86);
        xpLayoutParam.bottomMargin = scaleToScreen(20);
        userImage = findViewById(R.id.user_img);
        RelativeLayout.LayoutParams userImgParam = (RelativeLayout.LayoutParams) userImage.getLayoutParams();
        userImgParam.width = userImgParam.height = scaleToScreen(80);
        userName = findViewById(R.id.user_name);
        ((RelativeLayout.LayoutParams) userName.getLayoutParams()).topMargin = scaleToScreen(4);
        userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        userName.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((RelativeLayout.LayoutParams) findViewById(R.id.user_lvl_frm).getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(10);
        levelSeekBar = findViewById(R.id.seekBar);
        FrameLayout.LayoutParams xpSeekbarParam = (FrameLayout.LayoutParams) levelSeekBar.getLayoutParams();
        xpSeekbarParam.width = screenScaler.scaleDesignWidth(122);
        xpSeekbarParam.height = scaleToScreen(14);
        // Each display-only seek bar gets a TouchBlocker with its own tag, and its progress is set
        // from code.
        levelSeekBar.setOnTouchListener(new TouchBlocker(4));
        userLevel = findViewById(R.id.user_lvl);
        ((FrameLayout.LayoutParams) userLevel.getLayoutParams()).rightMargin = screenScaler.scaleDesignWidth(10);
        userLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(14));
        userLevel.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        ((RelativeLayout.LayoutParams) findViewById(R.id.xp_lin).getLayoutParams()).rightMargin = screenScaler.scaleDesignWidth(28);

        LinearLayout.LayoutParams xpStarParam = (LinearLayout.LayoutParams) findViewById(R.id.xp_img).getLayoutParams();
        xpStarParam.width = xpStarParam.height = scaleToScreen(38);
        userXp = findViewById(R.id.user_xp);
        ((LinearLayout.LayoutParams) userXp.getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(6);
        userXp.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(15));
        userXp.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // Glide loads the profile picture into the XP bar avatar, with the default user image
        // shown until it arrives or if it fails.
        Glide.with(getApplicationContext()).load(GameUtils.buildUrl(PrefrenceManager.getProfilePic())).placeholder(R.drawable.ic_default_user).into(userImage);
        userName.setText(PrefrenceManager.getUserName());

        // Cup animation
        winnerCupBg = findViewById(R.id.winner_cup_bg);
        FrameLayout.LayoutParams winnerCupBgParam = (FrameLayout.LayoutParams) winnerCupBg.getLayoutParams();
        winnerCupBgParam.width = screenScaler.scaleDesignWidth(102);
        winnerCupBgParam.height = scaleToScreen(94);
        winnerCupBgParam.bottomMargin = scaleToScreen(20);
        // Cup and glow stay hidden until showSmProgress runs for an SM point payload.
        winnerCupBg.setVisibility(View.INVISIBLE);
        glowCup = findViewById(R.id.glow_cup);
        RelativeLayout.LayoutParams glowCupParam = (RelativeLayout.LayoutParams) glowCup.getLayoutParams();
        glowCupParam.width = glowCupParam.height = scaleToScreen(60);
        glowCup.setVisibility(View.INVISIBLE);

        ((RelativeLayout.LayoutParams) findViewById(R.id.progress_rel).getLayoutParams()).bottomMargin = scaleToScreen(8);

        RelativeLayout.LayoutParams smIconParam = (RelativeLayout.LayoutParams) findViewById(R.id.sm_icon).getLayoutParams();
        smIconParam.width = screenScaler.scaleDesignWidth(18);
        smIconParam.height = scaleToScreen(21);
        cupProgress = findViewById(R.id.progress_cup);
        RelativeLayout.LayoutParams progreSeekParam = (RelativeLayout.LayoutParams) cupProgress.getLayoutParams();
        progreSeekParam.width = screenScaler.scaleDesignWidth(72);
        progreSeekParam.height = scaleToScreen(10);
        cupProgress.setOnTouchListener(new TouchBlocker(5));
        smPointText = findViewById(R.id.sm_point);
        ((RelativeLayout.LayoutParams) smPointText.getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(10);
        smPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(10));
        smPointText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        smPointLayout = (LinearLayout) findViewById(R.id.spades_master_point_lin);
        // Made visible by showSmProgress together with the count text.
        smPointLayout.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams smPointLinParam = (FrameLayout.LayoutParams) smPointLayout.getLayoutParams();
        smPointLinParam.bottomMargin = scaleToScreen(50);
        smPointLinParam.rightMargin = screenScaler.scaleDesignWidth(120);
        smIconAnim = findViewById(R.id.sm_icon_anim);
        LinearLayout.LayoutParams smPointAnimParam = (LinearLayout.LayoutParams) smIconAnim.getLayoutParams();
        smPointAnimParam.width = screenScaler.scaleDesignWidth(40);
        smPointAnimParam.height = scaleToScreen(47);
        smPointAnim = findViewById(R.id.sm_point_anim);
        ((LinearLayout.LayoutParams) smPointAnim.getLayoutParams()).bottomMargin = scaleToScreen(2);
        smPointAnim.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        smPointAnim.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        goldFrame = (LinearLayout) findViewById(R.id.ll_gold_frm);
        starPlayerPointFrame = findViewById(R.id.star_player_point_frm);
        FrameLayout.LayoutParams starFrmParam = (FrameLayout.LayoutParams) starPlayerPointFrame.getLayoutParams();
        starFrmParam.width = screenScaler.scaleDesignWidth(152);
        starFrmParam.height = scaleToScreen(64);
        starFrmParam.topMargin = scaleToScreen(160);
        starPlayerPoint = findViewById(R.id.star_player_point);
        FrameLayout.LayoutParams starpointParam = (FrameLayout.LayoutParams) starPlayerPoint.getLayoutParams();
        starpointParam.width = screenScaler.scaleDesignWidth(120);
        starpointParam.height = scaleToScreen(40);
        starpointParam.leftMargin = screenScaler.scaleDesignWidth(10);
        starPlayerPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18));
        starPlayerPoint.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        FrameLayout.LayoutParams basterImgParam = (FrameLayout.LayoutParams) findViewById(R.id.star_player_point_img).getLayoutParams();
        basterImgParam.width = screenScaler.scaleDesignWidth(48);
        basterImgParam.height = scaleToScreen(50);
        // Shown only when showStarPlayerPoints runs for a star game.
        starPlayerPointFrame.setVisibility(View.GONE);

        pointGapLayout = findViewById(R.id.ll_point_gap);
        LinearLayout.LayoutParams pointGapLayoutParam = (LinearLayout.LayoutParams) pointGapLayout.getLayoutParams();
        pointGapLayoutParam.height = scaleToScreen(104);
        pointGapLayoutParam.topMargin = scaleToScreen(10);
        // Shown only on the point-gap path of showResult, when a continue with points is pending.
        pointGapLayout.setVisibility(View.GONE);

        ((LinearLayout.LayoutParams) findViewById(R.id.ll_progree).getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(20);

        tooltipPointLayout = findViewById(R.id.frm_tooltip_point);
        FrameLayout.LayoutParams tooltipPointLinearParam = (FrameLayout.LayoutParams) tooltipPointLayout.getLayoutParams();
        tooltipPointLinearParam.width = screenScaler.scaleDesignWidth(304);
        tooltipPointLinearParam.height = scaleToScreen(197);
        tooltipPointLinearParam.leftMargin = screenScaler.scaleDesignWidth(280);
        tooltipPointLayout.setPadding(screenScaler.scaleDesignWidth(16), scaleToScreen(16), screenScaler.scaleDesignWidth(16), scaleToScreen(20));
        infoPointButton = findViewById(R.id.btn_info_point_gap);
        LinearLayout.LayoutParams infoPointBtnParam = (LinearLayout.LayoutParams) infoPointButton.getLayoutParams();
        infoPointBtnParam.width = infoPointBtnParam.height = scaleToScreen(66);
        infoPointButton.setOnClickListener(this);
        pointText = findViewById(R.id.txt_point);
        ((LinearLayout.LayoutParams) pointText.getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(10);
        pointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18));
        pointText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        pointCalculationText = (TextView) findViewById(R.id.txt_point_calculation);
        pointCalculationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        pointCalculationText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        pointIntro1Text = (TextView) findViewById(R.id.point_intro_1);
        pointIntro1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
        pointIntro1Text.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        pointWeText = (TextView) findViewById(R.id.txt_point_we);
        pointWeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        pointWeText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        weText = (TextView) findViewById(R.id.txt_we);
        weText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        weText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        minusText = (TextView) findViewById(R.id.txt_minus);
        LinearLayout.LayoutParams minusTextParam = (LinearLayout.LayoutParams) minusText.getLayoutParams();
        minusTextParam.leftMargin = minusTextParam.rightMargin = screenScaler.scaleDesignWidth(12);
        minusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
        minusText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        pointThemText = (TextView) findViewById(R.id.txt_point_them);
        pointThemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        pointThemText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        themText = (TextView) findViewById(R.id.txt_them);
        themText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        themText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        equalsText = (TextView) findViewById(R.id.txt_equals);
        LinearLayout.LayoutParams equalTextParam = (LinearLayout.LayoutParams) equalsText.getLayoutParams();
        equalTextParam.leftMargin = equalTextParam.rightMargin = screenScaler.scaleDesignWidth(12);
        equalsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
        equalsText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        introPointText = (TextView) findViewById(R.id.txt_intro_point);
        LinearLayout.LayoutParams introFrmParam = (LinearLayout.LayoutParams) introPointText.getLayoutParams();
        introFrmParam.width = screenScaler.scaleDesignWidth(69);
        introFrmParam.height = scaleToScreen(54);
        introPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        introPointText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        introGapText = (TextView) findViewById(R.id.txt_intro_gap);
        introGapText.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.txt_point_gap_fr : R.drawable.txt_point_gap);
        LinearLayout.LayoutParams introGapTextParam = (LinearLayout.LayoutParams) introGapText.getLayoutParams();
        introGapTextParam.width = screenScaler.scaleDesignWidth(PrefrenceManager.getLanguage().equals("fr") ? 90 : 76);
        introGapTextParam.height = scaleToScreen(20);
        introGapTextParam.topMargin = scaleToScreen(-24);
        introGapText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
        introGapText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        pointIntroText = (TextView) findViewById(R.id.txt_point_intro);
        ((LinearLayout.LayoutParams) pointIntroText.getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(10);
        pointIntroText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18));
        pointIntroText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
        pointGapSeekBar = (SeekBar) findViewById(R.id.seek_point_gap);
        FrameLayout.LayoutParams seekPointGapParam = (FrameLayout.LayoutParams) pointGapSeekBar.getLayoutParams();
        seekPointGapParam.width = screenScaler.scaleDesignWidth(580);
        seekPointGapParam.height = scaleToScreen(34);
        // The gap ladder seek bar is driven only by showResult.
        pointGapSeekBar.setOnTouchListener(new TouchBlocker(6));

        pointValueSeekBar = findViewById(R.id.seekbar_poinvalue);
        LinearLayout.LayoutParams seekPointGapcoinParam = (LinearLayout.LayoutParams) pointValueSeekBar.getLayoutParams();
        seekPointGapcoinParam.width = screenScaler.scaleDesignWidth(190);
        seekPointGapcoinParam.height = scaleToScreen(14);
        seekPointGapcoinParam.topMargin = scaleToScreen(5);
        pointValueSeekBar.setOnTouchListener(new TouchBlocker(7));
        // Four ladder steps; the point images grow in size from step one to step four, and index i
        // of each array below forms one step.
        for (int i = 0; i < pointImages.length; i++) {
            pointImages[i] = (ImageView) findViewById(getResources().getIdentifier("img_point_" + (i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams pointImagesParam = (FrameLayout.LayoutParams) pointImages[i].getLayoutParams();
            switch (i) {
                case 0:
                    pointImagesParam.width = screenScaler.scaleDesignWidth(30);
                    pointImagesParam.height = scaleToScreen(22);
                    break;
                case 1:
                    pointImagesParam.width = screenScaler.scaleDesignWidth(36);
                    pointImagesParam.height = scaleToScreen(23);
                    break;
                case 2:
                    pointImagesParam.width = screenScaler.scaleDesignWidth(45);
                    pointImagesParam.height = scaleToScreen(27);
                    break;
                case 3:
                    pointImagesParam.width = screenScaler.scaleDesignWidth(53);
                    pointImagesParam.height = scaleToScreen(31);
                    break;
            }
            introPointImages[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("img_intro_point_", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams introPointImagesParam = (FrameLayout.LayoutParams) introPointImages[i].getLayoutParams();
            introPointImagesParam.width = screenScaler.scaleDesignWidth(20);
            introPointImagesParam.height = scaleToScreen(16);

            // Only three intro point texts exist, so the fourth pass skips them while still
            // binding the other arrays.
            if (i < 3) {
                introPointTexts[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("intro_point_", i + 1), "id", getPackageName()));
                ((FrameLayout.LayoutParams) introPointTexts[i].getLayoutParams()).rightMargin = screenScaler.scaleDesignWidth(-4);
                introPointTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(12));
                introPointTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            }

            // The first three point texts get a negative right margin that pulls the next step
            // closer; the fourth gets none.
            pointTexts[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("point_", i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) pointTexts[i].getLayoutParams()).rightMargin = scaleToScreen(i < 3 ? -14 : 0);
            pointTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
            pointTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            gapWinTexts[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("txt_win_gap", i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) gapWinTexts[i].getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(6);
            gapWinTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(16));
            gapWinTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
            gapCoinLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier(StringUtils.concat("ll_gap_coin", i + 1), "id", getPackageName()));
            gapCoinImages[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("gap_coin", i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams gapCoinImagesParam = (LinearLayout.LayoutParams) gapCoinImages[i].getLayoutParams();
            gapCoinImagesParam.width = screenScaler.scaleDesignWidth(15);
            gapCoinImagesParam.height = scaleToScreen(17);
        }

        FrameLayout.LayoutParams rewardPointParam = (FrameLayout.LayoutParams) findViewById(R.id.ll_reward_point).getLayoutParams();
        rewardPointParam.width = screenScaler.scaleDesignWidth(580);
        rewardPointParam.topMargin = scaleToScreen(7);

        LinearLayout.LayoutParams flRewardViewParam = (LinearLayout.LayoutParams) findViewById(R.id.fl_reward_view).getLayoutParams();
        flRewardViewParam.topMargin = scaleToScreen(10);
        flRewardViewParam.bottomMargin = scaleToScreen(5);

        pointRewardLayoutRelative = findViewById(R.id.ll_point_reward);
        LinearLayout.LayoutParams linearPointRewardParam = (LinearLayout.LayoutParams) pointRewardLayoutRelative.getLayoutParams();
        linearPointRewardParam.width = screenScaler.scaleDesignWidth(242);
        linearPointRewardParam.height = scaleToScreen(67);
        linearPointRewardParam.topMargin = scaleToScreen(16);
        pointRewardLayoutRelative.setVisibility(View.GONE);

        RelativeLayout.LayoutParams txtCoinValueParam = (RelativeLayout.LayoutParams) findViewById(R.id.imgCoinIc_gap).getLayoutParams();
        txtCoinValueParam.width = screenScaler.scaleDesignWidth(35);
        txtCoinValueParam.height = scaleToScreen(38);
        txtCoinValueParam.leftMargin = screenScaler.scaleDesignWidth(16);
        txtCoinValueGap = findViewById(R.id.txtCoinValue_gap);
        txtCoinValueGap.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
        txtCoinValueGap.setTypeface(FontLoader.getTypeface(getApplicationContext()));

        // Two seats, each with a booster badge and a chest display; both start hidden and
        // showResult or the chest methods reveal the user's.
        for (int i = 0; i < boosterFrames.length; i++) {
            boosterFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier("booster_rel" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams booster_rel_param = (LinearLayout.LayoutParams) boosterFrames[i].getLayoutParams();
            booster_rel_param.width = screenScaler.scaleDesignWidth(150);
            booster_rel_param.height = scaleToScreen(44);
            booster_rel_param.leftMargin = screenScaler.scaleDesignWidth(30);
            booster_rel_param.topMargin = scaleToScreen(20);
            boosterImages[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("booster_img", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams booster_img_param = (FrameLayout.LayoutParams) boosterImages[i].getLayoutParams();
            booster_img_param.width = screenScaler.scaleDesignWidth(38);
            booster_img_param.height = scaleToScreen(54);
            booster_img_param.leftMargin = screenScaler.scaleDesignWidth(-30);
            LinearLayout.LayoutParams chip_icon_2x_param = (LinearLayout.LayoutParams) findViewById(getResources().getIdentifier(StringUtils.concat("chip_icon_2x", i + 1), "id", getPackageName())).getLayoutParams();
            chip_icon_2x_param.width = scaleToScreen(28);
            chip_icon_2x_param.height = scaleToScreen(29);
            boosterTexts[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("chip_value_2x", i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) boosterTexts[i].getLayoutParams()).leftMargin = screenScaler.scaleDesignWidth(4);
            boosterTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
            boosterTexts[i].setTypeface(FontLoader.gameFont);
            boosterFrames[i].setVisibility(View.GONE);

            chestFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier(StringUtils.concat("winner_chest", i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams winner_chest_param = (LinearLayout.LayoutParams) chestFrames[i].getLayoutParams();
            // Large negative margins let the chest overlap the content above and below it without
            // taking layout space.
            winner_chest_param.bottomMargin = scaleToScreen(-180);
            winner_chest_param.topMargin = scaleToScreen(-120);
            chestGlows[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("chest_reward_glow", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams chest_reward_glow_param = (FrameLayout.LayoutParams) chestGlows[i].getLayoutParams();
            chest_reward_glow_param.width = chest_reward_glow_param.height = scaleToScreen(270);
            chestImages[i] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("chest_reward_petti", i + 1), "id", getPackageName()));
            FrameLayout.LayoutParams chest_reward_petti_param = (FrameLayout.LayoutParams) chestImages[i].getLayoutParams();
            chest_reward_petti_param.width = screenScaler.scaleDesignWidth(210);
            chest_reward_petti_param.height = scaleToScreen(180);
            chest_reward_petti_param.topMargin = scaleToScreen(-20);
            chestTexts[i] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("chest_txt", i + 1), "id", getPackageName()));
            ((FrameLayout.LayoutParams) chestTexts[i].getLayoutParams()).bottomMargin = scaleToScreen(40);
            chestTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20));
            chestTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
        }

        closeWinnerButton = findViewById(R.id.close_winner);
        FrameLayout.LayoutParams closeWinnerParam = (FrameLayout.LayoutParams) closeWinnerButton.getLayoutParams();
        closeWinnerParam.width = closeWinnerParam.height = scaleToScreen(74);
        closeWinnerParam.rightMargin = screenScaler.scaleDesignWidth(20);
        closeWinnerParam.topMargin = scaleToScreen(20);
        closeWinnerButton.setOnClickListener(this);
        // Shown only in the league and knockout branch of showResult, where it is the way to close
        // the panel.
        closeWinnerButton.setVisibility(View.GONE);
    }

    /**
     * Shows the cup and the SM count for a points payload: i is the points earned, i2 the new
     * total, i3 the target. With i 5, i2 17 and i3 50, the text reads "12/50 SM", the badge reads
     * "x 5", the progress bar's maximum becomes 50 and the animator runs 0 to 17 over one second.
     */
    public final void showSmProgress(int i, int i2, int i3) {
        Animation showCup = AnimationUtils.loadAnimation(this, R.anim.transition_in);
        winnerCupBg.setVisibility(View.VISIBLE);
        winnerCupBg.startAnimation(showCup);
        Animation animationpopup = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationpopup.setDuration(1000);
        animationpopup.setInterpolator(new BounceInterpolator());
        animationpopup.setFillAfter(false);
        ScaleAnimation scaleAnimationPlus = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationPlus.setDuration(1000);
        scaleAnimationPlus.setInterpolator(new BounceInterpolator());
        scaleAnimationPlus.setFillAfter(false);
        // With a shared interpolator the set's own interpolator replaces those set on its two
        // children.
        AnimationSet animationSet = new AnimationSet(true);
        Animation translateAnimation = new TranslateAnimation(0.0f, (float) screenScaler.scaleDesignWidth(100), 0.0f, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(false);
        Animation scaleAnimationPlus2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationPlus2.setDuration(250);
        scaleAnimationPlus2.setInterpolator(new BounceInterpolator());
        scaleAnimationPlus2.setFillAfter(false);
        scaleAnimationPlus2.setRepeatMode(Animation.REVERSE);
        animationSet.addAnimation(scaleAnimationPlus2);
        animationSet.addAnimation(translateAnimation);
        smPointLayout.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        // The count shows the total before this game's points, clamped at zero so a total below
        // the earned points never prints a negative value.
        int i4 = i2 - i;
        if (i4 < 0) {
            i4 = 0;
        }
        sb.append(i4);
        sb.append("/");
        sb.append(i3);
        sb.append(" SM");
        smPointText.setText(sb.toString());
        smPointAnim.setText("x " + i);
        smPointLayout.startAnimation(animationpopup);
        // Animations are chained through listeners: the pop-in's listener receives the set, the
        // translate (the set's second child) receives the plus pop with i2 and i3, and the plus
        // pop reports to a ResultAnimationListener.
        animationpopup.setAnimationListener(new MultiActionAnimationListener(12, this, animationSet));

        // Index 1 is the translate animation because it was added to the set second; changing the
        // add order changes which child gets this listener.
        animationSet.getAnimations().get(1).setAnimationListener(new ScaleAnimationListener(this, scaleAnimationPlus, i2, i3, 1));
        scaleAnimationPlus.setAnimationListener(new ResultAnimationListener(this, 0));

        cupProgress.setMax(i3);
        ValueAnimator a3 = ValueAnimator.ofFloat(0.0f, (float) i2);
        a3.setDuration(1000);
        a3.addUpdateListener(new ValueUpdateListener(this, 2));
        a3.start();
    }

    /**
     * Builds one pulse, growing to 130 percent and back once over about a second, and posts a task
     * four seconds later that applies it to the step image, the coin, the win text and the point
     * text. The four seconds match the gap-bar fill in showResult, so the pulse begins as that
     * fill completes.
     */
    public final void pulseAnimation(ImageView imgPoint, ImageView imgCoin, TextView txtWin, TextView pointText) {
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setFillAfter(false);
        anim.setDuration(500);

        // The post is skipped once finish has nulled the handler, so a late call does not start
        // animations on a closing screen.
        if (resultHandler != null) {
            resultHandler.postDelayed(new ResultAnimationTask(imgPoint, anim, imgCoin, anim, txtWin, pointText, anim), 4000L);
        }
        anim.setAnimationListener(new MultiActionAnimationListener(11, this, pointText));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getKeyCode();
        // Every non-down event of either volume key is consumed here, so only the key-down below
        // changes the volume and the release is not passed on to super.
        if ((action == KeyEvent.KEYCODE_VOLUME_DOWN || action == KeyEvent.KEYCODE_VOLUME_UP) && event.getAction() != KeyEvent.ACTION_DOWN) return true;
        if (action != KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (action == KeyEvent.KEYCODE_VOLUME_UP) {
                SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                // Stores the music volume as a fraction of its maximum, for example 9 of 15 gives
                // 0.6; both casts to float keep the division from truncating to 0.
                SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        SoundPlayer.volume = ((float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        return true;
    }

    /**
     * Shows the chest slot of the user at index i when the chest payload reports a full slot:
     * frame on top, glow and chest image hidden, and the full-slot message shaking without end. An
     * index of -1 means the user was not found on ownTeam and nothing is drawn.
     */
    public final void showChest(int i) {
        if (i == -1) return;
        chestFrames[i].bringToFront();
        chestFrames[i].setVisibility(View.VISIBLE);
        chestGlows[i].setVisibility(View.INVISIBLE);
        chestImages[i].setVisibility(View.INVISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake_anim_infinite);
        chestTexts[i].startAnimation(anim);
        // The message margin below is set from the reference height, 100 of 720 units, so with a
        // 1080-pixel reference it sits 150 pixels up.
        chestTexts[i].setText(getString(R.string.chest_slote_full));
        ((FrameLayout.LayoutParams) chestTexts[i].getLayoutParams()).bottomMargin = (GameUtils.refHeight * 100) / 720;
    }

    /**
     * Shows the user's closed chest chosen by the payload's chest name and starts the wobble and
     * the spinning glow. It reads chestData, so showResult must store that object first.
     */
    public final void showChestWithStage(int i) {
        if (i == -1) return;
        chestFrames[i].setVisibility(View.VISIBLE);
        chestFrames[i].bringToFront();
        try {
            // A name other than bronze, silver or gold leaves the image's earlier background; a
            // missing "addchest" or "chestname" throws, is reported, and the animations below
            // still run.
            switch (chestData.getJSONObject("addchest").getString("chestname")) {
                case "bronze":
                    chestImages[i].setBackgroundResource(R.drawable.big_chest_close3);
                    break;
                case "silver":
                    chestImages[i].setBackgroundResource(R.drawable.big_chest_close2);
                    break;
                case "gold":
                    chestImages[i].setBackgroundResource(R.drawable.big_chest_close1);
                    break;
            }
        } catch (JSONException e2) {
            SocketEvents.reportError(this, e2, ">>RESULTActivity ", "Method-ShowTresurerChest");
            e2.printStackTrace();
        }
        Animation anim = new RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        anim.setStartOffset(1100);
        anim.setFillAfter(false);
        anim.setRepeatMode(Animation.REVERSE);
        // Five back-and-forth swings between -5 and 5 degrees in one second, starting 1.1 seconds
        // after the call.
        anim.setInterpolator(new CycleInterpolator(5));
        chestImages[i].startAnimation(anim);
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3600);
        // The glow turns once every 3.6 seconds and never stops on its own.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        chestGlows[i].startAnimation(rotateAnimation);
        // The wobble's end is handed to ResultAnimationListener2 with the seat index, so the next
        // chest step is chained from there.
        anim.setAnimationListener(new ResultAnimationListener2(this, i, 0));
    }

    @Override
    public final void finish() {
        // Teardown runs in this override so every path that calls finish, including the early exit
        // in onCreate before the timer or handler exist, clears shared state; the null checks
        // cover that early case.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Resets global flags that onCreate set for the lifetime of this screen.
        GameUtils.isNotEnoughStoneShown = false;
        GameUtils.dismissAllDialogs(this, ">>RESULTActivity ");

        if (ActiveBoosterDialog.waitDialog != null) {
            ActiveBoosterDialog.waitDialog.dismiss();
        }

        if (ResultActivity.tieDialog != null && ResultActivity.tieDialog.isShowing())
            ResultActivity.tieDialog.dismiss();
        // Removing all callbacks stops pending animation Runnables, and nulling the static field
        // makes every guarded post in later calls a no-op.
        if (resultHandler != null) resultHandler.removeCallbacksAndMessages(null);
        resultHandler = null;
        if (resetSplashOnFinish)
            GameUtils.isSplashDone = false;
        super.finish();
        // Replaces the exit transition with the transition_out animation and no enter animation
        // for the next screen.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Shows the star point badge starting at the old value i and counts to the new value i2 over
     * 1.5 seconds at constant speed. The animator starts half a second later through
     * resultHandler, which must not be null yet.
     */
    public final void showStarPlayerPoints(int i, int i2) {
        starPlayerPointFrame.setVisibility(View.VISIBLE);
        starPlayerPoint.setText(PrefrenceManager.formatNumber(i));
        ValueAnimator a = ValueAnimator.ofInt(i, i2);
        a.addUpdateListener(new ResultAnimatorListener(this, 2));
        a.setDuration(1500);
        a.setInterpolator(new LinearInterpolator());
        resultHandler.postDelayed(new AnimatorStartRunnable(this, a, 1), 500);
    }

    /**
     * Shows the XP bar with "current/target" as the level text, for example "340/500", and
     * progress as a percent of a 100-step bar, then counts the earned XP from 0 over 1.5 seconds
     * after a half-second delay posted to resultHandler.
     */
    public final void showXpBar(int i, int pointsForReward, int progress, int lastReward) {
        // The doubled-XP icon is used while Dashboard reports booster time left.
        findViewById(R.id.xp_img).setBackgroundResource(Dashboard.boosterTimeLeft > 0L ? R.drawable.xp_double : R.drawable.ic_xp_w);
        xpLayout.setVisibility(View.VISIBLE);
        userName.setText(PrefrenceManager.getUserName());
        userLevel.setText(i + "/" + pointsForReward);
        levelSeekBar.setMax(100);
        levelSeekBar.setProgress(progress);
        ValueAnimator a = ValueAnimator.ofInt(0, lastReward);
        a.addUpdateListener(new ResultAnimatorListener(this, 1));
        a.setDuration(1500);
        a.setInterpolator(new LinearInterpolator());
        resultHandler.postDelayed(new AnimatorStartRunnable(this, a, 0), 500);
    }

    /**
     * Counts from 0 to targetPoints over 1.5 seconds into the given text through
     * ProgressUpdateListener; the animator is kept in pointAnimator.
     */
    public final void animatePointCounter(int targetPoints, TextView pointText) {
        pointAnimator = ValueAnimator.ofInt(0, targetPoints);
        pointAnimator.setDuration(1500);
        pointAnimator.addUpdateListener(new ProgressUpdateListener(6, this, pointText));
        pointAnimator.start();
    }

    /**
     * Stores j as the remaining seconds, cancels any running countdown so only one updates the
     * text, and starts a new ActivityCountDownTimer for j * 1000 milliseconds, so 5 becomes 5000.
     * The flag z is passed to the timer unchanged, and failures are reported rather than thrown.
     */
    public final void startGameStartTimer(long j, boolean z) {
        countdownSeconds = j;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        try {
            gameStartTimerText.setVisibility(View.VISIBLE);
            countdownTimer = new ActivityCountDownTimer(this, j * 1000, z, 1);
            countdownTimer.start();
        } catch (Exception e2) {
            SocketEvents.reportError(getApplicationContext(), e2, ">>RESULTActivity ", "handleGameSatrtTimer");
            e2.printStackTrace();
        }
    }

    /**
     * The game-start countdown ran out without an exit: the countdown text is hidden while the
     * server's game start arrives. reason names the timer for logs ("GST-Time-Finish").
     */
    public final void onCountdownFinished(String reason) {
        // The text may not be bound when the timer ends, so the check prevents a crash on that
        // path.
        if (gameStartTimerText != null) {
            gameStartTimerText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the winner panel once per screen for a finished, untied game; str only names the
     * caller in error reports. The panel's last step, the XP bar, runs only when the user is found
     * in the chosen team, and a tournament the user won returns early without sliding the panel
     * in.
     */
    public final void showResult(String str) {
        // ownTeam is set by loadRoundData only for a finished game, so for an unfinished round the
        // method does nothing.
        hasOwnTeam = ownTeam != null;
        if (hasOwnTeam && !isTieGame) {
            // Returning here keeps a second call from restarting animations and repeating the
            // delayed posts, since the panel becomes visible at the end of the first call.
            if (winnerLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            List teamPlayers = new ArrayList<>();
            try {
                winnerLayout.setOnClickListener(new ButtonClickListener(21));
                gameStartTimerText.setVisibility(View.GONE);

                continueButton.setText(getString(R.string.new_game));
                newTournamentButton.setText(getString(R.string.new_tournament_loss));

                // Tournaments show New Tournament instead of New Game and Exit; the league branch
                // below can hide all three again.
                continueButton.setVisibility(isTournament ? View.GONE : View.VISIBLE);
                newTournamentButton.setVisibility(isTournament ? View.VISIBLE : View.GONE);
                exitButton.setVisibility(isTournament ? View.GONE : View.VISIBLE);

                // The points payload carries data.point, data.tmp and data.ctaskpoint. With point
                // 5, tmp 12 and ctaskpoint 50, showSmProgress receives 5, 17 and 50.
                if (!pointsJson.isEmpty()) {
                    hasPointsPayload = true;
                    JSONObject jSONObject = new JSONObject(pointsJson);
                    showSmProgress(
                            jSONObject.getJSONObject("data").getInt("point"),
                            jSONObject.getJSONObject("data").getInt("tmp") + jSONObject.getJSONObject("data").getInt("point"),
                            jSONObject.getJSONObject("data").getInt("ctaskpoint")
                    );
                }
                // Whether the current user belongs to the winning team
                boolean hasOwnPlayer = false;
                // Finds the user in ownTeam and records the seat index used by the chest display;
                // without a match ownIndex stays -1.
                for (int i = 0; i < ownTeam.getPlayers().size(); i++) {
                    if (PrefrenceManager.getUserId().equals(ownTeam.getPlayers().get(i).getUserId())) {
                        ownIndex = i;
                        hasOwnPlayer = true;
                        break;
                    }
                }
                // A chest payload without an "isfull" key shows the closed chest for the user's
                // seat; with the key it shows the full-slot message. Both calls do nothing when
                // the user is not on ownTeam.
                if (!chestJson.isEmpty()) {
                    hasChestPayload = true;
                    JSONObject chest = chestData = new JSONObject(chestJson).getJSONObject("data");
                    if (hasChestPayload && !chest.has("isfull")) {
                        showChestWithStage(ownIndex);
                    } else if (hasChestPayload) {
                        showChest(ownIndex);
                    }
                }

                // team is the side holding the user, ownTeam when found there and opponentTeam
                // otherwise; its player list feeds the star, coin and XP steps below.
                Team team = hasOwnPlayer ? ownTeam : opponentTeam;
                teamPlayers = team.getPlayers();
                int multiplier = 0, totalWinPoints = 0, leagueScore = 0, roundWinPoints = 0;
                long teamRound = 0L;
                // The winner avatars, names and coins always come from ownTeam, while the user's
                // league stats and you-tag are matched against team at the same index.
                for (int i = 0; i < ownTeam.getPlayers().size(); i++) {
                    Glide.with(getApplicationContext()).load(GameUtils.buildUrl(ownTeam.getPlayers().get(i).getProfilePicture())).placeholder(R.drawable.bg_userw).into(winnerAvatars[i]);
                    winnerNames[i].setText(ownTeam.getPlayers().get(i).getName());
                    // Each winner shows half the team's coins, so 1,000 becomes 500; integer
                    // division drops the remainder, so 1,001 also gives 500.
                    playerCoinTexts[i].setText(PrefrenceManager.formatNumber(ownTeam.getCoins() / 2L));
                    teamRound = ownTeam.getCoins();
                    winnerYouTags[i].setVisibility(View.GONE);
                    // Written on every pass, so the coin box ends up showing the last player's
                    // coins.
                    coinValueText.setText(PrefrenceManager.formatNumber(ownTeam.getPlayers().get(i).getCoins()));
                    if (PrefrenceManager.getUserId().equals(team.getPlayers().get(i).getUserId())) {
                        if (leagueType == 1) {
                            totalWinPoints = team.getPlayers().get(i).getWinPoints();
                            multiplier = team.getPlayers().get(i).getMultiplier();
                            roundWinPoints = team.getPlayers().get(i).getRoundWinPoints();
                            leagueScore = team.getPlayers().get(i).getLeagueScore();
                        }
                        // The you-tag is shown only when the user is on ownTeam; otherwise the
                        // match only supplies league stats.
                        winnerYouTags[i].setVisibility(hasOwnPlayer ? View.VISIBLE : View.GONE);
                    }

                    // A badge appears only for a player whose booster multiplier is above 1 and
                    // only when the payload reported a booster amount.
                    if (ownTeam.getPlayers().get(i).getBoosterMultiplier() > 1.0f && boosterAmount != 0L) {
                        boosterFrames[i].setVisibility(View.VISIBLE);
                        boosterImages[i].setBackgroundResource(isStarGame ? R.drawable.starplaying2x_coupon : R.drawable.playing_coupon);
                        boosterTexts[i].setText(" + " + PrefrenceManager.formatNumber(boosterAmount));
                    }
                }

                // Stays 0 unless the point-gap path picks a step; it is then added to the user's
                // coins in the coin text at the end.
                long displayPoint = 0L;
                // Any value other than 0 takes this branch; onCreate sets 0 when the payload has
                // no isleague key. A value of 1 is treated as a league, and 2
                // shows the knockout logo.
                if (leagueType != 0) {
                    // When the user is not on ownTeam, the league stats are read from the user's
                    // entry in opponentTeam instead.
                    if (!hasOwnPlayer && leagueType == 1) {
                        for (int i = 0; i < opponentTeam.getPlayers().size(); i++) {
                            if (leagueType == 1 && PrefrenceManager.getUserId().equals(opponentTeam.getPlayers().get(i).getUserId())) {
                                totalWinPoints = opponentTeam.getPlayers().get(i).getWinPoints();
                                multiplier = opponentTeam.getPlayers().get(i).getMultiplier();
                                roundWinPoints = opponentTeam.getPlayers().get(i).getRoundWinPoints();
                                leagueScore = opponentTeam.getPlayers().get(i).getLeagueScore();
                                break;
                            }
                        }
                    }
                    // The knockout logo is set for every league type but is visible only for type
                    // 2.
                    betterLuckImage.setBackgroundResource(R.drawable.knock_out_winner_logo);
                    betterLuckImage.setVisibility(leagueType == 2 ? View.VISIBLE : View.GONE);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) betterLuckImage.getLayoutParams();
                    params.width = screenScaler.scaleDesignWidth(287);
                    params.height = scaleToScreen(157);

                    leagueScoreLayout.setVisibility(leagueType == 1 ? View.VISIBLE : View.GONE);
                    // Gold frames show only in a league with a nonzero team coin total; teamRound
                    // holds ownTeam's coins from the loop above.
                    goldFrames[0].setVisibility(leagueType == 1 && teamRound != 0L ? View.VISIBLE : View.GONE);
                    goldFrames[1].setVisibility(leagueType == 1 && teamRound != 0L ? View.VISIBLE : View.GONE);
                    coinBg.setVisibility(View.GONE);
                    findViewById(R.id.Bottom_frm).setBackgroundResource(leagueType == 1 ? R.drawable.bg_winner_league_patti : 0);
                    winnerLayout.setBackgroundResource(leagueType == 1 ? R.drawable.bg_winner_league : R.drawable.winner_background_knock_out);
                    winnerStages[0].setBackgroundResource(leagueType == 1 ? R.drawable.stage_winner_league : R.drawable.bg_knock_out);
                    winnerStages[1].setBackgroundResource(leagueType == 1 ? R.drawable.stage_winner_league : R.drawable.bg_knock_out);
                    exitButton.setVisibility(View.GONE);
                    newTournamentButton.setVisibility(View.GONE);
                    continueButton.setVisibility(View.GONE);
                    continueLeagueButton.setVisibility(View.VISIBLE);
                    // The multiplier badge is looked up by name, so a multiplier of 3 loads
                    // "multiplier_3"; a name with no drawable resolves to 0, and a background of 0
                    // clears the image.
                    multiplierImage.setBackgroundResource(getResources().getIdentifier("multiplier_" + multiplier, "drawable", getPackageName()));
                    leagueScoreTexts[0].setText(PrefrenceManager.formatNumber(totalWinPoints));
                    leagueScoreTexts[1].setText(PrefrenceManager.formatNumber(leagueScore));
                    // The user's side counts the round points up in the third score after a
                    // one-second delayed step; the other side just prints the number.
                    if (hasOwnPlayer) {
                        // A single-element array is handed to ListEndRunnable, which runs 1 s later.
                        // The post is skipped once finish has cleared resultHandler.
                        int[] displayedPoints = {0};
                        if (resultHandler != null) {
                            resultHandler.postDelayed(new ListEndRunnable(20, this, displayedPoints), 1000L);
                        }
                        animatePointCounter(roundWinPoints, leagueScoreTexts[2]);
                    } else {
                        leagueScoreTexts[2].setText(PrefrenceManager.formatNumber(roundWinPoints));
                    }
                    closeWinnerButton.setVisibility(View.VISIBLE);
                } else if (isTournament) {
                    coinBg.setVisibility(View.GONE);
                    goldFrames[0].setVisibility(View.GONE);
                    goldFrames[1].setVisibility(View.GONE);
                    if (hasOwnPlayer) {
                        return;
                    }
                } else {
                    // Regular games show a won or lost title above the panel, chosen by whether
                    // the user is on ownTeam.
                    if (hasOwnPlayer) {
                        if (PrefrenceManager.getLanguage().equals("fr")) {
                            betterLuckImage.setBackgroundResource(R.drawable.won_txt_event);
                        } else {
                            betterLuckImage.setBackgroundResource(R.drawable.won_txt_event);
                        }
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) betterLuckImage.getLayoutParams();
                        if (PrefrenceManager.getLanguage().equals("fr")) {
                            layoutParams.width = screenScaler.scaleDesignWidth(300);
                        } else {
                            layoutParams.width = screenScaler.scaleDesignWidth(300);
                        }
                        if (PrefrenceManager.getLanguage().equals("fr")) {
                            layoutParams.height = scaleToScreen(66);
                        } else {
                            layoutParams.height = scaleToScreen(66);
                        }
                        layoutParams.topMargin = scaleToScreen(100);
                    } else {
                        if (PrefrenceManager.getLanguage().equals("fr")) {
                            betterLuckImage.setBackgroundResource(R.drawable.lost_txt_event);
                        } else {
                            betterLuckImage.setBackgroundResource(R.drawable.lost_txt_event);
                        }
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) betterLuckImage.getLayoutParams();
                        if (PrefrenceManager.getLanguage().equals("fr")) {
                            layoutParams.width = screenScaler.scaleDesignWidth(300);
                        } else {
                            layoutParams.width = screenScaler.scaleDesignWidth(300);
                        }
                        if (PrefrenceManager.getLanguage().equals("fr")) {
                            layoutParams.height = scaleToScreen(66);
                        } else {
                            layoutParams.height = scaleToScreen(66);
                        }
                        layoutParams.topMargin = scaleToScreen(100);
                    }
                    betterLuckImage.setVisibility(View.VISIBLE);

                    // Without a pending continue only the gold frame shows; with one, the
                    // point-gap ladder is filled and animated.
                    if (!isContinuePending) {
                        pointGapLayout.setVisibility(View.GONE);
                        goldFrame.setVisibility(View.VISIBLE);
                        coinBg.setVisibility(View.GONE);
                    } else {
                        pointBgText.setText("" + this.roundPoints);
                        goldFrame.setVisibility(View.GONE);
                        pointGapLayout.setVisibility(View.VISIBLE);
                        showGapLayout.setVisibility(View.VISIBLE);
                        pointBgText.setText("" + this.roundPoints);
                        goldFrame.setVisibility(View.GONE);
                        pointGapLayout.setVisibility(View.VISIBLE);
                        showGapLayout.setVisibility(View.VISIBLE);
                        // Writes one step per pointsPerRound entry into the four-slot gap views,
                        // prefixed with "-" when the user is not on ownTeam, so more than four
                        // entries would run past the arrays.
                        for (int ii = 0; ii < this.pointsPerRound.size(); ii++) {
                            TextView textView = this.gapWinTexts[ii];
                            StringBuilder sb;
                            Object obj;
                            if (hasOwnPlayer) {
                                sb = new StringBuilder();
                                sb.append("");
                                obj = this.pointsPerRound.get(ii);
                            } else {
                                sb = new StringBuilder();
                                sb.append("-");
                                obj = this.pointsPerRound.get(ii);
                            }
                            sb.append(obj);
                            textView.setText(sb.toString());
                            // targetPoints is read at the same index, so it must be at least as
                            // long as pointsPerRound.
                            this.pointTexts[ii].setText("" + this.targetPoints.get(ii));
                        }
                        // The last target is the bar's maximum; the bar is then set straight to
                        // roundPoints while a four-second animator reports values from 0 to
                        // roundPoints to ResultAnimatorListener.
                        this.pointGapSeekBar.setMax((Integer) this.targetPoints.get(this.targetPoints.size() - 1));
                        this.pointGapSeekBar.setProgress(0);
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, (float) this.roundPoints);
                        ofFloat.setDuration(4000);
                        ofFloat.addUpdateListener(new ResultAnimatorListener(this, 0));
                        ofFloat.start();
                        this.pointGapSeekBar.setProgress(this.roundPoints);
                        // Highlight the first step the reached points fall into
                        for (int i2 = 0; i2 < this.targetPoints.size(); i2++) {
                            // With targets 50, 100, 150, 200 and 120 points, steps 0 and 1 are
                            // skipped and step 2 is chosen. Half of that step's pointsPerRound
                            // value becomes displayPoint, with integer division, so 300 gives 150,
                            // negated when the user is not on ownTeam, and that step turns red for
                            // a loss and pulses.
                            if (this.roundPoints > ((Integer) this.targetPoints.get(i2)).intValue()) {
                                continue;
                            }
                            if (hasOwnPlayer) {
                                displayPoint = ((Integer) this.pointsPerRound.get(i2)).intValue() / 2;
                            } else {
                                displayPoint = -(((Integer) this.pointsPerRound.get(i2)).intValue() / 2);
                            }
                            this.gapWinTexts[i2].setTextColor(Color.parseColor(hasOwnPlayer ? "#000000" : "#f44336"));
                            pulseAnimation(this.pointImages[i2], this.gapCoinImages[i2], this.gapWinTexts[i2], this.pointTexts[i2]);
                            break;
                        }
                        // At or past the last target the fourth step, index 3, is used directly,
                        // so 250 points against a top target of 200 still picks step 3.
                        if (this.roundPoints >= ((Integer) this.targetPoints.get(this.targetPoints.size() - 1)).intValue()) {
                            if (hasOwnPlayer) {
                                displayPoint = ((Integer) this.pointsPerRound.get(3)).intValue() / 2;
                            } else {
                                displayPoint = -(((Integer) this.pointsPerRound.get(3)).intValue() / 2);
                            }
                            this.gapWinTexts[3].setTextColor(Color.parseColor(hasOwnPlayer ? "#000000" : "#f44336"));
                            pulseAnimation(this.pointImages[3], this.gapCoinImages[3], this.gapWinTexts[3], this.pointTexts[3]);
                        }
                    }

                    if (isStarGame) {
                        // In a star game the user's entry in teamPlayers drives the star point
                        // count, the game-over tooltip and the candy reward.
                        for (int i = 0; i < teamPlayers.size(); i++) {
                            if (((Player) teamPlayers.get(i)).getUserId().equals(PrefrenceManager.getUserId())) {
                                showStarPlayerPoints(((Player) teamPlayers.get(i)).getOldStarPoints(), ((Player) teamPlayers.get(i)).getStarPoints());

                                // A finished star game notifies Playing's handler when it exists,
                                // hides the normal buttons and sets starGameOver so Continue asks
                                // for a new live game.
                                if (((Player) teamPlayers.get(i)).isStarGameOver()) {
                                    Handler playingHandler = Playing.uiHandler;
                                    if (playingHandler != null) {
                                        playingHandler.sendEmptyMessage(1068);
                                    }
                                    findViewById(R.id.button_frm).setVisibility(View.GONE);
                                    starGameOver = Boolean.TRUE;
                                    remainGameText.setText("Left " + ((Player) teamPlayers.get(i)).getRemainingChances() + " Chances");
                                    // With chances left the tooltip offers the refill frame and a
                                    // close button; with none it offers Join and Give Up.
                                    tooltipText.setText(((Player) teamPlayers.get(i)).getRemainingChances() > 0 ? getString(R.string.star_player_game_over_coupon) : getString(R.string.star_player_game_over));
                                    joinGiveUpLayout.setVisibility(((Player) teamPlayers.get(i)).getRemainingChances() > 0 ? View.GONE : View.VISIBLE);
                                    refillBoosterFrame.setVisibility(((Player) teamPlayers.get(i)).getRemainingChances() > 0 ? View.VISIBLE : View.GONE);
                                    closeTooltipButton.setVisibility(((Player) teamPlayers.get(i)).getRemainingChances() > 0 ? View.VISIBLE : View.GONE);

                                    vipTooltip.setVisibility(View.VISIBLE);

                                    runningMeter.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr") ? R.drawable.ic_star_payer_winner_fr : R.drawable.ic_star_payer_winner);
                                    RelativeLayout.LayoutParams yLayoutParams = (RelativeLayout.LayoutParams) runningMeter.getLayoutParams();
                                    yLayoutParams.width = screenScaler.scaleDesignWidth(180);
                                    yLayoutParams.height = scaleToScreen(157);
                                    yLayoutParams.leftMargin = screenScaler.scaleDesignWidth(10);
                                    yLayoutParams.topMargin = scaleToScreen(10);

                                    gemsPayIcon.setBackgroundResource(R.drawable.ic_notes_star_player);
                                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) gemsPayIcon.getLayoutParams();
                                    param.width = screenScaler.scaleDesignWidth(32);
                                    param.height = scaleToScreen(27);

                                    // The pay button shows the table's selected bet as the price
                                    // of joining again.
                                    gemsText.setText(PrefrenceManager.formatNumber(GameUtils.selectedBet));
                                    payNowText.setText(getString(R.string.join));
                                    gemsText.setText(PrefrenceManager.formatNumber(GameUtils.selectedBet));

                                    Animation transationAnimation = AnimationUtils.loadAnimation(this, R.anim.top_in);
                                    vipTooltip.startAnimation(transationAnimation);
                                    vipTooltip.setVisibility(View.VISIBLE);
                                }
                                int add_candy = ((Player) teamPlayers.get(i)).getCandy().add_candy;
                                // The candy animation runs only when the player gained candy, and
                                // shows the candy count over the balance.
                                if (((Player) teamPlayers.get(i)).getCandy().add_candy > 0) {
                                    showCandyAnimation(((Player) teamPlayers.get(i)).getCandy().getCandyBalance(), ((Player) teamPlayers.get(i)).getCandy().getCandyCount());
                                }
                            }
                        }
                    }
                }

                // The slide-in starts before the panel becomes visible so it is drawn from the
                // animation's first frame.
                winnerLayout.startAnimation(slideInAnimation);
                winnerLayout.setVisibility(View.VISIBLE);

                for (int i = 0; i < teamPlayers.size(); i++) {
                    if (((Player) teamPlayers.get(i)).getUserId().equals(PrefrenceManager.getUserId())) {
                        // The coin text adds the picked gap reward to the user's coins, so 5,000
                        // coins with displayPoint 150 shows 5,150, or 4,850 when the user is not
                        // on ownTeam. The XP bar follows, and the method ends at the first match.
                        txtCoinValueGap.setText(PrefrenceManager.formatNumber(displayPoint + ((Player) teamPlayers.get(i)).getCoins()));
                        showXpBar(((Player) teamPlayers.get(i)).getXp().getCurrentXp(), ((Player) teamPlayers.get(i)).getXp().getTargetXp(),
                                ((Player) teamPlayers.get(i)).getXp().getProgress(), ((Player) teamPlayers.get(i)).getXp().getEarnedXp());
                        return;
                    }
                }
            } catch (Exception e3) {
                // Any failure while building the panel, including JSON errors, ends up here and is
                // sent in the background with the team players, the screen name, the caller tag
                // and the message; what was drawn before the failure stays on screen.
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("DATA", new JSONArray(teamPlayers));
                    jSONObject2.put("screen", "result Screen");
                    jSONObject2.put("IsFrom", str);
                    jSONObject2.put("error", " " + e3.getMessage());
                    SocketEvents.sendInBackground(jSONObject2, this);
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                e3.printStackTrace();
            }
        }
    }

    /**
     * Fills the round view from roundData: optional interstitial, player rows, round title, score
     * pager, winner teams and countdown for a finished game, and the tie dialog. roundData must
     * hold at least one score entry, since the last entry is read directly.
     */
    public final void loadRoundData() {
        // Ads are counted only for RWIN payloads of a game that is not yet finished.
        if (!isNotRwin && !gameFinished) {
            if (showAds) {
                GameUtils.adRoundCounter++;
                // An interstitial shows on every adInterval-th counted round; with an interval of
                // 3, rounds 3, 6 and 9 show one.
                if (GameUtils.adRoundCounter % GameUtils.adInterval == 0) {
                    AdCallback adCallback = new AdCallback(18);
                    // The config's AdsPlacement.
                    int adNetwork = GameUtils.adsPlacement;
                    // Placement 0 uses FacebookInterstitialManager with true, placement 1 uses
                    // InterstitialManager, and any other value uses FacebookInterstitialManager
                    // with false only when useAlternateAds is set.
                    if (adNetwork != 0) {
                        if (adNetwork != 1) {
                            if (GameUtils.useAlternateAds) {
                                FacebookInterstitialManager.show(adCallback, false);
                            } else {
                                InterstitialManager.show(adCallback);
                            }
                        } else {
                            InterstitialManager.show(adCallback);
                        }
                    } else {
                        FacebookInterstitialManager.show(adCallback, true);
                    }
                }
            } else {
                // With ads off, an even counter is moved to the next odd value, so 4 becomes 5
                // while 5 stays 5.
                int counter = GameUtils.adRoundCounter;
                if (counter % 2 == 0) {
                    GameUtils.adRoundCounter = counter + 1;
                }
            }
        }
        // Both teams come from the last score entry, which holds the most recent round.
        Team t1 = roundData.getScores().get(roundData.getScores().size() - 1).getTeam1();
        Team t2 = roundData.getScores().get(roundData.getScores().size() - 1).getTeam2();
        isTieGame = roundData.isTie();
        isTournament = roundData.isTournament();

        // The loop runs over t1's players and indexes t2 and the two-slot row arrays with the same
        // index, so both teams must have the same number of players and no more than two.
        for (int i4 = 0; i4 < t1.getPlayers().size(); i4++) {
            Glide.with(getApplicationContext()).load(GameUtils.buildUrl(t1.getPlayers().get(i4).getProfilePicture())).into(ownAvatars[i4]);
            if (PrefrenceManager.getUserId().equals(t1.getPlayers().get(i4).getUserId())) {
                ownYouTags[i4].setVisibility(View.VISIBLE);
            }
            ownNames[i4].setText(t1.getPlayers().get(i4).getName());
            Glide.with(getApplicationContext()).load(GameUtils.buildUrl(t2.getPlayers().get(i4).getProfilePicture())).into(opponentAvatars[i4]);
            if (PrefrenceManager.getUserId().equals(t2.getPlayers().get(i4).getUserId())) {
                opponentYouTags[i4].setVisibility(View.VISIBLE);
            }
            opponentNames[i4].setText(t2.getPlayers().get(i4).getName());
        }
        // The round count is passed as both format arguments of the round string.
        roundText.setText(getString(R.string.round, Integer.valueOf(roundData.getScores().size()), Integer.valueOf(roundData.getScores().size())));
        String gameType = roundData.getGameType();
        // The game type is compared case-sensitively: "coinche" uses the adapter that also takes
        // bid details, "BELOTE" the plain score adapter, and any other value leaves the pager
        // without an adapter.
        if (!gameType.equals("coinche")) {
            if (gameType.equals("BELOTE")) {
                ArrayList scores = roundData.getScores();
                ScorePagerAdapter scorePagerAdapter = new ScorePagerAdapter(this, this, scores);
                viewPager.setAdapter(scorePagerAdapter);
                // The pager opens on the latest round; the arrows and the page listener move back
                // from there.
                viewPager.setCurrentItem(roundData.getScores().size() - 1);
            }
        } else {
            ArrayList scores = roundData.getScores();
            String bidDetails = roundData.getBidDetails();
            ScorePagerAdapter2 coinchePagerAdapter = new ScorePagerAdapter2(this, this, scores, bidDetails);
            viewPager.setAdapter(coinchePagerAdapter);
            viewPager.setCurrentItem(roundData.getScores().size() - 1);
        }
        ViewPager pager = this.viewPager;
        RoundPageListener pageListener = new RoundPageListener(this);
        // Each call adds another listener, so this method is meant to run once per screen, as
        // onCreate does.
        pager.addOnPageChangeListener(pageListener);
        // The back arrow appears only when an earlier round exists to page to.
        if (roundData.getScores().size() > 1) {
            arrowButtons[0].setVisibility(View.VISIBLE);
        }
        if (roundData.isGameFinished()) {
            buttonLayout.setVisibility(View.INVISIBLE);
            // The team with win status 1 becomes ownTeam; showResult depends on this assignment to
            // run at all.
            ownTeam = t1.getWinStatus() == 1 ? t1 : t2;
            opponentTeam = t1.getWinStatus() == 1 ? t2 : t1;
            allPlayers = new ArrayList<>();
            allPlayers.addAll(ownTeam.getPlayers());
            allPlayers.addAll(opponentTeam.getPlayers());
            // The round timer becomes the remaining seconds, shown in the generating-result text
            // and used for the countdown.
            long timer = countdownSeconds = roundData.getTimer();
            gameStartTimerText.setText(getString(R.string.generating_result_within, Long.valueOf(timer)));
            StringUtils.setScaledTextSize(screenScaler, 27.0f, gameStartTimerText, 0);
            startGameStartTimer(countdownSeconds, false);
        }
        // Only an RWIN payload opens the tie dialog, and a dialog already on screen is not
        // replaced.
        if (!isNotRwin && isTieGame) {
            String string = getString(R.string.tie_title);
            String msg = getString(R.string.tia_msg);
            String b2 = getString(R.string.continue_txt);
            if (tieDialog == null || !tieDialog.isShowing()) {
                tieDialog = new Dialog(this, R.style.DailogTheme);
                tieDialog.requestWindowFeature(1);
                tieDialog.setContentView(R.layout.alert_popup);
                tieDialog.setCancelable(false);
                tieDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                // Dialog sizes use the same height scaling as scaleToScreen, written out as
                // refHeight * value / 720.
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) tieDialog.findViewById(R.id.background).getLayoutParams();
                param.width = screenScaler.scaleDesignWidth(764);
                param.height = (GameUtils.refHeight * 444) / 720;
                TextView title = tieDialog.findViewById(R.id.title);
                FrameLayout.LayoutParams titleLayout = (FrameLayout.LayoutParams) title.getLayoutParams();
                titleLayout.width = screenScaler.scaleDesignWidth(410);
                titleLayout.height = (GameUtils.refHeight * 86) / 720;
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
                title.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, title, 0, 0, 0);
                FrameLayout.LayoutParams closeBackLayoutParam = (FrameLayout.LayoutParams) ((ImageView) tieDialog.findViewById(R.id.close)).getLayoutParams();
                closeBackLayoutParam.height = closeBackLayoutParam.width = (GameUtils.refHeight * 68) / 720;
                ((FrameLayout.LayoutParams) tieDialog.findViewById(R.id.center_linear).getLayoutParams()).topMargin = (GameUtils.refHeight * 100) / 720;
                TextView txtMsg = tieDialog.findViewById(R.id.msg);
                LinearLayout.LayoutParams txtMsgLayoutParam = (LinearLayout.LayoutParams) txtMsg.getLayoutParams();
                txtMsgLayoutParam.height = (GameUtils.refHeight * 211) / 720;
                txtMsgLayoutParam.width = screenScaler.scaleDesignWidth(640);
                txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
                txtMsg.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                LinearLayout.LayoutParams buttonLinearParam = (LinearLayout.LayoutParams) tieDialog.findViewById(R.id.button_linear).getLayoutParams();
                buttonLinearParam.topMargin = (GameUtils.refHeight * 10) / 720;
                TextView yes = tieDialog.findViewById(R.id.yes);
                LinearLayout.LayoutParams yesLayoutParam = (LinearLayout.LayoutParams) yes.getLayoutParams();
                yesLayoutParam.width = screenScaler.scaleDesignWidth(156);
                yesLayoutParam.height = (GameUtils.refHeight * 75) / 720;
                yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
                yes.setTypeface(FontLoader.getTypeface(getApplicationContext()));
                TextView txtNo = tieDialog.findViewById(R.id.no);
                LinearLayout.LayoutParams noLayoutParam = (LinearLayout.LayoutParams) txtNo.getLayoutParams();
                noLayoutParam.width = screenScaler.scaleDesignWidth(156);
                noLayoutParam.height = (GameUtils.refHeight * 75) / 720;
                txtNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
                txtNo.setTypeface(FontLoader.getTypeface(getApplicationContext()));

                // b2 holds the continue string, so the single-button branch runs only if it
                // matches the ok string in the active locale; otherwise both Continue and Exit
                // Game are offered.
                if (b2.equals(getString(R.string.ok))) {
                    yes.setText(b2);
                } else {
                    yes.setText(getString(R.string.continue_txt));
                    txtNo.setText(getString(R.string.exit_game));
                    txtNo.setVisibility(View.VISIBLE);
                }
                // Both buttons go to ResultClickListener, tag 0 for Continue and 1 for Exit.
                yes.setOnClickListener(new ResultClickListener(this, 0));
                txtNo.setOnClickListener(new ResultClickListener(this, 1));
                title.setText(string);
                txtMsg.setText(msg);
                try {
                    // Showing can fail when the activity window is no longer usable; the failure
                    // is logged instead of crashing the screen.
                    tieDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore taps that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // The click sound plays for every accepted tap, even on branches that then do nothing.
        soundPlayer.playClickSound();
        switch (view.getId()) {
            case R.id.Alert_close:
            case R.id.alert_ic_close:
                alertLayout.setVisibility(View.GONE);
                // The alert is hidden first and only then given its out animation.
                alertLayout.setAnimation(alertOutAnim);
                break;
            case R.id.Continue_league:
                // Continue in a league or knockout sends the enter-game request under a wait
                // message, then a leave-invite for a league or an end-deal result otherwise.
                SocketEvents.sendEnterGame();
                loader.show();
                loader.setMessage(getString(R.string.pleasewait));
                if (leagueType == 1) {
                    SocketEvents.sendLeaveInvite();
                    break;
                }
                SocketEvents.sendEndDealResult(true);
                break;
            case R.id.arrow1: {
                ViewPager pager = this.viewPager;
                // ViewPager clamps the requested index to the existing pages, so tapping past the
                // first or last round stays on it.
                int item = pager.getCurrentItem() - 1;
                pager.setCurrentItem(item, true);
                break;
            }
            case R.id.arrow2: {
                ViewPager pager = this.viewPager;
                int item = pager.getCurrentItem() + 1;
                pager.setCurrentItem(item, true);
                break;
            }
            case R.id.btn_info_point_gap: {
                this.tooltipPointLayout.setVisibility(View.VISIBLE);
                // Restarting the timer on each tap keeps the tooltip up for five seconds after the
                // latest tap.
                CountDownTimer countDownTimer = this.tooltipTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                this.tooltipTimer = new CountdownTimer(this, 5000L, 9).start();
                break;
            }
            case R.id.close:
            case R.id.close_tooltip:
                finish();
                break;
            case R.id.close_winner:
                finish();
                break;
            case R.id.continue_:
                if (isContinuePending) {
                    // The gold check uses the last pointsPerRound entry as is, while the offer
                    // shows it multiplied by pointMultiplier; with entry 500, gold 400 and
                    // multiplier 100, the offer asks for 50,000.
                    if (((Integer) pointsPerRound.get(pointsPerRound.size() - 1)).intValue() > PrefrenceManager.getGold()) {
                        OfferDialogs.showNotEnoughGold(this, loader, screenScaler, soundPlayer, pointMultiplier * ((Integer) pointsPerRound.get(pointsPerRound.size() - 1)).intValue(), "Winner-Special-Mode");
                        return;
                    }
                    if (requiredGems > PrefrenceManager.getGems()) {
                        OfferDialogs.showBundleOffer(2, this, screenScaler, soundPlayer);
                        return;
                    }
                    // The flag is cleared before the request is sent so a repeat tap after the
                    // response does not pay again.
                    isContinuePending = false;
                    loader.show();
                    loader.setMessage(getString(R.string.loader_msg));
                    SocketEvents.sendPlayGameWithPoints(pointMultiplier, rewardAmount, gameId, targetScore, new JSONArray(pointsPerRound), new JSONArray(targetPoints), requiredGems);
                    break;
                }
                if (starGameOver) {
                    loader.show();
                    loader.setMessage(getString(R.string.loader_msg));
                    SocketEvents.sendPlayLiveGame(gameId, pointMultiplier, rewardAmount);
                    break;
                }
                finish();
                break;
            case R.id.exit:
                // The enter-game request is sent unless a continue is pending or this is a star
                // game at seat 0; those cases just close the screen.
                if (!isContinuePending && (!isStarGame || GameUtils.selectedSeat != 0)) {
                    loader.show();
                    loader.setMessage(getString(R.string.loader_msg));
                    SocketEvents.sendEnterGame();
                    break;
                }
                finish();
                return;
            case R.id.exit_round: {
                // Exiting is refused in the last two seconds of the countdown, as last stored in
                // countdownSeconds.
                if (countdownSeconds <= 2L) {
                    return;
                }
                Handler handler = Playing.uiHandler;
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                SocketEvents.sendEnterGame();
                break;
            }
            case R.id.giveUp_win:
                // Giving up applies only to star games: it notifies the Dashboard handler when
                // present, clears the selected seat to -1 and closes.
                if (isStarGame) {
                    Handler handler = Dashboard.uiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1162);
                    }
                    GameUtils.selectedSeat = -1;
                    finish();
                }
                break;
            case R.id.new_round: {
                Handler handler = Playing.uiHandler;
                if (handler != null) {
                    // New round notifies the Playing screen when its handler exists and then
                    // closes this one.
                    handler.sendEmptyMessage(1091);
                }
                finish();
                break;
            }
            case R.id.new_tournament:
                loader.show();
                loader.setMessage(getString(R.string.pleasewait));
                SocketEvents.sendLoadTournament();
                break;
            case R.id.play_win:
                if (isStarGame) {
                    // Joining again needs at least the selected bet in gems; otherwise the bundle
                    // offer opens instead.
                    if (GameUtils.selectedBet <= PrefrenceManager.getGems()) {
                        loader.setMessage("Please Wait...");
                        loader.show();
                        SocketEvents.sendJoinPlayerSeat();
                        break;
                    }
                    OfferDialogs.showBundleOffer(2, this, screenScaler, soundPlayer);
                }
                break;
            case R.id.refill_booster_frm:
                loader.setMessage(getString(R.string.loader_msg));
                loader.show();
                // Refill sends the same seat-join request as Join.
                SocketEvents.sendJoinPlayerSeat();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_result);
        // The crash handler is installed for the whole process, not only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
        // Without result data there is nothing to show, so the screen closes before any view or
        // handler is created; finish tolerates that state.
        if (Playing.resultData.equals("")) {
            finish();
            return;
        }
        GameUtils.isNotEnoughStoneShown = true;
        GameUtils.isSplashDone = true;
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.translaterighttoleft);
        AnimationUtils.loadAnimation(this, R.anim.translatelefttoright);
        soundPlayer = SoundPlayer.getInstance(this);
        loader = new LoadingDialog(this);
        // The handler must exist before any call that posts delayed steps, such as the showResult
        // animations.
        resultHandler = new Handler(new ActivityMessageHandler(this, 8));
        // Binding comes before the payload parsing below, which already toggles closeFrame and
        // buttonLayout.
        bindViews();

        alertOutAnim = AnimationUtils.loadAnimation(this, R.anim.maintanance_out);
        AnimationUtils.loadAnimation(this, R.anim.maintanance_in);

        getIntent();
        // The table's mode, boot and gems, which a finished star game's Continue asks for again.
        gameId = Playing.gameType;
        pointMultiplier = Playing.ITEM_DELAY;
        rewardAmount = Playing.gems;
        try {
            JSONObject jSONObject = new JSONObject(Playing.resultData);
            // The outer object holds ShowAds and a "data" string that is itself JSON and is parsed
            // again below.
            showAds = jSONObject.getBoolean("ShowAds");
            JSONObject jSONObject2 = new JSONObject(jSONObject.getString("data"));
            jSONObject2.toString();
            isStarGame = jSONObject2.has("stargame") && jSONObject2.getInt("stargame") == 1;

            if (jSONObject2.has("vipcase"))
                jSONObject2.getInt("vipcase");
            // "en" names the event; RWIN payloads parse the data string directly as an
            // RWINDataModel, while others parse its nested "data" object.
            isNotRwin = !jSONObject2.getString("en").equals("RWIN");
            // Set to 0 when isleague is absent; showResult treats every nonzero value as a
            // league-type game.
            leagueType = jSONObject2.has("isleague") ? jSONObject2.getInt("isleague") : 0;
            boosterAmount = jSONObject2.has("Boosteramt") ? jSONObject2.getLong("Boosteramt") : 0L;
            // RWIN hides the close button and hides the round buttons for a finished game; other
            // events keep the buttons invisible and show the close button.
            if (jSONObject2.getString("en").equals("RWIN")) {
                roundData = (RWINDataModel) new Gson().fromJson(jSONObject.getString("data"), new RwinDataToken().getType());
                closeFrame.setVisibility(View.GONE);
                gameFinished = roundData.isGameFinished();
                if (roundData.isGameFinished()) {
                    buttonLayout.setVisibility(View.GONE);
                }
            } else {
                buttonLayout.setVisibility(View.INVISIBLE);
                JSONObject jSONObject3 = new JSONObject(jSONObject.getString("data"));
                roundData = (RWINDataModel) new Gson().fromJson(jSONObject3.getJSONObject("data").toString(), new RwinDataTypeToken().getType());
                closeFrame.setVisibility(View.VISIBLE);
            }
        } catch (Exception e2) {
            // Parsing failures are reported with the raw result data, and loadRoundData still runs
            // afterwards with whatever fields were set.
            SocketEvents.reportError(this, e2, ">>RESULTActivity ", "oncreate :: " + Playing.resultData);
            e2.printStackTrace();
        }
        loadRoundData();

        LinearLayout.LayoutParams profileParam = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(R.id.frm_profile)).getLayoutParams();
        profileParam.width = screenScaler.scaleDesignWidth(923);
        profileParam.height = (GameUtils.refHeight * 71) / 720;
        // Belote results sit the profile row lower: 120 rather than 60 reference units, which is
        // 180 or 90 pixels at a 1080-pixel reference.
        int topMargin = roundData.getGameType().equals("BELOTE") ? 120 : 60;
        profileParam.topMargin = (GameUtils.refHeight * topMargin) / 720;

        // Stored for onWindowFocusChanged, which reapplies the window flags only on API 19 or
        // above.
        sdkVersion = Build.VERSION.SDK_INT;

        // The same flag value is applied again in onWindowFocusChanged each time the window
        // regains focus.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(23, getWindow().getDecorView()));

        Handler playingHandler = Playing.uiHandler;
        // Playing is told the result screen is up only when its handler exists.
        if (playingHandler != null) {
            playingHandler.sendEmptyMessage(1067);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
        // The handler stays published while paused, so messages sent through GameUtils.uiHandler
        // still reach this screen in the background.
        GameUtils.uiHandler = resultHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        GameUtils.uiHandler = resultHandler;
        GameUtils.isSplashDone = true;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
        // After a successful purchase the screen shows a wait message and asks for the target game
        // info again on resume.
        if (GameUtils.isPurchaseSuccess) {
            loader.show();
            loader.setMessage(getString(R.string.pleasewait));
            SocketEvents.sendTargetGameInfo(GameUtils.userId, "", "", "");
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returning, for example after a dialog or the notification shade, can change the
        // system UI state, so the flags are applied again.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    // Scales a value given for a 720px reference height to the screen
    public static int scaleToScreen(int i) {
        // Integer division truncates: with a 1000-pixel reference, 34 gives 34000 / 720 = 47
        // pixels.
        return (GameUtils.refHeight * i) / 720;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping the base context with LocaleWrapper makes every getString on this screen
        // resolve in the locale it chooses.
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    /**
     * Back is consumed with no action, so the screen closes only through its buttons or the finish
     * paths.
     */
    @Override
    public final void onBackPressed() {
    }
}
