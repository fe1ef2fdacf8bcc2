/*
 * Sizes and styles one tile of a RecyclerView game list to the current screen, then keeps
 * references to its views for the adapter to fill. The constructor takes the scaling helper from
 * the adapter's Tournament and looks up the two bet rows by building their resource names at
 * runtime. It then sets text sizes, typefaces, paddings and margins for each row, and does the
 * same for the play text, a lines image and a lock image. Each measure is either passed to
 * scaleDesignWidth or scaled from a 720-high design to refHeight.
 */
package com.drarirel.beloteonline.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

public final class BetViewHolder extends RecyclerView.ViewHolder {
    /**
     * Entries 0 and 1 line up with betLayouts and betLabels. The constructor loop runs over this
     * array's length, so all three arrays must keep the same size.
     */
    public final TextView[] betAmounts = new TextView[2];
    public final LinearLayout[] betLayouts = new LinearLayout[2];
    public final ImageView lockImage;
    public final TextView[] betLabels = new TextView[2];
    public final TextView playNowText;

    public BetViewHolder( GameListAdapter adapter, View itemView) {
        super(itemView);
        Tournament activity = adapter.tournament;
        GameUtils context = activity.appState;
        // The cast holds only while the back view sits in a FrameLayout. Its params are edited in
        // place before the holder's first layout pass.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.findViewById(R.id.back).getLayoutParams();
        layoutParams.width = context.scaleDesignWidth(281);
        layoutParams.height = Tournament.scaleHeight(activity, 207);
        layoutParams.leftMargin = (layoutParams.rightMargin = context.scaleDesignWidth(20));
        // Multiplying before dividing keeps integer precision: refHeight 1080 gives 20*1080/720 =
        // 30, and refHeight 1000 gives 27 after truncation.
        layoutParams.topMargin = (layoutParams.bottomMargin = GameUtils.refHeight * 20 / 720);
        int index;
        for (index = 0; index < this.betAmounts.length; index++) {
            Resources res = activity.getResources();
            StringBuilder betIconId = new StringBuilder("linear");
            betIconId.append(index + 1);
            // Ids are resolved by name through getIdentifier, which returns 0 for an unknown name.
            // Renaming these layout ids leaves the slot null, and the later calls on it throw.
            this.betLayouts[index] = itemView.findViewById(res.getIdentifier(betIconId.toString(), "id", activity.getPackageName()));
            res = activity.getResources();
            this.betLabels[index] = itemView.findViewById(res.getIdentifier(StringUtils.concat("bet_txt", index + 1), "id", activity.getPackageName()));
            // French labels get the smaller 28 size instead of 38.
            StringUtils.setScaledTextSize(context, PrefrenceManager.getLanguage().equals("fr") ? 28.0F : 38.0F, this.betLabels[index], 0);
            this.betLabels[index].setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
            res = activity.getResources();
            this.betAmounts[index] = itemView.findViewById(res.getIdentifier(StringUtils.concat("bet", index + 1), "id", activity.getPackageName()));
            StringUtils.setScaledTextSize(context, 25.0F, this.betAmounts[index], 0);
            this.betAmounts[index].setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.betLayouts[index].getLayoutParams();
            // The two rows mirror each other: the first is padded on the right and sits 20 units
            // down, the second is padded on the left and sits 6 units down.
            if (index == 0) {
                layoutParams2.topMargin = GameUtils.refHeight * 20 / 720;
                this.betLabels[index].setPadding(0, 0, context.scaleDesignWidth(18), 0);
                this.betAmounts[index].setPadding(0, 0, context.scaleDesignWidth(10), 0);
            } else if (index == 1) {
                layoutParams2.topMargin = GameUtils.refHeight * 6 / 720;
                this.betLabels[index].setPadding(context.scaleDesignWidth(18), 0, 0, 0);
                this.betAmounts[index].setPadding(context.scaleDesignWidth(18), 0, 0, 0);
            }
        }
        this.playNowText = itemView.findViewById(R.id.play_now);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used as raw pixels.
        this.playNowText.setTextSize(0, GameUtils.scaleHeight(30.0F));
        this.playNowText.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.playNowText.getLayoutParams();
        layoutParams2.width = context.scaleDesignWidth(270);
        layoutParams2.height = GameUtils.refHeight * 55 / 720;
        layoutParams2.leftMargin = context.scaleDesignWidth(1);
        layoutParams2.bottomMargin = GameUtils.refHeight * 12 / 720;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemView.findViewById(R.id.lines).getLayoutParams();
        lp.width = context.scaleDesignWidth(239);
        lp.height = GameUtils.refHeight * 129 / 720;
        // A negative margin pulls the lines image up by 28 design units, so it overlaps the view
        // above it.
        lp.topMargin = GameUtils.refHeight * -28 / 720;
        this.lockImage = itemView.findViewById(R.id.lock_img);
        layoutParams2 = (FrameLayout.LayoutParams) this.lockImage.getLayoutParams();
        layoutParams2.width = context.scaleDesignWidth(271);
        layoutParams2.height = GameUtils.refHeight * 191 / 720;
        layoutParams2.topMargin = GameUtils.refHeight * -6 / 720;
    }
}
