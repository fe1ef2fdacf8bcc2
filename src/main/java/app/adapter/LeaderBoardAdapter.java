/*
 * Feeds a RecyclerView that switches between two lists through the mode field: mode 1 binds
 * leaderboard players and mode 2 binds plain info lines. getItemCount reads the size of whichever
 * list the mode selects. onCreateViewHolder always inflates the same league_info row, so one
 * LeaderRewardHolder type serves both modes and onBindViewHolder toggles its sections on every
 * bind. Player rows highlight the signed-in user, load the avatar with Glide, show reward counts
 * when a slot is assigned and give the top three ranks badge artwork.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.LeaderBoardModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements are cast to LeaderBoardModel when bound in mode 1.
     */
    public final ArrayList players;
    /**
     * Elements are cast to CharSequence and shown as text in mode 2.
     */
    public final ArrayList infoLines;
    public final Context context;
    // 1 shows the leaderboard rows, 2 shows the info lines
    public int mode = 1;
    public final GameUtils scaler;

    public LeaderBoardAdapter(Context context, ArrayList players, ArrayList infoLines) {
        this.context = context;
        this.players = players;
        this.infoLines = infoLines;
        this.scaler = GameUtils.getInstance();
        infoLines.size();
    }

    @Override
    public final int getItemCount() {
        return this.mode == 1 ? this.players.size() : this.infoLines.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return this.players.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Both modes share this one layout; passing false leaves attaching the row to the
        // RecyclerView.
        return new LeaderRewardHolder(this, LayoutInflater.from(this.context).inflate(R.layout.league_info, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LeaderRewardHolder rewardHolder = (LeaderRewardHolder) holder;

        // Each branch sets visibility of both the player row and the info text, because holders
        // are recycled across positions and a row last bound in the other mode would otherwise
        // keep its old sections.
        switch (this.mode) {
            case 1:
                rewardHolder.infoText.setVisibility(View.GONE);
                rewardHolder.leaderRow.setVisibility(View.VISIBLE);

                // The signed-in user's row gets its own background; comparing on every bind stops
                // a recycled row from keeping that highlight.
                rewardHolder.leaderRow.setBackgroundResource(PrefrenceManager.getUserId().equals(((LeaderBoardModel) this.players.get(i)).getId()) ? R.drawable.bg_lguest_event : R.drawable.bg_lall);

                // This formatted rank is always overwritten by the switch below: ranks 1 to 3 get
                // empty text over a badge, and other ranks get the raw number.
                rewardHolder.rankText.setText(PrefrenceManager.formatNumber(((LeaderBoardModel) this.players.get(i)).getRank()));
                rewardHolder.userPoints.setText(PrefrenceManager.formatNumber(((LeaderBoardModel) this.players.get(i)).getLeaguePoint()));
                rewardHolder.playerName.setText(((LeaderBoardModel) this.players.get(i)).getPn());
                // The default user image shows while Glide loads the profile picture into the
                // avatar view.
                Glide.with(this.context).load(((LeaderBoardModel) this.players.get(i)).getPp()).apply(new RequestOptions().placeholder(R.drawable.ic_default_user)).into(rewardHolder.userImage);

                // A slot of -1 marks a player without a reward, so the whole reward block is
                // hidden.
                if (((LeaderBoardModel) this.players.get(i)).getSlote() != -1) {
                    rewardHolder.rewardLayout.setVisibility(View.VISIBLE);
                    LinearLayout[] layouts = rewardHolder.rewardLayouts;

                    // Each of the six reward cells shows only when its amount is nonzero. The
                    // index order gold, gems, notes, red, green, blue is the same in stoneNames
                    // below.
                    layouts[0].setVisibility(((LeaderBoardModel) this.players.get(i)).getRw().getGold() != 0 ? View.VISIBLE : View.GONE);
                    layouts[1].setVisibility(((LeaderBoardModel) this.players.get(i)).getRw().getGems() != 0 ? View.VISIBLE : View.GONE);
                    layouts[2].setVisibility(((LeaderBoardModel) this.players.get(i)).getRw().getNotes() != 0 ? View.VISIBLE : View.GONE);
                    layouts[3].setVisibility(((LeaderBoardModel) this.players.get(i)).getRw().getRed() != 0 ? View.VISIBLE : View.GONE);
                    layouts[4].setVisibility(((LeaderBoardModel) this.players.get(i)).getRw().getGreen() != 0 ? View.VISIBLE : View.GONE);
                    layouts[5].setVisibility(((LeaderBoardModel) this.players.get(i)).getRw().getBlue() != 0 ? View.VISIBLE : View.GONE);

                    // Texts are written for all six cells, hidden ones included.
                    rewardHolder.stoneNames[0].setText(PrefrenceManager.formatNumber(((LeaderBoardModel) this.players.get(i)).getRw().getGold()));
                    rewardHolder.stoneNames[1].setText(PrefrenceManager.formatNumber(((LeaderBoardModel) this.players.get(i)).getRw().getGems()));
                    rewardHolder.stoneNames[2].setText(PrefrenceManager.formatNumber(((LeaderBoardModel) this.players.get(i)).getRw().getNotes()));
                    rewardHolder.stoneNames[3].setText(PrefrenceManager.formatNumber(((LeaderBoardModel) this.players.get(i)).getRw().getRed()));
                    rewardHolder.stoneNames[4].setText(PrefrenceManager.formatNumber(((LeaderBoardModel) this.players.get(i)).getRw().getGreen()));
                    rewardHolder.stoneNames[5].setText(PrefrenceManager.formatNumber(((LeaderBoardModel) this.players.get(i)).getRw().getBlue()));
                } else {
                    rewardHolder.rewardLayout.setVisibility(View.GONE);
                }

                // Chest and rank background are set in every case, including clearing the rank
                // background with 0, so a recycled row never keeps a top-three badge.
                switch (((LeaderBoardModel) this.players.get(i)).getRank()) {
                    case 1:
                        rewardHolder.chest.setBackgroundResource(R.drawable.chest_rank1);
                        rewardHolder.rankText.setBackgroundResource(R.drawable.evnt_rank_1);
                        rewardHolder.rankText.setText("");
                        break;
                    case 2:
                        rewardHolder.chest.setBackgroundResource(R.drawable.chest_rank2);
                        rewardHolder.rankText.setBackgroundResource(R.drawable.evnt_rank_2);
                        rewardHolder.rankText.setText("");
                        break;
                    case 3:
                        rewardHolder.chest.setBackgroundResource(R.drawable.chest_rank3);
                        rewardHolder.rankText.setBackgroundResource(R.drawable.evnt_rank_3);
                        rewardHolder.rankText.setText("");
                        break;
                    default:
                        rewardHolder.chest.setBackgroundResource(R.drawable.chest_rank4);
                        rewardHolder.rankText.setBackgroundResource(0);
                        // For rank 12 the text ends as the plain "12", replacing the formatted
                        // value set earlier.
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("");
                        stringBuilder2.append(((LeaderBoardModel) this.players.get(i)).getRank());
                        rewardHolder.rankText.setText(stringBuilder2.toString());
                        break;
                }
                return;
            // Info rows hide the player row and reward block and show only the text.
            case 2:
                rewardHolder.infoText.setVisibility(View.VISIBLE);
                rewardHolder.leaderRow.setVisibility(View.GONE);
                rewardHolder.rewardLayout.setVisibility(View.GONE);
                rewardHolder.infoText.setText((CharSequence) this.infoLines.get(i));
                // Backgrounds alternate by position: indexes 0 and 2 use info_1, and indexes 1 and
                // 3 use info_2.
                rewardHolder.infoText.setBackgroundResource(i % 2 == 0 ? R.drawable.info_1 : R.drawable.info_2);
                return;
            // Other mode values bind nothing and leave the holder as it was.
            default:
        }
    }

}
