/*
 * Binds a review-order row whose root is a RelativeLayout and which has no variables or
 * expressions. Its three id-tagged views, a delete image and the key and value edit texts, go to
 * the parent. A rebind only clears the dirty flags.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvenex.poker.R;

public class ReviewOrderItemBindingImpl extends ReviewOrderRowLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold these views and slot 0 holds the root, hence the 4 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDeleteOrderItem, 1);
        sViewsWithIds.put(R.id.etReviewOrderKey, 2);
        sViewsWithIds.put(R.id.etReviewOrderValue, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags;

    public ReviewOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReviewOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the key text (slot 2) first, then the value text (slot 3), then the
        // delete image (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Starts fully dirty, and invalidateAll then sets 1, so hasPendingBindings stays true
        // until executeBindings clears it.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
