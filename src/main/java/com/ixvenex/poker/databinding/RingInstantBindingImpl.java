/*
 * Implements a data binding for a static placeholder screen with no variables and no observable
 * fields. The constructor collects the laid-out views into the superclass fields. Every rebinding
 * pass only clears the dirty state, so nothing is ever written into the views.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public class RingInstantBindingImpl extends ContentPlaceholderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot index in the array that mapBindings returns. The constructor
     * reads the views back by these same indices, which leaves slot 0 for the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.ivRing, 2);
        sViewsWithIds.put(R.id.ivInstant, 3);
        sViewsWithIds.put(R.id.ivSafeSecure, 4);
        sViewsWithIds.put(R.id.ivCall, 5);
        sViewsWithIds.put(R.id.tvRingTitle, 6);
        sViewsWithIds.put(R.id.tvSubTitle, 7);
        sViewsWithIds.put(R.id.tvInstantTitle, 8);
        sViewsWithIds.put(R.id.tvInstantSubTitle, 9);
        sViewsWithIds.put(R.id.tvSafeTitle, 10);
        sViewsWithIds.put(R.id.tvSafeSubTitle, 11);
        sViewsWithIds.put(R.id.tvCallTitle, 12);
        sViewsWithIds.put(R.id.tvCallSubTitle, 13);
        sViewsWithIds.put(R.id.tvLoading, 14);
        sViewsWithIds.put(R.id.flProgressLayout, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.ivLoading, 17);
        sViewsWithIds.put(R.id.tvLoadingPercentage, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;
    private long dirtyFlags = -1;

    public RingInstantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots cover the root at index 0 plus the 18 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RingInstantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable is registered, which is why onFieldChange
        // never marks anything dirty. The arguments follow the superclass parameter order, not
        // slot order, so the first one is slot 15.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // setRootTag attaches this binding to the root view so it can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough here because nothing tests individual bits; it only
                // makes hasPendingBindings report true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass simply resets the flags, which turns
            // hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
