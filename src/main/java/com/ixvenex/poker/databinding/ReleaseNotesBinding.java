/*
 * Exposes the single text view of the release_notes layout and provides static inflate methods.
 * Inflation goes through ViewDataBinding.inflateInternal with R.layout.release_notes, which
 * returns the binding for that layout.
 */
package com.ixvenex.poker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public abstract class ReleaseNotesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView releaseNotesText;

    protected ReleaseNotesBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatTextView releaseNotesText) {
        super(bindingComponent, root, localFieldCount);
        this.releaseNotesText = releaseNotesText;
    }

    @NonNull
    public static ReleaseNotesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReleaseNotesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed here, so these methods always inflate release_notes; attachToRoot
        // decides whether the inflated view is added to the given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.release_notes, root, attachToRoot, component);
    }
}
