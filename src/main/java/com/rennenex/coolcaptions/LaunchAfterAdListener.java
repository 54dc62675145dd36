/*
 * Holds a pending navigation while an interstitial shows. On close, it passes the stored intent
 * identifier, activity number and post content to BottomNavigationActivity.launchActivity.
 */
package com.rennenex.coolcaptions;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the screen that was asked for once the interstitial ad shown before it is closed.
 */
public class LaunchAfterAdListener extends AdListener {
    private final BottomNavigationActivity activity;
    private final int intentIdentifier;
    private final int activityNumber;
    private final String[] postContent;

    public LaunchAfterAdListener(BottomNavigationActivity activity, int intentIdentifier,
                                 int activityNumber, String[] postContent) {
        this.activity = activity;
        this.intentIdentifier = intentIdentifier;
        this.activityNumber = activityNumber;
        this.postContent = postContent;
    }

    @Override
    public void onAdClosed() {
        // adShown is read from the activity when the ad closes, not when this listener was built.
        activity.launchActivity(intentIdentifier, activityNumber, postContent, activity.adShown);
    }
}
