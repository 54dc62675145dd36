/*
 * Sends a click on NewestCaptionActivity through its back handling.
 */
package com.rennenex.coolcaptions;

public class NewestNavigationListener extends BackClickListener {

    public NewestNavigationListener(NewestCaptionActivity newestCaptionActivity) {
        super(newestCaptionActivity);
    }
}
