/*
 * Drives the lotto screen's countdowns at a 1-second interval, with tier picking the target. Tiers
 * 0 to 4 are the draws BUMPER DRAW, MEGA MILLION, LOTTO TEXAS, DAILY GRAND and JACKPOT POOL, tier
 * 5 is the free minigame, and any other tier is the win timer. Each draw tier writes its remaining
 * time to its own tag label and, while that draw is LottoLand.currentLotto, to the shared draw
 * timer text. When a draw tier finishes, it clears its time and coupon background; if it is the
 * current draw, it also swaps the timer for the booster layout and records the coupon type.
 */
package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.drarirel.beloteonline.R;

import app.challenge.SocketEvents;

public final class LottoCountDownTimer extends CountDownTimer {
    /**
     * Index into tag and bg_coupon for tiers 0 to 4; it is fixed per timer instance.
     */
    public final int tier;
    public final LottoLand lottoLand;

    @Override
    public final void onFinish() {
        LottoLand lottoLand2 = this.lottoLand;
        switch (this.tier) {
            case 0:
                // The shared views change only when this draw is the one displayed; currentLotto
                // is null-checked before the name comparison.
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("BUMPER DRAW")) {
                    lottoLand2.drawTimerLayout.setVisibility(View.GONE);
                    lottoLand2.couponActive = false;
                    lottoLand2.activeBoosterLayout.setVisibility(View.VISIBLE);
                    // Coupon type key for the bumper draw; each draw tier sets its own, e.g. tier
                    // 1 sets mega_coupon.
                    lottoLand2.couponType = "bumper_coupon";
                    // The dialog is dismissed only when it exists and is showing, so a finish with
                    // no dialog open does nothing here.
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                // The reset and hiding happen whether or not this draw is displayed.
                lottoLand2.bumperTime = 0L;
                lottoLand2.bg_coupon[0].setVisibility(View.GONE);
                return;
            case 1:
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("MEGA MILLION")) {
                    lottoLand2.couponActive = false;
                    lottoLand2.drawTimerLayout.setVisibility(View.GONE);
                    lottoLand2.activeBoosterLayout.setVisibility(View.VISIBLE);
                    lottoLand2.couponType = "mega_coupon";
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.megaTime = 0L;
                lottoLand2.bg_coupon[1].setVisibility(View.GONE);
                return;
            case 2:
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("LOTTO TEXAS")) {
                    lottoLand2.couponActive = false;
                    lottoLand2.drawTimerLayout.setVisibility(View.GONE);
                    lottoLand2.activeBoosterLayout.setVisibility(View.VISIBLE);
                    lottoLand2.couponType = "lottotexas_coupon";
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.lottoTexasTime = 0L;
                lottoLand2.bg_coupon[2].setVisibility(View.GONE);
                return;
            case 3:
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("DAILY GRAND")) {
                    lottoLand2.couponActive = false;
                    lottoLand2.drawTimerLayout.setVisibility(View.GONE);
                    lottoLand2.activeBoosterLayout.setVisibility(View.VISIBLE);
                    lottoLand2.couponType = "dailygrand_coupon";
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.dailyGrandTime = 0L;
                lottoLand2.bg_coupon[3].setVisibility(View.GONE);
                return;
            case 4:
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("JACKPOT POOL")) {
                    lottoLand2.couponActive = false;
                    lottoLand2.drawTimerLayout.setVisibility(View.GONE);
                    lottoLand2.activeBoosterLayout.setVisibility(View.VISIBLE);
                    lottoLand2.couponType = "jackpot_coupon";
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.jackpotTime = 0L;
                lottoLand2.bg_coupon[4].setVisibility(View.GONE);
                return;
            case 5:
                // When its countdown ends, tier 5 only hides the minigame frame.
                lottoLand2.freeMinigameFrame.setVisibility(View.GONE);
                return;
            default:
                // Requires currentLotto to be set, because its id is sent with the tournament
                // details request while the loading dialog shows.
                lottoLand2.loadingDialog.setMessage("Please Wait...");
                lottoLand2.loadingDialog.show();
                SocketEvents.sendLoadTournamentDetails(LottoLand.currentLotto.getId());
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        LottoLand lottoLand2 = this.lottoLand;
        switch (this.tier) {
            case 0:
                // The time field drops by one per tick, which is once per second at the 1000 ms
                // interval; the labels use the timer's own remaining milliseconds j instead.
                lottoLand2.bumperTime = lottoLand2.bumperTime - 1;
                lottoLand2.tag[0].setText(LottoLand.formatDuration(j));
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("BUMPER DRAW")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 1:
                lottoLand2.megaTime = lottoLand2.megaTime - 1;
                lottoLand2.tag[1].setText(LottoLand.formatDuration(j));
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("MEGA MILLION")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 2:
                lottoLand2.lottoTexasTime = lottoLand2.lottoTexasTime - 1;
                lottoLand2.tag[2].setText(LottoLand.formatDuration(j));
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("LOTTO TEXAS")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 3:
                lottoLand2.dailyGrandTime = lottoLand2.dailyGrandTime - 1;
                lottoLand2.tag[3].setText(LottoLand.formatDuration(j));
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("DAILY GRAND")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 4:
                lottoLand2.jackpotTime = lottoLand2.jackpotTime - 1;
                lottoLand2.tag[4].setText(LottoLand.formatDuration(j));
                if (LottoLand.currentLotto != null && LottoLand.currentLotto.getName().equals("JACKPOT POOL")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 5:
                // hh:mm:ss is written only below 24 hours (86,400,000 ms); at 24 hours or more,
                // the label keeps its previous text. Example: j = 3,723,000 gives j2 = 3723 s, so
                // hours 1, minutes 2 and seconds 3, each passed through padZero.
                if (j < 86400000L) {
                    long j2 = j / 1000L;
                    long j3 = j2 % 60L;
                    String minutes = LottoLand.padZero((j2 / 60L) % 60L);
                    lottoLand2.minigameTimerText.setText(LottoLand.padZero(j2 / 3600L) + ":" + minutes + ":" + LottoLand.padZero(j3));
                }
                return;
            default:
                // The win timer and its frame appear only while tab 0 is selected; on other tabs,
                // ticks change nothing.
                if (lottoLand2.tabIndex == 0) {
                    lottoLand2.findViewById(R.id.timer_frm).setVisibility(View.VISIBLE);
                    lottoLand2.winTimer.setText(LottoLand.formatDuration(j));
                    lottoLand2.winTimer.setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    /**
     * j is the total countdown in milliseconds, and ticks arrive every 1000 ms.
     */
    public LottoCountDownTimer(LottoLand lottoLand2, long j, int i) {
        super(j, 1000L);
        this.tier = i;
        this.lottoLand = lottoLand2;
    }
}
