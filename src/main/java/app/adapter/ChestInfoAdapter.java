/*
 * Feeds a RecyclerView with one of two fixed info lists, picked by mode. Mode 0 shows three chest
 * cards; any other mode shows two pages, each switching between the two screens of the lottoland
 * info layout. onCreateViewHolder inflates the layout for the mode, and getItemCount fixes the
 * count at 3 or 2. onBindViewHolder then fills each row from drawables, strings and sizes chosen
 * by position. All sizes are in design units: widths are converted through
 * GameUtils.scaleDesignWidth and heights through scaleHeight, and both are written straight into
 * the views' layout params.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.state.GameUtils;

import com.drarirel.beloteonline.R;

public final class ChestInfoAdapter extends RecyclerView.Adapter {
    /**
     * 0 means the chest list and any other value means the two-page info list. Holder type, item
     * count and the binding path all switch on it, so they always agree.
     */
    public final int mode;
    public final GameUtils scaler;
    public final android.content.Context context;

    public ChestInfoAdapter(android.content.Context context, int mode) {
        this.mode = mode;
        if (mode != 1) {
            scaler = GameUtils.getInstance();
            this.context = context;
        } else {
            scaler = GameUtils.getInstance();
            this.context = context;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast here matches the holder onCreateViewHolder built, because both methods
        // switch on the same mode.
        switch (mode) {
            case 0:
                ChestViewHolder viewHolder = (ChestViewHolder) holder;
                View cardImage = viewHolder.cardImage;
                TextView bootText = viewHolder.bootText;
                TextView[] detailTexts = viewHolder.rewardTexts;
                View chestText = viewHolder.chestText;
                View chestImage = viewHolder.chestImage;
                android.content.Context ctx = this.context;
                GameUtils sz = this.scaler;

                // Position 0 is the first chest, and positions 1 and 2 swap in their own images,
                // texts, range label and card size. getItemCount keeps positions within 0 to 2, so
                // no other value reaches this branch.
                if (position != 0) {
                    if (position == 1) {
                        chestImage.setBackgroundResource(R.drawable.chest_info2);
                        chestText.setBackgroundResource(R.drawable.txt_chest_fr2);
                        detailTexts[0].setText(ctx.getString(R.string.chest_info11));
                        detailTexts[1].setText(ctx.getString(R.string.chest_info21));
                        detailTexts[2].setText(ctx.getString(R.string.chest_info31));
                        detailTexts[3].setText(ctx.getString(R.string.chest_info41));
                        bootText.setText("5,000 - 50,000");
                        RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) chestText.getLayoutParams();
                        // The params object is changed in place, and no setLayoutParams call
                        // follows.
                        labelParams.width = sz.scaleDesignWidth(518);
                        cardImage.setBackgroundResource(R.drawable.chest_card2);
                        LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
                        cardParams.width = sz.scaleDesignWidth(139);
                        // scaleHeight(99) with a refHeight of 1080 gives 1080 * 99 / 720 = 148,
                        // with the .5 truncated.
                        cardParams.height = scaleHeight(99);
                    } else if (position == 2) {
                        chestImage.setBackgroundResource(R.drawable.chest_info3);
                        chestText.setBackgroundResource(R.drawable.txt_chest_fr3);
                        detailTexts[0].setText(ctx.getString(R.string.chest_info12));
                        detailTexts[1].setText(ctx.getString(R.string.chest_info22));
                        detailTexts[2].setText(ctx.getString(R.string.chest_info32));
                        detailTexts[3].setText(ctx.getString(R.string.chest_info42));
                        bootText.setText("100 K - 1 M");
                        RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) chestText.getLayoutParams();
                        labelParams.width = sz.scaleDesignWidth(348);
                        cardImage.setBackgroundResource(R.drawable.chest_card3);
                        LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
                        cardParams.width = sz.scaleDesignWidth(123);
                        cardParams.height = scaleHeight(89);
                    }
                } else {
                    chestImage.setBackgroundResource(R.drawable.chest_info1);
                    chestText.setBackgroundResource(R.drawable.txt_chest_fr1);
                    detailTexts[0].setText(ctx.getString(R.string.chest_info1));
                    detailTexts[1].setText(ctx.getString(R.string.chest_info2));
                    detailTexts[2].setText(ctx.getString(R.string.chest_info3));
                    detailTexts[3].setText(ctx.getString(R.string.chest_info4));
                    bootText.setText("100 - 2,500");
                    RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) chestText.getLayoutParams();
                    labelParams.width = sz.scaleDesignWidth(520);
                    cardImage.setBackgroundResource(R.drawable.chest_card1);
                    LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) cardImage.getLayoutParams();
                    cardParams.width = sz.scaleDesignWidth(123);
                    cardParams.height = scaleHeight(89);
                }

                // Every reward image's art is set again on each bind because holders are recycled
                // between positions. Slots 0 to 2 use the base art only for position 0.
                ImageView[] rewards = viewHolder.rewardImages;
                rewards[0].setBackgroundResource(position != 0 ? R.drawable.chest_reward11 : R.drawable.chest_reward1);
                rewards[1].setBackgroundResource(position != 0 ? R.drawable.chest_reward22 : R.drawable.chest_reward2);
                rewards[2].setBackgroundResource(position != 0 ? R.drawable.chest_reward33 : R.drawable.chest_reward3);
                // Slots 5, 7 and 8 take the alternate art only for position 2. Positions 0 and 1
                // share the base art there, and position 0 hides those slots anyway.
                rewards[8].setBackgroundResource(position == 2 ? R.drawable.chest_reward99 : R.drawable.chest_reward9);
                rewards[7].setBackgroundResource(position == 2 ? R.drawable.chest_reward88 : R.drawable.chest_reward8);
                rewards[5].setBackgroundResource(position == 2 ? R.drawable.chest_reward66 : R.drawable.chest_reward6);

                LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) rewards[0].getLayoutParams();
                // Position 0 gets larger first three rewards. For example, slot 0 is 125 by 87
                // design units there against 78 by 68 on the other chests.
                lp0.width = sz.scaleDesignWidth(position != 0 ? 78 : 125);
                lp0.height = scaleHeight(position != 0 ? 68 : 87);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rewards[1].getLayoutParams();
                lp1.width = sz.scaleDesignWidth(position != 0 ? 78 : 127);
                lp1.height = scaleHeight(position != 0 ? 64 : 87);
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) rewards[2].getLayoutParams();
                lp2.width = sz.scaleDesignWidth(position != 0 ? 80 : 111);
                lp2.height = scaleHeight(position != 0 ? 66 : 86);

                for (int i = 0; i < rewards.length; i++) {
                    ImageView iv = rewards[i];
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) iv.getLayoutParams();
                    // Every slot except 0 and 5 gets a negative left margin that pulls it over its
                    // left neighbour: -20 design units on chest 0 and -10 on the others. Slots 0
                    // and 5 get no margin.
                    p.leftMargin = sz.scaleDesignWidth(i != 0 && i != 5 ? (position != 0 ? -10 : -20) : 0);
                    // The first chest only shows its first three rewards
                    iv.setVisibility((position == 0 && i >= 3) ? View.GONE : View.VISIBLE);
                }

                // These three divider margins are the same for every position but are reapplied on
                // each bind. lineImages must hold at least three views.
                ImageView[] lines = viewHolder.lineImages;
                ((RelativeLayout.LayoutParams) lines[0].getLayoutParams()).rightMargin = sz.scaleDesignWidth(15);
                ((RelativeLayout.LayoutParams) lines[1].getLayoutParams()).leftMargin = sz.scaleDesignWidth(15);
                ((RelativeLayout.LayoutParams) lines[2].getLayoutParams()).leftMargin = sz.scaleDesignWidth(15);
                break;
            default:
                // In any non-zero mode, page 0 shows screen1 and page 1 shows screen2. Each branch
                // sets both views, so a recycled holder never shows both screens.
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                View screen2 = titleHolder.screen2;
                View screen1 = titleHolder.screen1;
                if (position == 0) {
                    screen1.setVisibility(View.VISIBLE);
                    screen2.setVisibility(View.GONE);
                } else if (position == 1) {
                    screen2.setVisibility(View.VISIBLE);
                    screen1.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                // The inflated layout must contain every view ChestViewHolder looks up; the two
                // modes use different layouts and holder types.
                View v = LayoutInflater.from(this.context).inflate(R.layout.item_chest_info, parent, false);
                return new ChestViewHolder(this, v);
            default:
                View v2 = LayoutInflater.from(this.context).inflate(R.layout.item_lottoland_info, parent, false);
                return new TitleViewHolder(this, v2);
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // These counts match the positions onBindViewHolder handles: three chests in mode
                // 0 and two pages otherwise.
                return 3;
            default:
                return 2;
        }
    }

    public final int scaleHeight(int baseHeight) {
        switch (mode) {
            case 0:
                // The code multiplies before dividing so integer math keeps its precision. For
                // example, a refHeight of 1080 and a baseHeight of 89 give 96120 / 720 = 133.
                return (GameUtils.refHeight * baseHeight) / 720;
            default:
                return (GameUtils.refHeight * baseHeight) / 720;
        }
    }
}
