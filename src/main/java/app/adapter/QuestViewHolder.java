/*
 * Sizes and styles every view of a quest row once, when the holder is created, and keeps the views
 * that QuestAdapter fills on each bind. Widths go through the adapter's sizer. Heights and
 * vertical margins scale design pixels by refHeight / 720 with integer division, and text sizes
 * are set in raw pixels from the same height scaling. French gets smaller text for the title,
 * progress text and claim button.
 */
package app.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.ViewUtils;

public final class QuestViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout row;
    public final ImageView icon;
    public final TextView title;
    public final TextView completeText;
    public final TextView claimButton;
    public final TextView toolTip;
    public final SeekBar progressBar;
    public final TextView timer;
    public final TextView chipsValue;

    public QuestViewHolder(QuestAdapter adp, View itemView) {

        super(itemView);
        this.row = itemView.findViewById(R.id.ram);
        // Only quest type 1 uses quest_row; every other type uses the day variant.
        this.row.setBackgroundResource(adp.questType == 1 ? R.drawable.quest_row : R.drawable.quest_row_day);

        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) this.row.getLayoutParams();
        flp.width = adp.sizer.scaleDesignWidth(1227);
        // Heights multiply before dividing to keep precision. For example, refHeight 1080 gives
        // 120*1080/720 = 180 px, and refHeight 700 gives a 4*700/720 = 3 px margin, truncated from
        // 3.89.
        flp.height = (120 * GameUtils.refHeight) / 720;
        flp.topMargin = ((4 * GameUtils.refHeight) / 720);
        flp.bottomMargin = ((4 * GameUtils.refHeight) / 720);

        this.icon = itemView.findViewById(R.id.icon);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) this.icon.getLayoutParams();
        llp.width = adp.sizer.scaleDesignWidth(140);
        llp.height = (106 * GameUtils.refHeight) / 720;
        llp.leftMargin = adp.sizer.scaleDesignWidth(6);
        llp.gravity = 19;

        this.title = itemView.findViewById(R.id.title);
        llp = (LinearLayout.LayoutParams) this.title.getLayoutParams();
        llp.width = adp.sizer.scaleDesignWidth(240);
        // The title size follows the language at creation time, so a holder built before a
        // language change keeps the old size until it is recreated.
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 22f : 26f));
        this.title.setTypeface(FontLoader.getTypeface(adp.context));

        llp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.progress_lin).getLayoutParams();
        llp.width = adp.sizer.scaleDesignWidth(280);

        this.completeText = itemView.findViewById(R.id.complete_txt);
        this.completeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 20.0f : 24.0f));
        this.completeText.setTypeface(FontLoader.getTypeface(adp.context));

        // QuestAdapter sets this SeekBar's max and progress on each bind and attaches a touch
        // listener to it.
        this.progressBar = itemView.findViewById(R.id.seekBar);
        llp = (LinearLayout.LayoutParams) this.progressBar.getLayoutParams();
        llp.width = adp.sizer.scaleDesignWidth(242);
        llp.height = (21 * GameUtils.refHeight) / 720;
        llp.topMargin = ((10 * GameUtils.refHeight) / 720);

        llp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.timer_lin).getLayoutParams();
        llp.width = adp.sizer.scaleDesignWidth(200);

        llp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.time_icon).getLayoutParams();
        llp.width = (52 * GameUtils.refHeight) / 720;
        llp.height = (56 * GameUtils.refHeight) / 720;

        // Timer text is written by the row's countdown, which QuestAdapter starts with this
        // holder.
        this.timer = itemView.findViewById(R.id.timer);
        llp = (LinearLayout.LayoutParams) this.timer.getLayoutParams();
        llp.leftMargin = adp.sizer.scaleDesignWidth(8);
        this.timer.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(28.0f));
        this.timer.setTypeface(FontLoader.getTypeface(adp.context));

        llp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.chips_lin).getLayoutParams();
        llp.width = adp.sizer.scaleDesignWidth(190);

        llp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.chip_icon).getLayoutParams();
        llp.width = (61 * GameUtils.refHeight) / 720;
        llp.height = (51 * GameUtils.refHeight) / 720;

        // Shows the formatted gold reward that QuestAdapter sets on each bind.
        this.chipsValue = itemView.findViewById(R.id.chips_value);
        llp = (LinearLayout.LayoutParams) this.chipsValue.getLayoutParams();
        llp.leftMargin = adp.sizer.scaleDesignWidth(6);
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 8, 720, this.chipsValue, 0, 0, 0, 30.0f, 0);
        this.chipsValue.setTypeface(FontLoader.getTypeface(adp.context));

        llp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.frm_claim).getLayoutParams();
        llp.width = adp.sizer.scaleDesignWidth(170);

        // The claim button is a TextView; QuestAdapter enables it, animates it and attaches the
        // claim click.
        this.claimButton = itemView.findViewById(R.id.claim);
        flp = (FrameLayout.LayoutParams) this.claimButton.getLayoutParams();
        flp.width = adp.sizer.scaleDesignWidth(148);
        flp.height = (79 * GameUtils.refHeight) / 720;
        flp.topMargin = ((4 * GameUtils.refHeight) / 720);
        this.claimButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 22.0f : 26.0f));
        this.claimButton.setTypeface(FontLoader.getTypeface(adp.context));

        // The tooltip starts invisible; the adapter sets its localized text on each bind.
        this.toolTip = itemView.findViewById(R.id.tool_tip);
        flp = (FrameLayout.LayoutParams) this.toolTip.getLayoutParams();
        flp.width = adp.sizer.scaleDesignWidth(200);
        ViewUtils.setScaledPaddingAndTextSize(GameUtils.refHeight, 10, 720, this.toolTip, adp.sizer.scaleDesignWidth(15), ((10 * GameUtils.refHeight) / 720), adp.sizer.scaleDesignWidth(4), 20.0f, 0);
        this.toolTip.setTypeface(FontLoader.getTypeface(adp.context));
        this.toolTip.setVisibility(View.INVISIBLE);
    }
}
