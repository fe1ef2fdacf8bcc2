/*
 * Runnable that works on a LeagueMaster screen in one of two ways, chosen by the mode given at
 * construction. Mode 0 builds and shows the league-broken dialog for the rejoinList entry at
 * lastLeagueMultiplier. It scales every view to the screen and wires the two rejoin offers and the
 * give-up button. Any other mode animates the already built multiplier row from
 * lastLeagueMultiplier to leagueMultiplier, handing each slot to animate_views with a growing
 * delay. Both paths read and write the master's fields and views directly, so the task has to run
 * on the UI thread after those fields are set.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.state.GameUtils;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.StringUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class LeagueBrokenTask implements Runnable {
    /**
     * 0 builds the broken-league dialog; any other value runs the multiplier animation.
     */
    public final int mode;
    public final LeagueMaster master;

    public LeagueBrokenTask(LeagueMaster leagueMaster, int i) {
        this.mode = i;
        this.master = leagueMaster;
    }

    @Override
    public final void run() {
        int i = this.mode;
        LeagueMaster leagueMaster = this.master;
        switch (i) {
            case 0:
                // The rejoin option is picked by the previous multiplier index, so
                // lastLeagueMultiplier must be a valid index into rejoinList or get throws.
                LeagueMaster.RejoinModel rejoinModel = (LeagueMaster.RejoinModel) leagueMaster.rejoinList.get(leagueMaster.lastLeagueMultiplier);
                // Skipped while a dialog is already showing, so running the task twice does not
                // stack dialogs; a dismissed one is rebuilt from scratch.
                if (leagueMaster.leagueDialog == null || !leagueMaster.leagueDialog.isShowing()) {
                    // The dialog is stored on the master so later runs can check whether it is
                    // still showing.
                    leagueMaster.leagueDialog = new Dialog(leagueMaster, R.style.DailogTheme);
                    leagueMaster.leagueDialog.requestWindowFeature(1);
                    leagueMaster.leagueDialog.setContentView(R.layout.league_broken);
                    // Not cancelable: the player leaves through the give-up button or one of the
                    // play-now offers.
                    leagueMaster.leagueDialog.setCancelable(false);
                    // Applies the master's saved system UI flags to the dialog window, since a
                    // dialog window has its own decor view.
                    leagueMaster.leagueDialog.getWindow().getDecorView().setSystemUiVisibility(leagueMaster.systemUiFlags);
                    SoundPlayer sh = leagueMaster.sessionHelper;
                    try {
                        // The sound plays only when it is enabled in preferences and the app is in
                        // the foreground; any error is printed and ignored so the dialog is still
                        // built.
                        if (PrefrenceManager.isSoundEnabled() && SoundPlayer.isAppInForeground(sh.context)) {
                            SoundPlayer.soundPool.play(SoundPlayer.leagueBrokenSound, SoundPlayer.volume, SoundPlayer.volume, 1, 0, 1.0f);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ImageView header = (ImageView) leagueMaster.leagueDialog.findViewById(R.id.header);
                    header.setBackgroundResource(R.drawable.league_hdr_fr);
                    LinearLayout.LayoutParams header_param = (LinearLayout.LayoutParams) header.getLayoutParams();
                    // Heights and vertical margins scale from a 720-pixel design height. With
                    // refHeight 1080, 10 becomes 15 and 106 becomes 159 after integer division.
                    // Widths go through scaleDesignWidth instead.
                    header_param.topMargin = GameUtils.refHeight * 10 / 720;
                    header_param.width = leagueMaster.gameUtils.scaleDesignWidth(600);
                    header_param.height = GameUtils.refHeight * 106 / 720;
                    LinearLayout.LayoutParams infoText_param = (LinearLayout.LayoutParams) ((FrameLayout) leagueMaster.leagueDialog.findViewById(R.id.info_txt_detail)).getLayoutParams();
                    infoText_param.topMargin = GameUtils.refHeight * 30 / 720;
                    // infoImage, giveUpButton and leagueOverText are stored on the master, unlike
                    // the local view arrays, so they stay reachable after this method returns.
                    leagueMaster.infoImage = (ImageView) leagueMaster.leagueDialog.findViewById(R.id.info_txt);
                    leagueMaster.infoImage.setBackgroundResource(R.drawable.txt_league_broken_fr);
                    FrameLayout.LayoutParams infoText_param1 = (FrameLayout.LayoutParams) leagueMaster.infoImage.getLayoutParams();
                    infoText_param1.width = leagueMaster.gameUtils.scaleDesignWidth(407);
                    infoText_param1.height = GameUtils.refHeight * 72 / 720;
                    LinearLayout.LayoutParams multiplierLin_param = (LinearLayout.LayoutParams) leagueMaster.leagueDialog.findViewById(R.id.multiplier_lin).getLayoutParams();
                    multiplierLin_param.topMargin = GameUtils.refHeight * 40 / 720;
                    multiplierLin_param.width = leagueMaster.gameUtils.scaleDesignWidth(626);
                    multiplierLin_param.height = GameUtils.refHeight * 156 / 720;
                    // Padding goes on the row after its size is set, insetting the slots by 26
                    // scaled units on each side.
                    leagueMaster.leagueDialog.findViewById(R.id.multiplier_lin).setPadding(leagueMaster.gameUtils.scaleDesignWidth(26), 0, leagueMaster.gameUtils.scaleDesignWidth(26), 0);
                    TextView[] unselectTexts = new TextView[5];
                    TextView[] selectTexts = new TextView[5];
                    // Five multiplier slots, each found by a resource name built from a prefix and
                    // i4 + 1. The layout must therefore define multiplier1 to multiplier5 and
                    // select_multiplayer1 to select_multiplayer5; a missing id yields a null view,
                    // and reading its layout params throws.
                    for (int i4 = 0; i4 < 5; i4++) {
                        unselectTexts[i4] = (TextView) leagueMaster.leagueDialog.findViewById(leagueMaster.getResources().getIdentifier("multiplier" + (i4 + 1), "id", leagueMaster.getPackageName()));
                        FrameLayout.LayoutParams unSelectMulti_param = (FrameLayout.LayoutParams) unselectTexts[i4].getLayoutParams();
                        unSelectMulti_param.width = leagueMaster.gameUtils.scaleDesignWidth(100);
                        unSelectMulti_param.height = GameUtils.refHeight * 120 / 720;
                        // Text size unit 0 is pixels, so the value from scaleHeight is used as-is.
                        unselectTexts[i4].setTextSize(0, GameUtils.scaleHeight(50.0f));
                        unselectTexts[i4].setTypeface(FontLoader.getTypeface(leagueMaster));
                        selectTexts[i4] = (TextView) leagueMaster.leagueDialog.findViewById(leagueMaster.getResources().getIdentifier(StringUtils.concat("select_multiplayer", i4 + 1), "id", leagueMaster.getPackageName()));
                        FrameLayout.LayoutParams selectMulti_param = (FrameLayout.LayoutParams) selectTexts[i4].getLayoutParams();
                        selectMulti_param.width = leagueMaster.gameUtils.scaleDesignWidth(114);
                        selectMulti_param.height = GameUtils.refHeight * 156 / 720;
                        selectTexts[i4].setTextSize(0, GameUtils.scaleHeight(50.0f));
                        selectTexts[i4].setTypeface(FontLoader.getTypeface(leagueMaster));
                        // Slot state is compared with the rejoin model's index. With index 2,
                        // slots 0 and 1 get the passed background, slot 2 shows its selected view,
                        // and slots 3 and 4 get the remaining background. indexOf matches by
                        // equals, so it returns lastLeagueMultiplier unless an equal model sits
                        // earlier in the list.
                        if (i4 == leagueMaster.rejoinList.indexOf(rejoinModel)) {
                            selectTexts[i4].setVisibility(View.VISIBLE);
                        } else if (i4 < leagueMaster.rejoinList.indexOf(rejoinModel)) {
                            unselectTexts[i4].setBackgroundResource(R.drawable.bg_unselect_event);
                            unselectTexts[i4].setVisibility(View.VISIBLE);
                            selectTexts[i4].setVisibility(View.INVISIBLE);
                        } else {
                            unselectTexts[i4].setBackgroundResource(R.drawable.bg_unselect_event_remain);
                            unselectTexts[i4].setVisibility(View.VISIBLE);
                            selectTexts[i4].setVisibility(View.INVISIBLE);
                        }
                    }
                    TextView title1 = (TextView) leagueMaster.leagueDialog.findViewById(R.id.title_1);
                    ((LinearLayout.LayoutParams) title1.getLayoutParams()).topMargin = GameUtils.refHeight * 40 / 720;
                    title1.setTextSize(0, GameUtils.scaleHeight(32.0f));
                    title1.setTypeface(FontLoader.getTypeface(leagueMaster));
                    // The multiplier label is one-based, so index 2 shows as 3X; the same string
                    // goes into both titles and the play-now texts.
                    title1.setText(leagueMaster.getString(R.string.broke_leak_desc1, new Object[]{leagueMaster.rejoinList.indexOf(rejoinModel) + 1 + "X"}));
                    TextView title2 = (TextView) leagueMaster.leagueDialog.findViewById(R.id.title_2);
                    ((LinearLayout.LayoutParams) title2.getLayoutParams()).topMargin = GameUtils.refHeight * 25 / 720;
                    title2.setTextSize(0, GameUtils.scaleHeight(32.0f));
                    title2.setTypeface(FontLoader.getTypeface(leagueMaster));
                    title2.setText(leagueMaster.getString(R.string.broke_leak_desc2, new Object[]{leagueMaster.rejoinList.indexOf(rejoinModel) + 1 + "X"}));
                    ((LinearLayout.LayoutParams) ((LinearLayout) leagueMaster.leagueDialog.findViewById(R.id.btn_lin)).getLayoutParams()).topMargin = GameUtils.refHeight * 40 / 720;
                    leagueMaster.giveUpButton = (TextView) leagueMaster.leagueDialog.findViewById(R.id.giveup_btn);
                    LinearLayout.LayoutParams btn_param = (LinearLayout.LayoutParams) leagueMaster.giveUpButton.getLayoutParams();
                    btn_param.width = leagueMaster.gameUtils.scaleDesignWidth(208);
                    btn_param.height = GameUtils.refHeight * 92 / 720;
                    // French text gets a smaller size on the give-up button, 26 instead of 32.
                    leagueMaster.giveUpButton.setTextSize(0, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 26.0f : 32.0f));
                    leagueMaster.giveUpButton.setTypeface(FontLoader.getTypeface(leagueMaster));
                    leagueMaster.leagueOverText = (TextView) leagueMaster.leagueDialog.findViewById(R.id.league_over_break);
                    leagueMaster.leagueOverText.setTextSize(0, GameUtils.scaleHeight(36.0f));
                    leagueMaster.leagueOverText.setTypeface(FontLoader.getTypeface(leagueMaster));
                    FrameLayout[] playNowFrames = new FrameLayout[2];
                    TextView[] playNowTexts = new TextView[2];
                    TextView[] entryChipsTexts = new TextView[2];
                    // Two rejoin offers: index 0 is priced in rejoinModel.gems and index 1 in
                    // rejoinModel.notes. Each frame gets its own ClickActionListener carrying that
                    // index and the chosen model.
                    for (int i5 = 0; i5 < 2; i5++) {
                        playNowFrames[i5] = (FrameLayout) leagueMaster.leagueDialog.findViewById(leagueMaster.getResources().getIdentifier("play_now_frm" + (i5 + 1), "id", leagueMaster.getPackageName()));
                        LinearLayout.LayoutParams payNow_param = (LinearLayout.LayoutParams) playNowFrames[i5].getLayoutParams();
                        payNow_param.width = leagueMaster.gameUtils.scaleDesignWidth(208);
                        payNow_param.height = GameUtils.refHeight * 92 / 720;
                        playNowTexts[i5] = (TextView) leagueMaster.leagueDialog.findViewById(leagueMaster.getResources().getIdentifier(StringUtils.concat("play_now", i5 + 1), "id", leagueMaster.getPackageName()));
                        playNowTexts[i5].setTextSize(0, GameUtils.scaleHeight(26.0f));
                        playNowTexts[i5].setTypeface(FontLoader.getTypeface(leagueMaster));
                        // Both play-now labels show the same multiplier text; only the price
                        // differs between the two offers.
                        playNowTexts[i5].setText(leagueMaster.getString(R.string.keep_league_2x, new Object[]{leagueMaster.rejoinList.indexOf(rejoinModel) + 1 + "X"}));
                        LinearLayout.LayoutParams jointFrm_param = (LinearLayout.LayoutParams) leagueMaster.leagueDialog.findViewById(leagueMaster.getResources().getIdentifier(StringUtils.concat("join_price_frm", i5 + 1), "id", leagueMaster.getPackageName())).getLayoutParams();
                        jointFrm_param.width = leagueMaster.gameUtils.scaleDesignWidth(85);
                        jointFrm_param.height = GameUtils.refHeight * 25 / 720;
                        LinearLayout.LayoutParams chipIcon_param = (LinearLayout.LayoutParams) leagueMaster.leagueDialog.findViewById(leagueMaster.getResources().getIdentifier(StringUtils.concat("chip_icon", i5 + 1), "id", leagueMaster.getPackageName())).getLayoutParams();
                        // The chip icon scales both width and height by design height, keeping its
                        // 27 by 21 shape whatever the screen width.
                        int refHeight = GameUtils.refHeight;
                        chipIcon_param.width = refHeight * 27 / 720;
                        chipIcon_param.height = refHeight * 21 / 720;
                        entryChipsTexts[i5] = (TextView) leagueMaster.leagueDialog.findViewById(leagueMaster.getResources().getIdentifier(StringUtils.concat("entry_chip", i5 + 1), "id", leagueMaster.getPackageName()));
                        LinearLayout.LayoutParams entryChip_param = (LinearLayout.LayoutParams) entryChipsTexts[i5].getLayoutParams();
                        // A negative scaled left margin pulls the amount left toward the chip
                        // icon.
                        entryChip_param.leftMargin = leagueMaster.gameUtils.scaleDesignWidth(-4);
                        entryChipsTexts[i5].setTextSize(0, GameUtils.scaleHeight(16.0f));
                        entryChipsTexts[i5].setTypeface(FontLoader.getTypeface(leagueMaster));
                        entryChipsTexts[i5].setText(PrefrenceManager.formatAmount(i5 == 0 ? rejoinModel.gems : rejoinModel.notes));
                        LinearLayout.LayoutParams orText_param = (LinearLayout.LayoutParams) leagueMaster.leagueDialog.findViewById(leagueMaster.getResources().getIdentifier(StringUtils.concat("or_txt", i5 + 1), "id", leagueMaster.getPackageName())).getLayoutParams();
                        orText_param.width = leagueMaster.gameUtils.scaleDesignWidth(67);
                        orText_param.height = GameUtils.refHeight * 37 / 720;
                        // The chained assignment gives the or label equal left and right margins
                        // of 16 scaled units.
                        orText_param.leftMargin = orText_param.rightMargin = leagueMaster.gameUtils.scaleDesignWidth(16);
                        playNowFrames[i5].setOnClickListener(new ClickActionListener(leagueMaster, i5, rejoinModel));
                    }
                    // Give-up uses LeagueMasterClickListener mode 3. The dialog is shown only
                    // after every view is sized and wired.
                    leagueMaster.giveUpButton.setOnClickListener(new LeagueMasterClickListener(leagueMaster, 3));
                    leagueMaster.leagueDialog.show();
                }
                return;
            default:
                // The animation reuses multiplierTexts and selectMultiplierTexts, which must
                // already hold every slot up to the larger of the two multipliers.
                int difference = leagueMaster.leagueMultiplier - leagueMaster.lastLeagueMultiplier;
                TextView[] unselectedViews = leagueMaster.multiplierTexts;
                // On a drop, slots below the old multiplier are first reset to the passed
                // background, before the downward animation runs.
                if (difference < 0) {
                    for (int i6 = 0; i6 < leagueMaster.lastLeagueMultiplier; i6++) {
                        unselectedViews[i6].setBackgroundResource(R.drawable.bg_unselect_event);
                    }
                }
                // Both multipliers become one-based counts here, and extraAdded is their
                // difference. Zero, meaning no change, takes the rising branch and still plays the
                // up sound.
                int lastleagueMulti = leagueMaster.lastLeagueMultiplier + 1;
                int leagueMulti = leagueMaster.leagueMultiplier + 1;
                int extraAdded = leagueMulti - lastleagueMulti;
                if (extraAdded >= 0) {
                    leagueMaster.sessionHelper.playMultiplierUp();
                    int startDelay = 0;
                    // Slots below the old index get the passed background at once, and each slot
                    // from the old index up to the new one is animated. startDelay grows on every
                    // iteration, so the delay equals i7 * 100 ms. Example: old 1 and new 3 give
                    // lastleagueMulti 2 and leagueMulti 4. Slot 0 is set directly, and slots 1, 2
                    // and 3 animate at 100, 200 and 300 ms, with slot 3 flagged as last.
                    for (int i7 = 0; i7 < leagueMulti; i7++) {
                        if (i7 >= lastleagueMulti - 1) {
                            if (i7 == leagueMaster.lastLeagueMultiplier - 1) {
                                Animation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                                anim.setDuration(100L);
                                anim.setStartOffset(100L);
                                anim.setInterpolator(new LinearInterpolator());
                                anim.setFillAfter(false);
                                TextView[] selectedViews = leagueMaster.selectMultiplierTexts;
                                selectedViews[i7].setVisibility(View.VISIBLE);
                                selectedViews[i7].startAnimation(anim);
                            } else {
                                int delay = startDelay * 100;
                                boolean isLast = i7 == leagueMulti - 1;
                                leagueMaster.animate_views(i7, false, delay, isLast);
                            }
                        } else {
                            unselectedViews[i7].setBackgroundResource(R.drawable.bg_unselect_event);
                        }
                        startDelay++;
                    }
                } else {
                    // The falling branch walks from the old index down to slot 0 and plays the
                    // down sound once, at the first slot. Example: old 3 and new 1 animate slots
                    // 3, 2, 1 and 0 at 0, 100, 200 and 300 ms, with slot 0 flagged as last.
                    int lastMulti = lastleagueMulti - 1;
                    int startDelay2 = 0;
                    for (int i8 = lastMulti; i8 >= 0; i8--) {
                        if (i8 == lastMulti && lastleagueMulti != leagueMulti) {
                            leagueMaster.sessionHelper.playMultiplierDown();
                        }
                        int delay2 = startDelay2 * 100;
                        boolean isLast2 = i8 == 0;
                        leagueMaster.animate_views(i8, true, delay2, isLast2);
                        startDelay2++;
                    }
                }
                return;
        }
    }
}
