package com.drarirel.beloteonline.activity;

import android.os.CountDownTimer;

import com.drarirel.beloteonline.R;

import app.challenge.SocketEvents;

/**
 * Countdown for one lotto slot, ticking once a second. Tiers 0 to 4 are the five draws, each with
 * its own timer field, card label and coupon name. Tier 5 is the free minigame, and any other tier
 * drives the win timer.
 */
public final class LottoCountDownTimer extends CountDownTimer {
    public final int tier;
    public final LottoLand lottoLand;

    @Override
    public final void onFinish() {
        LottoLand lottoLand2 = this.lottoLand;
        switch (this.tier) {
            case 0:
                // Draw-level UI is reset only when the selected lotto is this tier's draw. The
                // stored timer and this tier's card frame are cleared either way.
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("BUMPER DRAW")) {
                    lottoLand2.drawTimerLayout.setVisibility(8);
                    lottoLand2.isCouponActive = false;
                    lottoLand2.magicSubText.setVisibility(0);
                    lottoLand2.couponNo = "bumper_coupon";
                    // alertDialog is static and shared, and it is dismissed only if it is
                    // currently showing.
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.bumperTimer = 0L;
                lottoLand2.timerFrame[0].setVisibility(8);
                return;
            case 1:
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("MEGA MILLION")) {
                    lottoLand2.isCouponActive = false;
                    lottoLand2.drawTimerLayout.setVisibility(8);
                    lottoLand2.magicSubText.setVisibility(0);
                    lottoLand2.couponNo = "mega_coupon";
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.megaMillionTimer = 0L;
                lottoLand2.timerFrame[1].setVisibility(8);
                return;
            case 2:
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("LOTTO TEXAS")) {
                    lottoLand2.isCouponActive = false;
                    lottoLand2.drawTimerLayout.setVisibility(8);
                    lottoLand2.magicSubText.setVisibility(0);
                    lottoLand2.couponNo = "lottotexas_coupon";
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.lottoTexasTimer = 0L;
                lottoLand2.timerFrame[2].setVisibility(8);
                return;
            case 3:
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("DAILY GRAND")) {
                    lottoLand2.isCouponActive = false;
                    lottoLand2.drawTimerLayout.setVisibility(8);
                    lottoLand2.magicSubText.setVisibility(0);
                    lottoLand2.couponNo = "dailygrand_coupon";
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.dailyGrandTimer = 0L;
                lottoLand2.timerFrame[3].setVisibility(8);
                return;
            case 4:
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("JACKPOT POOL")) {
                    lottoLand2.isCouponActive = false;
                    lottoLand2.drawTimerLayout.setVisibility(8);
                    lottoLand2.magicSubText.setVisibility(0);
                    lottoLand2.couponNo = "jackpot_coupon";
                    if (LottoLand.alertDialog != null && LottoLand.alertDialog.isShowing()) {
                        LottoLand.alertDialog.dismiss();
                    }
                }
                lottoLand2.jackpotPoolTimer = 0L;
                lottoLand2.timerFrame[4].setVisibility(8);
                return;
            case 5:
                lottoLand2.freeMinigameFrame.setVisibility(8);
                return;
            default:
                // The default tier reloads tournament details. seletedLotto is read here without a
                // null check, so it must be set before this timer finishes.
                lottoLand2.loader.setMessage("Please Wait...");
                lottoLand2.loader.show();
                SocketEvents.sendLoadTournamentDetails(LottoLand.seletedLotto.getId());
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        LottoLand lottoLand2 = this.lottoLand;
        switch (this.tier) {
            case 0:
                // Decremented once per tick, which is once a second. It is kept apart from j, and
                // only j is shown on screen.
                lottoLand2.bumperTimer = lottoLand2.bumperTimer - 1;
                lottoLand2.cardCountTexts[0].setText(LottoLand.formatDuration(j));
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("BUMPER DRAW")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 1:
                lottoLand2.megaMillionTimer = lottoLand2.megaMillionTimer - 1;
                lottoLand2.cardCountTexts[1].setText(LottoLand.formatDuration(j));
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("MEGA MILLION")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 2:
                lottoLand2.lottoTexasTimer = lottoLand2.lottoTexasTimer - 1;
                lottoLand2.cardCountTexts[2].setText(LottoLand.formatDuration(j));
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("LOTTO TEXAS")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 3:
                lottoLand2.dailyGrandTimer = lottoLand2.dailyGrandTimer - 1;
                lottoLand2.cardCountTexts[3].setText(LottoLand.formatDuration(j));
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("DAILY GRAND")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 4:
                lottoLand2.jackpotPoolTimer = lottoLand2.jackpotPoolTimer - 1;
                lottoLand2.cardCountTexts[4].setText(LottoLand.formatDuration(j));
                if (LottoLand.seletedLotto != null && LottoLand.seletedLotto.getName().equals("JACKPOT POOL")) {
                    lottoLand2.drawTimerText.setText(LottoLand.formatDuration(j));
                }
                return;
            case 5:
                // Minigame time is drawn only under 24 hours (86,400,000 ms); longer remainders
                // leave the text unchanged. For example, j = 3,725,000 gives hours 1, minutes 2
                // and seconds 5 before padZero.
                if (j < 86400000L) {
                    long j2 = j / 1000L;
                    long j3 = j2 % 60L;
                    String minutes = LottoLand.padZero((j2 / 60L) % 60L);
                    lottoLand2.minigameTimerText.setText(LottoLand.padZero(j2 / 3600L) + ":" + minutes + ":" + LottoLand.padZero(j3));
                }
                return;
            default:
                // The win timer is shown only while tab 0 is selected. On other tabs, ticks pass
                // without touching it.
                if (lottoLand2.seletedTab == 0) {
                    lottoLand2.findViewById(R.id.timer_frm).setVisibility(0);
                    lottoLand2.winTimer.setText(LottoLand.formatDuration(j));
                    lottoLand2.winTimer.setVisibility(0);
                }
                return;
        }
    }

    public LottoCountDownTimer(LottoLand lottoLand2, long j, int i) {
        // The tick interval is fixed at 1000 ms, and j is the total duration in milliseconds.
        super(j, 1000L);
        this.tier = i;
        this.lottoLand = lottoLand2;
    }
}
