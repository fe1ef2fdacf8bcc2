/*
 * Lists the quests shown during play, each row with an icon, a localized title, completion counts,
 * a progress bar and a gold reward. Each QuestModel's claim value picks a row state: -1 shows
 * progress, 1 hides it and shows a pulsing collect button, and 2 shows the all-claimed text.
 * PlayingQuestViewHolder sizes the row once, and this adapter rebinds recycled holders. Binding
 * therefore clears a leftover animation and sets visibilities and height again for each state. The
 * collect area gets an ActionClickListener with the position and the code 3, and the seek bar gets
 * a TouchBlocker.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.activity.TouchBlocker;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.model.QuestModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class PlayingQuestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String tag = ">>>QUESTADAPTER ";
    public final Context context;
    public final ArrayList<QuestModel> quests;
    public final SoundPlayer soundPlayer;
    public boolean enabled;
    public final LoadingDialog listener;
    public final GameUtils scaler;

    /**
     * The sound player and scaler come from their shared instances rather than from arguments, and
     * enabled starts true.
     */
    public PlayingQuestAdapter(ArrayList<QuestModel> arrayList, Playing playing, LoadingDialog questFragment) {
        this.quests = arrayList;
        this.context = playing;
        this.listener = questFragment;
        this.soundPlayer = SoundPlayer.getInstance(playing);
        this.scaler = GameUtils.getInstance();
        this.enabled = true;
        this.quests.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new PlayingQuestViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.playing_quest_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.quests.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final PlayingQuestViewHolder playingQuestViewHolder = (PlayingQuestViewHolder) viewHolder;
        RelativeLayout relativeLayout = playingQuestViewHolder.background;
        relativeLayout.setBackgroundResource(R.drawable.bg_quest_playing);
        // Glide shows quest_placeholder while the quest image loads.
        Glide.with(this.context).load(GameUtils.buildUrl(this.quests.get(i).getImg())).placeholder(R.drawable.quest_placeholder).into(playingQuestViewHolder.questIcon);
        // The title is the French message when the language is fr and getTitle otherwise.
        boolean equals = PrefrenceManager.getLanguage().equals("fr");
        String title;
        if (equals) {
            title = this.quests.get(i).getFrMsg();
        } else {
            title = this.quests.get(i).getTitle();
        }
        playingQuestViewHolder.title.setText(title);
        // Both numbers pass through formatNumber; the joining words stay English in every
        // language.
        String progress = PrefrenceManager.formatNumber(this.quests.get(i).getComplete()) + " Out Of "
                + PrefrenceManager.formatNumber(this.quests.get(i).getTotal());
        playingQuestViewHolder.completeText.setText(progress);
        // The max is set before the progress, because SeekBar clamps progress to the current max,
        // which may still be the previous row's value.
        playingQuestViewHolder.seekBar.setMax(this.quests.get(i).getTotal());
        playingQuestViewHolder.seekBar.setProgress(this.quests.get(i).getComplete());
        String gold = PrefrenceManager.formatNumber(this.quests.get(i).getGold());
        playingQuestViewHolder.gemsText.setText(gold);
        // The bar is made visible on every bind, because state 2 hides it and a recycled holder
        // would keep that.
        playingQuestViewHolder.seekBar.setVisibility(View.VISIBLE);
        // Stops a pulse that a recycled holder may still run from a claim-1 row; only claim 1
        // starts it again.
        if (playingQuestViewHolder.collectText.getAnimation() != null) {
            playingQuestViewHolder.collectText.clearAnimation();
        }

        int claim = this.quests.get(i).getClaim();
        // Claim values other than -1, 1 and 2 change no visibility, so such a row keeps whatever
        // its holder showed last.
        if (claim != -1) {
            if (claim == 1) {
                playingQuestViewHolder.collectFrame.setVisibility(View.VISIBLE);
                playingQuestViewHolder.progressLayout.setVisibility(View.GONE);
                playingQuestViewHolder.title.setVisibility(View.GONE);
                // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5, so the text grows from its
                // centre by 10 percent.
                Animation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(600);
                // -1 is Animation.INFINITE. With REVERSE, each 600 ms run grows the text and the
                // next shrinks it, giving a 1.2-second pulse.
                scaleAnimation.setRepeatCount(-1);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                scaleAnimation.setFillAfter(false);
                playingQuestViewHolder.collectText.startAnimation(scaleAnimation);
                playingQuestViewHolder.collectBack.setEnabled(true);
            } else if (claim == 2) {
                playingQuestViewHolder.title.setVisibility(View.VISIBLE);
                playingQuestViewHolder.title.setText(R.string.all_are_claim);
                playingQuestViewHolder.seekBar.setVisibility(View.GONE);
                playingQuestViewHolder.progressLayout.setVisibility(View.GONE);
                playingQuestViewHolder.collectFrame.setVisibility(View.GONE);
            }
        } else {
            // Claim -1 disables the collect area and shows the progress row and title.
            playingQuestViewHolder.collectBack.setEnabled(false);
            playingQuestViewHolder.collectFrame.setVisibility(View.GONE);
            playingQuestViewHolder.progressLayout.setVisibility(View.VISIBLE);
            playingQuestViewHolder.title.setVisibility(View.VISIBLE);
        }
        // The listener is attached in every state; a disabled collectBack does not deliver clicks.
        playingQuestViewHolder.collectBack.setOnClickListener(new ActionClickListener(this, i, 3));
        playingQuestViewHolder.seekBar.setOnTouchListener(new TouchBlocker(1));
        // Quests whose English title contains "Tickets" get a 70-unit row instead of 64, and the
        // else branch restores 64 so a recycled tall row shrinks back. For example, refHeight 1080
        // gives 105 or 96 pixels.
        if (this.quests.get(i).getTitle().contains("Tickets")) {
            ((RelativeLayout.LayoutParams) playingQuestViewHolder.background.getLayoutParams()).height = (GameUtils.refHeight * 70) / 720;
        } else {
            ((RelativeLayout.LayoutParams) playingQuestViewHolder.background.getLayoutParams()).height = (GameUtils.refHeight * 64) / 720;
        }
    }
}
