package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.ThemeStore;
import com.drarirel.beloteonline.activity.ThemeViewHolder;
import com.drarirel.beloteonline.model.ThemeModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.adapter.ThemeViewHolder2;
import app.state.GameUtils;

/**
 * The theme store, opened from the lobby (GTD): a theme bought with notes is downloaded and
 * unpacked, then asked for (PTHEME); the server takes its notes and puts it in use, and the store
 * shows it owned and selected, the notes left, and keeps it as the theme in use; the table then
 * draws its cards from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StoreThemeTest {
    @Rule public final StandIn standIn = new StandIn();

    // The card's pixels are read with the native graphics.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeBoughtWithNotesIsApplied() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ThemeStore store = walk.open(R.id.theme_store, ThemeStore.class);
        RecyclerView row = classicRow(walk, store);
        long notes = standIn.server.player().notes;

        ((ThemeViewHolder2) row.findViewHolderForLayoutPosition(1)).buyButton.performClick();
        assertTrue(walk.runUntil(() -> classic(store).getIsselect() == 1, 10000));

        assertEquals("Classic", standIn.server.player().themeName);
        assertEquals(1, classic(store).getIspurchase());
        assertEquals(notes - 5, standIn.server.player().notes);
        assertEquals(notes - 5, PrefrenceManager.getNotes());
        assertEquals(PrefrenceManager.formatAmount(notes - 5), store.notesText.getText().toString());
        assertTrue(new File(GameUtils.getExternalPath(store, "themedata/Classic"), "card/back_cardp.png").exists());
        walk.runUntil(() -> false, 500);
        assertEquals("Classic", PrefrenceManager.preferences.getString("ThemeName", ""));

        // The table draws the hand from the theme's card pictures (the stand-in's are green).
        walk.back();
        Playing playing = TableWalk.seat(walk, R.id.play_belote);
        assertTrue(walk.runUntil(() -> playing.playedCardViews[0].getTag() != null && !playing.playedCardViews[0].getTag().equals(""), 10000));
        assertEquals(0xFF2E7D32, ((BitmapDrawable) playing.playedCardViews[0].getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void themeThatCannotBeFetchedClosesTheLoader() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ThemeStore store = walk.open(R.id.theme_store, ThemeStore.class);
        RecyclerView row = classicRow(walk, store);
        long notes = standIn.server.player().notes;
        // The theme's server refuses the connection.
        try (ServerSocket closed = new ServerSocket(0)) {
            GameUtils.serverBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }

        ((ThemeViewHolder2) row.findViewHolderForLayoutPosition(1)).buyButton.performClick();
        assertTrue(store.loadingDialog.isShowing);
        assertTrue("loader left up", walk.runUntil(() -> !store.loadingDialog.isShowing, 10000));
        assertEquals(0, classic(store).getIspurchase());
        assertEquals(notes, standIn.server.player().notes);
    }

    /** The store's first row, scrolled to its second theme (Classic) as a swipe would. */
    private static RecyclerView classicRow(AppWalk walk, ThemeStore store) throws Exception {
        assertTrue(walk.runUntil(() -> store.themeRecycler.getChildCount() > 0, 5000));
        RecyclerView row = ((ThemeViewHolder) store.themeRecycler.getChildViewHolder(store.themeRecycler.getChildAt(0))).themeItems;
        row.scrollToPosition(1);
        assertTrue(walk.runUntil(() -> row.findViewHolderForLayoutPosition(1) != null, 5000));
        return row;
    }

    private static ThemeModel classic(ThemeStore store) {
        return (ThemeModel) ((ArrayList) store.themeGroups.get(0)).get(1);
    }
}
