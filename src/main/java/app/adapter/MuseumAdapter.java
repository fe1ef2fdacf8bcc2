/*
 * Shows museum collection rows in a RecyclerView. Each adapter item is a list of MuesumModel
 * entries, and one row displays the image and count of every entry plus the group's reward, name
 * and claim state. Images come from two folders per collection on external storage, Enable and
 * Disable. Their sorted file lists are matched to entries by index. The first entry of each group
 * supplies the folder name, claim flag, tier, reward and title for the whole row. Binding errors
 * are caught and printed, so a failed row is left partly filled, but its claim click listener is
 * still attached.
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
import com.drarirel.beloteonline.model.MuesumModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class MuseumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so a single value is shared by every adapter instance and outlives any one list.
     */
    public static long lastClickTime = 0;
    public final Context context;
    public final SoundPlayer soundPlayer;
    /**
     * Raw list whose elements are themselves lists of MuesumModel, one list per row.
     */
    public ArrayList items;
    public final LoadingDialog progressDialog;
    public final GameUtils themeHelper;

    public MuseumAdapter(ArrayList arrayList, Context context, LoadingDialog progressDialog, SoundPlayer soundPlayer, GameUtils themeHelper) {
        this.context = context;
        this.soundPlayer = soundPlayer;
        this.progressDialog = progressDialog;
        this.themeHelper = themeHelper;
        this.items = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_central_muesum, recyclerView, false);
        return new RewardViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TextView[] textViewArr;
        RewardViewHolder rewardViewHolder = (RewardViewHolder) viewHolder;
        try {
            final StringBuilder disablePath = new StringBuilder();
            disablePath.append("Museum/Museum/");
            disablePath.append(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getCol());
            disablePath.append("/Disable/");
            // listFiles returns null when the folder does not exist. The length read below then
            // throws, and the row goes to the catch block.
            final File[] disabledFiles = new File(GameUtils.getExternalPath(this.context, disablePath.toString())).listFiles();
            final StringBuilder enablePath = new StringBuilder();
            enablePath.append("Museum/Museum/");
            enablePath.append(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getCol());
            enablePath.append("/Enable/");
            final File[] enabledFiles = new File(GameUtils.getExternalPath(this.context, enablePath.toString())).listFiles();
            int length = disabledFiles.length;
            int length2 = enabledFiles.length;
            // Sorting puts both arrays in file-name order, so entry i of the group is paired with
            // the i-th file of each folder. Each folder therefore needs at least as many files as
            // the group has entries.
            Arrays.sort(disabledFiles);
            Arrays.sort(enabledFiles);
            final StringBuilder disablePath2 = new StringBuilder();
            disablePath2.append("Museum/Museum/");
            disablePath2.append(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getCol());
            disablePath2.append("/Disable/");
            GameUtils.getExternalPath(this.context, disablePath2.toString());
            final StringBuilder enablePath2 = new StringBuilder();
            enablePath2.append("Museum/Museum/");
            enablePath2.append(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getCol());
            enablePath2.append("/Enable/");
            GameUtils.getExternalPath(this.context, enablePath2.toString());
            int index = 0;
            while (index < ((ArrayList) this.items.get(position)).size()) {
                // An entry with cost 1 or more gets its Enable image, and cost 0 or less gets its
                // Disable one. For example, costs [3, 0] load Enable file 0 and Disable file 1.
                // The holder's image and counter arrays need a slot per entry, or the index
                // overflow is caught below.
                Glide.with(this.context).load(((MuesumModel) ((ArrayList) this.items.get(position)).get(index)).getCost() >= 1 ? enabledFiles[index] : disabledFiles[index]).into(rewardViewHolder.shoeImages[index]);
                rewardViewHolder.shoeCounters[index].setText(PrefrenceManager.formatAmount(((MuesumModel) ((ArrayList) this.items.get(position)).get(index)).getCost()));
                index++;
            }
            // Claim state is read from the first entry only. An isclaim of 0 shows the disabled
            // claim view and hides the collect frame, and any other value does the reverse.
            rewardViewHolder.claimDisabled.setVisibility(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getIsclaim() == 0 ? View.VISIBLE : View.GONE);
            rewardViewHolder.collectButtonFrame.setVisibility(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getIsclaim() == 0 ? View.GONE : View.VISIBLE);
            // 0 and 8 are View.VISIBLE and View.GONE, so the transition view shows only for tier
            // 5.
            rewardViewHolder.collectTransition.setVisibility(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getTier() == 5 ? 0 : 8);
            textViewArr = rewardViewHolder.noteLabels;
            String rewardText = PrefrenceManager.formatAmount(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getReward());
            // Both note labels get the same formatted reward from the first entry.
            textViewArr[0].setText(rewardText);
            textViewArr[1].setText(PrefrenceManager.formatAmount(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getReward()));
            rewardViewHolder.title.setText(((MuesumModel) ((ArrayList) this.items.get(position)).get(0)).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try, so the claim button gets a listener even when binding failed. The
        // listener carries this row's position and action code 3.
        rewardViewHolder.claimEnabled.setOnClickListener(new ScratchTicketClickListener(this, position, 3));
    }

    @Override
    public final int getItemCount() {
        // Counts groups, one per row, not the models inside them.
        return this.items.size();
    }
}
