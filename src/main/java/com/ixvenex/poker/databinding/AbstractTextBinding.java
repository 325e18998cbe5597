/*
 * Exposes a layout and a text view plus the string bound into that text view, which TextBinding
 * keeps in sync in both directions.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final TextView textView;
    /**
     * Set through TextBinding.setText, either by callers or by the inverse listener when the user
     * edits the text view.
     */
    protected String text;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayoutCompat rootLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

}
