package app.ads;

import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.CardAnimationListener;
import com.drarirel.beloteonline.activity.StarPlayer;
import com.drarirel.beloteonline.model.MuesumModel;

/**
 * Runs midway through a card flip, when the card is edge-on, and turns its face.
 * Kind 5: the star player card being opened (posted by CardAnimationListener 250 ms after the
 * reveal starts) gets the open-card face and shows its museum item unless the entry is empty.
 * Other kinds do nothing.
 */
public final class AdMessage implements Runnable {
    public final int index;
    public final int kind;
    public final Object owner;

    public AdMessage(int index, int kind, Object owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                StarPlayer player = (StarPlayer) ((CardAnimationListener) owner).host;
                if (player.isFinishing()) {
                    return;
                }
                boolean empty = ((MuesumModel) player.museumList.get(index)).isEmpty();
                player.cardViews[index].setBackgroundResource(R.drawable.open_card_candy);
                player.cardItems[index].setVisibility(empty ? View.GONE : View.VISIBLE);
                return;
            }
            default:
        }
    }
}
