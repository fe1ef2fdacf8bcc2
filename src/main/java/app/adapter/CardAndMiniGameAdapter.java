/*
 * Drives a RecyclerView in one of two modes fixed by the constructor used. Mode 0 binds coupon
 * cards from a CardData list, shows the activate label for names found in a second string list,
 * and shows either a count or a claimed check. Mode 1 binds rows from the shared
 * GameUtils.specialModes list: it loads each image through Glide and puts rows with positive notes
 * behind a lock driven by Dashboard's static level fields. onCreateViewHolder and onBindViewHolder
 * both switch on mode, so the holder type created always matches the cast made when binding.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.model.SpecialMode;

import app.snackbar.TaggedClickListener;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import java.util.ArrayList;

/**
 * Adapter with two fixed modes. Mode 0 shows coupon cards from the data list, with extra holding
 * names that get the activate label. Mode 1 shows entries of GameUtils.specialModes.
 */
public final class CardAndMiniGameAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final GameUtils scale;
  public final SoundPlayer soundPlayer;
  /**
   * 0 for the list constructor and 1 for the LoadingDialog constructor; any value other than 0
   * takes the default branches in creation and binding.
   */
  public final int mode;

  /**
   * Holds the ArrayList<CardData> in mode 0 and the LoadingDialog in mode 1; it is cast to
   * ArrayList only on mode-0 paths.
   */
  public final Object data;
  public final Object extra;
  /**
   * Not final so setHost can replace it; it starts as the Dashboard in mode 0 and stays null in
   * mode 1 until setHost runs, and binding skips the callback while it is null.
   */
  public Object clickListener;

  public CardAndMiniGameAdapter(Context paramContext, ArrayList<CardData> paramArrayList1, ArrayList<String> paramArrayList2, Dashboard paramActivityHome) {
    this.mode = 0;
    this.scale = GameUtils.getInstance();
    this.context = paramContext;
    this.soundPlayer = SoundPlayer.getInstance(paramContext);
    this.data = paramArrayList1;
    this.extra = paramArrayList2;
    this.clickListener = paramActivityHome;
  }

  /**
   * Mode-1 constructor; it does not set clickListener, so setHost is the only way to give rows a
   * host callback.
   */
  public CardAndMiniGameAdapter(Context paramContext, LoadingDialog paramMuseumFragment, Activity paramActivity) {
    this.mode = 1;
    this.context = paramContext;
    this.data = paramMuseumFragment;
    this.extra = paramActivity;
    this.scale = GameUtils.getInstance();
    this.soundPlayer = SoundPlayer.getInstance(paramContext);
  }

  /**
   * In mode 1, onBindViewHolder casts clickListener to OnItemClickListener, so the listener stored
   * here is the one it calls.
   */
  public final void setHost(AdapterView.OnItemClickListener itemListener) { this.clickListener = itemListener; }


  @Override
  public final int getItemCount() {
    // Mode 1 counts the shared specialModes list, not the data field.
    return this.mode != 0 ? GameUtils.specialModes.size() : ((ArrayList<?>)this.data).size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int pos) {
    Context context = this.context;
    switch (this.mode) {
      default:
        LockViewHolder vh0 = (LockViewHolder) paramViewHolder;
        // Only entries with positive notes get the lock visibility, level text and lock click
        // listener; other entries skip straight to the image load.
        if (((SpecialMode) GameUtils.specialModes.get(pos)).getNotes() > 0) {
          // Locked while the required level is above the player's level.
          vh0.lockLayout.setVisibility((Dashboard.pointGapLevel > Dashboard.playerLevel) ? View.VISIBLE : View.GONE);
          vh0.levelText.setText("Level " + String.valueOf(Dashboard.pointGapLevel));
          // While pointGapShown is set, each bind of a gated row calls the listener directly,
          // passing the image view, the position and the view's id as the row id, so it fires
          // during binding without any tap.
          if (Dashboard.pointGapShown) {
            AdapterView.OnItemClickListener listener = (AdapterView.OnItemClickListener) this.clickListener;
            if (listener != null) {
              listener.onItemClick(null, vh0.bg, pos, vh0.bg.getId());
            }
          }
          vh0.lockLayout.setOnClickListener(new TaggedClickListener(1, this, vh0));
        }
        // Caches every image variant on disk, shows the mini-game placeholder until loading
        // finishes, and center-crops into the row's image.
        Glide.with(context)
                .load(((SpecialMode) GameUtils.specialModes.get(pos)).getImgurl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.minigame_placeholder).apply(new RequestOptions().centerCrop()))
                .into(vh0.bg);
        vh0.bg.setOnClickListener(new SpecialModeClickListener(this, pos, vh0));
        break;
      case 0:
        ActivateCouponViewHolder vh1 = (ActivateCouponViewHolder)paramViewHolder;
        // The card name is used as a drawable resource name; getIdentifier returns 0 when no
        // drawable matches, and a background resource of 0 removes the background.
        int identifier = context.getResources().getIdentifier(((CardData) ((ArrayList)this.data).get(pos)).getName(), "drawable", context.getPackageName());
        vh1.couponImage.setBackgroundResource(identifier);
        // INVISIBLE rather than GONE keeps the label's space, so card layout does not shift
        // between activated and plain cards.
        int activateLayoutVisibility = ((ArrayList)this.extra).contains(((CardData) ((ArrayList)this.data).get(pos)).getName()) ? View.VISIBLE : View.INVISIBLE;
        vh1.activateLabel.setVisibility(activateLayoutVisibility);
        // A count of 3 shows "3" and hides the check; a count of 0 shows the check only when
        // isclaim is exactly 1.
        if (((CardData) ((ArrayList)this.data).get(pos)).getCount() > 0) {
          vh1.couponCount.setVisibility(View.VISIBLE);
          vh1.couponCount.setText(((CardData) ((ArrayList)this.data).get(pos)).getCount() + "");
          vh1.checkIcon.setVisibility(View.GONE);
        } else {
          vh1.couponCount.setVisibility(View.GONE);
          vh1.checkIcon.setVisibility((((CardData) ((ArrayList)this.data).get(pos)).getIsclaim() == 1) ? View.VISIBLE : View.GONE);
        }
        vh1.couponImage.setOnLongClickListener(new CardLongClickListener(this, pos));
        break;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    Context context = this.context;

    switch (this.mode) {
      default:
        // Mode 1 inflates with the parent's context, while mode 0 below uses the adapter's stored
        // context.
        return new LockViewHolder(this, LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.fragment_mini_game2, paramViewGroup, false));
      case 0:
        break;
    }
    return new ActivateCouponViewHolder(this, LayoutInflater.from(context).inflate(R.layout.card_item, paramViewGroup, false));
  }

  /**
   * Both branches give refHeight * value / 720 in integer arithmetic, which truncates; with
   * refHeight 1080 and value 87 the result is 93960 / 720 = 130.
   */
  public final int scaleHeight(int paramInt) {
    switch (this.mode) {
      default:
        return GameUtils.refHeight * paramInt / 720;
      case 0:
        break;
    }
    return GameUtils.refHeight * paramInt / 720;
  }

}
