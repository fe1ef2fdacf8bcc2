/*
 * Runs the daily bonus screen: it lays out three concentric wheels (friends, days and a center
 * wheel of spin rewards) and sizes every view from GameUtils.refHeight against a 720-unit design
 * height. It fills the wheel labels from the shared GameUtils lists and reads the bonus outcome
 * from the "data" intent extra through setDailyBonusData. Tapping the spin button turns each wheel
 * to the slot parsed from that data, and only the friends-wheel animation carries
 * DailyBonusAnimationListener. Tapping collect either sends the claim at once or opens a dialog
 * offering two claim amounts. The static handler is published to GameUtils.uiHandler on resume and
 * pause and torn down in finish.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.ViewUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.drarirel.beloteonline.util.StringUtils;

/**
 * Activity that is also the click listener for both the spin button and the collect text; onClick
 * tells them apart by view id.
 */
public class DailyBonus extends Activity implements View.OnClickListener
{
	public ImageView spinButton, transImage;
	public FrameLayout spinnerFrame, friendsFrame, dayFrame, centerFrame;
	/**
	 * Wheel slot for the day wheel, set to the server's "day" value plus one, so server day 0
	 * lands on slot 1; onClick turns it into the day wheel's final angle.
	 */
	public int dayIndex;
	/**
	 * Starts as the raw "friend" number from the data; onClick maps it to a 1-based slot in
	 * GameUtils.giftList before using it as the friends wheel's angle.
	 */
	public int friendIndex;
	/**
	 * Slot for the center wheel, used by onClick unchanged as a count of 45-degree steps.
	 */
	public int spinnerIndex;
	/**
	 * SDK level cached at the end of onCreate; onWindowFocusChanged compares it with 19, so it
	 * reads 0 until onCreate has run to the end.
	 */
	public int sdkVersion;
	public LoadingDialog bonusHelper;
	public SoundPlayer wheelController;
	public LinearLayout dataLinear;
	public TextView collectText;
	public TextView stoneValue;
	/**
	 * Five option rows found by the ids "linear1" to "linear5"; only the first four also have an
	 * icon to size.
	 */
	public final LinearLayout[] optionLayouts = new LinearLayout[5];
	/**
	 * Ten option labels found by "txt1" to "txt10"; the first four get a larger text size than the
	 * rest.
	 */
	public final TextView[] optionTexts = new TextView[10];
	public final GameUtils screenScaler = GameUtils.getInstance();
	/**
	 * The friend and day arrays have seven slots each, filled by the same seven-step loop in
	 * onCreate, one per label on those wheels.
	 */
	public final LinearLayout[] friendLayouts = new LinearLayout[7];
	public final TextView[] friendTexts = new TextView[7];
	public final ImageView[] friendGoldIcons = new ImageView[7];
	public final TextView[] friendAmounts = new TextView[7];
	public final LinearLayout[] dayLayouts = new LinearLayout[7];
	public final TextView[] dayTexts = new TextView[7];
	public final ImageView[] dayGoldIcons = new ImageView[7];
	public final TextView[] dayAmounts = new TextView[7];
	/**
	 * The stone arrays hold eight slots, one more than the friend and day arrays: slots 0 to 6 are
	 * filled inside the seven-step loop and slot 7 on its own afterwards. The spin reward loop
	 * indexes them directly, so at most eight rewards can be shown.
	 */
	public final TextView[] stoneTexts = new TextView[8];
	public final LinearLayout[] stoneLayouts = new LinearLayout[8];
	public final ImageView[] stoneImages = new ImageView[8];
	public final TextView[] stoneValues = new TextView[8];
	public final String logTag = ">>>DAILYBONUS";
	/**
	 * elapsedRealtime of the last accepted collect tap; any tap within 1000 ms of it is dropped.
	 */
	public long lastClickTime = 0;
	/**
	 * Static so other classes can reach it through GameUtils.uiHandler; onCreate creates it and
	 * finish clears its queue and sets it to null, so senders must check for null after this
	 * screen closes.
	 */
	public static Handler handler;
	/**
	 * Kept so a second collect tap reuses the dialog that is already showing instead of stacking
	 * another one.
	 */
	public Dialog doubleDialog;
	/**
	 * Bonus amounts parsed from the intent data; totalBonus picks the collect path and, with
	 * vBonus, fills the claim dialog's two amounts.
	 */
	public long dayBonus;
	public long friendBonus;
	public long vipBonus;
	public long totalBonus;
	/**
	 * Static, so a dialog built for one instance stays referenced after that instance is gone;
	 * showAlertDialog builds a new one only when none is showing.
	 */
	public static Dialog alertDialog;
	public long vBonus;

	/**
	 * Builds and shows a titled message popup with one action button, sized for the current
	 * screen. Nothing happens when a popup built here is already on screen, so repeated calls do
	 * not stack dialogs.
	 */
	public static void showAlertDialog(DailyBonus dailyBonus,String title, String msg, String btnMsg) {
		if (dailyBonus.alertDialog == null || !dailyBonus.alertDialog.isShowing()) {

			dailyBonus.alertDialog = new Dialog(dailyBonus, R.style.DailogTheme);
			dailyBonus.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dailyBonus.alertDialog.setContentView(R.layout.alert_popup);
			// Not cancelable, so the back key and taps outside do not close it; only the button's
			// listener can act on it.
			dailyBonus.alertDialog.setCancelable(false);
			dailyBonus.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

			// set width of popup
			FrameLayout.LayoutParams layoutParams1 = (android.widget.FrameLayout.LayoutParams) dailyBonus.alertDialog
					.findViewById(R.id.background).getLayoutParams();
			// Heights are scaled as refHeight * design / 720; with refHeight 1080 the 444-unit
			// popup becomes 666 px. Widths go through scaleDesignWidth instead.
			layoutParams1.width = dailyBonus.screenScaler.scaleDesignWidth(764);
			layoutParams1.height = GameUtils.refHeight * 444 / 720;

			TextView titleView = (TextView) dailyBonus.alertDialog.findViewById(R.id.title);
			FrameLayout.LayoutParams layoutParams2 = (android.widget.FrameLayout.LayoutParams) titleView
					.getLayoutParams();
			layoutParams2.width = dailyBonus.screenScaler.scaleDesignWidth(410);
			layoutParams2.height = GameUtils.refHeight * 86 / 720;
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
			titleView.setTypeface(FontLoader.getTypeface(dailyBonus.getApplicationContext()));
			// Adds a scaled padding of 16 design units to the title so its text sits lower in the
			// header strip.
			ViewUtils.setScaledPadding(GameUtils.refHeight, 16, 720, titleView, 0, 0, 0);

			ImageView close = (ImageView) dailyBonus.alertDialog.findViewById(R.id.close);
			FrameLayout.LayoutParams layoutParams3 = (android.widget.FrameLayout.LayoutParams) close
					.getLayoutParams();
			layoutParams3.height = layoutParams3.width = GameUtils.refHeight * 68 / 720;

			View linearLayout = dailyBonus.alertDialog.findViewById(R.id.center_linear);
			FrameLayout.LayoutParams layoutParams4 = (android.widget.FrameLayout.LayoutParams) linearLayout
					.getLayoutParams();
			layoutParams4.topMargin = GameUtils.refHeight * 100 / 720;

			TextView message = (TextView) dailyBonus.alertDialog.findViewById(R.id.msg);
			LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) message
					.getLayoutParams();
			layoutParams6.height = GameUtils.refHeight * 211 / 720;
			layoutParams6.width = dailyBonus.screenScaler.scaleDesignWidth(640);
			message.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
			message.setTypeface(FontLoader.getTypeface(dailyBonus.getApplicationContext()));

			View linerButton = dailyBonus.alertDialog.findViewById(R.id.button_linear);
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) linerButton
					.getLayoutParams();
			layoutParams7.topMargin = GameUtils.refHeight * 10 / 720;

