/*
 * Feeds ProfileScreen's RecyclerView with avatar rows. onCreateViewHolder inflates
 * changed_avatar_item into a ProfileViewHolder, and onBindViewHolder fills it from the AvatarModel
 * at the same position. Binding loads the image URL from GameUtils.buildUrl through Glide as a
 * circle crop cached on disk. It then shows either a formatted gold price or the free label, and
 * puts a MultiClickListener on the picture. getItemCount reads the caller's list directly, so list
 * changes appear only after the adapter rebinds.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.AvatarModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import app.state.GameUtils;

public final class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list; each element is cast to AvatarModel during binding.
     */
    public final ArrayList avatars;
    public final ProfileScreen screen;
    public long lastClickTime = 0;
    public final Context context;

    public AvatarAdapter(
            ProfileScreen profileScreen,
            ArrayList arrayList,
            Context context) {
        this.screen = profileScreen;
        this.avatars = arrayList;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProfileViewHolder holder = (ProfileViewHolder) viewHolder;
        Glide.with(this.context)
                .load(GameUtils.buildUrl(((AvatarModel) this.avatars.get(i)).getImg()))
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.profilePic);
        // A price above zero shows the gold icon and the amount; zero or a negative price shows
        // the free string. Both branches set the icon visibility because a recycled holder keeps
        // the previous row's state.
        if (((AvatarModel) this.avatars.get(i)).getPrice() > 0) {
            holder.goldIcon.setVisibility(View.VISIBLE);
            holder.amountText.setText(
                    PrefrenceManager.formatAmount(((AvatarModel) this.avatars.get(i)).getPrice()));
        }
        else {
            holder.goldIcon.setVisibility(View.GONE);
            holder.amountText.setText(screen.getString(R.string.free));
        }
        holder.profilePic.setOnClickListener(new MultiClickListener(i, 2, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup recyclerView,
            int i) {
        return new ProfileViewHolder(
                this,
                LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.changed_avatar_item, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        return this.avatars.size();
    }
}
