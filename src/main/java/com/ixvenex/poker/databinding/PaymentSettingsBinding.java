/*
 * Binds the payment settings screen by mapping 50 view slots, including two included layouts, into
 * the fields of its SettingsFormBinding parent; it holds no data variables of its own. The static
 * tables tell mapBindings where each view sits, and the private constructor passes the views to
 * the parent by slot index. Changes reported by the two included bindings set dirty bits through
 * onFieldChange. executeBindings, hasPendingBindings and invalidateAll handle the local flags,
 * then forward to the included bindings, so a rebind only runs the included layouts' own bindings.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PaymentSettingsBinding extends SettingsFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mainLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;

    /**
     * All bits set at start; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same 50 slots that mapBindings fills in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // Slot 1 (mainLayout) includes custome_note, whose binding lands in slot 3; the next call
        // has slot 2 (contentLayout) include layout_si_details into slot 4.
        sIncludes.setIncludes(
                1,
                new String[]{"custome_note"},
                new int[]{3},
                new int[]{com.ixvenex.poker.R.layout.custome_note});
        sIncludes.setIncludes(
                2,
                new String[]{"layout_si_details"},
                new int[]{4},
                new int[]{com.ixvenex.poker.R.layout.layout_si_details});
        // Maps each view id to a slot from 5 to 49; the private constructor reads those slots, so
        // an index changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvenex.poker.R.id.radioGrpEnv, 5);
        sViewsWithIds.put(com.ixvenex.poker.R.id.radioBtnTest, 6);
        sViewsWithIds.put(com.ixvenex.poker.R.id.radioBtnProduction, 7);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilKey, 8);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etKey, 9);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilSalt, 10);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etSalt, 11);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilAmount, 12);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etAmount, 13);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilMerchantName, 14);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etMerchantName, 15);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilPhone, 16);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etPhone, 17);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilUserCredential, 18);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etUserCredential, 19);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilSurl, 20);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etSurl, 21);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilFurl, 22);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etFurl, 23);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tilSurePayCount, 24);
        sViewsWithIds.put(com.ixvenex.poker.R.id.etSurePayCount, 25);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchHideCbToolBar, 26);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchAutoSelectOtp, 27);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchAutoApprove, 28);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchEnableReviewOrder, 29);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchDiableCBDialog, 30);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchDiableUiDialog, 31);
        sViewsWithIds.put(com.ixvenex.poker.R.id.rlReviewOrder, 32);
        sViewsWithIds.put(com.ixvenex.poker.R.id.rvReviewOrder, 33);
        sViewsWithIds.put(com.ixvenex.poker.R.id.btnAddItem, 34);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchShowGooglePay, 35);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchShowPhonePe, 36);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switchShowPaytm, 37);
        sViewsWithIds.put(com.ixvenex.poker.R.id.rl_si_header, 38);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tv_pay_via_si, 39);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switch_si_on_off, 40);
        sViewsWithIds.put(com.ixvenex.poker.R.id.rl_split_payment_header, 41);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tv_split_payment, 42);
        sViewsWithIds.put(com.ixvenex.poker.R.id.switch_split_payment, 43);
        sViewsWithIds.put(com.ixvenex.poker.R.id.ll_split_type, 44);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_split_payment, 45);
        sViewsWithIds.put(com.ixvenex.poker.R.id.et_split_payment_value, 46);
        sViewsWithIds.put(com.ixvenex.poker.R.id.ll_split_payment_details, 47);
        sViewsWithIds.put(com.ixvenex.poker.R.id.btn_split_more, 48);
        sViewsWithIds.put(com.ixvenex.poker.R.id.pay_now_button, 49);
    }

    public PaymentSettingsBinding(
            DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        50,
                        sIncludes,
                        sViewsWithIds));
    }

    private PaymentSettingsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The parent's parameters do not follow slot order: the first EditText is slot 13
        // (etAmount) and the spinner is slot 46. Each cast must stay paired with its slot when the
        // layout changes. The 2 is the number of local fields, matching the two cases handled in
        // onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (android.widget.Button) bindings[34],
                (android.widget.Button) bindings[48],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
                (CustomNoteBinding) bindings[3],
                (android.widget.EditText) bindings[13],
                (android.widget.EditText) bindings[23],
                (android.widget.EditText) bindings[9],
                (android.widget.EditText) bindings[15],
                (android.widget.EditText) bindings[17],
                (android.widget.EditText) bindings[11],
                (android.widget.EditText) bindings[45],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[46],
                (android.widget.EditText) bindings[25],
                (android.widget.EditText) bindings[21],
                (android.widget.EditText) bindings[19],
                (KycFormBinding) bindings[4],
                (android.widget.LinearLayout) bindings[47],
                (android.widget.LinearLayout) bindings[44],
                (android.widget.Button) bindings[49],
                (androidx.appcompat.widget.AppCompatRadioButton) bindings[7],
                (androidx.appcompat.widget.AppCompatRadioButton) bindings[6],
                (android.widget.RadioGroup) bindings[5],
                (android.widget.RelativeLayout) bindings[32],
                (android.widget.RelativeLayout) bindings[38],
                (android.widget.RelativeLayout) bindings[41],
                (androidx.recyclerview.widget.RecyclerView) bindings[33],
                (androidx.appcompat.widget.SwitchCompat) bindings[28],
                (androidx.appcompat.widget.SwitchCompat) bindings[27],
                (androidx.appcompat.widget.SwitchCompat) bindings[30],
                (androidx.appcompat.widget.SwitchCompat) bindings[31],
                (androidx.appcompat.widget.SwitchCompat) bindings[29],
                (androidx.appcompat.widget.SwitchCompat) bindings[26],
                (androidx.appcompat.widget.SwitchCompat) bindings[35],
                (androidx.appcompat.widget.SwitchCompat) bindings[37],
                (androidx.appcompat.widget.SwitchCompat) bindings[36],
                (androidx.appcompat.widget.SwitchCompat) bindings[40],
                (androidx.appcompat.widget.SwitchCompat) bindings[43],
                (com.google.android.material.textfield.TextInputLayout) bindings[12],
                (com.google.android.material.textfield.TextInputLayout) bindings[22],
                (com.google.android.material.textfield.TextInputLayout) bindings[8],
                (com.google.android.material.textfield.TextInputLayout) bindings[14],
                (com.google.android.material.textfield.TextInputLayout) bindings[16],
                (com.google.android.material.textfield.TextInputLayout) bindings[10],
                (com.google.android.material.textfield.TextInputLayout) bindings[24],
                (com.google.android.material.textfield.TextInputLayout) bindings[20],
                (com.google.android.material.textfield.TextInputLayout) bindings[18],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[42]);
        this.rootCoordinator.setTag(null);
        // Marks both included bindings as contained by this one; the methods below dereference
        // these two fields without null checks.
        this.setContainedBinding(this.customNoteInclude);
        this.setContainedBinding(this.headerInclude);
        // Slots 1 and 2 are the parents of the two includes and are held only in this class, not
        // in the parent.
        this.mainLayout = (android.widget.LinearLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view after all slots are read, then invalidateAll sets
        // up the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // localFieldId 0 is handled as the KycFormBinding include and 1 as the CustomNoteBinding
        // include; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeDetailsBinding(
                        (KycFormBinding) object,
                        fieldId);
            }
            case 1: {
                return onChangeNoteBinding(
                        (CustomNoteBinding) object,
                        fieldId);
            }
        }
        return false;
    }

    private boolean onChangeNoteBinding(
            final CustomNoteBinding object,
            final int fieldId) {
        // 0 is the "all properties" id
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is for the note include, separate from 0x1 for the details include and
                // 0x4 for invalidateAll, so the three causes never overlap.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsBinding(
            final KycFormBinding object,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read. This layout has no expressions of its own,
            // so any pass, whichever bit started it, only runs the includes' pending bindings.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.customNoteInclude);
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True even when the local flags are 0, if either include still has work queued.
        if (this.customNoteInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full refresh; both includes are invalidated as well, so the next
            // pass rebinds them fully, then a single rebind is requested.
            this.mDirtyFlags = 0x4L;
        }
        this.customNoteInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Neither argument is read or stored; no variable of this layout is kept here.
        boolean variableSet = true;
        return variableSet;
    }
}
