/*
 * Binds the toolbar layout to AbstractToolbarBinding's four view fields without any data
 * variables. The constructor maps the root into a five-slot array, keeps slot 0 as the private
 * root and passes slots 1 to 4 to the superclass. Rebinds only clear the dirty flag, and
 * setVariable stores nothing.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;
import com.google.android.material.appbar.AppBarLayout;

public class ToolbarBinding extends AbstractToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // These slot numbers are what the constructor casts by; renumbering one requires changing
        // the matching index in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonAppBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvToolbarTitle, 4);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (back image) is passed before slot 2 (toolbar) to match the superclass's
        // parameter order.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1],
                (AppCompatImageView) bindings[3], (Toolbar) bindings[2], (AppCompatTextView) bindings[4]);
        // The flags start as all ones and invalidateAll then sets them to 1, leaving a pending
        // rebind until executeBindings runs.
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound to data, this only resets the flags so that hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports any variable id as accepted without storing a value, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
