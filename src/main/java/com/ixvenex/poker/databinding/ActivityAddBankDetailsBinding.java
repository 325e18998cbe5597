/*
 * Binds the add-bank-details layout to its WithdrawBinding parent. The constructor finds the 31
 * views listed in sViewsWithIds in one pass, casts each one and passes them to the parent in the
 * order it expects. executeBindings binds nothing from the view model, so storing a variable only
 * records it. All dirty-flag reads and writes lock on the binding instance.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.view.fragments.WithdrawViewModel;

public class ActivityAddBankDetailsBinding extends WithdrawBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is kept for the root,
     * so slots run from 1 to 31.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.clLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.svScrollView, 5);
        sViewsWithIds.put(R.id.clAddBankDetails, 6);
        sViewsWithIds.put(R.id.tvAccountName, 7);
        sViewsWithIds.put(R.id.etAccountName, 8);
        sViewsWithIds.put(R.id.tvNoteText, 9);
        sViewsWithIds.put(R.id.tvBankAccountNumber, 10);
        sViewsWithIds.put(R.id.etBankAccountNumber, 11);
        sViewsWithIds.put(R.id.tvReEnterBankAccountNumber, 12);
        sViewsWithIds.put(R.id.etReEnterBankAccountNumber, 13);
        sViewsWithIds.put(R.id.tvIfscCode, 14);
        sViewsWithIds.put(R.id.clIfsc, 15);
        sViewsWithIds.put(R.id.etIfscCode, 16);
        sViewsWithIds.put(R.id.btVerify, 17);
        sViewsWithIds.put(R.id.tvBankName, 18);
        sViewsWithIds.put(R.id.etBankName, 19);
        sViewsWithIds.put(R.id.tvBranchName, 20);
        sViewsWithIds.put(R.id.etBranchName, 21);
        sViewsWithIds.put(R.id.tvAddBank, 22);
        sViewsWithIds.put(R.id.tvTermConditionDesc, 23);
        sViewsWithIds.put(R.id.clBankListContainer, 24);
        sViewsWithIds.put(R.id.clAddOtherBankAccount, 25);
        sViewsWithIds.put(R.id.rvAddedBankList, 26);
        sViewsWithIds.put(R.id.pbLoader, 27);
        sViewsWithIds.put(R.id.clKycNotVerified, 28);
        sViewsWithIds.put(R.id.ivTick, 29);
        sViewsWithIds.put(R.id.tvKYCVerified, 30);
        sViewsWithIds.put(R.id.tvClickHere, 31);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddBankDetailsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 32 covers root slot 0 plus the indices 1 to 31; adding a view means extending
        // the map and raising this size.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    private ActivityAddBankDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must match its index in sViewsWithIds and the parent's parameter order: slot
        // 17 is btVerify, cast to AppCompatImageButton. A swapped entry throws ClassCastException
        // or wires the wrong view. The 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[17]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[25]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[2]
                , (EditText) bindings[8]
                , (EditText) bindings[11]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (EditText) bindings[16]
                , (EditText) bindings[13]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[29]
                , (ProgressBar) bindings[27]
                , (RecyclerView) bindings[26]
                , (ScrollView) bindings[5]
                , (Toolbar) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (AppCompatButton) bindings[22]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[20]
                , (Button) bindings[31]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapping is done; setRootTag then stores this binding on
        // the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view-model expression is bound, so a pass only clears the dirty bits.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks bit 0x2 as dirty; requestRebind then schedules executeBindings, which clears
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(WithdrawViewModel viewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A
        // non-WithdrawViewModel value throws ClassCastException, and null clears the stored model.
        if (BR.viewModel == variableId) {
            setViewModel((WithdrawViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
