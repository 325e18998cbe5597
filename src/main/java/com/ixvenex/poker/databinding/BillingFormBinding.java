/*
 * Binds the billing form layout to the view fields of KycFormBinding without any data variables.
 * The constructor maps the root into a 25-slot array, with the root at slot 0 and the 24 ids of
 * sViewsWithIds at slots 1 to 24, casts the slots into the superclass constructor's positional
 * parameters and keeps the root LinearLayout privately. Rebinds only clear the dirty flag, and
 * setVariable stores nothing, so the form's contents are left entirely to code that uses the view
 * fields. Each label id is followed in the table by its value id at the next slot.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BillingFormBinding extends KycFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot numbers here are what the constructor casts by, so renumbering an id requires
        // updating the matching bindings index in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_api_version, 1);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_api_version_value, 2);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_si, 3);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_si_value, 4);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingCycle, 5);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingCycle_value, 6);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingInterval, 7);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingInterval_value, 8);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingAmount, 9);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingAmount_value, 10);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingCurrency, 11);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingCurrency_value, 12);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_paymentStartDate, 13);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_paymentStartDate_value, 14);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_paymentEndDate, 15);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_paymentEndDate_value, 16);
        sViewsWithIds.put(com.ixvenex.poker.R.id.sp_free_trial_text, 17);
        sViewsWithIds.put(com.ixvenex.poker.R.id.sp_free_trial, 18);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_remarks, 19);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_remarks_value, 20);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingRule, 21);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingRule_value, 22);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingLimit, 23);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_billingLimit_value, 24);
    }

    public BillingFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 is the root plus the 24 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private BillingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow KycFormBinding's parameter order, not slot order: the third argument is
        // slot 9 (billing amount) while slot 3 (si) comes near the end. Slots 6, 22 and 24 are
        // cast to AppCompatSpinner and slot 18 to SwitchCompat, so the layout must use those
        // widget types at those ids or the casts throw ClassCastException.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[9],
                (EditText) bindings[10], (EditText) bindings[11], (EditText) bindings[12], (EditText) bindings[5],
                (AppCompatSpinner) bindings[6], (EditText) bindings[7], (EditText) bindings[8],
                (EditText) bindings[23], (AppCompatSpinner) bindings[24], (EditText) bindings[21],
                (AppCompatSpinner) bindings[22], (EditText) bindings[15], (EditText) bindings[16],
                (EditText) bindings[13], (EditText) bindings[14], (EditText) bindings[19], (EditText) bindings[20],
                (EditText) bindings[3], (EditText) bindings[4], (SwitchCompat) bindings[18],
                (EditText) bindings[17]);
        // The flags start as all ones and invalidateAll then sets them to 1, leaving a pending
        // rebind until executeBindings runs.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound to data, this only resets the flags so that hasPendingBindings turns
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

    /**
     * Bit 1 is the only flag this binding uses; any nonzero value means a rebind is pending.
     */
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
