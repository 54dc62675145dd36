/*
 * Sends a click on MoreApps through its back handling.
 */
package com.rennenex.coolcaptions;

public class MoreAppsNavigationListener extends BackClickListener {

    public MoreAppsNavigationListener(MoreApps moreApps) {
        super(moreApps);
    }
}
