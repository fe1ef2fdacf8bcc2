/*
 * Handles row clicks for several RecyclerView adapters through one listener type. Each adapter
 * binds a new instance that carries the adapter itself, the row position and an action code, and
 * onClick casts the owner to the adapter that code selects. Code 0 switches the gift category, 1
 * sends a gift over the socket, 2 claims a dashboard quest, and any other code claims an in-game
 * quest. Owner and position are fixed at bind time, so a code paired with the wrong adapter type
 * throws a ClassCastException.
 */
package app.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.model.GiftModel;
import com.drarirel.beloteonline.model.InviteModel;
import com.drarirel.beloteonline.model.QuestModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.state.GameUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int position;
    public final int action;
    public final RecyclerView.Adapter owner;

    public ActionClickListener(RecyclerView.Adapter owner, int position, int action) {

        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        int position = this.position;
        RecyclerView.Adapter instance = this.owner;

        // The action code decides which adapter type owns this click.
        switch (this.action) {

            case 0: {
                GiftCategoryAdapter gca = (GiftCategoryAdapter) instance;
                gca.soundPlayer.playClickSound();

                // Leaves exactly one category enabled, the clicked one, before the rows redraw.
                for (int i = 0; i < gca.categories.size(); i++) {
                    gca.categories.get(i).enabled = position == i;
                }
                gca.notifyDataSetChanged();

                try {
                    // The owner's type string is parsed as a JSON object keyed by category code.
                    // The array under the clicked code becomes GiftModel objects through
                    // GiftListTypeToken.
                    JSONObject jsonObject = new JSONObject(gca.type);
                    Gson gson = new Gson();
                    gca.giftList = gson.fromJson(jsonObject.getJSONArray(gca.categories.get(position).code).toString(), new GiftListTypeToken().getType());
                    // The listener adapter is given the same list instance and refreshed, so the
                    // gift grid matches the chosen category.
                    gca.listener.gifts = gca.giftList;

                    gca.listener.notifyDataSetChanged();
                    return;
                } catch (JSONException e) {
                    // On malformed JSON the error is reported and neither list is replaced.
                    SocketEvents.reportError(gca.context, e, gca.tag, " Item onclick ");
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                GiftAdapter ga = (GiftAdapter) instance;

                // Debounce: a click less than 1000 ms after the last accepted click on this
                // adapter is dropped with no sound or feedback.
                if (SystemClock.elapsedRealtime() - ga.lastClickTime >= 1000) {
                    ga.lastClickTime = SystemClock.elapsedRealtime();
                    ga.soundPlayer.playClickSound();
                    boolean isChecked = ga.allCheck.isChecked();
                    // With the checkbox ticked, the gold balance must cover four times the price.
                    // For example, price 300 with 1000 gold gives 1200 > 1000, so only the toast
                    // shows.
                    if (isChecked) {
                        if (((GiftModel) ga.gifts.get(position)).getPrice() * 4 > PrefrenceManager.getGold()) {
                            Toast.makeText(ga.context, "Not Enough Gold!!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    String tbId = GameUtils.userPhoto;
                    String img = ((GiftModel) ga.gifts.get(position)).getImg();
                    long price = ((GiftModel) ga.gifts.get(position)).getPrice();
                    String roomId = Playing.selectedPlayerId;
                    // The type field is "All" when the checkbox is ticked and empty otherwise.
                    String type = ga.allCheck.isChecked() ? "All" : "";

                    JSONObject pak = new JSONObject();
                    JSONObject dat = new JSONObject();
                    try {
                        dat.put("tbid", tbId);
                        dat.put("img", img);
                        dat.put("price", price);
                        dat.put("rid", roomId);
                        dat.put("type", type);
                        dat.put("gif", -1);
                        pak.put("en", "SGTUNEW");
                        pak.put("data", dat);
                        // The event name is passed both as the first argument and inside the
                        // packet under "en".
                        ActiveBoosterDialog.sendData("SGTUNEW", pak);
                    } catch (JSONException e2) {
                        // If building the packet fails, nothing is sent and the error is only
                        // printed.
                        e2.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                QuestAdapter qa = (QuestAdapter) instance;
                // Uses the same 1000 ms debounce as gift clicks, tracked per quest adapter.
                if (SystemClock.elapsedRealtime() - qa.lastClickTime >= 1000) {
                    qa.lastClickTime = SystemClock.elapsedRealtime();
                    qa.soundPlayer.playClickSound();
                    // The loader is shown before the claim request goes out, and this method never
                    // hides it.
                    qa.loader.show();
                    qa.loader.setMessage(qa.context.getString(R.string.pleasewait));
                    SocketEvents.sendQuestClaim(((QuestModel) qa.quests.get(position)).getIndex(), 0, qa.questType);
                    return;
                }
                return;
            }
            default: {
                PlayingQuestAdapter pqa = (PlayingQuestAdapter) instance;
                String tag = pqa.tag;

                // One-shot guard: enabled is cleared before the claim is sent, so further taps on
                // any row of this adapter do nothing until the flag is set true again.
                if (pqa.enabled) {
                    pqa.enabled = false;
                    pqa.soundPlayer.playClickSound();
                    pqa.listener.show();
                    pqa.listener.setMessage(pqa.context.getString(R.string.pleasewait));
                    // Unlike code 2, the quest type is read from the clicked quest rather than
                    // from the adapter.
                    SocketEvents.sendQuestClaim(pqa.quests.get(position).getIndex(), 0, pqa.quests.get(position).getQuestType());
                    return;
                }
                return;
            }
        }
    }
}
