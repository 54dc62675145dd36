/*
 * Sends a click on BestPicksActivity through its back handling.
 */
package com.rennenex.coolcaptions;

public class BestPicksBackClickListener extends BackClickListener {

    public BestPicksBackClickListener(BestPicksActivity bestPicksActivity) {
        super(bestPicksActivity);
    }
}
