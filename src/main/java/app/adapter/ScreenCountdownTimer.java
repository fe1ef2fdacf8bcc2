/*
 * Drives one-second countdowns for several screens. kind chooses how ticks and the finish are
 * handled, host holds the screen or adapter, and payload holds the view holder, view or flag for
 * that kind. Ticks write the remaining time into a label, usually split into hours, minutes and
 * seconds. Finishing may ask the server for fresh data, reload lotto tournament info, or hide an
 * image and stop a sound. host and payload are cast on each call, so the caller must pass the
 * types its kind expects, or the cast throws.
 */
package app.adapter;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.EmojiSoundFeature;
import com.drarirel.beloteonline.activity.LottoLand;
import com.drarirel.beloteonline.activity.MessageListAdapter;
import com.drarirel.beloteonline.activity.MessageScreen;
import com.drarirel.beloteonline.activity.OfferViewHolder2;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.FeatureAdapter;
import com.drarirel.beloteonline.activity.GameFeatureViewHolder;

import app.challenge.SocketEvents;

public final class ScreenCountdownTimer extends CountDownTimer {
    public final int kind;
    public final Object host;
    public final Object payload;

    public ScreenCountdownTimer(Object host, long millisInFuture, Object payload, int kind) {
        // Every kind uses the same one-second tick interval.
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onFinish() {
        int kind = this.kind;
        Object host = this.host;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Kind 0 requests new data only while EmojiSoundFeature.handler is set.
                if (EmojiSoundFeature.handler != null) {
                    SocketEvents.sendGetEarnFeatures();
                    return;
                }
                return;
            case 1:
            case 2:
                return;
            case 3:
                SocketEvents.sendGetGameFeature();
                return;
            case 4:
                // For kind 4, a true payload means the countdown was to the result time, so the
                // finish shows a loading dialog and requests the current lotto's info. A false
                // payload does nothing here.
                if (((Boolean) payload).booleanValue()) {
                    LottoLand la = (LottoLand) host;
                    la.loadingDialog.setMessage("Please Wait...");
                    la.loadingDialog.show();
                    SocketEvents.sendLoadTournamentInfo(LottoLand.currentLotto.getId());
                    return;
                }
                return;
            case 5:
                return;
            default:
                // Default kind: payload is the image to hide and host is the Playing screen. The
                // effect player is stopped, released and cleared only if it is still playing.
                ImageView tvLuckTop = (ImageView) payload;
                tvLuckTop.setVisibility(View.GONE);

                Playing pl = (Playing) host;
                MediaPlayer lMediaPlayer = pl.effectPlayer;
                if (lMediaPlayer != null && lMediaPlayer.isPlaying()) {
                    pl.effectPlayer.stop();
                    pl.effectPlayer.release();
                    pl.effectPlayer = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0: {
                TextView timerView = ((EmojiSoundViewHolder) this.payload).timerText;
                EmojiSoundAdapter adapter = (EmojiSoundAdapter) this.host;
                // For example, 3,725,000 ms left gives 3725 s, which splits into hour 1, minute 2
                // and second 5 before padding. Hours are not wrapped at 24.
                long sec = millisUntilFinished / 1000L;
                long secs = sec % 60L;
                long min = sec / 60L % 60L;
                long hour = sec / 3600L;
                StringBuilder sb = new StringBuilder();
                sb.append(adapter.pad(hour));
                sb.append(":");
                sb.append(adapter.pad(min));
                sb.append(":");
                sb.append(adapter.pad(secs));
                timerView.setText(sb.toString());
                return;
            }
            case 1: {
                QuestAdapter questAdapterCreate = (QuestAdapter) this.host;
                // remainingSeconds drops by one on every tick, even when the label below is not
                // updated.
                questAdapterCreate.remainingSeconds--;
                // Only show the countdown during the last day
                if (millisUntilFinished < 86400000) {
                    TextView txtTimeRemaining = ((QuestViewHolder) this.payload).timer;
                    long totalSeconds = millisUntilFinished / 1000;
                    long seconds = totalSeconds % 60;
                    long minutes = (totalSeconds / 60) % 60;
                    long hours = totalSeconds / 3600;
                    txtTimeRemaining.setText(questAdapterCreate.padTwoDigits(hours) + ":" + questAdapterCreate.padTwoDigits(minutes) + ":" + questAdapterCreate.padTwoDigits(seconds));
                    return;
                }
                return;
            }
            case 2:
                ((ThemeViewHolder2) this.payload).timerText.setText(ThemeAdapter.formatDuration(millisUntilFinished));
                return;
            case 3:
                // This uses the same last-day cutoff as kind 1: 86,400,000 ms is 24 hours.
                if (millisUntilFinished < 86400000) {
                    ((GameFeatureViewHolder) this.payload).timerText.setText(((FeatureAdapter) this.host).formatDuration(millisUntilFinished));
                    return;
                }
                return;
            case 4: {
                TextView view = ((LottoLand) this.host).winTimerLabel;
                LottoLand lottoLandThis = (LottoLand) this.host;
                Boolean flag = (Boolean) this.payload;
                // The label text is reset from the flag on every tick.
                view.setText(lottoLandThis.getString(flag.booleanValue() ? R.string.lotto_result_declaretime : R.string.lotto_endtime));
                ((LottoLand) this.host).winTimer.setText(LottoLand.formatDuration(millisUntilFinished));
                // Close the scratch card dialog in the last 30 seconds before the lotto ends
                if (!flag.booleanValue() && (millisUntilFinished - 30000) - 0 <= 0) {
                    ((LottoLand) this.host).enabledFlag = Boolean.FALSE;
                    // Once 30 s or less remain, for example at 29,000 ms, enabledFlag is set to
                    // FALSE on every tick. The dialog is dismissed only if it exists and is
                    // showing.
                    Dialog lottoDialog = ((LottoLand) this.host).scratchCardDialog;
                    if (lottoDialog != null && lottoDialog.isShowing()) {
                        ((LottoLand) this.host).scratchCardDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                TextView tvTimerLabel = ((OfferViewHolder2) this.payload).timerText;
                MessageListAdapter holder = (MessageListAdapter) this.host;
                MessageScreen messageScreenThis = holder.screen;
                Handler handler = MessageScreen.messageHandler;
                // This uses the same hours, minutes and seconds split as kind 0 but pads with
                // MessageScreen.padTime.
                long sec = millisUntilFinished / 1000L;
                long secs = sec % 60L;
                long min = sec / 60L % 60L;
                long hour = sec / 3600L;
                StringBuilder sb = new StringBuilder();
                sb.append(MessageScreen.padTime(hour));
                sb.append(":");
                sb.append(MessageScreen.padTime(min));
                sb.append(":");
                sb.append(MessageScreen.padTime(secs));
                tvTimerLabel.setText(sb.toString());
                return;
            }
            default:
                return;
        }
    }
}
