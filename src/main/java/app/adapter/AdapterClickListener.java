package app.adapter;

import android.view.View;

import com.drarirel.beloteonline.activity.StarPlayer;
import com.drarirel.beloteonline.activity.StarPlayerClickListener2;

/**
 * Clicks in PromoAdapter rows: kinds 6 and 7 are the "Play Now" button of the first intro slide,
 * which closes the star player's info frame; kind 0 is the end icon of a coupon row.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final PromoAdapter adapter;
    public final int position;
    public final int kind;

    public AdapterClickListener(PromoAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6:
            case 7:
                new StarPlayerClickListener2((StarPlayer) adapter.context, 1).onClick(v);
                break;
            default:
                adapter.soundPlayer.playClickSound();
                break;
        }
    }
}
