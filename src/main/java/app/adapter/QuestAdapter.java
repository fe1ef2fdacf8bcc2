/*
 * Shows quests as rows with icon, localized title and tooltip, progress, gold reward and a claim
 * button whose state follows the quest's claim value. All rows share one countdown length taken
 * from the first quest. Each row's running timer is kept in countdowns and the holder it drives in
 * timerHolders, so rebinding a recycled holder can cancel the timer of the row it used to show.
 * Claim buttons get an ActionClickListener with code 2, which reads loader, questType, quests and
 * lastClickTime from here.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarirel.beloteonline.activity.TouchBlocker;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.QuestModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.StringUtils;

public final class QuestAdapter extends RecyclerView.Adapter {
    public ArrayList quests;
    public final Context context;
    /**
     * One timer slot per quest, sized at construction; positions index it directly, parallel to
     * timerHolders.
     */
    public final CountDownTimer[] countdowns;
    public final LoadingDialog loader;
    public final SoundPlayer soundPlayer;
    public final GameUtils sizer;
    public final int questType;
    public long lastClickTime = 0;
    public long remainingSeconds = 0;
    /**
     * While true, binding starts no new countdown and leaves existing timers running.
     */
    public boolean busy;
    private final RecyclerView.ViewHolder[] timerHolders;

    public QuestAdapter(ArrayList quests, Context context, LoadingDialog loader, int questType) {

        this.quests = quests;
        this.context = context;
        this.loader = loader;
        this.questType = questType;
        this.soundPlayer = SoundPlayer.getInstance(context);
        this.sizer = GameUtils.getInstance();
        this.countdowns = new CountDownTimer[quests.size()];
        this.timerHolders = new RecyclerView.ViewHolder[quests.size()];
        // The first quest's time left is used for every row, so the list must hold at least one
        // quest or this get throws.
        this.remainingSeconds = ((QuestModel) quests.get(0)).getLefttime();
        this.busy = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.item_quest_model, recyclerView, false);
        return new QuestViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        QuestViewHolder vh = (QuestViewHolder) holder;
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(GameUtils.buildUrl(((QuestModel) this.quests.get(position)).getImg())).placeholder(R.drawable.quest_placeholder);
        requestBuilder.into(vh.icon);

        // French picks the French title, and below it the French tooltip; any other language uses
        // the default text.
        String title = PrefrenceManager.getLanguage().equals("fr") ? ((QuestModel) this.quests.get(position)).getFrTitle() : ((QuestModel) this.quests.get(position)).getTitle();
        vh.title.setText(title);

        String completeStr = PrefrenceManager.formatNumber(((QuestModel) this.quests.get(position)).getComplete());
        String progressText = completeStr + " " + context.getString(R.string.out_of) + " " + PrefrenceManager.formatNumber(((QuestModel) this.quests.get(position)).getTotal());
        vh.completeText.setText(progressText);

        int total = ((QuestModel) this.quests.get(position)).getTotal();
        vh.progressBar.setMax(total);
        vh.progressBar.setProgress(((QuestModel) this.quests.get(position)).getComplete());

        String tooltip = PrefrenceManager.getLanguage().equals("fr") ? ((QuestModel) this.quests.get(position)).getFrMsg() : ((QuestModel) this.quests.get(position)).getMsg();
        vh.toolTip.setText(tooltip);

        String goldStr = PrefrenceManager.formatNumber(((QuestModel) this.quests.get(position)).getGold());
        vh.chipsValue.setText(goldStr);

        vh.progressBar.setVisibility(View.VISIBLE);

        // Clears a pulse left from an earlier bind so a recycled holder stops animating.
        if (vh.claimButton.getAnimation() != null) {
            vh.claimButton.clearAnimation();
        }

        // A recycled holder may still be driven by another row's timer.
        for (int i = 0; i < this.countdowns.length; i++) {
            // Cancels and forgets the timer of any other row still attached to this holder, so two
            // timers never write to the same views.
            if (i != position && this.timerHolders[i] == vh) {
                if (this.countdowns[i] != null) {
                    this.countdowns[i].cancel();
                }
                this.timerHolders[i] = null;
            }
        }

        if (!this.busy) {
            if (this.countdowns[position] != null) {
                this.countdowns[position].cancel();
            }
            // More than a day left shows whole days plus one. For example, 90000 s gives
            // 90000/86400 + 1 = 2 DAY.
            if (this.remainingSeconds > 86400) {
                String days = (this.remainingSeconds / 86400 + 1) + " DAY";
                vh.timer.setText(days);
            }
            // The timer gets the shared remaining time in milliseconds plus this holder. It is
            // recorded with the holder for the recycling check above.
            this.countdowns[position] = new ScreenCountdownTimer(this, this.remainingSeconds * 1000, vh, 1).start();
            this.timerHolders[position] = vh;
        }

        int claim = ((QuestModel) this.quests.get(position)).getClaim();

        // Claim value -1 disables the button. A value of 1 enables it with a pulse and posts 1117,
        // and 2 shows the all-claimed text, hides progress, disables the button and posts 1119.
        // Other values leave the button's enabled state as it was.
        if (claim != -1) {
            if (claim != 1) {
                if (claim == 2) {
                    vh.completeText.setText(this.context.getText(R.string.all_are_claim));
                    vh.progressBar.setVisibility(View.GONE);
                    vh.claimButton.setEnabled(false);

                    Handler handler = Dashboard.uiHandler;
                    // When the dashboard handler is absent, the notice is skipped.
                    if (handler != null) {
                        handler.sendEmptyMessage(1119);
                    }
                }
            } else {
                // Scales to 110% around the view's centre for 600 ms with 3 reversed repeats, so
                // it grows and shrinks twice. It ends at normal size without keeping the
                // transform.
                Animation anim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
                anim.setDuration(600);
                anim.setRepeatCount(3);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setInterpolator(new LinearInterpolator());
                anim.setFillAfter(false);

                vh.claimButton.startAnimation(anim);
                vh.claimButton.setEnabled(true);

                Handler handler = Dashboard.uiHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(1117);
                }
            }
        } else {
            vh.claimButton.setEnabled(false);
        }

        vh.claimButton.setOnClickListener(new ActionClickListener(this, position, 2));
        vh.progressBar.setOnTouchListener(new TouchBlocker(0));
    }

    @Override
    public int getItemCount() {
        return this.quests.size();
    }

    /**
     * Values below 10 get a leading "0", so 7 becomes "07"; negative values also get it, since
     * they are below 10.
     */
    public final String padTwoDigits(long value) {
        if (value < 10) {
            return StringUtils.concat("0", value);
        }
        return StringUtils.concat("", value);
    }
}
