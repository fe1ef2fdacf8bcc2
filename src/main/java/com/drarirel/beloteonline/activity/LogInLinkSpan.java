/*
 * Draws a clickable, underlined span in the war_yellow colour on the LogIn screen; a tap opens a
 * URI in a viewing activity. Mode 0 opens the string held in GameUtils.currentTableId, and any
 * other mode the one in GameUtils.currentTableName. Both modes share logIn.lastActionTime, so a
 * tap within 1000 ms of the last stamped action on LogIn is ignored.
 */
package com.drarirel.beloteonline.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.drarirel.beloteonline.R;
import androidx.core.content.ContextCompat;
import app.state.GameUtils;

public final class LogInLinkSpan extends ClickableSpan {
    public final LogIn logIn;
    public final int mode;

    public LogInLinkSpan(LogIn logIn, int mode) {
        super();
        this.mode = mode;
        this.logIn = logIn;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        switch (mode) {
            case 0:
                // A tap counts only 1000 ms or more after the last stamp; ignored taps leave the
                // stamp unchanged, so steady tapping still gets through once per second.
                if (SystemClock.elapsedRealtime() - logIn.lastActionTime >= 1000L) {
                    logIn.lastActionTime = SystemClock.elapsedRealtime();
                    logIn.soundController.playClickSound();
                    logIn.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GameUtils.currentTableId)));
                    return;
                }
                return;
            default:
                if (SystemClock.elapsedRealtime() - logIn.lastActionTime >= 1000L) {
                    logIn.lastActionTime = SystemClock.elapsedRealtime();
                    logIn.soundController.playClickSound();
                    logIn.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GameUtils.currentTableName)));
                    return;
                }
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        // Both branches draw the same yellow, underlined text, so mode changes only the link
        // target.
        switch (mode) {
            case 0:
                ds.setColor(ContextCompat.getColor(logIn, R.color.war_yellow));
                ds.setUnderlineText(true);
                return;
            default:
                ds.setColor(ContextCompat.getColor(logIn, R.color.war_yellow));
                ds.setUnderlineText(true);
        }
    }
}
