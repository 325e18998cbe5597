/*
 * Concrete terms-and-conditions binding that only maps the inflated view tree onto the five named
 * views. It has no variables or observed fields, so binding is just a flag reset with nothing to
 * write. Views are found by id into slots 1 to 5, with the root in slot 0.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public class TermAndConditionBindingImpl extends TermAndConditionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor. For example,
        // the close button is slot 3 and the okay button is slot 5.
        sViewsWithIds.put(R.id.clTCInsHeader, 1);
        sViewsWithIds.put(R.id.tvTermConditionHeader, 2);
        sViewsWithIds.put(R.id.btClose, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.btOkay, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TermAndConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private TermAndConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (WebView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker the layout used for lookup, and setRootTag
        // then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
