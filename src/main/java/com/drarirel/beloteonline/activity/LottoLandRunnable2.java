package com.drarirel.beloteonline.activity;

/**
 * kind 0 (500 ms after the ticket list is set) dismisses the loader; any other kind refreshes
 * the game helper.
 */
public final class LottoLandRunnable2 implements Runnable {
    public final int kind;
    public final LottoLand land;

    public LottoLandRunnable2(LottoLand land, int kind) {
        this.kind = kind;
        this.land = land;
    }

    public final void run() {
    	switch(this.kind) {
        case 0: {
        	this.land.loadingDialog.dismiss();
            break;
        }
        default: {
        	this.land.gameHelper.refresh();
            break;
        }
       }

    }
}
