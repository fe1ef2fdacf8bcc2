package com.drarirel.beloteonline.activity;

/**
 * Posted halfway through the Hollywood card flip (kind 10), when the card is edge-on: puts the new
 * card's face on the slot, so the second half of the flip opens on it.
 */
public final class IndexedTask implements Runnable {
    public final HollywoodTable table;
    public final int slot;
    public final String cardCode;
    public final int kind;

    public IndexedTask(HollywoodTable table, int slot, String cardCode, int kind) {
        this.table = table;
        this.slot = slot;
        this.cardCode = cardCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        table.cardImages[slot].setImageResource(table.getCardResourceId(cardCode));
    }
}
