/*
 * Shows gift categories as selectable tabs. categories carries the enabled flag that drives the
 * selected look, while items holds parallel entries whose code is shown instead when the language
 * is French. The constructor marks only the first entry of each list enabled. Each tab gets an
 * ActionClickListener with its position and the code 0. Both lists are read by the same index, so
 * with language fr, items must be at least as long as categories.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import app.state.SoundPlayer;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.InviteModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

public final class GiftCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String tag = "GiftCategory";
    public final Context context;
    public final SoundPlayer soundPlayer;
    public final ArrayList<InviteModel> items;
    public final ArrayList<InviteModel> categories;
    public final GiftAdapter listener;
    public ArrayList giftList;
    public final String type;
    public final GameUtils scaler;

    /**
     * Selection state is reset inside the passed models themselves, so the caller's lists change
     * too.
     */
    public GiftCategoryAdapter(ArrayList<InviteModel> arrayList, ArrayList<InviteModel> arrayList2, GiftAdapter giftFragment, String str, GameUtils scaler, SoundPlayer soundPlayer, ArrayList arrayList3, Context context) {
        this.categories = arrayList;
        this.context = context;
        this.items = arrayList2;
        this.listener = giftFragment;
        this.scaler = scaler;
        this.soundPlayer = soundPlayer;
        this.giftList = arrayList3;
        this.type = str;
        // z starts true and turns false at index 1, never going back. Only index 0 of the second
        // list ends enabled; an empty list is left untouched.
        boolean z = true;
        int i;
        for (i = 0; i < arrayList.size(); i++) {
            // Marks the first category selected and clears the rest; for three categories the
            // flags become true, false, false.
            arrayList.get(i).enabled = i == 0;
        }
        for (i = 0; i < arrayList2.size(); i++) {
            InviteModel model = arrayList2.get(i);
            if (i != 0) {
                z = false;
            }
            model.enabled = z;
        }
        arrayList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new GiftCategoryViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gift_category_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        GiftCategoryViewHolder giftCategoryViewHolder = (GiftCategoryViewHolder) viewHolder;
        // Any language other than fr shows the code from categories.
        String code = (!PrefrenceManager.getLanguage().equals("fr") ? this.categories.get(i) : this.items.get(i)).code;
        TextView textView = giftCategoryViewHolder.item;
        textView.setText(code);
        // The highlight always follows the flag in categories, even when the label text comes from
        // items.
        int background = this.categories.get(i).enabled ? R.drawable.category_select : R.drawable.category_unselect;
        textView.setBackgroundResource(background);
        textView.setOnClickListener(new ActionClickListener(this, i, 0));
    }
}
