// Stand-in for the two-factor SDK's text view (SDK not served): a plain TextView.
package com.minkasu.android.twofa.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MinkasuTextView extends TextView {
    public MinkasuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
