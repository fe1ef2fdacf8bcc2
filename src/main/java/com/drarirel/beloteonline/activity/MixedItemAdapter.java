/*
 * Serves several RecyclerView lists from one adapter class. The viewType fixed by the constructor
 * picks the layout, holder class and binder for every row, and onCreateViewHolder and
 * onBindViewHolder both switch on that same field. items holds the row data, whose element class
 * depends on viewType, while extra carries whatever else a binder needs: a Context for inflating
 * and image loading, the picked lotto numbers, or the store Activity. Binders also cast activity
 * to the specific host screen to read tabs and scaling helpers, and they attach click listeners
 * that receive this adapter with the row position, model or holder.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScratchTicketClickListener;
import app.adapter.ThemeAdapter;
import app.challenge.ClickHandler;
import app.snackbar.TaggedClickListener;
import app.state.GameUtils;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.BootSelect;
import com.drarirel.beloteonline.model.InviteModel;
import com.drarirel.beloteonline.model.LeaderBoardModel;
import com.drarirel.beloteonline.model.ThemeModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mapping: 0 buddies, 1 invites, 2 leaderboard, 3 lotto tickets, 4 mini-game help lines, 5
     * boot values; any other value means the theme store.
     */
    public final int viewType;
    public final Activity activity;
    /**
     * Raw list whose elements depend on viewType: InviteModel for 0 and 1, LeaderBoardModel for 2,
     * Integer ticket numbers for 3, CharSequence for 4, BootSelect for 5, and for the store each
     * element is itself a list of ThemeModel.
     */
    public final ArrayList items;
    /**
     * Binders cast it without checks: to a Context for 0, 1, 2 and 5, to an ArrayList for 3 and to
     * an Activity for the store; type 4 never reads it. A value of the wrong kind fails with
     * ClassCastException at bind or create time.
     */
    public Object extra; // Context, activity or list of selected numbers, depending on viewType

    // Constructor variations
    public MixedItemAdapter(BuddiesScreen activity, ArrayList items, Context context) {
        this.viewType = 0;
        this.activity = activity;
        this.items = items;
        this.extra = context;
        String logPrefix = activity.logTag;
        items.size();
    }

    /**
     * Mini-game help list, type 4; the context stored in extra is never read by the type-4 create
     * or bind steps.
     */
    public MixedItemAdapter(MiniGame activity, ArrayList items, Context context) {
        this.viewType = 4;
        this.activity = activity;
        this.items = items;
        this.extra = context;
        items.size();
    }

    /**
     * The only way to get types 1, 2, 3 or the store; the caller must pass an extra of the kind
     * that type's binder casts to.
     */
    public MixedItemAdapter(Activity activity, ArrayList items, Object extra, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
        this.extra = extra;
    }

    /**
     * Boot-value list, type 5; activity must be a PrivateTable because the binder casts it, and
     * extra must be a Context because rows are inflated from it.
     */
    public MixedItemAdapter(PrivateTable activity, Context context, ArrayList items) {
        this.viewType = 5;
        this.activity = activity;
        this.extra = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0: return items.size();
            case 1: return items.size();
            case 2: return items.size();
            case 3: return items.size();
            case 4: return items.size();
            case 5: return items.size();
            default: return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder cast matches the class that onCreateViewHolder builds for the same viewType,
        // so both switches must change together.
        switch (viewType) {
            case 0: bindBuddiesHolder((BuddyViewHolder) holder, position); break;
            case 1: bindPlayerInviteHolder((InviteViewHolder) holder, position); break;
            case 2: bindLeaderBoardHolder((LeaderBoardViewHolder) holder, position); break;
            case 3: bindLottoTicketHolder((TicketViewHolder2) holder, position); break;
            case 4: bindMiniGameHolder((CenterViewHolder) holder, position); break;
            case 5: bindBootHolder((RewardPanelHolder) holder, position); break;
            default: bindStoreHolder((ThemeViewHolder) holder, position); break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        switch (viewType) {
            case 0: return createBuddiesHolder(parent);
            case 1: return createPlayerInviteHolder(parent);
            case 2: return createLeaderBoardHolder(parent);
            case 3: return createLottoTicketHolder(parent);
            case 4: return createMiniGameHolder(parent);
            case 5: return createBootHolder(parent);
            default: return createStoreHolder(parent);
        }
    }

    private RecyclerView.ViewHolder createStoreHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item, parent, false);
        return new ThemeViewHolder(this, view);
    }

    private RecyclerView.ViewHolder createBootHolder(ViewGroup parent) {
        // Unlike the other factories, this one inflates from extra rather than from the parent's
        // context.
        View view = LayoutInflater.from((Context) extra).inflate(R.layout.item_boot_value, parent, false);
        return new RewardPanelHolder(this, view);
    }

    private RecyclerView.ViewHolder createMiniGameHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mini_game_help, parent, false);
        return new CenterViewHolder(this, view);
    }

    private RecyclerView.ViewHolder createLottoTicketHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lotto_ticket_item, parent, false);
        return new TicketViewHolder2(this, view);
    }

    private RecyclerView.ViewHolder createLeaderBoardHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_board, parent, false);
        return new LeaderBoardViewHolder(this, view);
    }

    private RecyclerView.ViewHolder createPlayerInviteHolder(ViewGroup parent) {
        // Uses the same budies_item_model layout as the buddies list but wraps it in a different
        // holder class.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.budies_item_model, parent, false);
        return new InviteViewHolder(this, view);
    }

    private RecyclerView.ViewHolder createBuddiesHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.budies_item_model, parent, false);
        return new BuddyViewHolder(this, view);
    }

    private void bindBuddiesHolder(BuddyViewHolder holder, int position) {
        InviteModel model = (InviteModel) items.get(position);
        holder.nameText.setText(model.getPn());
        holder.goldText.setText(PrefrenceManager.formatNumber(model.getGold()));

        Glide.with((Context) extra)
                .load(GameUtils.buildUrl(model.getPp()))
                .into(holder.avatarImage);

        BuddiesScreen buddiesActivity = (BuddiesScreen) activity;
        TextView button = holder.inviteButton;

        // On tab 3 the button reads add buddy and is enabled per model.enabled. On other tabs tbid
        // decides: a non-empty value gives an enabled join button, an empty one a disabled join
        // button, and null an unblock button enabled per model.enabled. Every branch builds
        // ClickHandler with the same arguments.
        if (buddiesActivity.selectedTab == 3) {
            button.setText(buddiesActivity.getString(R.string.add_buddie));
            button.setEnabled(model.enabled);
            button.setOnClickListener(new ClickHandler(this, position, holder, model));
        } else {
            if (model.getTbid() != null) {
                if (!model.getTbid().equals("")) {
                    button.setText(R.string.join_table);
                    button.setEnabled(true);
                    button.setOnClickListener(new ClickHandler(this, position, holder, model));
                } else {
                    button.setText(buddiesActivity.getString(R.string.join_table));
                    button.setEnabled(false);
                    button.setOnClickListener(new ClickHandler(this, position, holder, model));
                }
            } else {
                button.setVisibility(View.VISIBLE);
                button.setText(buddiesActivity.getString(R.string.un_block));
                button.setEnabled(model.enabled);
                button.setOnClickListener(new ClickHandler(this, position, holder, model));
            }
        }

        holder.avatarImage.setOnClickListener(new ClickDispatcher(0, this, model));
    }

    private void bindPlayerInviteHolder(InviteViewHolder holder, int position) {
        InviteModel model = (InviteModel) items.get(position);
        holder.nameText.setText(model.getPn());

        Glide.with((Context) extra)
                .load(GameUtils.buildUrl(model.getPp()))
                .into(holder.avatar);

        holder.goldText.setText(PrefrenceManager.formatNumber(model.getGold()));

        TextView button = holder.inviteButton;
        button.setOnClickListener(new ClickHandler(position, 4, this, model, holder));
        // The enabled state comes straight from model.enabled, without the tab or table checks
        // that the buddies rows make.
        button.setEnabled(model.enabled);
    }

    private void bindLeaderBoardHolder(LeaderBoardViewHolder holder, int position) {
        LeaderBoardModel model = (LeaderBoardModel) items.get(position);
        LeaderBoard leaderBoard = (LeaderBoard) activity;
        final int tabIndex = leaderBoard.selectedTab;

        holder.userGold.setText(PrefrenceManager.formatNumber(model.getGold()));
        holder.userLevel.setText((leaderBoard.getString(R.string.level_full) + " : " + model.getLevel().getClvl()));
        holder.userName.setText(model.getPn());
        Glide.with((Context)extra).load(GameUtils.buildUrl(model.getPp())).into(holder.userImage);
        Glide.with((Context)extra).load(GameUtils.buildUrl(model.getCcf())).placeholder(R.drawable.default_flag).into(holder.flag);

        // The current user is found by id equality with the stored user id. Only the avatar border
        // colour depends on it, because the rank switch below overwrites the background set here.
        boolean isCurrentUser = model.getId().equals(PrefrenceManager.getUserId());
        View background = holder.background;
        CircleImageView userImage = holder.userImage;

        if (isCurrentUser) {
            userImage.setBorderColor(Color.parseColor("#76FF03"));
            background.setBackgroundResource(R.drawable.leader_bg_norrmal);
        } else {
            userImage.setBorderColor(Color.parseColor("#ffffff"));
            background.setBackgroundResource(R.drawable.leader_bg_norrmal);
        }

        TextView rankView = holder.rank;

        // Rows 0 to 2 replace the rank text with a medal drawable sized from the reference height:
        // refHeight 720 gives 96 by 86, and refHeight 1080 gives 144 by 129, with integer division
        // truncating. Later rows clear the drawable and show position + 1, so row 3 reads as rank
        // 4.
        switch (position) {
            case 0:
                background.setBackgroundResource(R.drawable.leader__bg_1);
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) rankView.getLayoutParams();
                params1.width = GameUtils.refHeight * 96 / 720;
                params1.height = GameUtils.refHeight * 86 / 720;
                rankView.setBackgroundResource(R.drawable.leaderboard_first);
                rankView.setText("");
                break;
            case 1:
                background.setBackgroundResource(R.drawable.leader__bg_2);
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rankView.getLayoutParams();
                params2.width = GameUtils.refHeight * 96 / 720;
                params2.height = GameUtils.refHeight * 86 / 720;
                rankView.setBackgroundResource(R.drawable.leaderboard_second);
                rankView.setText("");
                break;
            case 2:
                background.setBackgroundResource(R.drawable.leader__bg_3);
                FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) rankView.getLayoutParams();
                params3.width = GameUtils.refHeight * 96 / 720;
                params3.height = GameUtils.refHeight * 86 / 720;
                rankView.setBackgroundResource(R.drawable.leaderboard_third);
                rankView.setText("");
                break;
            default:
                background.setBackgroundResource(R.drawable.leader_bg_norrmal);
                rankView.setBackgroundResource(0);
                rankView.setText(PrefrenceManager.formatNumber(position + 1));
                FrameLayout.LayoutParams rankParams = (FrameLayout.LayoutParams) rankView.getLayoutParams();
                // The right margin is scaled from a design width of 8 and is set only on numbered
                // rows.
                rankParams.rightMargin = leaderBoard.displayConfig.scaleDesignWidth(8);
                break;
        }
    }

    private void bindLottoTicketHolder(TicketViewHolder2 holder, int position) {
        ArrayList selectedIndexes = (ArrayList) extra;
        // extra holds the numbers already picked. A picked number gets the selected background, is
        // disabled and shows its value; an unpicked one is enabled and blank. With extra [7, 12],
        // the ticket holding 12 shows 12 and ignores taps, while one holding 3 stays blank and
        // tappable.
        int backgroundRes = selectedIndexes.contains(items.get(position))
                ? R.drawable.lotto_tcket_select
                : R.drawable.lotto_ticket_unselect;

        TextView ticketText = holder.ticketText;
        ticketText.setBackgroundResource(backgroundRes);
        ticketText.setEnabled(!selectedIndexes.contains(items.get(position)));
        ticketText.setText(selectedIndexes.contains(items.get(position))
                ? PrefrenceManager.formatNumber((int)items.get(position))
                : "");

        // Ticket taps pass the row position and the code 10; the boot play button uses the same
        // listener class with 11.
        ticketText.setOnClickListener(new ScratchTicketClickListener(this, position, 10));
    }

    private void bindMiniGameHolder(CenterViewHolder holder, int position) {
        CharSequence item = (CharSequence) items.get(position);
        holder.label.setText(item);
    }

    private void bindBootHolder(RewardPanelHolder holder, int position) {
        BootSelect boot = (BootSelect) items.get(position);

        View bootBackground = holder.backFrame;
        View infoIcon = holder.infoIcon;
        View bootIcon = holder.bootIcon;
        View chest = holder.rewardChest;
        TextView deductLabel = holder.deductLabel;
        // Card background
        bootBackground.setBackgroundResource(R.drawable.bg_boot_dash);

        // Set values
        String bootValue = GameUtils.formatAmount(boot.getBv());
        holder.bootValue.setText(bootValue);
        String gems = GameUtils.formatAmount(boot.getGems());
        holder.bootValueGems.setText(gems);
        String winbv = PrefrenceManager.formatNumber(boot.getWinbv());
        holder.winText.setText(winbv);
        holder.xpText.setText("+" + boot.getXp() + " XP");
        // The title shows xp minus 2, so a boot worth 10 XP reads +10 XP in xpText and Play 8 XP
        // here.
        holder.infoTitles[1].setText("Play " + (boot.getXp() - 2) + " XP");

        // Visibility
        int gemsLinearVisibility = boot.getGems() != 0L ? View.VISIBLE : View.GONE;
        // The gems row shows only for a non-zero gem amount, and the same test picks the bet
        // icon's size and drawable below.
        holder.gemsBootLinear.setVisibility(gemsLinearVisibility);

        // Info text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // French selects getFrinfo and any other language getInfo; API 24 and up use the flags
            // overload of Html.fromHtml, and older releases use the single-argument form.
            holder.infoTexts[0].setText(Html.fromHtml(PrefrenceManager.getLanguage().equals("fr")?boot.getFrinfo() : boot.getInfo(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.infoTexts[0].setText(Html.fromHtml(PrefrenceManager.getLanguage().equals("fr")?boot.getFrinfo() : boot.getInfo()));
        }

        // Deduct label
        PrivateTable privateTable = (PrivateTable) activity;
        // The label shows the share kept, 100 minus deduct, so deduct 20 gives 80%. It is visible
        // only for a positive deduct, and INVISIBLE keeps its space in the layout.
        String deductText = privateTable.getString(R.string.deduct_lbl, (100 - boot.getDeduct()) + "%");
        deductLabel.setText(deductText);
        deductLabel.setVisibility(boot.getDeduct() > 0 ? View.VISIBLE : View.INVISIBLE);

        // Show table data layout
        holder.tableData.setVisibility(View.VISIBLE);
        // Every bind sets tableData shown and infoFrame hidden, so a recycled holder starts from
        // that state.
        holder.infoFrame.setVisibility(View.GONE);

        // Info icon background
        infoIcon.setBackgroundResource(R.drawable.info_boot);

        // Boot icon layout adjustment
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bootIcon.getLayoutParams();
        // Gem boots get a 32-wide, 33-high gold icon and others a 42 by 36 one. Width goes through
        // the screen's design scaling and height through refHeight, so at refHeight 1440 the
        // heights are 66 and 72.
        int width = boot.getGems() != 0L ? 32 : 42;
        params.width = privateTable.screenUtil.scaleDesignWidth(width);
        int height = boot.getGems() != 0L ? 33 : 36;
        params.height = GameUtils.refHeight * height / 720;
        int bellIcon = boot.getGems() != 0L ? R.drawable.ic_bet_gold : R.drawable.ic_bet_icon;
        bootIcon.setBackgroundResource(bellIcon);

        // Reward chest
        switch (boot.getChest()) {
            // Only bronze, silver and gold are matched; any other value leaves the chest drawable
            // and infoTexts[1] as a previous bind set them.
            case "bronze":
                chest.setBackgroundResource(R.drawable.big_chest_close3);
                holder.infoTexts[1].setText(privateTable.getString(R.string.earn_bronze));
                break;
            case "silver":
                chest.setBackgroundResource(R.drawable.big_chest_close2);
                holder.infoTexts[1].setText(privateTable.getString(R.string.earn_silver));
                break;
            case "gold":
                chest.setBackgroundResource(R.drawable.big_chest_close1);
                holder.infoTexts[1].setText(privateTable.getString(R.string.earn_gold));
                break;
        }

        // Boot type
        switch (boot.getName()) {
            // Names must match exactly, case included. French swaps in the _fr drawable, and an
            // unmatched name leaves bootType unchanged.
            case "Legend":
                holder.bootType.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr")? R.drawable.legend_fr : R.drawable.legend);
                break;
            case "Stars":
                holder.bootType.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr")? R.drawable.stars_fr : R.drawable.stars);
                break;
            case "Wizard":
                holder.bootType.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr")? R.drawable.wizard_fr : R.drawable.wizard);
                break;
            case "Standard":
                holder.bootType.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr")? R.drawable.standard_fr : R.drawable.standard);
                break;
            case "Beginners":
                holder.bootType.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr")? R.drawable.beginner_fr : R.drawable.beginner);
                break;
            case "High Betting":
                holder.bootType.setBackgroundResource(PrefrenceManager.getLanguage().equals("fr")? R.drawable.highbetting_fr : R.drawable.highbetting);
                break;
        }

        // Listeners
        holder.playButton.setOnClickListener(new ScratchTicketClickListener(this, position, 11));

        // The info icon's listener gets code 11 and this holder, not the position.
        infoIcon.setOnClickListener(new TaggedClickListener(11,this, holder));
    }

    private void bindStoreHolder(ThemeViewHolder holder, int position) {
        ArrayList themeList = (ArrayList) items.get(position);
        // Each store item is one rarity group of ThemeModel. Its label comes from the first
        // theme's type (1 common, 2 rare, 3 epic; other types leave the text unchanged), so a
        // group must not be empty.
        int type = ((ThemeModel)themeList.get(0)).getType();

        // Set theme type text
        TextView themeType = holder.themeType;
        switch (type) {
            case 1:
                themeType.setText(((ThemeStore)activity).getString(R.string.common));
                break;
            case 2:
                themeType.setText(((ThemeStore)activity).getString(R.string.rare));
                break;
            case 3:
                themeType.setText(((ThemeStore)activity).getString(R.string.epic));
                break;
        }

        // Arrow visibility
        ImageView themeArrow = holder.themeArrow;
        // The arrow appears only for groups larger than three: a group of 4 shows it and a group
        // of 3 hides it.
        themeArrow.setVisibility(themeList.size() > 3 ? View.VISIBLE : View.GONE);

        // Populate RecyclerView
        ThemeStore themeStore = (ThemeStore)activity;
        // Each bind builds a fresh horizontal ThemeAdapter for the group and overwrites
        // purchaseHelper with it, so the store ends up holding the adapter of the group bound most
        // recently.
        ThemeAdapter adapter = new ThemeAdapter((ArrayList) items.get(position), (Activity) extra, themeStore.productList, themeStore.loadingDialog);
        themeStore.purchaseHelper = adapter;

        RecyclerView themeItems = holder.themeItems;
        themeItems.setAdapter(adapter);
        themeItems.setLayoutManager(new LinearLayoutManager(themeStore, RecyclerView.HORIZONTAL, false));

        themeArrow.setOnClickListener(new TaggedClickListener(13, this, holder));
    }

    /**
     * Replaces extra, not items, then redraws every row; for lotto adapters extra is the
     * picked-number list, so the new list decides which tickets show as picked.
     */
    public void updateData(ArrayList items) {
        this.extra = items;
        notifyDataSetChanged();
    }
}
