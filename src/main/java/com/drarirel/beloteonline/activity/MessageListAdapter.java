/*
 * Binds one of three lists into RecyclerView rows that all share item_notification_layout. The
 * list is fixed for the whole adapter by the viewType passed to the constructor: 0 shows
 * conversations from MessageScreen.msgList, 1 shows notifications from MessageScreen.notiList, and
 * any other value shows purchasable offers from GameUtils.emojiList. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on that same field, so the count, the holder
 * class and the binding agree. Binding fills views from the item and attaches click listeners that
 * carry the adapter, the item and an action code. Timed offers start a countdown that is stored on
 * the screen.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScreenCountdownTimer;
import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.bumptech.glide.Glide;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.MsgModel;
import com.drarirel.beloteonline.model.NotificationItemmodel;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selects the data source and row kind for this adapter instance: 0 for messages, 1 for
     * notifications, anything else for offers. The field is final, so one adapter never changes
     * kind.
     */
    public final int viewType;
    /**
     * Supplies msgList and notiList, localized strings, the sizer used for margins, and the single
     * countdown slot named timer.
     */
    public final MessageScreen screen;
    /**
     * Used only as the Glide context for image loads.
     */
    public final Context context;

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return screen.msgList.size();
            case 1:
                return screen.notiList.size();
        }
        return GameUtils.emojiList.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType){
            case 0:
                return new RequestViewHolder(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_layout, parent, false));
            case 1:
                return new OfferViewHolder(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_layout, parent, false));
        }
        return new OfferViewHolder2(this,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_layout, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1:
                OfferViewHolder viewHolder = (OfferViewHolder) holder;
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final OfferViewHolder offerHolder;

        Context context = this.context;
        MessageScreen screen = this.screen;
        switch (this.viewType) {
            case 0:
                final RequestViewHolder viewHolder = (RequestViewHolder) holder;
                // The element is cast to MsgModel, so msgList must hold only MsgModel objects; any
                // other type throws ClassCastException here.
                final MsgModel msgModel = (MsgModel) screen.msgList.get(position);
                viewHolder.msgText.setText(msgModel.getLastMsgBody());

                msgModel.getPp();
                // Loading into the same ImageView replaces any earlier Glide request made for a
                // recycled row; bg_userw shows until the new avatar arrives.
                Glide.with(context).load(GameUtils.buildUrl(msgModel.getPp())).placeholder(R.drawable.bg_userw).into(viewHolder.avatarImage);

                viewHolder.nameText.setText(msgModel.getPn());
                // For conversations, the layout's accept and reject buttons are relabelled reply
                // and delete.
                viewHolder.acceptButton.setText(screen.getString(R.string.reply));
                viewHolder.rejectButton.setText(screen.getString(R.string.delete));
                // Reply hands the item, its bind-time position and action code 2 to
                // ClickActionListener2; delete goes through ClickDispatcher with code 8.
                viewHolder.acceptButton.setOnClickListener(new ClickActionListener2(this, msgModel, position, 2));
                viewHolder.rejectButton.setOnClickListener(new ClickDispatcher(8, this, msgModel));
                return;
            case 1:
                offerHolder = (OfferViewHolder) holder;
                NotificationItemmodel offerItem = (NotificationItemmodel) screen.notiList.get(position);
                // collectButton, specialOfferFrame, the avatar and the table details row are reset
                // before the type switch. Other
                // views keep whatever an earlier item left unless the matching case sets them, and
                // a type with no case changes nothing.
                offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);

                Glide.with(context).load(GameUtils.buildUrl(offerItem.getPp())).placeholder(R.drawable.bg_user).into(offerHolder.c_img_userview);

                boolean isNotiType;
                // lotto_noti and quest rows show the item's own image as the icon; every other
                // type reuses the profile picture.
                if (offerItem.getT().equals("lotto_noti")) {
                    isNotiType = true;
                } else {
                    isNotiType = offerItem.getT().equals("quest");
                }
                if (isNotiType) {
                    Glide.with(context).load(GameUtils.buildUrl(offerItem.getImg())).into(offerHolder.c_img_view_icon);
                } else {
                    Glide.with(context).load(GameUtils.buildUrl(offerItem.getPp())).into(offerHolder.c_img_view_icon);
                }

                // Seven-day notifications get their own header background
                if (offerItem.getDay() == 7) {
                    offerHolder.c_ralay_head_back.setBackgroundResource(R.drawable.bg_message_7day);
                } else {
                    offerHolder.c_ralay_head_back.setBackgroundResource(R.drawable.message_patti);
                }

                // The same formatted gold amount fills three labels; several cases below overwrite
                // chips_offer and offer_value.
                offerHolder.c_txtv_chips_offer.setText(screen.getString(R.string.get_gold_noti, PrefrenceManager.formatAmount(offerItem.getGold())));
                offerHolder.c_txtv_get_points.setText(screen.getString(R.string.earn_gold_noti, PrefrenceManager.formatAmount(offerItem.getGold())));
                offerHolder.c_txtv_offer_value.setText(PrefrenceManager.formatAmount(offerItem.getGold()));
                // Running animations are cleared first because the bonus cases start infinite
                // animations on these two views. Without this, a recycled row of another type
                // would keep spinning and bobbing.
                if (offerHolder.c_img_video_icon.getAnimation() != null)
                    offerHolder.c_img_video_icon.clearAnimation();
                if (offerHolder.c_img_video_bg.getAnimation() != null)
                    offerHolder.c_img_video_bg.clearAnimation();
                // InviteToPlaying rows use the plain msg set inside their case. All other types
                // render hmsg as HTML, with the legacy mode flag on API 24 and up and the
                // single-argument form on older versions.
                if (!offerItem.getT().equals("InviteToPlaying")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        offerHolder.c_txtv_msg.setText(Html.fromHtml(offerItem.getHmsg(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        offerHolder.c_txtv_msg.setText(Html.fromHtml(offerItem.getHmsg()));
                    }
                }
                offerHolder.c_linlay_offer_timer.setVisibility(View.GONE);
                offerHolder.c_linlay_boot_amt.setVisibility(View.GONE);
                offerHolder.c_img_userview.setVisibility(View.VISIBLE);
                switch (offerItem.getT()) {
                    case "InviteToPlaying":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        offerHolder.c_txtv_msg.setText(offerItem.getMsg());
                        // French uses 20 design units and every other language uses 22, both
                        // scaled by GameUtils.scaleHeight.
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(PrefrenceManager.getLanguage().equals("fr") ? 20 : 22));
                        offerHolder.c_txtv_btn_accept.setText(screen.getString(R.string.join));
                        offerHolder.c_txtv_btn_reject.setText(screen.getString(R.string.decline));
                         offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                         offerHolder.c_txtv_btn_accept.setVisibility(View.VISIBLE);
                        offerHolder.c_linlay_boot_amt.setVisibility(View.VISIBLE);
                        // Shows the bet value alone when gems is 0. Otherwise it appends " + ",
                        // the formatted gem count and the gems label; for example, bv 500 with
                        // gems 20 shows formatted 500, then " + ", formatted 20 and the label.
                        offerHolder.c_txtv_boot_ammount_value.setText(PrefrenceManager.formatAmount(offerItem.getBv()) + (offerItem.getGems() == 0 ? "" : " + " + PrefrenceManager.formatAmount(offerItem.getGems()) + " " + screen.getString(R.string.gems)));
                        offerHolder.c_txtv_table_type.setText(offerItem.getMode());
                        offerHolder.c_txtv_point.setText(offerItem.getPoint() + "");
                        offerHolder.c_img_view_icon.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.VISIBLE);
                        break;
                    case "Playing":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        offerHolder.c_img_view_icon.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_reject.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_accept.setText(screen.getString(R.string.play));
                        offerHolder.c_linlay_offer_timer.setVisibility(View.VISIBLE);
                        // The seek bar shows games played against the total, and the label is the
                        // total_game string followed by played/total, for example 3/10.
                        offerHolder.c_sekb_watch_timer.setMax(offerItem.getTotalgame());
                        offerHolder.c_sekb_watch_timer.setProgress(offerItem.getPlaygame());
                        offerHolder.c_txtv_watch_limit.setText(screen.getString(R.string.total_game) + offerItem.getPlaygame() + "/" + offerItem.getTotalgame());
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        break;
                    case "Mini Game":
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_reject.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.VISIBLE);
                        offerHolder.c_img_view_icon.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        offerHolder.c_txtv_chips_offer.setText(screen.getString(R.string.play_game));
                        // Zero gold means the reward is in gems, so the gems icon is shown instead
                        // of the coin. Sizes are design pixels on a 720-high reference, scaled by
                        // GameUtils.refHeight with integer division: at refHeight 1080 the gem
                        // icon is 57 by 51 and the coin is 45 by 46 (1080*31/720 = 46.5,
                        // truncated).
                        offerHolder.c_img_gold.setBackgroundResource(offerItem.getGold() == 0 ? R.drawable.reward_gems : R.drawable.coin);
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).width = (GameUtils.refHeight * (offerItem.getGold() == 0 ? 38 : 30)) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).height = (GameUtils.refHeight * (offerItem.getGold() == 0 ? 34 : 31)) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).leftMargin = screen.sizer.scaleDesignWidth(8);
                        // Matches the icon choice: the gem count when gold is 0, the gold amount
                        // otherwise.
                        offerHolder.c_txtv_offer_value.setText(PrefrenceManager.formatAmount(offerItem.getGold() == 0 ? offerItem.getGems() : offerItem.getGold()));
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        break;
                    case "Invite to Friend Bonus":
                    case "friend_res":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.c_img_view_icon.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_reject.setText(screen.getString(R.string.delete));
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_linlay_boot_amt.setVisibility(View.GONE);
                        break;
                    case "quest":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.GONE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_chips_offer.setText(screen.getString(R.string.collect_reward));
                        offerHolder.c_img_view_icon.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        // Same reward icon, sizing and gold-or-gems choice as Mini Game, under the
                        // collect_reward label.
                        offerHolder.c_img_gold.setBackgroundResource(offerItem.getGold() == 0 ? R.drawable.reward_gems : R.drawable.coin);
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).width = (GameUtils.refHeight * (offerItem.getGold() == 0 ? 38 : 30)) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).height = (GameUtils.refHeight * (offerItem.getGold() == 0 ? 34 : 31)) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).leftMargin = screen.sizer.scaleDesignWidth(8);
                        offerHolder.c_txtv_offer_value.setText(PrefrenceManager.formatAmount(offerItem.getGold() == 0 ? offerItem.getGems() : offerItem.getGold()));
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        break;
                    case "admin":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.c_img_view_icon.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        // An admin message with rtype info_noty can only be deleted; any other
                        // rtype gets update and cancel buttons.
                        if (offerItem.getRtype().equals("info_noty")) {
                            offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                            offerHolder.c_txtv_btn_reject.setText(screen.getString(R.string.delete));
                        } else {
                            offerHolder.c_txtv_btn_accept.setVisibility(View.VISIBLE);
                            offerHolder.c_txtv_btn_accept.setText(screen.getString(R.string.update));
                            offerHolder.c_txtv_btn_reject.setText(screen.getString(R.string.cancel));
                        }
                        offerHolder.c_linlay_boot_amt.setVisibility(View.GONE);
                        break;
                    case "league_noti":
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        // Gold decides the row: with 0 gold only the reject button shows,
                        // relabelled got_it below; with gold the collect button shows instead.
                        offerHolder.c_txtv_btn_reject.setVisibility(offerItem.getGold() == 0 ? View.VISIBLE : View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(offerItem.getGold() == 0 ? View.GONE : View.VISIBLE);
                        offerHolder.c_txtv_chips_offer.setText(screen.getString(R.string.collect_reward));
                        offerHolder.c_img_view_icon.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        if (offerItem.getGold() == 0) {
                            offerHolder.c_txtv_btn_reject.setText(screen.getString(R.string.got_it));
                            offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        }
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        // League rewards always use the coin icon at the coin size, 30 by 31
                        // design pixels scaled like the other rewards.
                        offerHolder.c_img_gold.setBackgroundResource(R.drawable.coin);
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).width = (GameUtils.refHeight * 30) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).height = (GameUtils.refHeight * 31) / 720;
                        ((LinearLayout.LayoutParams) offerHolder.c_img_gold.getLayoutParams()).leftMargin = screen.sizer.scaleDesignWidth(8);
                        offerHolder.c_txtv_offer_value.setText(PrefrenceManager.formatAmount(offerItem.getGold()));
                        break;
                    case "daily bonus":
                    case "levelUP":
                    case "Magic bonus":
                    case "Hourly Bonus":
                        offerHolder.c_linlay_watch_video.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_reject.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        // The video background turns a full circle about its centre every 2
                        // seconds, linearly and without end, until a later bind clears it.
                        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f);
                        rotateAnimation.setDuration(2000);
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        rotateAnimation.setRepeatCount(Animation.INFINITE);
                        rotateAnimation.setFillAfter(false);
                        offerHolder.c_img_video_bg.startAnimation(rotateAnimation);
                        // The video icon rises by 10 design pixels and returns, taking 500 ms each
                        // way, so one bob lasts a second. At refHeight 1000 the offset is
                        // -10000/720, which Java truncates toward zero to -13 px.
                        TranslateAnimation anim = new TranslateAnimation(0, 0,
                                0, (-10 * GameUtils.refHeight) / 720);
                        anim.setInterpolator(new LinearInterpolator());
                        anim.setFillAfter(false);
                        anim.setDuration(500);
                        anim.setRepeatCount(Animation.INFINITE);
                        anim.setRepeatMode(Animation.REVERSE);
                        offerHolder.c_img_video_icon.startAnimation(anim);
                        offerHolder.c_img_view_icon.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        break;
                    case "lotto_noti":
                    case "VIPPASS":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        offerHolder.c_img_view_icon.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.c_linlay_boot_amt.setVisibility(View.GONE);
                        // For lotto and VIP pass rows, the only action is a reject button labelled
                        // got_it.
                        offerHolder.c_txtv_btn_reject.setText(screen.getString(R.string.got_it));
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        break;
                    case "luckey_Spin":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_img_view_icon.setVisibility(View.VISIBLE);
                        // Lucky spin rows hide the sender avatar and keep only the icon.
                        offerHolder.c_img_userview.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_accept.setText("Claim Now");
                        offerHolder.c_txtv_btn_reject.setVisibility(View.GONE);
                        break;
                    case "unlockprivate":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        offerHolder.c_img_view_icon.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        offerHolder.c_linlay_boot_amt.setVisibility(View.GONE);
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.c_txtv_btn_reject.setText(screen.getString(R.string.delete));
                        offerHolder.c_txtv_btn_accept.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        break;
                    case "friend_req":
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_frmlay_btn_collect.setVisibility(View.GONE);
                        offerHolder.c_linlay_watch_video.setVisibility(View.GONE);
                        offerHolder.c_txtv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                        offerHolder.c_linlay_boot_amt.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.VISIBLE);
                        offerHolder.c_txtv_btn_reject.setVisibility(View.VISIBLE);
                        offerHolder.c_img_view_icon.setVisibility(View.GONE);
                        offerHolder.c_txtv_btn_accept.setVisibility(View.VISIBLE);
                        // Friend requests show accept and reject buttons with no icon.
                        offerHolder.c_txtv_btn_accept.setText(screen.getString(R.string.accept));
                        offerHolder.c_txtv_btn_reject.setText(screen.getString(R.string.reject));
                        break;
                }
                // Action codes tell NotificationClickListener which control fired: 0 for watch
                // video, 1 for accept, 2 for reject, 3 for collect. All four are set on every
                // bind, including on views that are hidden.
                offerHolder.c_linlay_watch_video.setOnClickListener(new NotificationClickListener(this, offerItem, 0));
                offerHolder.c_txtv_btn_accept.setOnClickListener(new NotificationClickListener(this, offerItem, 1));
                offerHolder.c_txtv_btn_reject.setOnClickListener(new NotificationClickListener(this, offerItem, 2));
                offerHolder.c_frmlay_btn_collect.setOnClickListener(new NotificationClickListener(this, offerItem, 3));
                return;
            default:
                OfferViewHolder2 offerHolder2 = (OfferViewHolder2) holder;

                // The position indexes GameUtils.emojiList (the offers GOLDOFFER brought), the list
                // the count reports for this viewType.
                Offerdata emojiModel = (Offerdata) GameUtils.emojiList.get(position);

                // A failure while reading or rendering the offer message blanks the label instead
                // of stopping the bind.
                try{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // French users see getFrHmsg; everyone else sees getHmsg.
                        offerHolder2.labelMessage.setText(Html.fromHtml(PrefrenceManager.getLanguage().equals("fr") ? emojiModel.getFrHmsg() : emojiModel.getHmsg(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        offerHolder2.labelMessage.setText(Html.fromHtml(PrefrenceManager.getLanguage().equals("fr") ? emojiModel.getFrHmsg() : emojiModel.getHmsg()));
                    }
                }catch(Exception e){
                    offerHolder2.labelMessage.setText("");
                    // Report the offer list when its message can't be shown
                    JSONObject objTrendNew = new JSONObject();
                    try {
                        // The list is sent only if its toString output parses as a JSON array.
                        // Otherwise the JSONException is printed and nothing is sent.
                        JSONArray jsonArray = new JSONArray(GameUtils.emojiList.toString());

                        objTrendNew.put("model", jsonArray);
                        SocketEvents.sendInBackground(objTrendNew, screen);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }

                }



                // Offer kinds other than Stock, Timer and Normal leave the special-offer frame as
                // the recycled row had it.
                switch (emojiModel.getOffer()) {
                    case "Stock":

                        offerHolder2.limited_offer.setVisibility(View.VISIBLE);
                        offerHolder2.timerText.setVisibility(View.GONE);
                        // Stock offers show a bar of used stock against total stock, for example
                        // 40 of 100, and hide the timer text.
                        offerHolder2.seek_bar_offer_progress.setMax(emojiModel.getStock());
                        offerHolder2.seek_bar_offer_progress.setProgress(emojiModel.getUsestock());
                        offerHolder2.limited_offer_txt.setText(screen.getString(R.string.offer_quality_out_of, emojiModel.getUsestock(), emojiModel.getStock()));
                        offerHolder2.special_offer_frm.setVisibility(View.VISIBLE);
                        break;
                    case "Timer":

                        offerHolder2.limited_offer.setVisibility(View.GONE);
                        offerHolder2.timerText.setVisibility(View.VISIBLE);
                        // Only one countdown is kept, on screen.timer. Each "Timer" bind
                        // cancels the previous one, so only the most recently bound timer row
                        // ticks.
                        if(screen.timer!=null)
                            screen.timer.cancel();

                        // The countdown runs for Dashboard.lastShownTime seconds converted to
                        // milliseconds, so 90 gives 90000 ms. ScreenCountdownTimer receives this
                        // adapter, the holder and the code 5.
                        screen.timer = new ScreenCountdownTimer(this,1000L * Dashboard.lastShownTime, offerHolder2, 5);

                        screen.timer.start();

                        offerHolder2.special_offer_frm.setVisibility(View.VISIBLE);
                        break;
                    case "Normal":

                        offerHolder2.special_offer_frm.setVisibility(View.GONE);
                        break;
                }
                // The price is shown as given after a euro sign, with no amount formatting.
                offerHolder2.offerValue.setText("€ " + emojiModel.getPrice());
                offerHolder2.chipsOffer.setText(screen.getString(R.string.grabnow, PrefrenceManager.formatAmount(emojiModel.getGold())));


                Glide.with(context).load(GameUtils.buildUrl(emojiModel.getPp()))
                        .into(offerHolder2.icon);
                // Unlike the message branch, this ClickActionListener2 call passes the position
                // before the item, with action code 3.
                offerHolder2.btnCollect.setOnClickListener(new ClickActionListener2(this, position, emojiModel, 3));
                return;
        }
    }

    /**
     * The viewType chosen here fixes the data source for the adapter's whole lifetime.
     */
    public MessageListAdapter(MessageScreen screen, Context context, int viewType) {
        this.viewType = viewType;
        this.screen = screen;
        this.context = context;
    }
}
