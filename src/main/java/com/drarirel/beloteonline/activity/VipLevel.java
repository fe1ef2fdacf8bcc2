/*
 * Shows the VIP club screen: a table of six levels with five percentage benefits each, the
 * player's current level stone, progress toward the next level, and an info dialog opened from the
 * how-to-earn text. onCreate finds and sizes every view against a 720-high design, then passes the
 * intent's "data" JSON string to setData. setData fills level names, benefits and headers, sets
 * the progress display and highlights the player's row. The static messageHandler is published to
 * GameUtils.uiHandler on resume and pause and emptied in finish. finish also resets a shared flag
 * and dismisses open dialogs, and volume keys keep SoundPlayer.volume in step with the music
 * stream.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.PrefrenceManager;
import app.crash.CrashHandler2;
import com.drarirel.beloteonline.util.LocaleWrapper;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipLevel extends Activity implements View.OnClickListener {
	/**
	 * Static so other code can reach this screen's handler through GameUtils.uiHandler; it is
	 * created in onCreate and cleared, with its pending messages, in finish.
	 */
	public static Handler messageHandler;
	/**
	 * Cached in onCreate and checked in onWindowFocusChanged so the full-screen flags are
	 * reapplied only on API 19 and above.
	 */
	public int sdkVersion;
	/**
	 * Kept so a second tap on the how-to-earn text does not stack a new dialog while one is still
	 * showing.
	 */
	public Dialog infoDialog;

	public FrameLayout closeFrame, nextLevelFrame, currentLevelFrame;
	public ImageView nextLevelStone, currentLevelStone;
	public SeekBar progressBar;
	public TextView howToEarnText, progressText, progressPointsText, yourText, invitePlayText;
	public SoundPlayer soundPlayer;
	public LoadingDialog sessionHelper;
	/**
	 * Row containers for the six VIP levels; the row at index vipLevel - 1 gets the selected
	 * background in setData.
	 */
	public final LinearLayout[] rows = new LinearLayout[6];
	/**
	 * Column headers filled from the "title" array in setData; index 0 is sized but never given
	 * text there.
	 */
	public final TextView[] headerTexts = new TextView[6];
	public final ImageView[] rankIcons = new ImageView[6];
	public final TextView[] levelNames = new TextView[6];
	/**
	 * Five benefit cells per level row, ordered gold, gems, daily, magic, rfl; benefitRow1 belongs
	 * to level 1 and benefitRow6 to level 6.
	 */
	public final TextView[] benefitRow1 = new TextView[5];
	public final TextView[] benefitRow2 = new TextView[5];
	public final TextView[] benefitRow3 = new TextView[5];
	public final TextView[] benefitRow4 = new TextView[5];
	public final TextView[] benefitRow5 = new TextView[5];
	public final TextView[] benefitRow6 = new TextView[5];

	public final GameUtils screenScaler = GameUtils.getInstance();

	/**
	 * Stone drawables for levels 1 to 6; a level number n maps to index n - 1 for the current
	 * stone and index n for the next one.
	 */
	public final int[] vipIcons = {R.drawable.vip1, R.drawable.vip2, R.drawable.vip3, R.drawable.vip4, R.drawable.vip5, R.drawable.vip6};

	/**
	 * Parses the server payload {"data":{"clubdata":[...],"userlevel":{...},"title":[...]}} and
	 * writes it into the views found in onCreate, so it must run after those lookups. Any
	 * JSONException stops filling at the failing key and is reported rather than thrown, leaving
	 * earlier rows filled and later ones blank.
	 */
	public final void setData(String vipData) {
		// Local aliases of the fields; they point at the same arrays, so writes go straight to the
		// views.
		final TextView[] levelNameViews = levelNames;
		final GameUtils screenScaler = this.screenScaler;
		final TextView[] benefitSixthTexts = benefitRow6;
		final TextView[] benefitFifthTexts = benefitRow5;
		final TextView[] benefitFourthTexts = benefitRow4;
		final TextView[] benefitThirdTexts = benefitRow3;
		final TextView[] benefitSecondTexts = benefitRow2;
		final TextView[] benefitFirstTexts = benefitRow1;
		try {
			JSONObject rootJson = new JSONObject(vipData).getJSONObject("data");
			JSONArray levelDataArray = rootJson.getJSONArray("clubdata");

			// Each clubdata entry fills one table row by position: entry i writes level name i and
			// benefit row i + 1.
			for (int i = 0; i < levelDataArray.length(); i++) {
				JSONObject levelJson = levelDataArray.getJSONObject(i);
				levelNameViews[i].setText(levelJson.getString("lvl_name"));
				// Each benefit is sent as a string and shown with a "%" suffix, for example gold
				// "10" displays as "10%".
				JSONObject benefitsJson = levelJson.getJSONObject("ben");

				switch (i) {
					case 0: {
						benefitFirstTexts[0].setText(benefitsJson.getString("gold") + "%");
						benefitFirstTexts[1].setText(benefitsJson.getString("gems") + "%");
						benefitFirstTexts[2].setText(benefitsJson.getString("daily") + "%");
						benefitFirstTexts[3].setText(benefitsJson.getString("magic") + "%");
						benefitFirstTexts[4].setText(benefitsJson.getString("rfl") + "%");
						break;
					}
					case 1: {
						benefitSecondTexts[0].setText(benefitsJson.getString("gold") + "%");
						benefitSecondTexts[1].setText(benefitsJson.getString("gems") + "%");
						benefitSecondTexts[2].setText(benefitsJson.getString("daily") + "%");
						benefitSecondTexts[3].setText(benefitsJson.getString("magic") + "%");
						benefitSecondTexts[4].setText(benefitsJson.getString("rfl") + "%");
						break;
					}
					case 2: {
						benefitThirdTexts[0].setText(benefitsJson.getString("gold") + "%");
						benefitThirdTexts[1].setText(benefitsJson.getString("gems") + "%");
						benefitThirdTexts[2].setText(benefitsJson.getString("daily") + "%");
						benefitThirdTexts[3].setText(benefitsJson.getString("magic") + "%");
						benefitThirdTexts[4].setText(benefitsJson.getString("rfl") + "%");
						break;
					}
					case 3: {
						benefitFourthTexts[0].setText(benefitsJson.getString("gold") + "%");
						benefitFourthTexts[1].setText(benefitsJson.getString("gems") + "%");
						benefitFourthTexts[2].setText(benefitsJson.getString("daily") + "%");
						benefitFourthTexts[3].setText(benefitsJson.getString("magic") + "%");
						benefitFourthTexts[4].setText(benefitsJson.getString("rfl") + "%");
						break;
					}
					case 4: {
						benefitFifthTexts[0].setText(benefitsJson.getString("gold") + "%");
						benefitFifthTexts[1].setText(benefitsJson.getString("gems") + "%");
						benefitFifthTexts[2].setText(benefitsJson.getString("daily") + "%");
						benefitFifthTexts[3].setText(benefitsJson.getString("magic") + "%");
						benefitFifthTexts[4].setText(benefitsJson.getString("rfl") + "%");
						break;
					}
					case 5: {
						// The top level's name from the server is overwritten with the local
						// beloteMaster string, so its lvl_name is never shown.
						levelNameViews[i].setText(getString(R.string.beloteMaster));
						benefitSixthTexts[0].setText(benefitsJson.getString("gold") + "%");
						benefitSixthTexts[1].setText(benefitsJson.getString("gems") + "%");
						benefitSixthTexts[2].setText(benefitsJson.getString("daily") + "%");
						benefitSixthTexts[3].setText(benefitsJson.getString("magic") + "%");
						benefitSixthTexts[4].setText(benefitsJson.getString("rfl") + "%");
						break;
					}
				}
			}

			JSONObject levelInfo = rootJson.getJSONObject("userlevel");
			// Max is set before progress so the bar clamps against the next-level target, not the
			// previous max.
			progressBar.setMax(levelInfo.getInt("nextLvpoint"));
			progressBar.setProgress(levelInfo.getInt("point"));
			// Integer percentage, truncated toward zero: point 450 of nextLvpoint 1000 gives 45,
			// and 999 of 1000 gives 99.
			int progressPercentage = levelInfo.getInt("point") * 100 / levelInfo.getInt("nextLvpoint");
			progressText.setText(PrefrenceManager.formatNumber(progressPercentage) + "%");
			int vipLevel = levelInfo.getInt("vip_lvl");
			int currentPoints = levelInfo.getInt("point");
			int nextLevelPoints = levelInfo.getInt("nextLvpoint");
			((FrameLayout.LayoutParams) progressText.getLayoutParams()).leftMargin = this.screenScaler.scaleDesignWidth(progressPercentage < 4 ? 90 : 90 + (4 * (progressPercentage - 3)));
			// vip_lvl is treated as 1-based here, so level 1 shows vipIcons[0].
			currentLevelStone.setBackgroundResource(vipIcons[vipLevel - 1]);

			// Level 6 is the last icon, so only lower levels have a next stone at
			// vipIcons[vipLevel] and a points ratio to show.
			if (vipLevel != 6) {
				// Points text reads current/target, for example "450/1000", each number passed
				// through PrefrenceManager.formatNumber.
				progressPointsText.setText(PrefrenceManager.formatNumber(levelInfo.getInt("point")) + "/" + PrefrenceManager.formatNumber(levelInfo.getInt("nextLvpoint")));
				nextLevelStone.setBackgroundResource(vipIcons[vipLevel]);
			} else {
				// At the top level the bar, its percentage and the next stone are hidden, and the
				// points text shows the master title instead.
				nextLevelStone.setVisibility(View.INVISIBLE);
				progressText.setVisibility(View.INVISIBLE);
				nextLevelFrame.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
				progressPointsText.setText(getString(R.string.beloteMaster));
				// With the right side hidden, the points text and the current stone frame are
				// re-gravitied to the center, each offset by 80 design units.
				FrameLayout.LayoutParams pointsTextParams = (FrameLayout.LayoutParams) progressPointsText.getLayoutParams();
				pointsTextParams.rightMargin = this.screenScaler.scaleDesignWidth(80);
				pointsTextParams.gravity = Gravity.CENTER;
				FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) currentLevelFrame.getLayoutParams();
				frameParams.leftMargin = this.screenScaler.scaleDesignWidth(80);
				frameParams.gravity = Gravity.CENTER;
			}

			// Marks the player's own level in the table.
			rows[vipLevel - 1].setBackgroundResource(R.drawable.selected_bg);
			JSONArray titleArray = rootJson.getJSONArray("title");
			// Titles are shifted one header to the right: headerTexts[1] gets title 0,
			// headerTexts[2] gets title 1, and so on; the loop stops one short, so with six titles
			// the last one is not shown.
			for (int i = 1; i < titleArray.length(); i++) {
				headerTexts[i].setText(titleArray.getString(i - 1));
			}
		} catch (JSONException jsonException) {
			// Logged through SocketEvents under the "VIPLEVEL" / "Setdata" tags so parse failures
			// are reported instead of closing the screen.
			SocketEvents.reportError(getApplicationContext(), jsonException, "VIPLEVEL", "Setdata");
			jsonException.printStackTrace();
		}
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
		// Key codes 24 and 25 are Android's volume up and volume down keys; both are consumed here
		// so the music stream is the one adjusted.
		int keyCode = keyEvent.getKeyCode();
		if (keyCode == 24) {
			// The stream is stepped only on key down, so one press changes it one step even though
			// the up event also arrives here.
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
				SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 1, AudioManager.FLAG_SHOW_UI);
			}
			// Stored as a 0..1 fraction for SoundPlayer, for example stream volume 7 of max 15
			// gives about 0.467; it is recomputed on both down and up events.
			SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			return true;
		} else if (keyCode == 25) {
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
				SoundPlayer.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, -1, AudioManager.FLAG_SHOW_UI);
			}
			SoundPlayer.volume = (float) SoundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) SoundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			return true;
		} else {
			return super.dispatchKeyEvent(keyEvent);
		}
	}

	/**
	 * Runs on every exit path, including back presses, which reach finish through the default
	 * onBackPressed.
	 */
	@Override
	public final void finish() {
		// Undoes the flag that onCreate sets to true, so other code no longer sees this screen as
		// open.
		GameUtils.isNotEnoughStoneShown = false;

		if (messageHandler != null) {
			// Pending messages are dropped before the static reference is cleared, so none are
			// delivered to a finished activity.
			messageHandler.removeCallbacksAndMessages(null);
			messageHandler = null;
		}

		GameUtils.dismissAllDialogs(this, ">>>VIPLEVEL ");

		// The loading dialog held in ActiveBoosterDialog.gameListener is shared, so it is
		// dismissed here if it is still showing over this screen.
		LoadingDialog loadingDialog = ActiveBoosterDialog.gameListener;
		if (loadingDialog != null && loadingDialog.isShowing) {
			loadingDialog.dismiss();
		}

		super.finish();
		// Replaces the system exit animation with transition_out and no enter animation.
		overridePendingTransition(0, R.anim.transition_out);
	}

	@Override
	public void onClick(View view) {
		// Every handled tap plays the click sound first, including taps on views with no matching
		// branch.
		soundPlayer.playClickSound();
		int viewId = view.getId();

		if (viewId == R.id.close) {
			// finish already sets transition_out; the next line sets the pair again with an
			// explicit none entry animation.
			finish();
			overridePendingTransition(R.anim.none, R.anim.transition_out);
		} else if (viewId == R.id.how_to_earn) {
			// A new dialog is built only when none exists or the last one has been closed, so
			// repeated taps while it shows do nothing.
			if (infoDialog == null || !infoDialog.isShowing()) {
				infoDialog = new Dialog(this, R.style.DailogTheme);
				infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				infoDialog.setContentView(R.layout.vip_info);
				// Not cancelable, so back and outside taps do not close it; only its close frame,
				// wired below, is given a listener.
				infoDialog.setCancelable(false);
				infoDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

				invitePlayText = infoDialog.findViewById(R.id.invite_play_txt);
				FrameLayout.LayoutParams inviteTextParams = (FrameLayout.LayoutParams) invitePlayText.getLayoutParams();
				GameUtils instance = this.screenScaler;
				inviteTextParams.width = instance.scaleDesignWidth(654);
				// Heights use refHeight * N / 720, N units of a 720-high design; with refHeight
				// 1080 this gives 1080 * 106 / 720 = 159 px.
				inviteTextParams.height = (GameUtils.refHeight * 106) / 720;
				ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, invitePlayText, 0, 0, 0);
				invitePlayText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
				invitePlayText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40.0f));

				// The dialog's own close frame, a different view from the activity's closeFrame
				// field that this local shadows.
				FrameLayout closeFrame = infoDialog.findViewById(R.id.close);
				FrameLayout.LayoutParams closeFrameParams = (FrameLayout.LayoutParams) closeFrame.getLayoutParams();
				GameUtils ref = this.screenScaler;
				// Square hit area of 78 design units, for example 117 px when refHeight is 1080.
				closeFrameParams.width = closeFrameParams.height = (GameUtils.refHeight * 78) / 720;
				closeFrameParams.topMargin = (GameUtils.refHeight * 16) / 720;
				closeFrameParams.rightMargin = ref.scaleDesignWidth(16);

				ImageView closeIcon = infoDialog.findViewById(R.id.ic_close);
				FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
				closeIconParams.width = closeIconParams.height = (GameUtils.refHeight * 34) / 720;

				ImageView girlImage = infoDialog.findViewById(R.id.img_girl);
				FrameLayout.LayoutParams girlImageParams = (FrameLayout.LayoutParams) girlImage.getLayoutParams();
				GameUtils instance2 = this.screenScaler;
				girlImageParams.width = instance2.scaleDesignWidth(326);
				girlImageParams.height = (GameUtils.refHeight * 555) / 720;
				girlImageParams.leftMargin = instance2.scaleDesignWidth(20);

				View centerLinear = infoDialog.findViewById(R.id.center_linear);
				FrameLayout.LayoutParams centerLinearParams = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
				GameUtils instance3 = this.screenScaler;
				centerLinearParams.width = instance3.scaleDesignWidth(849);
				centerLinearParams.height = (GameUtils.refHeight * 554) / 720;
				centerLinearParams.leftMargin = instance3.scaleDesignWidth(80);
				centerLinearParams.topMargin = (GameUtils.refHeight * 60) / 720;

				ImageView[] benefitImages = new android.widget.ImageView[5];
				android.widget.TextView[] benefitTexts = new android.widget.TextView[5];

				// Dialog ids img1..img5 and txt1..txt5 are looked up by name, so the layout must
				// define all five of each or the layout-param casts below fail.
				int i = 0;
				while (i < 5) {
					benefitImages[i] = infoDialog.findViewById(getResources().getIdentifier("img" + (i + 1), "id", getPackageName()));
					benefitTexts[i] = infoDialog.findViewById(getResources().getIdentifier(StringUtils.concat("txt", i + 1), "id", getPackageName()));
					LinearLayout.LayoutParams benefitImageParams = (LinearLayout.LayoutParams) benefitImages[i].getLayoutParams();
					// The third image is wider and shorter, the fourth is square, and the rest
					// share one size.
					if (i == 2) {
						GameUtils instance1 = this.screenScaler;
						benefitImageParams.width = instance1.scaleDesignWidth(172);
						benefitImageParams.height = (GameUtils.refHeight * 77) / 720;
					} else if (i == 3) {
						benefitImageParams.width = (GameUtils.refHeight * 101) / 720;
						benefitImageParams.height = (GameUtils.refHeight * 101) / 720;
					} else {
						GameUtils instance4 = this.screenScaler;
						benefitImageParams.width = instance4.scaleDesignWidth(155);
						benefitImageParams.height = (GameUtils.refHeight * 119) / 720;
					}
					LinearLayout.LayoutParams benefitTextParams = (LinearLayout.LayoutParams) benefitTexts[i].getLayoutParams();
					benefitTextParams.leftMargin = this.screenScaler.scaleDesignWidth(60);
					benefitTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
					benefitTexts[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(38.0f));
					i++;
				}

				// Close is the only way out of this non-cancelable dialog.
				closeFrame.setOnClickListener(new AlertButtonListener(this, 4));
				infoDialog.show();
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_vip_level);
		// Installs CrashHandler2 as the process-wide default handler for uncaught exceptions.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler2(this));
		ArrayList arrayList = GameUtils.chatMessages;

		LoadingDialog loadingDialog = new LoadingDialog(this);
		sessionHelper = loadingDialog;

		soundPlayer = SoundPlayer.getInstance(this);
		// Created before setData and before onResume publishes it to GameUtils.uiHandler.
		messageHandler = new Handler(new ActivityMessageHandler(this, 21));
		// The activity layout reuses the dialog's view ids, so the same sizing as in the dialog is
		// applied here, with smaller close margins and a negative girl margin.
		invitePlayText = findViewById(R.id.invite_play_txt);
		FrameLayout.LayoutParams inviteTextParams = (FrameLayout.LayoutParams) invitePlayText.getLayoutParams();
		GameUtils instance = this.screenScaler;
		inviteTextParams.width = instance.scaleDesignWidth(654);
		inviteTextParams.height = (GameUtils.refHeight * 106) / 720;
		ViewUtils.setScaledPadding(GameUtils.refHeight, 20, 720, invitePlayText, 0, 0, 0);
		invitePlayText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
		invitePlayText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(40.0f));
		closeFrame = findViewById(R.id.close);
		FrameLayout.LayoutParams closeFrameParams = (FrameLayout.LayoutParams) closeFrame.getLayoutParams();
		GameUtils ref = this.screenScaler;
		closeFrameParams.width = closeFrameParams.height = (GameUtils.refHeight * 78) / 720;
		closeFrameParams.topMargin = (GameUtils.refHeight * 10) / 720;
		closeFrameParams.rightMargin = ref.scaleDesignWidth(10);
		closeFrame.setOnClickListener(this);
		ImageView closeIcon = findViewById(R.id.ic_close);
		FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) closeIcon.getLayoutParams();
		closeIconParams.width = closeIconParams.height = (GameUtils.refHeight * 34) / 720;
		ImageView girlImage = findViewById(R.id.img_girl);
		FrameLayout.LayoutParams girlImageParams = (FrameLayout.LayoutParams) girlImage.getLayoutParams();
		GameUtils instance2 = this.screenScaler;
		girlImageParams.width = instance2.scaleDesignWidth(326);
		girlImageParams.height = (GameUtils.refHeight * 555) / 720;
		// A negative margin of 20 design units pulls the image slightly past the left edge.
		girlImageParams.leftMargin = instance2.scaleDesignWidth(-20);
		View centerLinear = findViewById(R.id.center_linear);
		FrameLayout.LayoutParams centerLinearParams = (FrameLayout.LayoutParams) centerLinear.getLayoutParams();
		centerLinearParams.topMargin = (GameUtils.refHeight * 115) / 720;
		GameUtils instance3 = this.screenScaler;
		centerLinearParams.leftMargin = instance3.scaleDesignWidth(80);
		View innerLinear = findViewById(R.id.linear1);
		LinearLayout.LayoutParams innerLinearParams = (LinearLayout.LayoutParams) innerLinear.getLayoutParams();
		GameUtils instance4 = this.screenScaler;
		innerLinearParams.width = instance4.scaleDesignWidth(1035);
		yourText = findViewById(R.id.your_txt);
		yourText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
		yourText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32.0f));
		View progressFrame = findViewById(R.id.fmProgress);
		LinearLayout.LayoutParams progressFrameParams = (LinearLayout.LayoutParams) progressFrame.getLayoutParams();
		progressFrameParams.height = (GameUtils.refHeight * 130) / 720;
		progressBar = findViewById(R.id.progress);
		FrameLayout.LayoutParams progressBarParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
		GameUtils instance5 = this.screenScaler;
		progressBarParams.width = instance5.scaleDesignWidth(400);
		progressBarParams.height = (GameUtils.refHeight * 29) / 720;
		GameUtils instance6 = this.screenScaler;
		progressBarParams.leftMargin = instance6.scaleDesignWidth(106);
		progressBarParams.rightMargin = this.screenScaler.scaleDesignWidth(86);
		currentLevelFrame = findViewById(R.id.c_level_frm);
		FrameLayout.LayoutParams currentLevelFrameParams = (FrameLayout.LayoutParams) currentLevelFrame.getLayoutParams();
		currentLevelFrameParams.width = currentLevelFrameParams.height = (GameUtils.refHeight * 76) / 720;
		GameUtils instance7 = this.screenScaler;
		currentLevelFrameParams.leftMargin = instance7.scaleDesignWidth(40);
		currentLevelStone = findViewById(R.id.c_level_ston);
		FrameLayout.LayoutParams currentLevelStoneParams = (FrameLayout.LayoutParams) currentLevelStone.getLayoutParams();
		currentLevelStoneParams.width = currentLevelStoneParams.height = (GameUtils.refHeight * 65) / 720;
		progressText = findViewById(R.id.progress_txt);
		progressText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(20.0f));
		progressText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
		// Top padding of 10 design units, 15 px when refHeight is 1080.
		progressText.setPadding(0, (GameUtils.refHeight * 10) / 720, 0, 0);
		android.widget.TextView progressPercentText = progressText;
		FrameLayout.LayoutParams progressPercentTextParams = (FrameLayout.LayoutParams) progressPercentText.getLayoutParams();
		progressPercentTextParams.width = this.screenScaler.scaleDesignWidth(53);
		progressPercentTextParams.height = (GameUtils.refHeight * 44) / 720;
		progressPercentTextParams.bottomMargin = this.screenScaler.scaleDesignWidth(4);
		progressPointsText = findViewById(R.id.progress_txt2);
		progressPointsText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
		progressPointsText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0f));
		android.widget.TextView progressPointsTextView = progressPointsText;
		ViewUtils.setScaledPadding(GameUtils.refHeight, 4, 720, progressPointsTextView, 0, 0, 0);
		nextLevelFrame = findViewById(R.id.next_level_frm);
		FrameLayout.LayoutParams nextLevelFrameParams = (FrameLayout.LayoutParams) nextLevelFrame.getLayoutParams();
		nextLevelFrameParams.width = nextLevelFrameParams.height = (GameUtils.refHeight * 76) / 720;
		nextLevelStone = findViewById(R.id.next_level_ston);
		FrameLayout.LayoutParams nextLevelStoneParams = (FrameLayout.LayoutParams) nextLevelStone.getLayoutParams();
		nextLevelStoneParams.width = nextLevelStoneParams.height = (GameUtils.refHeight * 65) / 720;
		LinearLayout tableLayout = findViewById(R.id.table);
		LinearLayout.LayoutParams tableLayoutParams = (LinearLayout.LayoutParams) tableLayout.getLayoutParams();
		GameUtils instance9 = this.screenScaler;
		tableLayoutParams.width = instance9.scaleDesignWidth(1015);
		tableLayoutParams.height = (GameUtils.refHeight * 456) / 720;
		tableLayoutParams.rightMargin = this.screenScaler.scaleDesignWidth(20);
		howToEarnText = findViewById(R.id.how_to_earn);
		howToEarnText.setOnClickListener(this);
		android.widget.TextView vipText = howToEarnText;
		FrameLayout.LayoutParams vipTextParams = (FrameLayout.LayoutParams) vipText.getLayoutParams();
		vipTextParams.width = this.screenScaler.scaleDesignWidth(153);
		vipTextParams.height = (GameUtils.refHeight * 54) / 720;
		vipText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(18.0f));
		howToEarnText.setTypeface(FontLoader.getTypeface(getApplicationContext()));
		android.widget.TextView vipTextView = howToEarnText;
		vipTextView.setPadding(this.screenScaler.scaleDesignWidth(36), 0, 0, 0);

		// Resolves views by generated names: row1..row6, txt_header1..6, r1..r6 and name1..name6.
		for (int i = 0; i < rows.length; i++) {
			LinearLayout[] rowViews = rows;
			Resources resources = getResources();
			StringBuilder rowIdBuilder = new StringBuilder();
			rowIdBuilder.append("row");
			rowIdBuilder.append(i + 1);
			rowViews[i] = findViewById(resources.getIdentifier(rowIdBuilder.toString(), "id", getPackageName()));
			headerTexts[i] = findViewById(getResources().getIdentifier(StringUtils.concat("txt_header", i + 1), "id", getPackageName()));
			rankIcons[i] = findViewById(getResources().getIdentifier(StringUtils.concat("r", i + 1), "id", getPackageName()));
			levelNames[i] = findViewById(getResources().getIdentifier(StringUtils.concat("name", i + 1), "id", getPackageName()));
			// French headers use 22 design units instead of 30, so the longer French titles fit.
			headerTexts[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 22.0f : 30.0f));
			headerTexts[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));

			// Only the first five rows have benefit cells
			if (i < benefitRow1.length) {
				benefitRow1[i] = findViewById(getResources().getIdentifier(StringUtils.concat("txt_header_r1", i + 1), "id", getPackageName()));
				benefitRow2[i] = findViewById(getResources().getIdentifier(StringUtils.concat("txt_header_r2", i + 1), "id", getPackageName()));
				benefitRow3[i] = findViewById(getResources().getIdentifier(StringUtils.concat("txt_header_r3", i + 1), "id", getPackageName()));
				benefitRow4[i] = findViewById(getResources().getIdentifier(StringUtils.concat("txt_header_r4", i + 1), "id", getPackageName()));
				benefitRow5[i] = findViewById(getResources().getIdentifier(StringUtils.concat("txt_header_r5", i + 1), "id", getPackageName()));
				benefitRow6[i] = findViewById(getResources().getIdentifier(StringUtils.concat("txt_header_r6", i + 1), "id", getPackageName()));
				benefitRow1[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0f));
				benefitRow1[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
				benefitRow2[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0f));
				benefitRow2[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
				benefitRow3[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0f));
				benefitRow3[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
				benefitRow4[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0f));
				benefitRow4[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
				benefitRow5[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0f));
				benefitRow5[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
				benefitRow6[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0f));
				benefitRow6[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
			}

			LinearLayout.LayoutParams rankIconParams = (LinearLayout.LayoutParams) rankIcons[i].getLayoutParams();
			rankIconParams.width = rankIconParams.height = (GameUtils.refHeight * 60) / 720;
			rankIconParams.leftMargin = this.screenScaler.scaleDesignWidth(20);

			// Only the text size differs by row: 22 for row 3, 26 for row 4 and 24 for the others.
			switch (i) {
				case 0: {
					levelNames[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0f));
					levelNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
					break;
				}
				case 1: {
					levelNames[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0f));
					levelNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
					break;
				}
				case 2: {
					levelNames[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22.0f));
					levelNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
					break;
				}
				case 3: {
					levelNames[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(26.0f));
					levelNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
					break;
				}
				case 4: {
					levelNames[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0f));
					levelNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
					break;
				}
				case 5: {
					levelNames[i].setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24.0f));
					levelNames[i].setTypeface(FontLoader.getTypeface(getApplicationContext()));
					break;
				}
			}
		}

		// Disabled so the player cannot drag the bar; it only displays progress.
		progressBar.setEnabled(false);

		Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
		rotateAnimation.setDuration(3000);
		rotateAnimation.setFillAfter(false);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(-1);

		Intent intent = getIntent();

		// The "data" extra is the JSON string that setData parses; if it is missing or malformed,
		// setData reports the parse error and the table stays empty.
		if (intent != null) {
			setData(intent.getStringExtra("data"));
		}

		if (Dashboard.uiHandler != null) {
			// Notifies the Dashboard handler, when one exists, with message 1067.
			Dashboard.uiHandler.sendEmptyMessage(1067);
		}

		sdkVersion = Build.VERSION.SDK_INT;
		// Immersive full-screen flags
		getWindow().getDecorView().setSystemUiVisibility(5894);
		View decorView = getWindow().getDecorView();
		// The listener gets the decor view so it can act when the system bars change visibility.
		decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(1, decorView));
		// Reset to false in finish; it stays true while this screen is open.
		GameUtils.isNotEnoughStoneShown = true;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Unlike onResume, pause marks the app as out of the foreground, but it still leaves this
		// activity's handler and references published.
		PrefrenceManager.isAppInForeground = false;
		GameUtils.uiHandler = messageHandler;
		ActiveBoosterDialog.gameActivity = this;
		ActiveBoosterDialog.currentActivity2 = this;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Published on every resume so messages routed through GameUtils.uiHandler and
		// ActiveBoosterDialog reach this screen while it is in front.
		GameUtils.uiHandler = messageHandler;
		ActiveBoosterDialog.gameActivity = this;
		ActiveBoosterDialog.currentActivity2 = this;
		PrefrenceManager.isAppInForeground = true;

		// When isRatingPrompted is set, returning to this screen runs GameUtils.checkRejoinTable.
		if (GameUtils.isRatingPrompted) {
			GameUtils.checkRejoinTable();
		}
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplies the immersive flags when focus returns, for example after the info dialog
		// closes or the system bars were shown.
		if (hasFocus && sdkVersion >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(5894);
		}
	}

	@Override
	public final void attachBaseContext(Context context) {
		// Wrapping the base context before the activity uses it means getString and layout
		// inflation read resources through the context LocaleWrapper returns.
		super.attachBaseContext(LocaleWrapper.wrap(context));
	}

	@Override
	public final void onBackPressed() {
		// The default behaviour finishes the activity, so the cleanup in finish runs on back
		// presses too.
		super.onBackPressed();
	}
}