			TextView yes = (TextView) dailyBonus.alertDialog.findViewById(R.id.yes);
			LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) yes.getLayoutParams();
			layoutParams8.width = dailyBonus.screenScaler.scaleDesignWidth(156);
			layoutParams8.height = GameUtils.refHeight * 75 / 720;
			yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
			yes.setTypeface(FontLoader.getTypeface(dailyBonus.getApplicationContext()));

			TextView no = (TextView) dailyBonus.alertDialog.findViewById(R.id.no);
			LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) no
					.getLayoutParams();
			layoutParams9.width = dailyBonus.screenScaler.scaleDesignWidth(156);
			layoutParams9.height = GameUtils.refHeight * 75 / 720;
			no.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
			no.setTypeface(FontLoader.getTypeface(dailyBonus.getApplicationContext()));
			// The button text size depends on its label: the "i am back" string gets 26 design
			// units, any other label 24, overriding the size set just above.
			yes.setText(btnMsg);
			if (btnMsg.equals(dailyBonus.getString(R.string.i_am_back))) {
				yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26));
			} else {
				yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
			}
			// Only the yes button gets a listener here; the no view is sized and styled but left
			// without one.
			yes.setOnClickListener(new AlertButtonListener(dailyBonus, 0));
			titleView.setText(title);
			message.setText(msg);
			// Showing a dialog on an activity that is finishing can fail, so the show is skipped
			// in that case and any exception is reported instead of crashing the screen.
			try {

				if (!dailyBonus.isFinishing()) {
					dailyBonus.alertDialog.show();
				}
			} catch (Exception e) {
				SocketEvents.reportError(dailyBonus.getApplicationContext(), e, "Goldstore", "justok");
				e.printStackTrace();
			}

		}

	}
	/**
	 * Parses the bonus outcome from the nested "data" object into the wheel slots and bonus
	 * amounts. Fields are read in order, so on a JSONException the ones read before the failing
	 * key keep their new values and the rest keep whatever they held before (0 for a fresh
	 * instance); the error is reported and not rethrown.
	 */
	public final void setDailyBonusData(String dailyBonusData)
	{
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(dailyBonusData).getJSONObject("data");
			friendIndex = jsonObject.getInt("friend");
			// The server day is shifted by one here, so every later use of dayIndex already works
			// with the shifted value.
			dayIndex = jsonObject.getInt("day") + 1;
			spinnerIndex = jsonObject.getInt("spinner_index");
			friendBonus = jsonObject.getLong("freind_bonus");
			dayBonus = jsonObject.getLong("day_bonus");
			jsonObject.getLong("spinner_bonus");
			vipBonus = jsonObject.getLong("vipBonus");
			totalBonus = jsonObject.getLong("total");
			vBonus=jsonObject.getLong("vbonus");


		} catch (JSONException e) {
			SocketEvents.reportError(getApplicationContext(), e, logTag, "setDailyBonusData");
			e.printStackTrace();
		}

	}

	@Override
	public final void attachBaseContext(Context newBase) {
		// Wraps the base context before handing it to super so resources and strings of this
		// screen come from the wrapped context.
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dailybonus);
		// Installs the crash handler for the whole process, not just this screen, and it stays in
		// place after this activity closes.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
		// Set while this screen is open; finish sets it back to false.
		GameUtils.isNotEnoughStoneShown = true;
		// The per-day play counter is reset each time this screen opens.
		PrefrenceManager.editor.putInt("SetDayGamePlayCount", 0).commit();

		// Each per-day counter is read first, logged to analytics when analytics exists, then
		// reset to 0; reversing the order would always log 0. The reset happens even when
		// analytics is null.
		int dayWatchVideo = PrefrenceManager.preferences.getInt("SetDayWatchVideoCount", 0);

		if (GameUtils.analytics != null) {
			Bundle bundle = new Bundle();
			bundle.putString("DayWatchVideo", String.valueOf(dayWatchVideo));
			GameUtils.analytics.logEvent("PerDayWatchVideos", bundle);
		}
		PrefrenceManager.editor.putInt("SetDayWatchVideoCount", 0).commit();

		int dayRepeatUser = PrefrenceManager.preferences.getInt("SetDayUserRepeatCount", 0);
		if (GameUtils.analytics != null) {
			Bundle bundle = new Bundle();
			bundle.putString("DayRepeatUser", String.valueOf(dayRepeatUser));
			GameUtils.analytics.logEvent("PerDayRepeatUser", bundle);
		}
		PrefrenceManager.editor.putInt("SetDayUserRepeatCount", 0).commit();


		// The loading dialog helper and the sound player are created before any view work so the
		// click handlers can use them.
		bonusHelper = new LoadingDialog(this);
		wheelController = SoundPlayer.getInstance(this);
		Dashboard.isSoundEnabled = false;

		PrefrenceManager.preferences.getBoolean("ISTRACKUSER", true);
		// The same empty message is sent to the dashboard handler here and again in finish; the
		// null check covers the case where the dashboard has not set it up.
		if (Dashboard.uiHandler!= null)
			Dashboard.uiHandler.sendEmptyMessage(1067);
		ImageView header = (ImageView) findViewById(R.id.header);
		FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) header
				.getLayoutParams();
		layoutParams1.height = GameUtils.refHeight * 108 / 720;
		layoutParams1.topMargin = GameUtils.refHeight * 30 / 720;

		// Side length shared by all wheel frames, the ring and the overlay image: 712 design
		// units, so refHeight 720 gives 712 px and 1080 gives 1068 px.
		int frameWidth = GameUtils.refHeight * 712 / 720;

		spinnerFrame = (FrameLayout) findViewById(R.id.spiner_frm);
		FrameLayout.LayoutParams layoutParams2 = (android.widget.FrameLayout.LayoutParams) spinnerFrame
				.getLayoutParams();
		layoutParams2.width = frameWidth;
		layoutParams2.height = frameWidth;

		friendsFrame = (FrameLayout) findViewById(R.id.friends_frm);
		FrameLayout.LayoutParams layoutParams3 = (android.widget.FrameLayout.LayoutParams) friendsFrame
				.getLayoutParams();
		layoutParams3.width = frameWidth;
		layoutParams3.height = frameWidth;

		dayFrame = (FrameLayout) findViewById(R.id.day_frm);
		FrameLayout.LayoutParams layoutParams4 = (android.widget.FrameLayout.LayoutParams) dayFrame
				.getLayoutParams();
		layoutParams4.width = frameWidth;
		layoutParams4.height = frameWidth;

		centerFrame = (FrameLayout) findViewById(R.id.center_frm);
		FrameLayout.LayoutParams layoutParams5 = (android.widget.FrameLayout.LayoutParams) centerFrame
				.getLayoutParams();
		layoutParams5.width = frameWidth;
		layoutParams5.height = frameWidth;

		View ring = findViewById(R.id.ring);
		FrameLayout.LayoutParams layoutParams6 = (android.widget.FrameLayout.LayoutParams) ring
				.getLayoutParams();
		layoutParams6.width = frameWidth;
		layoutParams6.height = frameWidth;

		spinButton = (ImageView) findViewById(R.id.spin_btn);
		FrameLayout.LayoutParams layoutParams9 = (android.widget.FrameLayout.LayoutParams) spinButton
				.getLayoutParams();
		// The spin button is square, 176 design units on each side.
		layoutParams9.height = layoutParams9.width = GameUtils.refHeight * 176 / 720;

		transImage = (ImageView) findViewById(R.id.trans);
		FrameLayout.LayoutParams layoutParams10 = (android.widget.FrameLayout.LayoutParams) transImage
				.getLayoutParams();
		layoutParams10.height = frameWidth;
		layoutParams10.width = frameWidth;

		spinButton.setOnClickListener(this);

		// One pass per wheel position (0 to 6): view ids are built by name with a 1-based suffix,
		// such as "linear_frnd1" or "stone_img3". getIdentifier returns 0 for a missing name and
		// findViewById then returns null, so every named id must exist in the layout.
		for (int index = 0; index < friendLayouts.length; ++index)
		{
			friendLayouts[index] = (LinearLayout) findViewById(getResources().getIdentifier("linear_frnd" + (index + 1),
					"id", getPackageName()));
			friendTexts[index] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("frnd_txt", index + 1), "id",
					getPackageName()));
			friendGoldIcons[index] = (ImageView) findViewById(getResources().getIdentifier(StringUtils.concat("gold", index + 1), "id",
					getPackageName()));
			friendAmounts[index] = (TextView) findViewById(getResources().getIdentifier(StringUtils.concat("frnd_txt_amt", index + 1),
					"id", getPackageName()));

			stoneTexts[index] = (TextView) findViewById(
					getResources().getIdentifier(StringUtils.concat("stxt", index + 1), "id", getPackageName()));

			stoneLayouts[index] = (LinearLayout) findViewById(getResources()
					.getIdentifier(StringUtils.concat("stone_lin", index + 1), "id", getPackageName()));

			stoneImages[index] = (ImageView) findViewById(getResources()
					.getIdentifier(StringUtils.concat("stone_img", index + 1), "id", getPackageName()));
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) stoneImages[index]
					.getLayoutParams();
			// Stone images are squares of 50 design units; the reward loop later resizes non-stone
			// images to 48 by 66.
			layoutParams7.width = layoutParams7.height =GameUtils.refHeight * 50 / 720;

			stoneValues[index] = (TextView) findViewById(getResources()
					.getIdentifier(StringUtils.concat("stone_value", index + 1), "id", getPackageName()));

			LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) stoneValues[index]
					.getLayoutParams();
			// A negative top margin of 5 design units pulls the count up against its stone image.
			layoutParams8.topMargin =GameUtils.refHeight * -5 / 720;

			StringUtils.setScaledTextSize(screenScaler, 34, stoneValues[index], 0);
			stoneValues[index].setTypeface(FontLoader.gameFont);
			// Both stone views start hidden; the spin reward loop at the end of onCreate shows
			// only the one that matches each reward.
			stoneTexts[index].setVisibility(View.GONE);
			stoneLayouts[index].setVisibility(View.GONE);


			dayLayouts[index] = (LinearLayout) findViewById(getResources().getIdentifier(StringUtils.concat("linear_day", index + 1), "id",
					getPackageName()));
			dayTexts[index] = (TextView) findViewById(
					getResources().getIdentifier(StringUtils.concat("day_txt", index + 1), "id", getPackageName()));
			dayGoldIcons[index] = (ImageView) findViewById(
					getResources().getIdentifier(StringUtils.concat("dgold", index + 1), "id", getPackageName()));
			dayAmounts[index] = (TextView) findViewById(
					getResources().getIdentifier(StringUtils.concat("day_txt_amt", index + 1), "id", getPackageName()));

			friendTexts[index].setTextColor(Color.parseColor("#76FF03"));
			stoneTexts[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
			stoneTexts[index].setTypeface(FontLoader.getTypeface(getApplicationContext()));
			friendTexts[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40));
			friendTexts[index].setTypeface(FontLoader.getTypeface(getApplicationContext()));
			friendAmounts[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
			friendAmounts[index].setTypeface(FontLoader.getTypeface(getApplicationContext()));
			dayTexts[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
			dayTexts[index].setTypeface(FontLoader.getTypeface(getApplicationContext()));
			dayAmounts[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
			dayAmounts[index].setTypeface(FontLoader.getTypeface(getApplicationContext()));
			// Day labels show the 1-based position, so slot 0 reads as day 1.
			dayTexts[index].setText(PrefrenceManager.formatAmount(index+1));
			// If any of the three shared lists is null or shorter than the current index, all
			// three are replaced with built-in lists of seven values each and the labels are
			// filled again from those. The replacement stays in GameUtils, so later passes and
			// onClick use it too.
			try {
				dayAmounts[index].setText(NumberFormat.getNumberInstance(Locale.US).format(GameUtils.achievements.get(index)));
				friendTexts[index].setText(GameUtils.formatNumber(GameUtils.giftList.get(index)));
				friendAmounts[index].setText(NumberFormat.getNumberInstance(Locale.US).format(GameUtils.shopItems.get(index)));
			} catch (Exception e) {
				GameUtils.giftList = new ArrayList<Integer>();
				GameUtils.achievements = new ArrayList<Integer>();
				GameUtils.shopItems = new ArrayList<Integer>();

				// Friend thresholds shown on the friends wheel; onClick also searches this list to
				// map the friend count to a slot.
				Integer[] items = new Integer[] { 5, 10, 25, 50, 60, 80, 100 };
				GameUtils.giftList.addAll(Arrays.asList(items));

				// Amounts shown under each day label.
				items = new Integer[] { 250, 500, 750, 1200, 1500, 2000, 2500 };
				GameUtils.achievements.addAll(Arrays.asList(items));

				// Amounts shown under each friend label; its size is also the slot onClick uses
				// when the friend count passes the last threshold.
				items = new Integer[] { 100, 200, 400, 800, 1200, 1400, 1600 };
				GameUtils.shopItems.addAll(Arrays.asList(items));

				dayAmounts[index].setText(NumberFormat.getNumberInstance(Locale.US).format(GameUtils.achievements.get(index)));
				friendTexts[index].setText(GameUtils.formatNumber(GameUtils.giftList.get(index)));
				friendAmounts[index].setText(NumberFormat.getNumberInstance(Locale.US).format(GameUtils.shopItems.get(index)));
				SocketEvents.reportError(this, e, logTag, "setScreen");
				e.printStackTrace();
			}
			// Places the index-th label on each wheel, plus its stone slot, with fixed margins in
			// design units; each case tunes only the margins that differ for that position, and
			// the rest keep their layout values.
			switch (index)
			{
				case 0:

					FrameLayout.LayoutParams layoutParams21 = (android.widget.FrameLayout.LayoutParams) friendLayouts[index]
							.getLayoutParams();
					layoutParams21.leftMargin = scaleToScreen(80);
					layoutParams21.topMargin = scaleToScreen(100);
					LinearLayout.LayoutParams layoutParams212 = (LinearLayout.LayoutParams) friendGoldIcons[index]
							.getLayoutParams();
					layoutParams212.height = layoutParams212.width = scaleToScreen(32);
					layoutParams212.leftMargin = scaleToScreen(20);
					layoutParams212.topMargin = scaleToScreen(3);
					LinearLayout.LayoutParams layoutParams211 = (LinearLayout.LayoutParams) friendAmounts[index]
							.getLayoutParams();
					layoutParams211.topMargin = scaleToScreen(5);
					layoutParams211.leftMargin = scaleToScreen(5);

					FrameLayout.LayoutParams layoutParams22 = (android.widget.FrameLayout.LayoutParams) dayLayouts[index]
							.getLayoutParams();
					layoutParams22.leftMargin = scaleToScreen(134);
					layoutParams22.topMargin = scaleToScreen(158);

					LinearLayout.LayoutParams layoutParams221 = (LinearLayout.LayoutParams) dayGoldIcons[index]
							.getLayoutParams();
					layoutParams221.height = layoutParams221.width = scaleToScreen(32);
					layoutParams221.leftMargin = scaleToScreen(10);

					LinearLayout.LayoutParams layoutParams222 = (LinearLayout.LayoutParams) dayAmounts[index]
							.getLayoutParams();
					layoutParams222.leftMargin = scaleToScreen(5);

					FrameLayout.LayoutParams layoutParams4104 = (android.widget.FrameLayout.LayoutParams) stoneTexts[index].getLayoutParams();
					// A negative top margin moves the text up by 130 design units while the stone
					// layout is lifted by an equal bottom margin, so both sit at the same spot
					// near the top of the center wheel.
					layoutParams4104.topMargin = scaleToScreen(-130);

					FrameLayout.LayoutParams layoutParams4102 = (android.widget.FrameLayout.LayoutParams) stoneLayouts[index].getLayoutParams();
					layoutParams4102.bottomMargin = scaleToScreen(130);
					break;
				case 1:

					FrameLayout.LayoutParams layoutParams41 = (android.widget.FrameLayout.LayoutParams) friendLayouts[index]
							.getLayoutParams();
					layoutParams41.leftMargin = scaleToScreen(-33);
					LinearLayout.LayoutParams layoutParams412 = (LinearLayout.LayoutParams) friendGoldIcons[index]
							.getLayoutParams();
					layoutParams412.height = layoutParams412.width = scaleToScreen(32);
					layoutParams412.leftMargin =scaleToScreen(20);
					layoutParams412.topMargin = scaleToScreen(3);
					LinearLayout.LayoutParams layoutParams411 = (LinearLayout.LayoutParams) friendAmounts[index]
							.getLayoutParams();
					layoutParams411.topMargin = scaleToScreen(5);
					layoutParams411.leftMargin = screenScaler.scaleDesignWidth(4);

					FrameLayout.LayoutParams layoutParams42 = (android.widget.FrameLayout.LayoutParams) dayLayouts[index]
							.getLayoutParams();
					layoutParams42.leftMargin = scaleToScreen(60);

					LinearLayout.LayoutParams layoutParams421 = (LinearLayout.LayoutParams) dayGoldIcons[index]
							.getLayoutParams();
					layoutParams421.height = layoutParams421.width = scaleToScreen(32);
					layoutParams421.leftMargin = scaleToScreen(16);

					LinearLayout.LayoutParams layoutParams422 = (LinearLayout.LayoutParams) dayTexts[index].getLayoutParams();
					layoutParams422.topMargin = scaleToScreen(4);

					LinearLayout.LayoutParams layoutParams424 = (LinearLayout.LayoutParams) dayAmounts[index]
							.getLayoutParams();
					layoutParams424.leftMargin = scaleToScreen(5);
					FrameLayout.LayoutParams layoutParams4100 = (android.widget.FrameLayout.LayoutParams) stoneTexts[index].getLayoutParams();
					layoutParams4100.topMargin = scaleToScreen(-80);
					layoutParams4100.leftMargin = scaleToScreen(-90);

					FrameLayout.LayoutParams layoutParams4106 = (android.widget.FrameLayout.LayoutParams) stoneLayouts[index].getLayoutParams();
					layoutParams4106.bottomMargin =scaleToScreen(96);
					layoutParams4106.rightMargin = scaleToScreen(84);
					break;
				case 2:

					FrameLayout.LayoutParams layoutParams51 = (android.widget.FrameLayout.LayoutParams) friendLayouts[index]
							.getLayoutParams();
					layoutParams51.leftMargin = scaleToScreen(50);
					layoutParams51.bottomMargin = scaleToScreen(122);

					LinearLayout.LayoutParams layoutParams512 = (LinearLayout.LayoutParams) friendGoldIcons[index]
							.getLayoutParams();
					layoutParams512.height = layoutParams512.width = scaleToScreen(32);
					layoutParams512.leftMargin = scaleToScreen(20);

					LinearLayout.LayoutParams layoutParams511 = (LinearLayout.LayoutParams) friendAmounts[index]
							.getLayoutParams();
					layoutParams511.topMargin = scaleToScreen(12);
					layoutParams511.leftMargin = scaleToScreen(5);

					FrameLayout.LayoutParams layoutParams52 = (android.widget.FrameLayout.LayoutParams) dayLayouts[index]
							.getLayoutParams();
					layoutParams52.leftMargin = scaleToScreen(120);
					layoutParams52.topMargin = scaleToScreen(158);


					LinearLayout.LayoutParams layoutParams521 = (LinearLayout.LayoutParams) dayGoldIcons[index]
							.getLayoutParams();
					layoutParams521.height = layoutParams521.width = scaleToScreen(32);
					layoutParams521.leftMargin = scaleToScreen(16);

					LinearLayout.LayoutParams layoutParams522 = (LinearLayout.LayoutParams) dayTexts[index].getLayoutParams();
					layoutParams522.topMargin = scaleToScreen(4);

					LinearLayout.LayoutParams layoutParams524 = (LinearLayout.LayoutParams) dayAmounts[index]
							.getLayoutParams();
					layoutParams524.leftMargin = scaleToScreen(5);

					FrameLayout.LayoutParams layoutParams590 = (android.widget.FrameLayout.LayoutParams) stoneTexts[index].getLayoutParams();
					layoutParams590.leftMargin =scaleToScreen(-120);

					FrameLayout.LayoutParams layoutParams596 = (android.widget.FrameLayout.LayoutParams) stoneLayouts[index].getLayoutParams();
					layoutParams596.rightMargin = scaleToScreen(122);
					break;
				case 3:

					FrameLayout.LayoutParams layoutParams61 = (android.widget.FrameLayout.LayoutParams) friendLayouts[index]
							.getLayoutParams();
					layoutParams61.bottomMargin = scaleToScreen(24);

					LinearLayout.LayoutParams layoutParams612 = (LinearLayout.LayoutParams) friendGoldIcons[index]
							.getLayoutParams();
					layoutParams612.height = layoutParams612.width = scaleToScreen(32);
					layoutParams612.leftMargin = scaleToScreen(20);

					LinearLayout.LayoutParams layoutParams611 = (LinearLayout.LayoutParams) friendAmounts[index]
							.getLayoutParams();
					layoutParams611.topMargin = scaleToScreen(6);
					layoutParams611.leftMargin = scaleToScreen(5);

					FrameLayout.LayoutParams layoutParams62 = (android.widget.FrameLayout.LayoutParams) dayLayouts[index]
							.getLayoutParams();
					layoutParams62.bottomMargin = scaleToScreen(96);

					LinearLayout.LayoutParams layoutParams621 = (LinearLayout.LayoutParams) dayGoldIcons[index]
							.getLayoutParams();
					layoutParams621.height = layoutParams621.width = scaleToScreen(32);
					layoutParams621.leftMargin = scaleToScreen(10);

					LinearLayout.LayoutParams layoutParams624 = (LinearLayout.LayoutParams) dayAmounts[index]
							.getLayoutParams();
					layoutParams624.leftMargin = scaleToScreen(5);

					FrameLayout.LayoutParams layoutParams630 = (android.widget.FrameLayout.LayoutParams) stoneTexts[index].getLayoutParams();
					layoutParams630.topMargin = scaleToScreen(80);
					layoutParams630.leftMargin = scaleToScreen(-90);

					FrameLayout.LayoutParams layoutParams636 = (android.widget.FrameLayout.LayoutParams) stoneLayouts[index].getLayoutParams();
					layoutParams636.rightMargin = scaleToScreen(90);
					layoutParams636.topMargin = scaleToScreen(82);

					break;
				case 4:

					FrameLayout.LayoutParams layoutParams71 = (android.widget.FrameLayout.LayoutParams) friendLayouts[index]
							.getLayoutParams();
					layoutParams71.bottomMargin = scaleToScreen(100);
					layoutParams71.rightMargin = scaleToScreen(52);

					LinearLayout.LayoutParams layoutParams710 = (LinearLayout.LayoutParams) friendTexts[index]
							.getLayoutParams();
					layoutParams710.topMargin = scaleToScreen(8);

					LinearLayout.LayoutParams layoutParams712 = (LinearLayout.LayoutParams) friendGoldIcons[index]
							.getLayoutParams();
					layoutParams712.height = layoutParams712.width = scaleToScreen(32);
					layoutParams712.leftMargin = scaleToScreen(20);
					layoutParams712.topMargin = scaleToScreen(3);

					LinearLayout.LayoutParams layoutParams711 = (LinearLayout.LayoutParams) friendAmounts[index]
							.getLayoutParams();
					layoutParams711.topMargin = scaleToScreen(6);
					layoutParams711.leftMargin = scaleToScreen(5);

					FrameLayout.LayoutParams layoutParams72 = (android.widget.FrameLayout.LayoutParams) dayLayouts[index]
							.getLayoutParams();
					layoutParams72.bottomMargin = scaleToScreen(160);
					layoutParams72.rightMargin = scaleToScreen(120);


					LinearLayout.LayoutParams layoutParams721 = (LinearLayout.LayoutParams) dayGoldIcons[index]
							.getLayoutParams();
					layoutParams721.height = layoutParams721.width = scaleToScreen(32);
					layoutParams721.leftMargin = scaleToScreen(16);

					LinearLayout.LayoutParams layoutParams722 = (LinearLayout.LayoutParams) dayTexts[index].getLayoutParams();
					layoutParams722.topMargin = scaleToScreen(5);

					LinearLayout.LayoutParams layoutParams724 = (LinearLayout.LayoutParams) dayAmounts[index]
							.getLayoutParams();
					layoutParams724.leftMargin = scaleToScreen(5);
					layoutParams724.topMargin = scaleToScreen(3);

					FrameLayout.LayoutParams layoutParams730 = (android.widget.FrameLayout.LayoutParams) stoneTexts[index].getLayoutParams();
					layoutParams730.topMargin = scaleToScreen(120);

					FrameLayout.LayoutParams layoutParams736 = (android.widget.FrameLayout.LayoutParams) stoneLayouts[index].getLayoutParams();
					layoutParams736.topMargin = scaleToScreen(126);

					break;
				case 5:

					FrameLayout.LayoutParams layoutParams91 = (android.widget.FrameLayout.LayoutParams) friendLayouts[index]
							.getLayoutParams();
					layoutParams91.rightMargin = scaleToScreen(-45);

					LinearLayout.LayoutParams layoutParams910 = (LinearLayout.LayoutParams) friendTexts[index]
							.getLayoutParams();
					layoutParams910.topMargin = scaleToScreen(8);

					LinearLayout.LayoutParams layoutParams912 = (LinearLayout.LayoutParams) friendGoldIcons[index]
							.getLayoutParams();
					layoutParams912.height = layoutParams912.width = scaleToScreen(32);
					layoutParams912.leftMargin = scaleToScreen(14);
					layoutParams912.topMargin = scaleToScreen(3);

					LinearLayout.LayoutParams layoutParams911 = (LinearLayout.LayoutParams) friendAmounts[index]
							.getLayoutParams();
					layoutParams911.topMargin = scaleToScreen(6);
					layoutParams911.leftMargin = scaleToScreen(4);

					FrameLayout.LayoutParams layoutParams92 = (android.widget.FrameLayout.LayoutParams) dayLayouts[index]
							.getLayoutParams();
					layoutParams92.rightMargin = scaleToScreen(50);


					LinearLayout.LayoutParams layoutParams921 = (LinearLayout.LayoutParams) dayGoldIcons[index]
							.getLayoutParams();
					layoutParams921.height = layoutParams921.width = scaleToScreen(32);
					layoutParams921.leftMargin = scaleToScreen(16);

					LinearLayout.LayoutParams layoutParams922 = (LinearLayout.LayoutParams) dayTexts[index].getLayoutParams();
					layoutParams922.topMargin = scaleToScreen(4);

					LinearLayout.LayoutParams layoutParams924 = (LinearLayout.LayoutParams) dayAmounts[index]
							.getLayoutParams();
					layoutParams924.leftMargin = scaleToScreen(5);

					FrameLayout.LayoutParams layoutParams930 = (android.widget.FrameLayout.LayoutParams) stoneTexts[index].getLayoutParams();
					layoutParams930.topMargin = scaleToScreen(80);
					layoutParams930.leftMargin = scaleToScreen(90);

					FrameLayout.LayoutParams layoutParams936 = (android.widget.FrameLayout.LayoutParams) stoneLayouts[index].getLayoutParams();
					layoutParams936.leftMargin = scaleToScreen(84);
					layoutParams936.topMargin = scaleToScreen(90);
					break;
				case 6:

					FrameLayout.LayoutParams layoutParams81 = (android.widget.FrameLayout.LayoutParams) friendLayouts[index]
							.getLayoutParams();
					layoutParams81.topMargin = scaleToScreen(110);
					layoutParams81.rightMargin = scaleToScreen(40);

					LinearLayout.LayoutParams layoutParams810 = (LinearLayout.LayoutParams) friendTexts[index]
							.getLayoutParams();
					layoutParams810.topMargin = scaleToScreen(8);

					LinearLayout.LayoutParams layoutParams812 = (LinearLayout.LayoutParams) friendGoldIcons[index]
							.getLayoutParams();
					layoutParams812.height = layoutParams812.width = scaleToScreen(32);
					layoutParams812.leftMargin = scaleToScreen(10);
					layoutParams812.topMargin = scaleToScreen(3);

					LinearLayout.LayoutParams layoutParams818 = (LinearLayout.LayoutParams) friendAmounts[index]
							.getLayoutParams();
					layoutParams818.topMargin = scaleToScreen(6);

					FrameLayout.LayoutParams layoutParams82 = (android.widget.FrameLayout.LayoutParams) dayLayouts[index]
							.getLayoutParams();
					layoutParams82.topMargin = scaleToScreen(168);
					layoutParams82.rightMargin = scaleToScreen(120);

					LinearLayout.LayoutParams layoutParams821 = (LinearLayout.LayoutParams) dayGoldIcons[index]
							.getLayoutParams();
					layoutParams821.height = layoutParams821.width = scaleToScreen(32);
					layoutParams821.leftMargin = scaleToScreen(12);


					LinearLayout.LayoutParams layoutParams824 = (LinearLayout.LayoutParams) dayAmounts[index]
							.getLayoutParams();
					layoutParams824.leftMargin = scaleToScreen(6);

					FrameLayout.LayoutParams layoutParams830 = (android.widget.FrameLayout.LayoutParams) stoneTexts[index].getLayoutParams();
					layoutParams830.leftMargin = scaleToScreen(120);


					FrameLayout.LayoutParams layoutParams836 = (android.widget.FrameLayout.LayoutParams) stoneLayouts[index].getLayoutParams();
					layoutParams836.leftMargin =scaleToScreen(122);
					break;
				// Never reached: the loop index only runs from 0 to 6, and each of those has its
				// own case.
				default:
					break;
			}
		}

		// Slot 7 exists only for the stone views, so it is set up here outside the seven-step
		// loop, with a slightly larger image (55 units) and its own margins.
		stoneTexts[7] = (TextView) findViewById(R.id.stxt8);
		StringUtils.setScaledTextSize(screenScaler, 36, stoneTexts[7], 0);
		stoneTexts[7].setTypeface(FontLoader.getTypeface(getApplicationContext()));

		FrameLayout.LayoutParams layoutParams10115 = (android.widget.FrameLayout.LayoutParams) stoneTexts[7].getLayoutParams();
		layoutParams10115.topMargin = GameUtils.refHeight * -80 / 720;
		layoutParams10115.leftMargin = GameUtils.refHeight * 90 / 720;

		stoneLayouts[7] = (LinearLayout) findViewById(R.id.stone_lin8);
		FrameLayout.LayoutParams layoutParams6110 = (android.widget.FrameLayout.LayoutParams) stoneLayouts[7]
				.getLayoutParams();
		layoutParams6110.leftMargin = GameUtils.refHeight * 90 / 720;
		layoutParams6110.bottomMargin = GameUtils.refHeight * 82 / 720;

		stoneImages[7] = (ImageView) findViewById(R.id.stone_img8);
		LinearLayout.LayoutParams layoutParams6120 = (LinearLayout.LayoutParams) stoneImages[7]
				.getLayoutParams();
		layoutParams6120.width = layoutParams6120.height = GameUtils.refHeight * 55 / 720;

		stoneValues[7] = (TextView) findViewById(R.id.stone_value8);
		LinearLayout.LayoutParams layoutParams6130 = (LinearLayout.LayoutParams) stoneValues[7]
				.getLayoutParams();
		layoutParams6130.topMargin = GameUtils.refHeight * -5 / 720;
		stoneValues[7].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
		stoneValues[7].setTypeface(FontLoader.gameFont);
		// Hidden like the other slots until the spin reward loop reveals it.
		stoneTexts[7].setVisibility(View.GONE);
		stoneLayouts[7].setVisibility(View.GONE);

		dataLinear = (LinearLayout) findViewById(R.id.data_linear);
		FrameLayout.LayoutParams layoutParams111 = (android.widget.FrameLayout.LayoutParams) dataLinear
				.getLayoutParams();
		// The bottom data panel is 1124 design units wide and 281 high, with 50 units of top
		// padding.
		layoutParams111.width = screenScaler.scaleDesignWidth(1124);
		layoutParams111.height = GameUtils.refHeight * 281 / 720;
		dataLinear.setPadding(0, GameUtils.refHeight * 50 / 720, 0, 0);

		collectText = (TextView) findViewById(R.id.collect_txt);
		LinearLayout.LayoutParams layoutParams1120 = (LinearLayout.LayoutParams) collectText
				.getLayoutParams();
		layoutParams1120.width = screenScaler.scaleDesignWidth(183);
		layoutParams1120.height = GameUtils.refHeight * 76 / 720;
		layoutParams1120.topMargin = GameUtils.refHeight * 10 / 720;
		// The collect text uses the game font at 36 design units; its click goes to onClick.
		collectText.setTypeface(FontLoader.gameFont);
		collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));

		// Each option row is 180 by 92 design units; only rows 0 to 3 have an icon, whose negative
		// side margins pull it 10 units into the text on both sides.
		for (int index = 0; index < optionLayouts.length; ++index)
		{
			optionLayouts[index] = (LinearLayout) findViewById(
					getResources().getIdentifier("linear" + (index + 1), "id", getPackageName()));
			RelativeLayout.LayoutParams layoutParams12 = (android.widget.RelativeLayout.LayoutParams) optionLayouts[index]
					.getLayoutParams();
			layoutParams12.width = screenScaler.scaleDesignWidth(180);
			layoutParams12.height = GameUtils.refHeight * 92 / 720;

			if (index < 4)
			{
				View icon = findViewById(
						getResources().getIdentifier(StringUtils.concat("icon", index + 1), "id", getPackageName()));
				RelativeLayout.LayoutParams layoutParams14 = (android.widget.RelativeLayout.LayoutParams) icon
						.getLayoutParams();
				layoutParams14.width = layoutParams14.height = scaleToScreen(45);
				layoutParams14.leftMargin = layoutParams14.rightMargin = screenScaler.scaleDesignWidth(-10);
			}
		}

		// Labels 0 to 3 use 34 design units and labels 4 to 9 use 32.
		for (int index = 0; index < optionTexts.length; ++index)
		{
			optionTexts[index] = (TextView) findViewById(
					getResources().getIdentifier("txt" + (index + 1), "id", getPackageName()));
			optionTexts[index].setTextSize(TypedValue.COMPLEX_UNIT_PX,
					GameUtils.scaleHeight(index < 4 ? 34 : 32));
			optionTexts[index].setTypeface(FontLoader.gameFont);
		}

		stoneValue = (TextView) findViewById(R.id.stone_value);
		stoneValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
		stoneValue.setTypeface(FontLoader.gameFont);
		// Six units of bottom padding lift the stone count slightly above its baseline.
		stoneValue.setPadding(0, 0, 0, scaleToScreen(6));
		collectText.setOnClickListener(this);

		ImageView pin = (ImageView) findViewById(R.id.img_pin);
		FrameLayout.LayoutParams layoutParams1230 = (android.widget.FrameLayout.LayoutParams) pin
				.getLayoutParams();
		// The wheel pin is 47 by 62 design units and sits 180 units above the bottom edge.
		layoutParams1230.width = screenScaler.scaleDesignWidth(47);
		layoutParams1230.height = scaleToScreen(62);
		layoutParams1230.bottomMargin = scaleToScreen(180);
		// The handler is created here, so GameUtils.uiHandler only sees a live handler once
		// onCreate has run and onResume republishes it.
		handler = new Handler(new ActivityMessageHandler(this, 11));
		Intent intent = getIntent();
		// Data is parsed after all views are found but before any spin, so onClick always works
		// with the parsed slots.
		if (intent != null)
		{
			setDailyBonusData(intent.getStringExtra("data"));
		}

		// The spin button pulses between 100% and 120% around its center; 500 ms each way with
		// REVERSE repeat gives a full grow-and-shrink cycle of 1000 ms, running until the button
		// is tapped.
		Animation scaleUpDown = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleUpDown.setDuration(500);
		scaleUpDown.setFillAfter(false);
		scaleUpDown.setInterpolator(new LinearInterpolator());
		scaleUpDown.setRepeatCount(Animation.INFINITE);
		scaleUpDown.setRepeatMode(Animation.REVERSE);
		spinButton.startAnimation(scaleUpDown);
		sdkVersion = Build.VERSION.SDK_INT;
		// The same flag value is applied here and again in onWindowFocusChanged each time the
		// window regains focus.
		getWindow().getDecorView().setSystemUiVisibility(5894);
		// The decor view gets a listener so changes to the system UI visibility are handled by
		// SystemUiHideListener.
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(2, getWindow().getDecorView()));

		// show each reward either as plain text or as a stone image with its count
		for (int index = 0; index < GameUtils.spinRewards.size(); index++)
		{
			// A reward with no image name is shown as formatted text; any other reward shows its
			// image in the stone layout instead.
			if (GameUtils.spinRewards.get(index).getImage().equals(""))
			{
				stoneTexts[index].setVisibility(View.VISIBLE);
				stoneTexts[index].setText(PrefrenceManager.formatNumber(GameUtils.spinRewards.get(index).getCount()));
			}
			else
			{
				stoneLayouts[index].setVisibility(View.VISIBLE);
				String image = GameUtils.spinRewards.get(index).getImage();
				switch (image)
				{
					// The three stone colours show a count such as "x 3" next to an image that
					// keeps the 50-unit square size.
					case "red":
					case "blue":
					case "green":
						stoneValues[index].setText("x " + GameUtils.spinRewards.get(index).getCount());
						stoneImages[index].setBackgroundResource(getResources().getIdentifier(
								GameUtils.spinRewards.get(index).getImage(), "drawable", getPackageName()));
						break;
					// Any other image name gets a 48 by 66 image and no count text; the drawable
					// is looked up by the image name, so it must match a drawable resource.
					default:
						stoneImages[index].setBackgroundResource(getResources().getIdentifier(
								GameUtils.spinRewards.get(index).getImage(), "drawable", getPackageName()));
						LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) stoneImages[index]
								.getLayoutParams();
						imageParams.width = GameUtils.refHeight * 48 / 720;
						imageParams.height = GameUtils.refHeight * 66 / 720;
						break;
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		wheelController.playClickSound();
		int id = view.getId();

		if (id == R.id.spin_btn) {
			// Stops the idle pulse so it does not fight with the wheel spin.
			if (spinButton.getAnimation() != null) {
				spinButton.clearAnimation();
			}
			// Maps the friend count to a 1-based slot: the first threshold that is not below it
			// wins. With the default list {5, 10, 25, ...}, a count of 20 stops at 25 (index 2)
			// and becomes slot 3; a count of 5 becomes slot 1. The list must not be empty.
			for (int i = 0; i < GameUtils.giftList.size(); i++) {
				if (GameUtils.giftList.get(i) >= friendIndex) {
					friendIndex = i + 1;
					break;
				}
			}
			// When no threshold matched, friendIndex still holds the raw count; a count above the
			// last threshold (default 100), such as 150, becomes slot 7, the size of shopItems.
			if (friendIndex > GameUtils.giftList.get(GameUtils.giftList.size() - 1)) {
				friendIndex = GameUtils.shopItems.size();
			}
			// Each slot is 45 degrees of turn (eight slots make 360), plus 2160 degrees, which is
			// six full turns. Slot 3 ends at 2295 degrees, six turns plus 135. The pivot is the
			// frame's center, and fillAfter keeps the wheel at its final angle.
			RotateAnimation rotateAnimation = new RotateAnimation(0.0f, (float) ((friendIndex * 45) + 2160), 1, 0.5f, 1, 0.5f);
			rotateAnimation.setDuration(5000);
			rotateAnimation.setRepeatCount(0);
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setInterpolator(new DecelerateInterpolator());
			this.friendsFrame.startAnimation(rotateAnimation);
			// The day wheel turns the other way: slot 1 gives 45 - 2160 = -2115 degrees, six
			// backward turns that leave it 45 degrees past its start.
			RotateAnimation rotateAnimation2 = new RotateAnimation(0.0f, (float) ((this.dayIndex * 45) - 2160), 1, 0.5f, 1, 0.5f);
			rotateAnimation2.setDuration(5000);
			rotateAnimation2.setRepeatCount(0);
			rotateAnimation2.setFillAfter(true);
			rotateAnimation2.setInterpolator(new DecelerateInterpolator());
			this.dayFrame.startAnimation(rotateAnimation2);
			// All three wheels run 5000 ms with a decelerating curve, so they start together and
			// stop together.
			RotateAnimation rotateAnimation3 = new RotateAnimation(0.0f, (float) ((this.spinnerIndex * 45) + 2160), 1, 0.5f, 1, 0.5f);
			rotateAnimation3.setDuration(5000);
			rotateAnimation3.setRepeatCount(0);
			rotateAnimation3.setFillAfter(true);
			rotateAnimation3.setInterpolator(new DecelerateInterpolator());
			this.centerFrame.startAnimation(rotateAnimation3);
			this.wheelController.playSpinSound();
			// Only the friends-wheel animation has a listener; since all three share one duration,
			// its end also marks the end of the whole spin.
			rotateAnimation.setAnimationListener(new DailyBonusAnimationListener(this));
			// Disabled so a second tap cannot restart the spin while it runs.
			spinButton.setEnabled(false);
		} else if (id == R.id.collect_txt) {
			// Drops any collect tap within 1000 ms of the last accepted one.
			if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				return;
			}
			lastClickTime = SystemClock.elapsedRealtime();
			// Players with at least 500000 gold and a total bonus of at least 5000 claim directly
			// without the dialog; 600000 gold with a 4000 bonus still gets the dialog.
			if (PrefrenceManager.getGold() >= 500000 && totalBonus >= 5000) {

				SocketEvents.sendClaimDealBonus(totalBonus, false);
			} else if (doubleDialog == null || !doubleDialog.isShowing()) {
				doubleDialog = new Dialog(this, R.style.DailogTheme);
				doubleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				doubleDialog.setContentView(R.layout.daily_bonus_double_dialog);
				// Not cancelable, so it is closed only through its close button's listener.
				doubleDialog.setCancelable(false);
				doubleDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

				View layoutDouble = doubleDialog.findViewById(R.id.bg);
				FrameLayout.LayoutParams layoutParams13 = (FrameLayout.LayoutParams) layoutDouble
						.getLayoutParams();
				layoutParams13.width = GameUtils.refHeight * 728 / 720;
				layoutParams13.height = GameUtils.refHeight * 402 / 720;

				////// pop up dialogbox cancel button Margin//////////////
				ImageView cancelButton = (ImageView) doubleDialog.findViewById(R.id.close);
				RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams) cancelButton.getLayoutParams();
				layoutParams14.height = layoutParams14.width = GameUtils.refHeight * 70 / 720;
				layoutParams14.topMargin = GameUtils.refHeight * 4 / 720;
				layoutParams14.rightMargin = screenScaler.scaleDesignWidth(6);

				TextView txtHead = (TextView) doubleDialog.findViewById(R.id.title);
				RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) txtHead
						.getLayoutParams();
				layoutParams15.topMargin = GameUtils.refHeight * 14 / 720;
				txtHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(34));
				txtHead.setTypeface(FontLoader.gameFont);

				View txtLinear = doubleDialog.findViewById(R.id.txt_linear);
				RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) txtLinear
						.getLayoutParams();
				layoutParams17.topMargin = GameUtils.refHeight * 30 / 720;

				final TextView[] textData = new TextView[2];

				final ImageView[] imgCoin = new ImageView[2];
				final TextView[] collect = new TextView[2];
				final TextView[] rewards = new TextView[2];
				// Builds the dialog's two rows from ids with suffixes 1 and 2; row 0 is the plain
				// claim and row 1 the larger one, with larger text and icon.
				for (int i = 0; i < 2; i++) {
					int number = i + 1;
					collect[i] = (TextView) doubleDialog.findViewById(getResources().getIdentifier("collect" + number, "id", getPackageName()));
					collect[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(i == 0 ? 26 : 28));
					collect[i].setTypeface(FontLoader.gameFont);

					imgCoin[i] = (ImageView) doubleDialog.findViewById(getResources().getIdentifier(StringUtils.concat("coin_icon", number), "id", getPackageName()));
					LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) imgCoin[i].getLayoutParams();
					// Row 0 has a 25-unit coin with a bottom margin of -4 units, row 1 a 50-unit
					// coin with none; with refHeight 1080 these become 37 px, -6 px and 75 px
					// (integer division rounds toward zero).
					int width = i == 0 ? 25 : 50;
					int height = i == 0 ? -4 : 0;
					layoutParams16.width = layoutParams16.height = width * GameUtils.refHeight / 720;
					layoutParams16.bottomMargin = height * GameUtils.refHeight / 720;
					textData[i] = (TextView) doubleDialog.findViewById(getResources().getIdentifier(StringUtils.concat("daily_bonus_claim_gold", number), "id", getPackageName()));
					textData[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(i == 0 ? 26 : 30));
					textData[i].setTypeface(FontLoader.gameFont);

					rewards[i] = (TextView) doubleDialog.findViewById(getResources().getIdentifier(StringUtils.concat("rewards_txt", number), "id", getPackageName()));
					rewards[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(i == 0 ? 26 : 28));
					rewards[i].setTypeface(FontLoader.gameFont);

				}
				View iconFrame = doubleDialog.findViewById(R.id.icon_frm);
				RelativeLayout.LayoutParams layoutParams19 = (RelativeLayout.LayoutParams) iconFrame.getLayoutParams();
				layoutParams19.topMargin = -10 * GameUtils.refHeight / 720;
				final ImageView glowImage = (ImageView) doubleDialog.findViewById(R.id.glow_img);
				FrameLayout.LayoutParams layoutParams18 = (android.widget.FrameLayout.LayoutParams) glowImage
						.getLayoutParams();
				layoutParams18.width = layoutParams18.height = GameUtils.refHeight * 160 / 720;
				final ImageView chipsIcon = (ImageView) doubleDialog.findViewById(R.id.chips_icon);
				FrameLayout.LayoutParams layoutParams20 = (android.widget.FrameLayout.LayoutParams) chipsIcon
						.getLayoutParams();
				layoutParams20.width = screenScaler.scaleDesignWidth(181);
				layoutParams20.height = GameUtils.refHeight * 120 / 720;
				layoutParams20.topMargin = -10 * GameUtils.refHeight / 720;
				// The watch-video frame, its icon and its text share one listener, so a tap on any
				// of the three does the same thing; the close button gets a separate listener
				// built with 1.
				final DailyBonusClickListener clickListener = new DailyBonusClickListener(this, 0);
				final LinearLayout watchVideoFrame = (LinearLayout) doubleDialog.findViewById(R.id.watch_video_frm);
				RelativeLayout.LayoutParams layoutParams22 = (android.widget.RelativeLayout.LayoutParams) watchVideoFrame
						.getLayoutParams();
				layoutParams22.width = screenScaler.scaleDesignWidth(260);
				layoutParams22.height = GameUtils.refHeight * 82 / 720;
				layoutParams22.topMargin = -40 * GameUtils.refHeight / 720;
				ImageView watchVideoIcon = (ImageView) doubleDialog.findViewById(R.id.ic_watch_video);
				LinearLayout.LayoutParams layoutParams23 = (android.widget.LinearLayout.LayoutParams) watchVideoIcon
						.getLayoutParams();
				layoutParams23.width = screenScaler.scaleDesignWidth(71);
				layoutParams23.height = GameUtils.refHeight * 69 / 720;
				TextView watchVideoText = (TextView) doubleDialog.findViewById(R.id.watch_video_txt);
				watchVideoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28));
				watchVideoText.setTypeface(FontLoader.gameFont);
				ViewUtils.setScaledPadding(GameUtils.refHeight, 10, 720, watchVideoText, 0, 0, 0);
				watchVideoFrame.setOnClickListener(clickListener);
				watchVideoIcon.setOnClickListener(clickListener);
				watchVideoText.setOnClickListener(clickListener);
				TextView goldTxt = (TextView) doubleDialog.findViewById(R.id.gold_txt);
				RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) goldTxt
						.getLayoutParams();
				layoutParams2.topMargin = GameUtils.refHeight * -8 / 720;
				goldTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
				goldTxt.setTypeface(FontLoader.gameFont);
				// The glow turns a full circle every 3000 ms without end, and fillAfter is off so
				// it snaps back when stopped.
				Animation animation = new RotateAnimation(0, 360.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setRepeatCount(Animation.INFINITE);
				animation.setInterpolator(new LinearInterpolator());
				animation.setDuration(3000);
				animation.setFillAfter(false);
				glowImage.startAnimation(animation);
				// The chip icon pulses between 100% and 120% over 3000 ms each way.
				final Animation scaleUp = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				scaleUp.setRepeatCount(Animation.INFINITE);
				scaleUp.setInterpolator(new LinearInterpolator());
				scaleUp.setDuration(3000);
				scaleUp.setRepeatMode(Animation.REVERSE);
				scaleUp.setFillAfter(false);
				chipsIcon.startAnimation(scaleUp);
				// One bobbing animation is shared by the large coin and the watch-video icon, so
				// both move up 5 design units and back in step.
				TranslateAnimation scaleUpDown = new TranslateAnimation(0, 0, 0, -5 * GameUtils.refHeight / 720);
				scaleUpDown.setDuration(1000);
				scaleUpDown.setDuration(500);
				scaleUpDown.setRepeatCount(Animation.INFINITE);
				scaleUpDown.setRepeatMode(Animation.REVERSE);
				scaleUpDown.setFillAfter(false);
				imgCoin[1].startAnimation(scaleUpDown);
				watchVideoIcon.startAnimation(scaleUpDown);

				// Row 0 offers totalBonus and row 1 offers totalBonus plus vBonus; with 2500 and
				// 2500 the rows read 2,500 and 5,000, formatted by PrefrenceManager.formatAmount.
				textData[0].setText(" " + getString(R.string.daily_double_gold, PrefrenceManager.formatAmount(totalBonus)) + " ");
				textData[1].setText(" " + getString(R.string.daily_double_gold, PrefrenceManager.formatAmount(totalBonus+vBonus)) + " ");
				// The gold line shows both parts, such as "2500 + 2500 Or.", with each amount
				// formatted the same way.
				goldTxt.setText(PrefrenceManager.formatAmount(totalBonus) + " + " + PrefrenceManager.formatAmount(vBonus) + " Or." );
				ImageView cancel = (ImageView) doubleDialog.findViewById(R.id.close);
				cancel.setOnClickListener(new DailyBonusClickListener(this, 1));
				doubleDialog.show();
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		ActiveBoosterDialog.gameActivity = this;
		ActiveBoosterDialog.currentActivity2 = this;
		// While this screen is in front, messages sent to GameUtils.uiHandler reach this
		// activity's handler.
		GameUtils.uiHandler = handler;
		PrefrenceManager.isAppInForeground = false;
	}
	@Override
	public final void onResume() {
		super.onResume();
		ActiveBoosterDialog.gameActivity = this;
		ActiveBoosterDialog.currentActivity2 = this;
		GameUtils.uiHandler = handler;
		PrefrenceManager.isAppInForeground = true;
	}

	@Override
	public final void onBackPressed()
	{
	}

	@Override
	public final void finish()
	{
		GameUtils.isNotEnoughStoneShown = false;
		if (handler != null)
		{
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		GameUtils.dismissAllDialogs(this, logTag);
		if (Dashboard.uiHandler!= null)
			Dashboard.uiHandler.sendEmptyMessage(1067);
		GameUtils.errorCount = 0;
		super.finish();
		// Must follow super.finish so the exit animation replaces the default transition for this
		// close.
		overridePendingTransition(0, R.anim.transition_out);
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event)
	{
		int keyCode = event.getKeyCode();
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_VOLUME_UP:
				// Only the key-down step changes the volume; key-up is still consumed so the
				// system does not adjust it a second time.
				if (event.getAction() != KeyEvent.ACTION_DOWN) return true;

				SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

				// Volume is stored as a fraction of the stream's maximum, so 7 of 15 gives about
				// 0.467.
				SoundPlayer.volume =
						( float ) SoundPlayer.audioManager.getStreamVolume( AudioManager.STREAM_MUSIC ) /
								SoundPlayer.audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if (event.getAction() != KeyEvent.ACTION_DOWN) return true;

				SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

				SoundPlayer.volume =
						( float ) SoundPlayer.audioManager.getStreamVolume( AudioManager.STREAM_MUSIC ) /
								SoundPlayer.audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
				return true;
			default:
				return super.dispatchKeyEvent(event);
		}
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		boolean isKitkat = this.sdkVersion >= 19;
		if ((isKitkat) && (hasFocus))
		{
			getWindow().getDecorView().setSystemUiVisibility(5894);
		}
	}

	/**
	 * Scales a design value for a 720-unit height to pixels: with refHeight 1080, 80 becomes 120.
	 * Integer division rounds toward zero, so -5 becomes -7 rather than -8.
	 */
	public static int scaleToScreen(int value)
	{
		return value * GameUtils.refHeight / 720;
	}
}
