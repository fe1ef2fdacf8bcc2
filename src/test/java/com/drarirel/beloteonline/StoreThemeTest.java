package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.ThemeStore;
import com.drarirel.beloteonline.activity.ThemeViewHolder;
import com.drarirel.beloteonline.model.ThemeModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.adapter.ThemeViewHolder2;
import app.state.GameUtils;

/**
 * The theme store, opened from the lobby (GTD): a theme bought with notes is downloaded and
 * unpacked, then asked for (PTHEME); the server takes its notes and puts it in use, and the store
 * shows it owned and selected, the notes left, and keeps it as the theme in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoreThemeTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void themeBoughtWithNotesIsApplied() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ThemeStore store = walk.open(R.id.theme_store, ThemeStore.class);
        assertTrue(walk.runUntil(() -> store.themeRecycler.getChildCount() > 0, 5000));
        RecyclerView row = ((ThemeViewHolder) store.themeRecycler.getChildViewHolder(store.themeRecycler.getChildAt(0))).themeItems;
        // The row scrolled to its second theme, as a swipe would.
        row.scrollToPosition(1);
        assertTrue(walk.runUntil(() -> row.findViewHolderForLayoutPosition(1) != null, 5000));
        long notes = standIn.server.player().notes;

        ((ThemeViewHolder2) row.findViewHolderForLayoutPosition(1)).buyButton.performClick();
        assertTrue(walk.runUntil(() -> classic(store).getIsselect() == 1, 10000));

        assertEquals("Classic", standIn.server.player().themeName);
        assertEquals(1, classic(store).getIspurchase());
        assertEquals(notes - 5, standIn.server.player().notes);
        assertEquals(notes - 5, PrefrenceManager.getNotes());
        assertEquals(PrefrenceManager.formatAmount(notes - 5), store.notesText.getText().toString());
        assertTrue(new File(GameUtils.getExternalPath(store, "themedata/Classic"), "placeholder.png").exists());
        walk.runUntil(() -> false, 500);
        assertEquals("Classic", PrefrenceManager.preferences.getString("ThemeName", ""));
    }

    private static ThemeModel classic(ThemeStore store) {
        return (ThemeModel) ((ArrayList) store.themeGroups.get(0)).get(1);
    }
}
