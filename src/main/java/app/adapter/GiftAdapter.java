/*
 * Binds a grid of purchasable gifts, showing each price and image and dimming any gift the gold
 * balance can't cover. Every row gets an ActionClickListener with code 1, which sends the gift.
 * That listener reads this adapter's checkbox, gift list, debounce time and sound player.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.GiftModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import app.state.GameUtils;
import app.state.SoundPlayer;

public final class GiftAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Time of the last accepted gift click; ActionClickListener reads and writes it for its 1000
     * ms debounce.
     */
    public long lastClickTime;
    public ArrayList gifts;
    public final GameUtils sizer;
    public final SoundPlayer soundPlayer;
    public final Boolean isAllowed;
    public final long gold;
    public final CheckBox allCheck;

    public GiftAdapter(ArrayList items, Context context, boolean isAllowed, long gold, CheckBox checkBox) {
        
        this.gifts = items;
        this.context = context;
        this.sizer = GameUtils.getInstance();
        this.soundPlayer = SoundPlayer.getInstance(context);
        this.isAllowed = isAllowed;
        this.gold = gold;
        this.allCheck = checkBox;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {

        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.gift_item_view, recyclerView, false);
        return new GiftViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        GiftViewHolder vh = (GiftViewHolder) holder;

        String priceStr = PrefrenceManager.formatNumber(((GiftModel) this.gifts.get(pos)).getPrice());
        vh.valueText.setText(priceStr);
        Glide.with(this.context).load(GameUtils.buildUrl(((GiftModel) this.gifts.get(pos)).getImg())).into(vh.image);
        // When allowed, the balance must cover gold times 16 plus the price; otherwise it only
        // needs to cover the price. For example, gold 100 and price 50 need 1650 or 50
        // respectively. A disabled row dims to 0.7 alpha and does not dispatch clicks.
        if ((this.isAllowed && (this.gold * 16) + ((GiftModel) this.gifts.get(pos)).getPrice() <= PrefrenceManager.getGold()) || (!this.isAllowed && PrefrenceManager.getGold() >= ((GiftModel) this.gifts.get(pos)).getPrice())) {
            vh.itemView.setEnabled(true);
            vh.image.setAlpha(1f);
        } else {
            vh.itemView.setEnabled(false);
            vh.image.setAlpha(0.7f);
        }
        vh.itemView.setOnClickListener(new ActionClickListener(this, pos, 1));
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }
}
