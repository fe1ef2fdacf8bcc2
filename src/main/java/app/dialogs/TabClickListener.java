/*
 * Switches the ten-offer dialog between its two tabs. The listener holds both packs' store data
 * and product lists only to pass them on to OfferDialogs.selectOfferTab, which rebuilds the dialog
 * for the chosen tab and records it in selectedOfferTab.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;

import app.state.GameUtils;

/**
 * The two tabs of the ten-offer dialog: the first shows the note packs, the second the gem packs.
 */
public final class TabClickListener implements View.OnClickListener {
    public final GameUtils gameUtils;
    public final Activity activity;
    /**
     * These four lists are passed unchanged to selectOfferTab on each switch.
     */
    public final ArrayList<StoreData> gemPack;
    public final ArrayList<StoreData> notePack;
    public final ArrayList<ProductDetails> inAppNotePackList;
    public final ArrayList<ProductDetails> inAppGemPackList;

    public TabClickListener(GameUtils gameUtils, Activity activity, ArrayList<StoreData> gemPack, ArrayList<StoreData> notePack, ArrayList<ProductDetails> inAppNotePackList, ArrayList<ProductDetails> inAppGemPackList) {
        this.gameUtils = gameUtils;
        this.activity = activity;
        this.gemPack = gemPack;
        this.notePack = notePack;
        this.inAppNotePackList = inAppNotePackList;
        this.inAppGemPackList = inAppGemPackList;
    }

    @Override
    public void onClick(View view) {
        // The tab is found by comparing the tapped view with tabTexts[0]; any other view counts as
        // the second tab.
        int tab = view == OfferDialogs.tabTexts[0] ? 0 : 1;
        // Tapping the tab already shown does nothing, so its list is not rebuilt.
        if (tab != OfferDialogs.selectedOfferTab) {
            OfferDialogs.selectOfferTab(tab, gameUtils, activity, gemPack, notePack, inAppNotePackList, inAppGemPackList);
        }
    }
}
