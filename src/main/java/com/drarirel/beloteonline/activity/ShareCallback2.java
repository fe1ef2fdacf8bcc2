/*
 * Receives the outcome of a Facebook share started from WeeklyWinner. Success and cancel take no
 * action, and an error only reads the winner's log tag and builds the exception's text.
 */
package com.drarirel.beloteonline.activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public final class ShareCallback2 implements FacebookCallback
{
    public final WeeklyWinner winner;
    
    public ShareCallback2(final WeeklyWinner winner) {
        this.winner = winner;
    }
    
    @Override
	public final void onSuccess(final Object o) {
        final Sharer.Result result = (Sharer.Result)o;
    }
    
    @Override
	public final void onCancel() {
    }
    
    @Override
	public final void onError(final FacebookException ex) {
        final String logTag = this.winner.logTag;
        ex.toString();
    }
}
