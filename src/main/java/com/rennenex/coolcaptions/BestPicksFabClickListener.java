/*
 * Opens SearchActivity on click, using BestPicksActivity as the context.
 */
package com.rennenex.coolcaptions;

public class BestPicksFabClickListener extends OpenActivityClickListener {

    public BestPicksFabClickListener(BestPicksActivity bestPicksActivity) {
        super(bestPicksActivity, SearchActivity.class);
    }
}
