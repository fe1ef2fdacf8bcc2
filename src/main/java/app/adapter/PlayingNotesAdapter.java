/*
 * Lists note packs for sale during play. Each row shows the note count from a StoreData item, the
 * formatted one-time price from the matching billing ProductDetails, and a pack image. Its buy
 * button gets a ScratchTicketClickListener with code 6. Items and titles are paired by index, and
 * the row count comes from items alone.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.model.StoreData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import com.android.billingclient.api.ProductDetails;
import app.state.GameUtils;
import app.state.SoundPlayer;

public final class PlayingNotesAdapter extends RecyclerView.Adapter {

    public final String logTag = ">>>PlayingNotesAdapter ";
    public long lastClickTime = 0;
    /**
     * Pack images by row: position indexes this six-entry array directly, so row n shows the n-th
     * drawable.
     */
    public final int[] noteImages = {R.drawable.note_pack1, R.drawable.note_pack2, R.drawable.note_pack3, R.drawable.note_pack4, R.drawable.note_pack5, R.drawable.note_pack6};
    public final GameUtils sizer;
    public final SoundPlayer soundPlayer;
    public final Activity activity;
    public final ArrayList titles;
    public final ArrayList items;

    public PlayingNotesAdapter(Playing instance, GameUtils sizer, SoundPlayer soundPlayer, ArrayList items, ArrayList titles) {
        
        this.activity = instance;
        this.sizer = sizer;
        this.soundPlayer = soundPlayer;
        this.items = items;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {

        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_playing_layout, recyclerView, false);
        return new NotePackViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NotePackViewHolder packHolder = (NotePackViewHolder) holder;
        String chipValue = PrefrenceManager.formatNumber(((StoreData) this.items.get(position)).getNotes());
        packHolder.chipsText.setText(chipValue);
        // The titles list holds billing ProductDetails rather than text. The button shows the
        // one-time offer's formatted price, so each entry must be a one-time product.
        String title = ((ProductDetails) this.titles.get(position)).getOneTimePurchaseOfferDetails().getFormattedPrice();
        packHolder.buyNowText.setText(title);
        int imgId = this.noteImages[position];
        packHolder.packImage.setBackgroundResource(imgId);
        packHolder.buyNowText.setOnClickListener(new ScratchTicketClickListener(this, position, 6));
    }

    @Override
    public int getItemCount() {

        return this.items.size();
    }
}
