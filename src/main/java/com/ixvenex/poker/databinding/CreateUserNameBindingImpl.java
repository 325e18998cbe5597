/*
 * Binds the create-username layout, whose root is a ConstraintLayout, to a
 * PersonalDetailsViewModel variable. The constructor maps 23 id-tagged views plus the root into a
 * 24-slot array, passes the 23 tagged views to the parent in its parameter order and schedules a
 * rebind. setVariable and setViewModel accept the view model. executeBindings reads no variable
 * and only clears the dirty flags, and hasPendingBindings reports whether those flags are still
 * set.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;

public class CreateUserNameBindingImpl extends CreateUserNameLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 23 in this order, and slot 0 is left for the root, which gives the
        // 24 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pbLoader, 1);
        sViewsWithIds.put(R.id.clCreateUserNameHeader, 2);
        sViewsWithIds.put(R.id.tvCreateNewUsername, 3);
        sViewsWithIds.put(R.id.btClose, 4);
        sViewsWithIds.put(R.id.clCreateNewUserName, 5);
        sViewsWithIds.put(R.id.clEnterNewUserName, 6);
        sViewsWithIds.put(R.id.tvEnterNewUserName, 7);
        sViewsWithIds.put(R.id.ivUserIcon, 8);
        sViewsWithIds.put(R.id.etEnterNewUsername, 9);
        sViewsWithIds.put(R.id.clUserNameAlreadyTaken, 10);
        sViewsWithIds.put(R.id.tvUNErrorMsg, 11);
        sViewsWithIds.put(R.id.rvUserNameOptions, 12);
        sViewsWithIds.put(R.id.btSubmitUserName, 13);
        sViewsWithIds.put(R.id.tvUserNameContains, 14);
        sViewsWithIds.put(R.id.cbAlOneAlphabet, 15);
        sViewsWithIds.put(R.id.cbTTCharMax, 16);
        sViewsWithIds.put(R.id.cbNoSpecialChar, 17);
        sViewsWithIds.put(R.id.clRememberNewUserName, 18);
        sViewsWithIds.put(R.id.ivRemUsername, 19);
        sViewsWithIds.put(R.id.clRemUserNameInsA, 20);
        sViewsWithIds.put(R.id.ivRemUserDotA, 21);
        sViewsWithIds.put(R.id.clRemUserNameInsB, 22);
        sViewsWithIds.put(R.id.ivRemUserDotB, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags;

    public CreateUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CreateUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the buttons are slots 4
        // and 13, and the three checkboxes arrive as 15, 17 and then 16, so cbNoSpecialChar comes
        // before cbTTCharMax.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // -1 marks every bit dirty until invalidateAll below sets 2, so the binding reports
        // pending work right after construction.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker read during mapping; setRootTag then
        // records this binding on the root.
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
            // This class uses 2 as its full-invalidation value. Any non-zero value keeps
            // hasPendingBindings true until executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setViewModel(com.ixvenex.poker.view.fragments.PersonalDetailsViewModel viewModel) {
        // Stores the reference only. mDirtyFlags is not changed and no rebind is requested, so
        // setting the view model alone schedules nothing.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. With that id, an object
        // that is not a PersonalDetailsViewModel throws ClassCastException, while null is stored
        // as is.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvenex.poker.view.fragments.PersonalDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
