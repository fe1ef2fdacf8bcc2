/*
 * Handles a long press on a card row by passing the card at the captured position to the
 * Dashboard. The mode is 1 when the adapter's extra list holds three or more items and 2
 * otherwise.
 */
package app.adapter;

import android.view.View;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.CardData;

import java.util.ArrayList;

public final class CardLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final CardAndMiniGameAdapter owner;

    public CardLongClickListener(CardAndMiniGameAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The owner's clickListener must be a Dashboard and extra and data must be ArrayLists, or
        // these casts throw.
        if (((ArrayList) owner.extra).size() >= 3) {
            ((Dashboard) owner.clickListener).onCardLongClick(1, (CardData) ((ArrayList) owner.data).get(position));
        } else {
            ((Dashboard) owner.clickListener).onCardLongClick(2, (CardData) ((ArrayList) owner.data).get(position));
        }
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
