/*
 * Feeds a RecyclerView in one of two modes, fixed by which constructor is used: mode 0 shows five
 * intro pages and mode 1 lists weekly winners. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on mode, so they agree on the holder type and the row count.
 * leaders is read as an ArrayList only outside mode 0. Holders read scaler, scale and context from
 * this adapter while they size their views.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.WeeklyWineer;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import app.state.SoundPlayer;

import java.io.Serializable;
import java.util.ArrayList;

public final class LabLeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to 0 for the intro pages and 1 for the leaderboard. The switches treat any value other
     * than 0 like 1.
     */
    public final int mode;
    public final Context context;
    // Holds a log tag in intro mode and the winner list in leaderboard mode
    public final Serializable leaders;
    /**
     * Shared GameUtils instance that WinnerRowHolder uses to scale design widths.
     */
    public final GameUtils scaler = GameUtils.getInstance();

    @Override
    public int getItemCount() {
        switch (this.mode) {
            // Returns five fixed intro pages, matching positions 0 to 4 in onBindViewHolder.
            case 0:
                return 5;
            default:
                // This cast is only reached outside mode 0, where the second constructor stored
                // the list.
                return ((ArrayList) this.leaders).size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // Intro pages inflate with the parent's context; winner rows below inflate with
                // the adapter's context.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lab_info, parent, false);
                return new LabInfoHolder(this, v);
            default:
                return new WinnerRowHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_leader_star_player, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                LabInfoHolder viewHolder = (LabInfoHolder) holder;
                View fifthPage = viewHolder.fifthPageView;
                View secondPage = viewHolder.secondPageView;
                View fourthPage = viewHolder.fourthPageView;
                View thirdPage = viewHolder.thirdPageView;
                View firstPage = viewHolder.firstPageView;
                TextView textView = viewHolder.introText;
                // Each branch sets all five page views because holders are recycled. Without this,
                // a holder that last showed another page would keep that page visible alongside
                // the new one.
                if (position == 0) {
                    textView.setText(this.context.getString(R.string.labo_intro1));
                    firstPage.setVisibility(View.VISIBLE);
                    thirdPage.setVisibility(View.GONE);
                    fourthPage.setVisibility(View.GONE);
                    secondPage.setVisibility(View.GONE);
                    fifthPage.setVisibility(View.GONE);
                    return;
                } else if (position == 1) {
                    textView.setText(this.context.getString(R.string.labo_intro2));
                    firstPage.setVisibility(View.GONE);
                    thirdPage.setVisibility(View.GONE);
                    fourthPage.setVisibility(View.GONE);
                    secondPage.setVisibility(View.VISIBLE);
                    fifthPage.setVisibility(View.GONE);
                    return;
                } else if (position == 2) {
                    textView.setText(this.context.getString(R.string.labo_intro3));
                    firstPage.setVisibility(View.GONE);
                    thirdPage.setVisibility(View.VISIBLE);
                    fourthPage.setVisibility(View.GONE);
                    secondPage.setVisibility(View.GONE);
                    fifthPage.setVisibility(View.GONE);
                    return;
                } else if (position == 3) {
                    textView.setText(this.context.getString(R.string.labo_intro4));
                    firstPage.setVisibility(View.GONE);
                    thirdPage.setVisibility(View.GONE);
                    fourthPage.setVisibility(View.VISIBLE);
                    secondPage.setVisibility(View.GONE);
                    fifthPage.setVisibility(View.GONE);
                    return;
                } else if (position == 4) {
                    textView.setText(this.context.getString(R.string.labo_intro5));
                    firstPage.setVisibility(View.GONE);
                    thirdPage.setVisibility(View.GONE);
                    fourthPage.setVisibility(View.GONE);
                    secondPage.setVisibility(View.GONE);
                    fifthPage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            default:
                WinnerRowHolder holder2 = (WinnerRowHolder) holder;
                holder2.row.setVisibility(View.VISIBLE);
                ArrayList<WeeklyWineer> items = (ArrayList<WeeklyWineer>) this.leaders;
                // Rank and points are formatted with PrefrenceManager.formatNumber; the name is
                // shown as stored.
                holder2.rankText.setText(PrefrenceManager.formatNumber(items.get(position).getRank()));
                // Loads the avatar through Glide from the URL that GameUtils.buildUrl builds from
                // getPp.
                Glide.with(this.context).load(GameUtils.buildUrl(items.get(position).getPp())).into(holder2.playerImage);
                holder2.playerPoints.setText(PrefrenceManager.formatNumber(items.get(position).getSxp()));
                holder2.playerName.setText(items.get(position).getPn());
                // Highlights the current player's row, and getId must be non-null. Both branches
                // set a background, so a recycled row loses an earlier highlight.
                if (items.get(position).getId().equals(PrefrenceManager.getUserId())) {
                    holder2.row.setBackgroundResource(R.drawable.row_battel_me);
                } else {
                    holder2.row.setBackgroundResource(R.drawable.row_bettle);
                }
                // A slot of -1 hides the whole reward strip below. Otherwise each of the six stone
                // cells shows only when its count is non-zero. For example, counts 3,0,0,1,0,0
                // leave cells 1 and 4 visible. All six count texts are written even when their
                // cells are hidden.
                if (items.get(position).getSlote() != -1) {
                    holder2.rewardLayout.setVisibility(View.VISIBLE);
                    holder2.rewardLayouts[0].setVisibility(items.get(position).getReward().getFirstStoneCount() != 0 ? View.VISIBLE : View.GONE);
                    holder2.rewardLayouts[1].setVisibility(items.get(position).getReward().getSecondStoneCount() != 0 ? View.VISIBLE : View.GONE);
                    holder2.rewardLayouts[2].setVisibility(items.get(position).getReward().getThirdStoneCount() != 0 ? View.VISIBLE : View.GONE);
                    holder2.rewardLayouts[3].setVisibility(items.get(position).getReward().getFourthStoneCount() != 0 ? View.VISIBLE : View.GONE);
                    holder2.rewardLayouts[4].setVisibility(items.get(position).getReward().getFifthStoneCount() != 0 ? View.VISIBLE : View.GONE);
                    holder2.rewardLayouts[5].setVisibility(items.get(position).getReward().getSixthStoneCount() != 0 ? View.VISIBLE : View.GONE);
                    holder2.stoneNames[0].setText(PrefrenceManager.formatNumber(items.get(position).getReward().getFirstStoneCount()));
                    holder2.stoneNames[1].setText(PrefrenceManager.formatNumber(items.get(position).getReward().getSecondStoneCount()));
                    holder2.stoneNames[2].setText(PrefrenceManager.formatNumber(items.get(position).getReward().getThirdStoneCount()));
                    holder2.stoneNames[3].setText(PrefrenceManager.formatNumber(items.get(position).getReward().getFourthStoneCount()));
                    holder2.stoneNames[4].setText(PrefrenceManager.formatNumber(items.get(position).getReward().getFifthStoneCount()));
                    holder2.stoneNames[5].setText(PrefrenceManager.formatNumber(items.get(position).getReward().getSixthStoneCount()));
                    return;
                }
                // Hiding the strip explicitly matters because a recycled holder may have shown
                // rewards for an earlier row.
                holder2.rewardLayout.setVisibility(View.GONE);
                return;
        }
    }

    public LabLeaderAdapter(Context context) {
        this.mode = 0;
        // Mode 0 never reads this value as a list.
        this.leaders = ">>MSGADAPTER ";
        this.context = context;
        // Calls SoundPlayer.getInstance with this context and does not keep the returned object.
        SoundPlayer.getInstance(context);
    }

    public LabLeaderAdapter(Context context, ArrayList<WeeklyWineer> newLeaders) {
        this.mode = 1;
        this.context = context;
        SoundPlayer.getInstance(context);
        this.leaders = newLeaders;
    }

    // Scales a value given for a 720 px tall design to the screen height
    public int scale(int refValue) {
        switch (this.mode) {
            default:
                // Every mode takes this default branch, and the integer division truncates. For
                // example, with refHeight 1080, scale(65) gives 70200 / 720 = 97.
                return (GameUtils.refHeight * refValue) / 720;
        }
    }
}
