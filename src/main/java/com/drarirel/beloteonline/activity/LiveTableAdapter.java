/*
 * RecyclerView adapter for a LiveTable screen that shows either live tables or tournaments, never
 * both. The showingTables flag fixed at construction gives every row view type 1 (table) or 2
 * (tournament). onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * from that type's list at the same position. Table rows place each seated player by the seat
 * index the player reports, and tournament rows lay players out four per round. Taps go to
 * ClickDispatcher and MultiClickListener with the row's model or position.
 */
package com.drarirel.beloteonline.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.LiveTableModel;
import com.drarirel.beloteonline.model.LiveTournamentModel;
import com.drarirel.beloteonline.model.UserDataIndex;
import com.drarirel.beloteonline.model.userData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class LiveTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LiveTable table;
    /**
     * Read by position in onBindViewHolder, while the row count comes from the LiveTable's own
     * lists, so the two must stay the same size.
     */
    public final ArrayList tableModels;
    public final ArrayList tournamentModels;
    public final boolean showingTables;

    public LiveTableAdapter(LiveTable livetable, ArrayList arrayList, ArrayList arrayList2, boolean z) {
        this.table = livetable;
        this.tableModels = arrayList;
        this.tournamentModels = arrayList2;
        this.showingTables = z;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The view type is the same for every position, so one adapter never mixes holder classes.
        if (getItemViewType(i) != 2) {
            LiveTableModel liveTableModel = (LiveTableModel) this.tableModels.get(i);
            PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
            playerViewHolder.bootAmount.setText(PrefrenceManager.formatAmount(liveTableModel.getBv()));
            StringBuilder sb = new StringBuilder();
            // The points line is the localized label, then " : ", then the formatted amount.
            sb.append(this.table.getString(R.string.point));
            sb.append(" : ");
            sb.append(PrefrenceManager.formatAmount(liveTableModel.getPoint()));
            playerViewHolder.pointAmount.setText(sb.toString());
            // 0 and 8 are VISIBLE and GONE: the gems badge is hidden when the table has no gem
            // value, though its text is still set.
            playerViewHolder.gemsFrame.setVisibility(liveTableModel.getGems() != 0L ? 0 : 8);
            playerViewHolder.gemsAmount.setText(PrefrenceManager.formatAmount(liveTableModel.getGems()));
            String mode = liveTableModel.getMode();
            // Each mode gets its own icon width (130 or 101 design units) at a shared scaled
            // height and top margin. Any other mode string leaves the icon as the recycled holder
            // last had it, and a null mode throws in the string switch.
            switch (mode) {
                case "coinche":
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerViewHolder.modeIcon.getLayoutParams();
                    layoutParams.width = this.table.appState.scaleDesignWidth(130);
                    layoutParams.height = GameUtils.refHeight * 28 / 720;
                    layoutParams.topMargin = GameUtils.refHeight * 20 / 720;
                    playerViewHolder.modeIcon.setBackgroundResource(R.drawable.coinche_live);
                    break;
                case "BELOTE":
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) playerViewHolder.modeIcon.getLayoutParams();
                    layoutParams2.width = this.table.appState.scaleDesignWidth(101);
                    layoutParams2.height = GameUtils.refHeight * 28 / 720;
                    layoutParams2.topMargin = GameUtils.refHeight * 20 / 720;
                    playerViewHolder.modeIcon.setBackgroundResource(R.drawable.txt_belote_live);
                    break;
            }
            final LiveTableModel liveTableModel2 = liveTableModel;
            ClickDispatcher clickDispatcher = new ClickDispatcher(5, this, liveTableModel2);
            // Every seat is first reset to an empty, tappable seat icon, so a recycled holder
            // keeps no player from an earlier row; all seat icons share one ClickDispatcher bound
            // to this table.
            for (int i2 = 0; i2 < playerViewHolder.avatars.length; i2++) {
                playerViewHolder.avatars[i2].setVisibility(View.GONE);
                playerViewHolder.playerNames[i2].setVisibility(View.GONE);
                playerViewHolder.seatIcons[i2].setVisibility(View.VISIBLE);
                playerViewHolder.seatIcons[i2].setOnClickListener(clickDispatcher);
            }
            liveTableModel2.getPi().size();
            // Slot i3 only decides whether a player layout is shown; the avatar and name go to the
            // seat number from getSi, which must be below avatars.length. Example: two players
            // with seats 1 and 0 show layouts 0 and 1, hide the rest, and fill avatars 1 and 0.
            for (int i3 = 0; i3 < playerViewHolder.avatars.length; i3++) {
                if (i3 < liveTableModel2.getPi().size()) {
                    playerViewHolder.playerLayouts[i3].setVisibility(View.VISIBLE);
                    UserDataIndex userDataIndex = (UserDataIndex) liveTableModel2.getPi().get(i3);
                    if (userDataIndex.getUi() != null) {
                        userDataIndex.getUi().getPp();
                        // INVISIBLE rather than GONE, so the seat icon keeps its space.
                        playerViewHolder.seatIcons[userDataIndex.getUi().getSi()].setVisibility(View.INVISIBLE);
                        playerViewHolder.avatars[userDataIndex.getUi().getSi()].setVisibility(View.VISIBLE);
                        playerViewHolder.playerNames[userDataIndex.getUi().getSi()].setVisibility(View.VISIBLE);
                        playerViewHolder.playerNames[userDataIndex.getUi().getSi()].setText(userDataIndex.getUi().getPn());
                        Glide.with(this.table).load(userDataIndex.getUi().getPp()).apply(new RequestOptions().placeholder(R.drawable.bg_userw)).into(playerViewHolder.avatars[userDataIndex.getUi().getSi()]);
                    }
                } else {
                    playerViewHolder.playerLayouts[i3].setVisibility(View.GONE);
                }
            }
            return;
        }
        LiveTableViewHolder liveTableViewHolder = (LiveTableViewHolder) holder;
        // Tournament rows re-read the model from the list for each field, and each label is joined
        // directly to its value.
        liveTableViewHolder.titles[0].setText(this.table.getString(R.string.bootvalue_tour) + PrefrenceManager.formatAmount(((LiveTournamentModel) this.tournamentModels.get(i)).getBv()));
        liveTableViewHolder.titles[1].setText(this.table.getString(R.string.winAmount_tour) + PrefrenceManager.formatAmount(((LiveTournamentModel) this.tournamentModels.get(i)).getWinbv()));
        liveTableViewHolder.titles[2].setText(this.table.getString(R.string.point_tour) + ((LiveTournamentModel) this.tournamentModels.get(i)).getPoint());
        liveTableViewHolder.titles[3].setText(this.table.getString(R.string.mode_tour) + ((LiveTournamentModel) this.tournamentModels.get(i)).getMode());
        // Players fill a flat grid four per round: round r, player p goes to index r * 4 + p, so
        // round 1 player 2 lands at 6. A round with more than four players would spill into the
        // next round's cells.
        for (int i4 = 0; i4 < ((LiveTournamentModel) this.tournamentModels.get(i)).getRound1().size(); i4++) {
            for (int i5 = 0; i5 < ((LiveTournamentModel.Round1) ((LiveTournamentModel) this.tournamentModels.get(i)).getRound1().get(i4)).getPlayer().size(); i5++) {
                userData data = (userData) ((LiveTournamentModel.Round1) ((LiveTournamentModel) this.tournamentModels.get(i)).getRound1().get(i4)).getPlayer().get(i5);
                // A null user id marks an open spot, which gets the default name and the
                // placeholder image.
                if (data.getUserId() == null) {
                    liveTableViewHolder.playerNames[(i4 * 4) + i5].setText(R.string.player_name);
                    liveTableViewHolder.playerImages[(i4 * 4) + i5].setImageResource(R.drawable.bg_userw);
                } else {
                    liveTableViewHolder.playerNames[(i4 * 4) + i5].setText(data.getPn());
                    Glide.with(this.table).load(data.getPp()).apply(new RequestOptions().placeholder(R.drawable.bg_userw)).into(liveTableViewHolder.playerImages[(i4 * 4) + i5]);
                }
            }
        }
        // The join button gets the adapter position captured at bind time.
        liveTableViewHolder.joinButton.setOnClickListener(new MultiClickListener(i, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        if (i == 1) {
            return new PlayerViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.live_table_item, recyclerView, false));
        }
        return new LiveTableViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.live_tournament_item, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        // Counts the LiveTable's current lists rather than the constructor's, choosing tables or
        // tournaments by the same flag.
        return (this.showingTables ? this.table.tableModels : this.table.tournamentModels).size();
    }

    @Override
    public final int getItemViewType(int i) {
        return !this.showingTables ? 2 : 1;
    }
}
