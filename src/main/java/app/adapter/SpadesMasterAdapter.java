/*
 * Shows a fixed set of four promotional cards in a RecyclerView, choosing English or French
 * drawables by the saved language. The item count comes from the English array, so both arrays
 * must keep the same length. No data list is involved. Each card's button reads play or make now
 * and gets a ScratchTicketClickListener with the position and the code 7.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class SpadesMasterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both arrays follow the order 1, 2, 5, 4, so position i picks the matching card in either
     * language.
     */
    public final int[] masterImagesEn = {R.drawable.spade_master1, R.drawable.spade_master2, R.drawable.spade_master5, R.drawable.spade_master4};
    public final int[] masterImagesFr = {R.drawable.spade_master_fr_1, R.drawable.spade_master_fr_2, R.drawable.spade_master_fr_5, R.drawable.spade_master_fr_4};
    public final Context context;
    public final GameUtils scaler;
    public final Dialog dialog;
    public final LoadingDialog listener;

    public SpadesMasterAdapter(Context context, Dialog dialog, LoadingDialog listener) {
        this.context = context;
        scaler = GameUtils.getInstance();
        // The returned instance is not kept.
        SoundPlayer.getInstance(context);
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final SpadesMasterViewHolder spadesMasterViewHolder = (SpadesMasterViewHolder) viewHolder;
        // The language is read on each bind, so a change shows on the next rebind.
        int image = PrefrenceManager.getLanguage().equals("fr") ? masterImagesFr[i] : masterImagesEn[i];
        spadesMasterViewHolder.image.setBackgroundResource(image);
        // Only the last card, position 3, uses make_now; the other three use play_now.
        if (i != 3) {
            spadesMasterViewHolder.playButton.setText(this.context.getText(R.string.play_now));
        } else {
            spadesMasterViewHolder.playButton.setText(this.context.getString(R.string.make_now));
        }
        spadesMasterViewHolder.playButton.setOnClickListener(new ScratchTicketClickListener(this, i, 7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SpadesMasterViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spades_master, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return masterImagesEn.length;
    }
}
