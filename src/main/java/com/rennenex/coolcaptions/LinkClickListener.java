/*
 * Base listener that opens a fixed web address with a VIEW intent; subclasses only supply the
 * address.
 */
package com.rennenex.coolcaptions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a web page. The links are placeholders under the example domain.
 */
public class LinkClickListener implements View.OnClickListener {
    /**
     * The shared store address, also used by RateClickListener.
     */
    static final String STORE_PAGE = "https://store.example/apps/details?id=com.rennenex.coolcaptions";

    private final Context context;
    private final String link;

    public LinkClickListener(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // The system picks which installed app shows the page.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
