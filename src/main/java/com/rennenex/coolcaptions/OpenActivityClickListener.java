/*
 * Base listener that starts a screen of the app by its class; subclasses only choose the class and
 * the context.
 */
package com.rennenex.coolcaptions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens another screen of the app.
 */
public class OpenActivityClickListener implements View.OnClickListener {
    private final Context context;
    private final Class<?> activity;

    public OpenActivityClickListener(Context context, Class<?> activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Builds an explicit intent anew on each click, with no extras.
        context.startActivity(new Intent(context, activity));
    }
}
