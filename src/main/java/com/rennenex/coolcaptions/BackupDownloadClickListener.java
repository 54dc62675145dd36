/*
 * Opens a fixed download page from the MoreApps screen.
 */
package com.rennenex.coolcaptions;

public class BackupDownloadClickListener extends LinkClickListener {

    public BackupDownloadClickListener(MoreApps moreApps) {
        super(moreApps, "https://coolcaptions.example/download/");
    }
}
