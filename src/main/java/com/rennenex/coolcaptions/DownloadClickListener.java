/*
 * Opens a fixed developer store page from the MoreApps screen.
 */
package com.rennenex.coolcaptions;

public class DownloadClickListener extends LinkClickListener {

    public DownloadClickListener(MoreApps moreApps) {
        super(moreApps, "https://store.example/developer?id=Rennenex");
    }
}
