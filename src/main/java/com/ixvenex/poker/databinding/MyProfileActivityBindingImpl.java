/*
 * Concrete binding for the profile screen. It maps the inflated layout into the toolbar include,
 * the progress bar and the tab layout, then keeps the included toolbar binding in step with
 * itself. Invalidation, pending-binding checks, the lifecycle owner and execution are each
 * forwarded to the toolbar binding after this binding's own dirty state is handled. No view takes
 * a value from the view model here, so executeBindings only clears the flags and runs the
 * toolbar's pending bindings.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.myprofile.MyProfileActivityViewModel;
import com.google.android.material.tabs.TabLayout;

public class MyProfileActivityBindingImpl extends MyProfileActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes common_toolbar_layout, whose binding lands in slot 1. The 4
        // passed here is the total slot count and matches the count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_toolbar_layout"},
            new int[]{1},
            new int[]{R.layout.common_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbLoader, 2);
        sViewsWithIds.put(R.id.tlMyProOptions, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MyProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private MyProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the toolbar include, observed through setContainedBinding and
        // reported to onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (AbstractToolbarBinding) bindings[1]
            , (ContentLoadingProgressBar) bindings[2]
            , (TabLayout) bindings[3]
            );
        // Registers the include as a child so its changes reach onFieldChange.
        setContainedBinding(toolbarBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, the full-refresh bit in the flag mapping below, and
                // replaces whatever was pending, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(AbstractToolbarBinding ToolbarBinding, int fieldId) {
        // fieldId 0 (BR._all) means the whole include changed. The 0x1 bit records it, and
        // returning true asks the base class to schedule a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MyProfileActivityViewModel ViewModel) {

        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings after this binding's flags are cleared, so the
        // include is refreshed in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MyProfileActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
