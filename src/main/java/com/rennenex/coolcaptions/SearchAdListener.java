/*
 * Hands the SearchActivity to FinishOnAdClosedListener and adds no behaviour of its own.
 */
package com.rennenex.coolcaptions;

public class SearchAdListener extends FinishOnAdClosedListener {

    public SearchAdListener(SearchActivity searchActivity) {
        super(searchActivity);
    }
}
