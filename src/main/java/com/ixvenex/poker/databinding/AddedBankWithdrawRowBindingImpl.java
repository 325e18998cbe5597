/*
 * Fills the bank row's four value text views from a BankListResponse, using a dirty-flag word to
 * batch changes until the next binding pass. The constructor resolves views from the inflated tree
 * into an index array, hands them to the parent by position, and marks everything dirty.
 * setBankDetails sets a flag and requests a rebind, and executeBindings copies then clears the
 * flags under a lock before writing account number, status, bank name and IFSC code. setVariable
 * routes BR ids to the two setters.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.interfaces.StringListener;
import com.ixvenex.poker.model.BankListResponse;

/**
 * AddedBankWithdrawRowBindingImpl class
 */
public class AddedBankWithdrawRowBindingImpl extends AddedBankWithdrawRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the 15-entry bindings array; slots 0 to 4 are absent here
        // because those views, the root and the four value views, are resolved by their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAccountNoIfsc, 5);
        sViewsWithIds.put(R.id.clAccountNo, 6);
        sViewsWithIds.put(R.id.tvAccountNo, 7);
        sViewsWithIds.put(R.id.clIfscCode, 8);
        sViewsWithIds.put(R.id.tvIfscCode, 9);
        sViewsWithIds.put(R.id.clBankStatusName, 10);
        sViewsWithIds.put(R.id.clBankStatus, 11);
        sViewsWithIds.put(R.id.tvAccountStatus, 12);
        sViewsWithIds.put(R.id.clBankName, 13);
        sViewsWithIds.put(R.id.tvBankName, 14);
    }
    // dirty flags: 0x2 = bank details changed, 0x4 = full rebind
    private long mDirtyFlags = -1L;

    public AddedBankWithdrawRowBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AddedBankWithdrawRowBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (
                androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // These are the views that were located by tag; clearing the tags frees that slot once
        // mapping is done.
        this.clBankContainer.setTag(null);
        this.tvAccountNoValue.setTag(null);
        this.tvAccountStatusValue.setTag(null);
        this.tvBankNameValue.setTag(null);
        this.tvIfscCodeValue.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first binding pass writes all four texts even before any
        // bank details are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending 0x2 is folded into the full rebind.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, since the parent got a local field count of 0, so there
     * is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBankDetails(BankListResponse bankDetails) {
        this.mBankDetails = bankDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // BR.bankDetails is the id of the bankDetails property; it tells any observers of this
        // binding that it changed.
        notifyPropertyChanged(BR.bankDetails);
        // Example: with flags at 0, this call leaves 0x2, and the scheduled executeBindings sees
        // 0x2 & 0x6 = 0x2, so the texts are refreshed.
        super.requestRebind();
    }

    @Override
    public void setListener(StringListener Listener) {
        // Only stores the listener; no flag is set and no rebind is requested.
        this.mListener = Listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and zeroing inside the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankListResponse bankDetails = mBankDetails;
        java.lang.String bankDetailsAccountNumber = null;
        java.lang.String bankDetailsBankName = null;
        java.lang.String bankDetailsIfscCode = null;
        java.lang.String bankDetailsStatus = null;

        // The mask 0x6 covers both the details bit 0x2 and the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null bank details object leaves all four strings null, so each value view receives
            // null text.
            if (bankDetails != null) {
                // read bankDetails.ifscCode
                bankDetailsIfscCode = bankDetails.getIfscCode();
                // read bankDetails.accountNumber
                bankDetailsAccountNumber = bankDetails.getAccountNumber();
                // read bankDetails.bankName
                bankDetailsBankName = bankDetails.getBankName();
                // read bankDetails.status
                bankDetailsStatus = bankDetails.getStatus();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountNoValue, bankDetailsAccountNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountStatusValue, bankDetailsStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankNameValue, bankDetailsBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIfscCodeValue, bankDetailsIfscCode);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so a caller can tell that the variable does not belong
        // to this layout; a value of the wrong type throws ClassCastException in the cast.
        if (BR.bankDetails == variableId) {
            setBankDetails((BankListResponse) variable);
        } else if (BR.listener == variableId) {
            setListener((StringListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
