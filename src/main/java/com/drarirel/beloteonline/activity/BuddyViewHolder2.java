/*
 * Sizes and styles one row of the invite list when it is built, and keeps the row's views so the
 * adapter can fill them in later. Each size is picked from one of two sets by adapter.showLevel:
 * the smaller set when it is true, the larger one when it is false. Widths and side margins go
 * through adapter.buddiesScreen.scaler.scaleDesignWidth. Most heights are GameUtils.refHeight * n
 * / 720 in integer math. Text views get a scaled text size and FontLoader.gameFont. The adapter
 * and its buddiesScreen must be ready before any holder is made, because the constructor reads
 * them at once.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;

import de.hdodenhof.circleimageview.CircleImageView;
import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

public final class BuddyViewHolder2 extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final TextView addBuddyButton;
    public final TextView payGems;
    public final LinearLayout payGemsLayout;
    public final TextView userGold;
    public final TextView userLevel;
    public final TextView userName;

    /**
     * The casts need each view's parent to be the right layout type: item_back and user_img must
     * sit in a FrameLayout, and the other sized views in a LinearLayout. If not, the cast throws
     * ClassCastException. The LayoutParams objects are changed in place.
     */
    public BuddyViewHolder2(InviteAdapter adapter, View itemView) {
        super(itemView);
        FrameLayout.LayoutParams l2 = (FrameLayout.LayoutParams) ((LinearLayout) itemView.findViewById(R.id.item_back)).getLayoutParams();
        l2.width = adapter.buddiesScreen.scaler.scaleDesignWidth(adapter.showLevel ? 476 : 732);
        // The height goes through BuddiesScreen.scaledSize rather than the refHeight formula. With
        // showLevel the design value is 57, otherwise 90.
        l2.height = BuddiesScreen.scaledSize(adapter.buddiesScreen, adapter.showLevel ? 57 : 90);
        // Integer division drops the fraction. For example, refHeight 1280 gives 12800 / 720 = 17
        // px, not 17.8.
        l2.bottomMargin = (GameUtils.refHeight * 10) / 720;
        this.avatar = itemView.findViewById(R.id.user_img);
        FrameLayout.LayoutParams l3 = (FrameLayout.LayoutParams) this.avatar.getLayoutParams();
        // The avatar is 38 or 70 design units of a 720-high screen. With refHeight 1080 and
        // showLevel false this is 1080 * 70 / 720 = 105 px. The next line copies it to the height
        // so the image stays square.
        l3.width = (GameUtils.refHeight * (adapter.showLevel ? 38 : 70)) / 720;
        l3.height = l3.width;
        l3.leftMargin = adapter.buddiesScreen.scaler.scaleDesignWidth(20);
        l3.rightMargin = adapter.buddiesScreen.scaler.scaleDesignWidth(adapter.showLevel ? 5 : 10);
        this.userName = itemView.findViewById(R.id.user_name);
        ((LinearLayout.LayoutParams) this.userName.getLayoutParams()).width = adapter.buddiesScreen.scaler.scaleDesignWidth(adapter.showLevel ? 130 : 250);
        StringUtils.setScaledTextSize(adapter.buddiesScreen.scaler, adapter.showLevel ? 22.0f : 28.0f, this.userName, 0);
        this.userName.setTypeface(FontLoader.gameFont);
        this.userLevel = itemView.findViewById(R.id.user_lvl);
        ((LinearLayout.LayoutParams) this.userLevel.getLayoutParams()).width = adapter.buddiesScreen.scaler.scaleDesignWidth(adapter.showLevel ? 130 : 250);
        StringUtils.setScaledTextSize(adapter.buddiesScreen.scaler, adapter.showLevel ? 12.0f : 20.0f, this.userLevel, 0);
        this.userLevel.setTypeface(FontLoader.gameFont);
        // The gold icon is only sized here and is not kept as a field. Its height copies its width
        // to keep it square.
        LinearLayout.LayoutParams l4 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.user_gold_img).getLayoutParams();
        l4.width = (GameUtils.refHeight * (adapter.showLevel ? 32 : 40)) / 720;
        l4.height = l4.width;
        this.userGold = itemView.findViewById(R.id.user_gold);
        LinearLayout.LayoutParams l5 = (LinearLayout.LayoutParams) this.userGold.getLayoutParams();
        l5.width = adapter.buddiesScreen.scaler.scaleDesignWidth(adapter.showLevel ? 110 : 170);
        l5.leftMargin = adapter.buddiesScreen.scaler.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(adapter.buddiesScreen.scaler, adapter.showLevel ? 22.0f : 28.0f, this.userGold, 0);
        this.userGold.setTypeface(FontLoader.gameFont);
        this.payGemsLayout = itemView.findViewById(R.id.pay_gems_lin);
        // The pay-gems label is styled once here and not kept. Unlike most text in the row, its
        // size is 16 in both modes.
        TextView l7 = itemView.findViewById(R.id.pay_gems_txt);
        ((LinearLayout.LayoutParams) l7.getLayoutParams()).leftMargin = adapter.buddiesScreen.scaler.scaleDesignWidth(6);
        StringUtils.setScaledTextSize(adapter.buddiesScreen.scaler, 16.0f, l7, 0);
        l7.setTypeface(FontLoader.gameFont);
        LinearLayout.LayoutParams l8 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.pay_gems_img).getLayoutParams();
        // The gem icon is 20 / 720 of refHeight on each side whatever showLevel is. The right
        // margin below copies the left one so the gap is even on both sides.
        l8.width = (GameUtils.refHeight * 20) / 720;
        l8.height = l8.width;
        l8.leftMargin = adapter.buddiesScreen.scaler.scaleDesignWidth(5);
        l8.rightMargin = l8.leftMargin;
        l8.topMargin = (GameUtils.refHeight * 2) / 720;
        this.payGems = itemView.findViewById(R.id.pay_gems);
        StringUtils.setScaledTextSize(adapter.buddiesScreen.scaler, 16.0f, this.payGems, 0);
        this.payGems.setTypeface(FontLoader.gameFont);
        this.addBuddyButton = itemView.findViewById(R.id.btn_add_buddy);
        LinearLayout.LayoutParams l9 = (LinearLayout.LayoutParams) this.addBuddyButton.getLayoutParams();
        // The button width and height come from different rules: the width is scaled by design
        // width, while the height and bottom margin follow refHeight.
        l9.width = adapter.buddiesScreen.scaler.scaleDesignWidth(adapter.showLevel ? 94 : 148);
        l9.height = (GameUtils.refHeight * (adapter.showLevel ? 44 : 54)) / 720;
        l9.bottomMargin = (GameUtils.refHeight * (adapter.showLevel ? 3 : 5)) / 720;
        StringUtils.setScaledTextSize(adapter.buddiesScreen.scaler, adapter.showLevel ? 16.0f : 22.0f, this.addBuddyButton, 0);
        this.addBuddyButton.setTypeface(FontLoader.gameFont);
    }
}
