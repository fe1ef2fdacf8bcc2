/*
 * Feeds a RecyclerView with one of two row kinds, chosen once by the mode given to the
 * constructor. Mode 0 shows chip and gem history rows read from the hosting ChipsHistory
 * activity's chipsList. Every other mode shows bet-table cards from the ArrayList of BootSelect
 * passed as items, and casts the host to Dashboard for width scaling. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on the same mode, so the holder type that is
 * created always matches the cast made when binding. Pixel sizes are derived from
 * GameUtils.refHeight against a 720 design height.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.BootSelect;
import com.drarirel.beloteonline.model.ChipsHistoryModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.ArrayList;

import app.state.GameUtils;
import app.adapter.ScratchTicketClickListener;
import app.snackbar.TaggedClickListener;

public final class ChipsBootListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Unused in mode 0; in every other mode it must be an ArrayList of BootSelect, because it is
     * cast that way both for the count and for each bind.
     */
    public final Object items;
    /**
     * Cast to ChipsHistory in mode 0 and to Dashboard otherwise, so the host must be the matching
     * activity or the casts throw ClassCastException.
     */
    public final Activity activity;
    public final int mode;

    public ChipsBootListAdapter(int mode, Activity activity, Object obj) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.items = obj;
    }

    @Override
    public final int getItemCount() {
    	// The count comes from the same source that the bind step reads for this mode, which keeps
    	// every bound position in range.
    	switch(this.mode) {
        case 0: {
        	return ((ChipsHistory)this.activity).chipsList.size();
        }
        default: {
        	 return ((ArrayList)this.items).size();
        }
       }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(this.mode) {
        case 0: {
        	HistoryViewHolder holder1 = (HistoryViewHolder)holder;
            Object model = ((ChipsHistory)this.activity).chipsList.get(position);
            String titleText = ((ChipsHistoryModel)model).getTp();
            holder1.title.setText(titleText);
            String previousText = PrefrenceManager.formatAmount(((ChipsHistoryModel)model).getPreviousGold());
            holder1.previous.setText(previousText);
            String totalText = PrefrenceManager.formatAmount(((ChipsHistoryModel)model).getTotalGold());
            holder1.totalGold.setText(totalText);
            View indicator = holder1.indicator;
            TextView currentGold = holder1.currentGold;
            // A zero or positive change is shown as it is, with the green indicator. A negative
            // one, for example -250, is shown as a minus sign followed by the formatted 250, with
            // the red down indicator.
            if (((ChipsHistoryModel)model).getGold() >= 0L) {
                currentGold.setText(PrefrenceManager.formatAmount(((ChipsHistoryModel) model).getGold()));
                indicator.setBackgroundResource(R.drawable.greeen);
            } else {
                currentGold.setText("-" + PrefrenceManager.formatAmount(Math.abs(((ChipsHistoryModel) model).getGold())));
                indicator.setBackgroundResource(R.drawable.red_down);
            }
            
            // Every view in indicatorViews gets the same currency icon. When the index passes the
            // end of the array, the row background is set and the method returns; that is the
            // loop's only exit.
            int i = 0;
            do {
            	if (i >= holder1.indicatorViews.length) {
            		
                    holder1.itemBack.setBackgroundResource(R.drawable.noti3);
                    return;
            	}
                              	
            	 ViewGroup.LayoutParams layoutParams = holder1.indicatorViews[i].getLayoutParams();
                 // Each icon type has its own design size, scaled by refHeight/720 with integer
                 // division. With refHeight 1080 a coin is 41*1080/720 = 61 wide and 42*1080/720 =
                 // 63 high. A type outside 0 to 7 leaves the view's background and size as they
                 // were.
                 switch (((ChipsHistoryModel)model).getIsgems()) {
                     case 0:
                         holder1.indicatorViews[i].setBackgroundResource(R.drawable.ic_coin);
                         layoutParams.width = (41 * GameUtils.refHeight) / 720;
                         layoutParams.height = (42 * GameUtils.refHeight) / 720;
                         break;
                     case 1:
                         holder1.indicatorViews[i].setBackgroundResource(R.drawable.ic_gems);
                         layoutParams.width = (53 * GameUtils.refHeight) / 720;
                         layoutParams.height = (41 * GameUtils.refHeight) / 720;
                         break;
                     case 2:
                         holder1.indicatorViews[i].setBackgroundResource(R.drawable.red);
                         layoutParams.width = (41 * GameUtils.refHeight) / 720;
                         layoutParams.height = (42 * GameUtils.refHeight) / 720;
                         break;
                     case 3:
                         holder1.indicatorViews[i].setBackgroundResource(R.drawable.green);
                         layoutParams.width = (41 * GameUtils.refHeight) / 720;
                         layoutParams.height = (42 * GameUtils.refHeight) / 720;
                         break;
                     case 4:
                         holder1.indicatorViews[i].setBackgroundResource(R.drawable.blue);
                         layoutParams.width = (41 * GameUtils.refHeight) / 720;
                         layoutParams.height = (42 * GameUtils.refHeight) / 720;
                         break;
                     case 5:
                         holder1.indicatorViews[i].setBackgroundResource(R.drawable.note_background);
                         layoutParams.width = (49 * GameUtils.refHeight) / 720;
                         layoutParams.height = (39 * GameUtils.refHeight) / 720;
                         break;
                     case 6:
                         holder1.indicatorViews[i].setBackgroundResource(R.drawable.ic_house_of_luck);
                         layoutParams.width = (34 * GameUtils.refHeight) / 720;
                         layoutParams.height = (38 * GameUtils.refHeight) / 720;
                         break;
                     case 7:
                         holder1.indicatorViews[i].setBackgroundResource(R.drawable.ic_candy);
                         layoutParams.width = (35 * GameUtils.refHeight) / 720;
                         layoutParams.height = (49 * GameUtils.refHeight) / 720;
                         break;
                 }

                 ++i;
            }while(true);
        }
        default: {
        	// Boot card binding: every value shown comes from the BootSelect at this position.
        	DashboardItemViewHolder bootHolder = (DashboardItemViewHolder) holder;
        	// Set background style
            bootHolder.relativeLayoutMain.setBackgroundResource(R.drawable.bg_boot_dash);

            // Boot Bet Info
            ArrayList<BootSelect> bootList = ((ArrayList<BootSelect>) this.items);
            BootSelect currentBoot = bootList.get(position);

            // Set Boot values
            bootHolder.bootTxt.setText(GameUtils.formatNumber(currentBoot.getBv()));
            bootHolder.bootGemsTxt.setText(GameUtils.formatNumber(currentBoot.getGems()));
            bootHolder.winTxt.setText(PrefrenceManager.formatAmount(currentBoot.getWinbv()));
            // Both XP labels come from one value: with xp 10 the badge reads +10 XP and the second
            // info title reads Play 8 XP.
            bootHolder.xpTxt.setText("+" + currentBoot.getXp() + " XP");
            bootHolder.infoTitles[1].setText("Play " + (currentBoot.getXp() - 2) + " XP");

            // Handle gem layout visibility
            int gemsVisibility = currentBoot.getGems() != 0 ? View.VISIBLE : View.GONE;
            // GONE removes the gem cost row from the layout entirely when the boot costs no gems.
            bootHolder.bootGemsLinear.setVisibility(gemsVisibility);

            // Handle HTML text for info
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // API 24 and later use the flag overload of Html.fromHtml, and older releases use
                // the single-argument form. The French language setting picks the frinfo text; any
                // other language gets the default info.
                bootHolder.infoTxts[0].setText(Html.fromHtml(
                        PrefrenceManager.getLanguage().equals("fr") ? currentBoot.getFrinfo() : currentBoot.getInfo(), Html.FROM_HTML_MODE_LEGACY
                ));
            } else {
                bootHolder.infoTxts[0].setText(Html.fromHtml(
                        PrefrenceManager.getLanguage().equals("fr") ? currentBoot.getFrinfo() : currentBoot.getInfo()
                ));
            }

            // Handle deduct label
            String deductText = this.activity.getString(R.string.deduct_lbl, (100 - currentBoot.getDeduct()) + "%");
            // The label shows the share left after the deduction, so deduct 10 puts 90% into the
            // deduct_lbl string.
            bootHolder.youCanWin.setText(deductText);
            // INVISIBLE rather than GONE keeps the label's space in the layout when nothing is
            // deducted.
            bootHolder.youCanWin.setVisibility(currentBoot.getDeduct() > 0 ? View.VISIBLE : View.INVISIBLE);

            // Toggle between table view and info view
            bootHolder.tableLinear.setVisibility(View.VISIBLE);
            // Every bind resets the card to table view with the info panel hidden. Otherwise a
            // reused holder keeps whatever visibility it was left with on an earlier row.
            bootHolder.frameLayoutInfo.setVisibility(View.GONE);
            bootHolder.infoButton.setBackgroundResource(R.drawable.info_boot);
            bootHolder.infoButton.setOnClickListener(new TaggedClickListener(7, this, bootHolder));

            // Boot icon size and background
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) bootHolder.bootIcon.getLayoutParams();
            // Gem boots use a design width of 32 and a height of 33/720; other boots use 42 and
            // 36/720. The width goes through the Dashboard scaler, while the height is scaled from
            // refHeight directly.
            iconParams.width = ((Dashboard)this.activity).scaler.scaleDesignWidth(currentBoot.getGems() != 0 ? 32 : 42);
            iconParams.height = currentBoot.getGems() != 0 ? (33 * GameUtils.refHeight / 720) : (36 * GameUtils.refHeight / 720);
            bootHolder.bootIcon.setBackgroundResource(
                    currentBoot.getGems() != 0 ? R.drawable.ic_bet_gold : R.drawable.ic_bet_icon
            );

            // Set reward chest based on chest type
            switch (currentBoot.getChest()) {
                // Switching on a String throws NullPointerException if getChest returns null. Any
                // value other than bronze, silver or gold leaves the chest image and the second
                // info text as they were.
                case "bronze":
                    bootHolder.rewardImg.setBackgroundResource(R.drawable.big_chest_close3);
                    bootHolder.infoTxts[1].setText(this.activity.getString(R.string.earn_bronze));
                    break;
                case "silver":
                    bootHolder.rewardImg.setBackgroundResource(R.drawable.big_chest_close2);
                    bootHolder.infoTxts[1].setText(this.activity.getString(R.string.earn_silver));
                    break;
                case "gold":
                    bootHolder.rewardImg.setBackgroundResource(R.drawable.big_chest_close1);
                    bootHolder.infoTxts[1].setText(this.activity.getString(R.string.earn_gold));
                    break;
            }

            // Set boot type icon
            switch (currentBoot.getName()) {
                // A name not listed keeps the previous type icon. Each listed name has a French
                // image, used when the language is fr.
                case "Beginners":
                    bootHolder.typeOfBoot.setBackgroundResource(
                            PrefrenceManager.getLanguage().equals("fr") ? R.drawable.beginner_fr : R.drawable.beginner
                    );
                    break;
                case "Standard":
                    bootHolder.typeOfBoot.setBackgroundResource(
                            PrefrenceManager.getLanguage().equals("fr") ? R.drawable.standard_fr : R.drawable.standard
                    );
                    break;
                case "High Betting":
                    bootHolder.typeOfBoot.setBackgroundResource(
                            PrefrenceManager.getLanguage().equals("fr") ? R.drawable.highbetting_fr : R.drawable.highbetting
                    );
                    break;
                case "Wizard":
                    bootHolder.typeOfBoot.setBackgroundResource(
                            PrefrenceManager.getLanguage().equals("fr") ? R.drawable.wizard_fr : R.drawable.wizard
                    );
                    break;
                case "Stars":
                    bootHolder.typeOfBoot.setBackgroundResource(
                            PrefrenceManager.getLanguage().equals("fr") ? R.drawable.stars_fr : R.drawable.stars
                    );
                    break;
                case "Legend":
                    bootHolder.typeOfBoot.setBackgroundResource(
                            PrefrenceManager.getLanguage().equals("fr") ? R.drawable.legend_fr : R.drawable.legend
                    );
                    break;
            }

            // The click handler captures the position as it is at bind time, together with tag 9.
            bootHolder.tableLinear.setOnClickListener(new ScratchTicketClickListener(this, position, 9));
       }
       }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	// viewType is ignored: the mode alone picks the layout and holder class, matching the
    	// casts in onBindViewHolder.
    	switch(this.mode) {
        case 0: {
        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chipsstore, parent, false);
            return new HistoryViewHolder(this, view);
        }
        default: {
        	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boot_value, parent, false);
            return new DashboardItemViewHolder(this, view);
        }
       }
    }
}
