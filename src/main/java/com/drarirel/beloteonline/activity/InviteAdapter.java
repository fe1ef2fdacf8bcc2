/*
 * Binds a list of InviteModel entries to item_suggestion rows for the buddies screen. Each row
 * loads its avatar with Glide and fills in name and gold. Depending on showLevel, it also sets the
 * level text, the button state and the gems cost row. Each bind attaches a fresh
 * ActionClickListener in mode 0 that carries the adapter, holder and model.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.InviteModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BuddiesScreen buddiesScreen;
    public final ArrayList invites;
    public final Activity activity;
    /**
     * Switches between two row styles. False shows the level, plus a gems cost when the screen's
     * gems are non-zero. True hides the gems row and enables the button from model.enabled.
     */
    public final boolean showLevel;

    public InviteAdapter(BuddiesScreen screen, ArrayList list, Activity activity, boolean z) {
        super();
        this.buddiesScreen = screen;
        this.invites = list;
        this.activity = activity;
        this.showLevel = z;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        return new BuddyViewHolder2(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BuddyViewHolder2 buddyViewHolder = (BuddyViewHolder2) holder;
        InviteModel model = (InviteModel) this.invites.get(position);
        Glide.with(this.activity).load(GameUtils.buildUrl(model.getPp())).into(buddyViewHolder.avatar);
        // When showLevel is true the level text is left as it is, e.g. "Level : 5" is written only
        // in the false case.
        if (!this.showLevel) {
            StringBuilder sb = (new StringBuilder()).append("Level : ");
            sb.append(model.getLevel().getClvl());
            String formattedLevel = sb.toString();
            buddyViewHolder.userLevel.setText(formattedLevel);
        }

        buddyViewHolder.userName.setText(model.getPn());
        String formattedGold = PrefrenceManager.formatAmount(model.getGold());
        buddyViewHolder.userGold.setText(formattedGold);
        // With showLevel false the button is always enabled. With showLevel true it follows
        // model.enabled.
        boolean enableCondition = !this.showLevel || model.enabled;
        buddyViewHolder.addBuddyButton.setEnabled(enableCondition);
        // The gems row is visible only if showLevel is false and gems is non-zero, e.g. gems 0
        // gives GONE; the text is set either way.
        boolean hasGems = !this.showLevel && this.buddiesScreen.gems != 0L;
        buddyViewHolder.payGemsLayout.setVisibility(hasGems ? View.VISIBLE : View.GONE);
        String formattedGems = GameUtils.formatNumber(this.buddiesScreen.gems);
        buddyViewHolder.payGems.setText(formattedGems);
        buddyViewHolder.addBuddyButton.setOnClickListener(new ActionClickListener(this, buddyViewHolder, model, 0));
    }

    @Override
    public final int getItemCount() {
        return this.invites.size();
    }
}
