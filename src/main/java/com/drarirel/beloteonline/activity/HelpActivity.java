/*
 * Shows the help pages in a ViewPager fed by HelpPagerAdapter. The page set comes from the "type"
 * intent extra. Creating the screen builds a static uiHandler, which each resume copies into
 * GameUtils.uiHandler. Both creating and resuming record this activity in ActiveBoosterDialog's
 * static activity fields. PrefrenceManager's foreground flag is cleared on pause and set on
 * resume. The close button plays a click and finishes, and finishing clears uiHandler and plays
 * the exit transition.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.drarirel.beloteonline.R;
import app.challenge.ActiveBoosterDialog;
import app.state.GameUtils;
import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.LocaleWrapper;
import com.drarirel.beloteonline.util.PrefrenceManager;

/**
 * The rules pages, swiped through a ViewPager fed by HelpPagerAdapter. The "type" extra picks the
 * page set. While this screen is open its uiHandler is set, so the idle timer does not disconnect.
 */
public class HelpActivity extends Activity implements View.OnClickListener {
    public static Handler uiHandler;
    public SoundPlayer soundPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        soundPlayer = SoundPlayer.getInstance(this);
        uiHandler = new Handler();
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title)).setTypeface(FontLoader.getTypeface(getApplicationContext()));
        findViewById(R.id.close).setOnClickListener(this);
        ViewPager pager = findViewById(R.id.help_pager);
        // A missing extra becomes an empty string, so the adapter never receives a null type.
        pager.setAdapter(new HelpPagerAdapter(this, this, type == null ? "" : type));
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
    }

    /**
     * Gives every text of an inflated help page the game font.
     */
    public final void styleHelpPage(int layoutId, View page) {
        if (page instanceof TextView) {
            ((TextView) page).setTypeface(FontLoader.getTypeface(getApplicationContext()));
        } else if (page instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) page;
            // Depth-first walk through nested groups; views that are neither text nor groups are
            // left as they are, and layoutId is only passed down.
            for (int i = 0; i < group.getChildCount(); i++) {
                styleHelpPage(layoutId, group.getChildAt(i));
            }
        }
    }

    @Override
    public void onClick(View view) {
        soundPlayer.playClickSound();
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        // Cleared so the static field stops referring to this closing screen's Handler.
        uiHandler = null;
        // Placed in finish so every path that ends the screen, the close button included, uses no
        // enter animation and transition_out as the exit.
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public final void onPause() {
        super.onPause();
        PrefrenceManager.isAppInForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrefrenceManager.isAppInForeground = true;
        // Set again on each resume, so coming back after another screen replaced
        // GameUtils.uiHandler points it back at this screen's Handler.
        GameUtils.uiHandler = uiHandler;
        ActiveBoosterDialog.gameActivity = this;
        ActiveBoosterDialog.currentActivity2 = this;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context before it is attached makes this screen's resources load in
        // the locale LocaleWrapper chooses.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
