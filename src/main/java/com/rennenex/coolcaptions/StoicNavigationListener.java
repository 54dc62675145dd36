/*
 * Hands the Stoic activity to BackClickListener; no behaviour of its own.
 */
package com.rennenex.coolcaptions;

public class StoicNavigationListener extends BackClickListener {

    public StoicNavigationListener(Stoic stoic) {
        super(stoic);
    }
}
