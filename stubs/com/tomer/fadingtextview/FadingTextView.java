// Stand-in for the FadingTextView library, which no registry here serves: a plain TextView.
package com.tomer.fadingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FadingTextView extends TextView {

    public FadingTextView(Context context, AttributeSet attrs) {
        // Its own attributes go unread, so nothing cycles or fades as in the library's view.
        super(context, attrs);
    }
}
