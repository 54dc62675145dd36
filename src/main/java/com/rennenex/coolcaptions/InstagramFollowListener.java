/*
 * Opens the same social page that About links to, from the MoreApps screen.
 */
package com.rennenex.coolcaptions;

public class InstagramFollowListener extends LinkClickListener {

    public InstagramFollowListener(MoreApps moreApps) {
        super(moreApps, "https://instagram.example/coolcaptions");
    }
}
