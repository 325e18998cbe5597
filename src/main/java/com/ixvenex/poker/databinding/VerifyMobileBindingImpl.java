/*
 * Binds the six ObservableField<String> OTP digits of a VerifyMobileViewModel two ways to six
 * digit inputs, and forwards their text changes to the model. setVariable stores the model and
 * requests a rebind. executeBindings then reads each field, registers it under a local field id
 * and writes its value into the matching input. The inverse listeners copy typed text back into
 * the fields. A change to a registered field sets one bit in dirtyFlags, so only that input is
 * refreshed on the next pass; the masks in executeBindings must stay consistent with the bits
 * chosen in onChangeFieldN, setVariable and invalidateAll.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.viewmodel.VerifyMobileViewModel;

/**
 * The view model lives in the superclass field verifyMobileViewModel. Both executeBindings and the
 * inverse listeners read that field at the moment they run, so a model set later is picked up
 * without rebuilding the listeners.
 */
public class VerifyMobileBindingImpl extends VerifyMobileBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 24 of the array that mapBindings returns. Slot 0 is the root.
     * Slots 1 to 6, the digit inputs, are absent because mapBindings finds views with binding
     * expressions through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbLoader, 7);
        sViewsWithIds.put(R.id.clTCInsHeader, 8);
        sViewsWithIds.put(R.id.tvVerifyMobHeader, 9);
        sViewsWithIds.put(R.id.btClose, 10);
        sViewsWithIds.put(R.id.clVerifyOTPContainer, 11);
        sViewsWithIds.put(R.id.layout, 12);
        sViewsWithIds.put(R.id.tvPassMsg, 13);
        sViewsWithIds.put(R.id.tvUserMobile, 14);
        sViewsWithIds.put(R.id.tvChange, 15);
        sViewsWithIds.put(R.id.tvOTPError, 16);
        sViewsWithIds.put(R.id.lLayout, 17);
        sViewsWithIds.put(R.id.tvDidNotReceiveOTP, 18);
        sViewsWithIds.put(R.id.tvResend, 19);
        sViewsWithIds.put(R.id.btVerify, 20);
        sViewsWithIds.put(R.id.clResponseMessage, 21);
        sViewsWithIds.put(R.id.ivSuccessIcon, 22);
        sViewsWithIds.put(R.id.tvMessage, 23);
        sViewsWithIds.put(R.id.btOkay, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The six watcher adapters are created on the first full rebind that has a model and are
     * reused afterwards; each later full rebind re-points them at the current view model instead
     * of allocating new ones.
     */
    private OtpWatcher5 otpWatcher5;
    private OtpWatcher2 otpWatcher2;
    private OtpWatcher3 otpWatcher3;
    private OtpWatcher4 otpWatcher4;
    private OtpWatcher1 otpWatcher1;
    private OtpWatcher6 otpWatcher6;
    // listeners
    private androidx.databinding.InverseBindingListener otpDigit1Listener = new androidx.databinding.InverseBindingListener()
    {
        // Handles the inverse direction for the first input: it reads the current text and stores
        // it in viewModel.otpDigit1, doing nothing when the model or field is null. The set
        // notifies the field, which is registered as local field 3, so dirtyFlags gains 0x8 and
        // codeInput1 is rebound. The adapter's setText then finds the same text and writes
        // nothing, which keeps the round trip from looping.
        @Override
        public void onChange()
        {
            // The text is read before any null checks, so it is captured even when it is then
            // discarded.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput1);
            // viewModel.otpDigit1
            androidx.databinding.ObservableField<String> viewModelOtpDigit1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otpDigit1 != null
            boolean viewModelOtpDigit1JavaLangObjectNull = false;
            // viewModel
            VerifyMobileViewModel viewModel = verifyMobileViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOtpDigit1 = viewModel.getOtpDigit1();

                viewModelOtpDigit1JavaLangObjectNull = (viewModelOtpDigit1) != (null);
                if (viewModelOtpDigit1JavaLangObjectNull) {




                    viewModelOtpDigit1.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the first listener, for codeInput2 and otpDigit2; that field is local field 0, so a
     * write here sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener otpDigit2Listener = new androidx.databinding.InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput2);
            // viewModel
            VerifyMobileViewModel viewModel = verifyMobileViewModel;
            // viewModel.otpDigit2
            androidx.databinding.ObservableField<String> viewModelOtpDigit2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otpDigit2 != null
            boolean viewModelOtpDigit2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOtpDigit2 = viewModel.getOtpDigit2();

                viewModelOtpDigit2JavaLangObjectNull = (viewModelOtpDigit2) != (null);
                if (viewModelOtpDigit2JavaLangObjectNull) {




                    viewModelOtpDigit2.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for codeInput3 and otpDigit3; that field is local field 4, so its change sets
     * bit 0x10.
     */
    private androidx.databinding.InverseBindingListener otpDigit3Listener = new androidx.databinding.InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput3);
            // viewModel
            VerifyMobileViewModel viewModel = verifyMobileViewModel;
            // viewModel.otpDigit3
            androidx.databinding.ObservableField<String> viewModelOtpDigit3 = null;
            // viewModel.otpDigit3 != null
            boolean viewModelOtpDigit3JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOtpDigit3 = viewModel.getOtpDigit3();

                viewModelOtpDigit3JavaLangObjectNull = (viewModelOtpDigit3) != (null);
                if (viewModelOtpDigit3JavaLangObjectNull) {




                    viewModelOtpDigit3.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for codeInput4 and otpDigit4; that field is local field 1, so its change sets
     * bit 0x2.
     */
    private androidx.databinding.InverseBindingListener otpDigit4Listener = new androidx.databinding.InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput4);
            // viewModel
            VerifyMobileViewModel viewModel = verifyMobileViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otpDigit4 != null
            boolean viewModelOtpDigit4JavaLangObjectNull = false;
            // viewModel.otpDigit4
            androidx.databinding.ObservableField<String> viewModelOtpDigit4 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOtpDigit4 = viewModel.getOtpDigit4();

                viewModelOtpDigit4JavaLangObjectNull = (viewModelOtpDigit4) != (null);
                if (viewModelOtpDigit4JavaLangObjectNull) {




                    viewModelOtpDigit4.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for codeInput5 and otpDigit5; that field is local field 5, so its change sets
     * bit 0x20.
     */
    private androidx.databinding.InverseBindingListener otpDigit5Listener = new androidx.databinding.InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput5);
            // viewModel.otpDigit5 != null
            boolean viewModelOtpDigit5JavaLangObjectNull = false;
            // viewModel.otpDigit5
            androidx.databinding.ObservableField<String> viewModelOtpDigit5 = null;
            // viewModel
            VerifyMobileViewModel viewModel = verifyMobileViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOtpDigit5 = viewModel.getOtpDigit5();

                viewModelOtpDigit5JavaLangObjectNull = (viewModelOtpDigit5) != (null);
                if (viewModelOtpDigit5JavaLangObjectNull) {




                    viewModelOtpDigit5.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for codeInput6 and otpDigit6; that field is local field 2, so its change sets
     * bit 0x4.
     */
    private androidx.databinding.InverseBindingListener otpDigit6Listener = new androidx.databinding.InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput6);
            // viewModel.otpDigit6
            androidx.databinding.ObservableField<String> viewModelOtpDigit6 = null;
            // viewModel.otpDigit6 != null
            boolean viewModelOtpDigit6JavaLangObjectNull = false;
            // viewModel
            VerifyMobileViewModel viewModel = verifyMobileViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOtpDigit6 = viewModel.getOtpDigit6();

                viewModelOtpDigit6JavaLangObjectNull = (viewModelOtpDigit6) != (null);
                if (viewModelOtpDigit6JavaLangObjectNull) {




                    viewModelOtpDigit6.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 belong to local fields 0 to 5, 0x40 to the view model variable and 0x80 to
     * invalidateAll. Starting at -1 sets every bit, so the binding counts as pending even before
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public VerifyMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 slots hold the root at 0, the six digit inputs at 1 to 6 and the 18 id-mapped
        // views at 7 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private VerifyMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 6 reserves registration ids 0 to 5, matching the six
        // updateRegistration calls in executeBindings. The arguments follow the superclass
        // constructor order, not slot order; for example, the first argument is slot 10. Any edit
        // must keep each cast aimed at the right slot.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that were used to locate these inputs, now that mapBindings has
        // read them.
        this.codeInput1.setTag(null);
        this.codeInput2.setTag(null);
        this.codeInput3.setTag(null);
        this.codeInput4.setTag(null);
        this.codeInput5.setTag(null);
        this.codeInput6.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Forces a first full pass even if no view model is ever set. With a null model, every
        // input gets null text and no view model callback is attached, though the inverse
        // listeners still are.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0xc0, which includes 0x80, so a full
                // invalidate rereads all six fields and reinstalls all watchers.
                dirtyFlags = 0x80L;
        }
        // Only schedules executeBindings, so the views change on the next pass, not during this
        // call.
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
        // Dispatches by the id given to updateRegistration: 0 is otpDigit2, 1 otpDigit4, 2
        // otpDigit6, 3 otpDigit1, 4 otpDigit3 and 5 otpDigit5. This is not digit order, so check
        // this table when editing masks.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 5 is not a registered field, so returning false leaves the flags
        // untouched.
        return false;
    }
    /**
     * Handles local field 0, otpDigit2; its bit 0x1 is tested by the 0xc1 mask, which rebinds
     * codeInput2 alone.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField<java.lang.String> localField, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports; any other id is
        // ignored and returns false without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is set under the same lock that executeBindings holds while reading
                    // and clearing the flags, so a change arriving during a pass is kept for the
                    // next one.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(androidx.databinding.ObservableField<java.lang.String> localField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested by the 0xc2 mask, which refreshes only codeInput4.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> localField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested by the 0xc4 mask, used for codeInput6.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(androidx.databinding.ObservableField<java.lang.String> localField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is tested by the 0xc8 mask, used for codeInput1.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(androidx.databinding.ObservableField<java.lang.String> localField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is tested by the 0xd0 mask, used for codeInput3.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(androidx.databinding.ObservableField<java.lang.String> localField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is tested by the 0xe0 mask, used for codeInput5.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags into a local and clears the field in one locked step. The pass
        // therefore works on a stable snapshot, and any change notified meanwhile sets fresh bits
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        VerifyMobileViewModel viewModel = this.verifyMobileViewModel;
        // viewModel.otpDigitN.get()
        java.lang.String viewModelOtpDigit1Get = null;
        // Each value stays null unless its field is read below; when the model or field is null,
        // null is what gets written into the input.
        java.lang.String viewModelOtpDigit2Get = null;
        java.lang.String viewModelOtpDigit3Get = null;
        java.lang.String viewModelOtpDigit4Get = null;
        java.lang.String viewModelOtpDigit5Get = null;
        java.lang.String viewModelOtpDigit6Get = null;
        // text watchers bound to viewModel
        OtpWatcher1 viewModelOnOtpDigit1Changed = null;
        // These stay null when the model is null or the pass is not a full rebind. In the second
        // case the watcher installation below is skipped as well.
        OtpWatcher2 viewModelOnOtpDigit2Changed = null;
        OtpWatcher3 viewModelOnOtpDigit3Changed = null;
        OtpWatcher4 viewModelOnOtpDigit4Changed = null;
        OtpWatcher5 viewModelOnOtpDigit5Changed = null;
        OtpWatcher6 viewModelOnOtpDigit6Changed = null;

        // the low six bits mark the digit fields; 0xc0 rebinds everything
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: after otpDigit3 changes, dirtyFlags is 0x10. Since 0x10 & 0xc1 is 0,
            // otpDigit2 is skipped. Since 0x10 & 0xd0 is nonzero, only otpDigit3 is reread,
            // re-registered and written to codeInput3. After setVariable, 0x40 matches every mask
            // and all six fields are reread.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit2 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit2
                    viewModelOtpDigit2 = viewModel.getOtpDigit2();
                }
                // Moves registration slot 0 to the field just read, dropping the listener on any
                // earlier field. A null argument leaves the slot empty, so replacing the model
                // stops notifications from its old fields.
                updateRegistration(0, viewModelOtpDigit2);
                if (viewModelOtpDigit2 != null) {
                    // read viewModel.otpDigit2.get()
                    viewModelOtpDigit2Get = viewModelOtpDigit2.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit4 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit4
                    viewModelOtpDigit4 = viewModel.getOtpDigit4();
                }
                updateRegistration(1, viewModelOtpDigit4);
                if (viewModelOtpDigit4 != null) {
                    // read viewModel.otpDigit4.get()
                    viewModelOtpDigit4Get = viewModelOtpDigit4.get();
                }
            }
            // Watchers are rebuilt only on a full rebind with a non-null model; a field change
            // alone leaves the installed watchers as they are.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // The first such rebind creates each watcher and later ones reuse it. setValue
                // re-targets the watcher at the current model and returns the same instance,
                // because the model here is non-null.
                viewModelOnOtpDigit5Changed = (otpWatcher5 == null ? (otpWatcher5 = new OtpWatcher5()) : otpWatcher5).setValue(viewModel);
                viewModelOnOtpDigit2Changed = (otpWatcher2 == null ? (otpWatcher2 = new OtpWatcher2()) : otpWatcher2).setValue(viewModel);
                viewModelOnOtpDigit3Changed = (otpWatcher3 == null ? (otpWatcher3 = new OtpWatcher3()) : otpWatcher3).setValue(viewModel);
                viewModelOnOtpDigit4Changed = (otpWatcher4 == null ? (otpWatcher4 = new OtpWatcher4()) : otpWatcher4).setValue(viewModel);
                viewModelOnOtpDigit1Changed = (otpWatcher1 == null ? (otpWatcher1 = new OtpWatcher1()) : otpWatcher1).setValue(viewModel);
                viewModelOnOtpDigit6Changed = (otpWatcher6 == null ? (otpWatcher6 = new OtpWatcher6()) : otpWatcher6).setValue(viewModel);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit6 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit6
                    viewModelOtpDigit6 = viewModel.getOtpDigit6();
                }
                updateRegistration(2, viewModelOtpDigit6);
                if (viewModelOtpDigit6 != null) {
                    // read viewModel.otpDigit6.get()
                    viewModelOtpDigit6Get = viewModelOtpDigit6.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit1 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit1
                    viewModelOtpDigit1 = viewModel.getOtpDigit1();
                }
                // Registration id 3 belongs to otpDigit1, so its changes arrive through
                // onChangeField3 as bit 0x8.
                updateRegistration(3, viewModelOtpDigit1);
                if (viewModelOtpDigit1 != null) {
                    // read viewModel.otpDigit1.get()
                    viewModelOtpDigit1Get = viewModelOtpDigit1.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit3 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit3
                    viewModelOtpDigit3 = viewModel.getOtpDigit3();
                }
                updateRegistration(4, viewModelOtpDigit3);
                if (viewModelOtpDigit3 != null) {
                    // read viewModel.otpDigit3.get()
                    viewModelOtpDigit3Get = viewModelOtpDigit3.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit5 = null;
                if (viewModel != null) {
                    // read viewModel.otpDigit5
                    viewModelOtpDigit5 = viewModel.getOtpDigit5();
                }
                updateRegistration(5, viewModelOtpDigit5);
                if (viewModelOtpDigit5 != null) {
                    // read viewModel.otpDigit5.get()
                    viewModelOtpDigit5Get = viewModelOtpDigit5.get();
                }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput1
                        , viewModelOtpDigit1Get);
        }
        // Gives each input a text watcher, replacing the one attached on the previous full rebind,
        // with no before or after callbacks. On each change the watcher first calls the view
        // model's onOtpDigitNChanged, when one was built, and then the inverse listener that
        // writes the text back.
        if ((dirtyFlags & 0xc0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput1
                        , null
                        , viewModelOnOtpDigit1Changed
                        , null
                        , otpDigit1Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput2
                        , null
                        , viewModelOnOtpDigit2Changed
                        , null
                        , otpDigit2Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput3
                        , null
                        , viewModelOnOtpDigit3Changed
                        , null
                        , otpDigit3Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput4
                        , null
                        , viewModelOnOtpDigit4Changed
                        , null
                        , otpDigit4Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput5
                        , null
                        , viewModelOnOtpDigit5Changed
                        , null
                        , otpDigit5Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput6
                        , null
                        , viewModelOnOtpDigit6Changed
                        , null
                        , otpDigit6Listener);
        }
        // Each remaining input is written only when its own field bit or a full rebind bit is set,
        // the same mask used to read that field above.
        if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput2
                        , viewModelOtpDigit2Get);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput3
                        , viewModelOtpDigit3Get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput4
                        , viewModelOtpDigit4Get);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput5
                        , viewModelOtpDigit5Get);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput6
                        , viewModelOtpDigit6Get);
        }
    }
    // Listener Stub Implementations
    public static class OtpWatcher1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model this watcher forwards to; setValue sets it during a full rebind and it is
         * kept between passes.
         */
        private VerifyMobileViewModel value;
        /**
         * Stores the model and returns this, or returns null when the model is null so the adapter
         * gets no callback; even a null model is still stored.
         */
        public OtpWatcher1 setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the text and the start, before and count values of the change straight to the
            // model.
            this.value.onOtpDigit1Changed(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Watchers 2 to 6 repeat the first one, each calling its own onOtpDigitNChanged; the number in
     * each class name matches the input it is attached to in executeBindings.
     */
    public static class OtpWatcher2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        public OtpWatcher2 setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onOtpDigit2Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpWatcher3 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        public OtpWatcher3 setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onOtpDigit3Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpWatcher4 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        public OtpWatcher4 setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onOtpDigit4Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpWatcher5 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        public OtpWatcher5 setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onOtpDigit5Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpWatcher6 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        public OtpWatcher6 setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards changes of the sixth input to onOtpDigit6Changed.
            this.value.onOtpDigit6Changed(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Accepts only BR.verifyMobileViewModel. It stores the model, sets bit 0x40, which every mask
     * in executeBindings includes, and schedules a full rebind. The cast throws ClassCastException
     * for a value of another type, and any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.verifyMobileViewModel == variableId) {
            this.verifyMobileViewModel = (VerifyMobileViewModel) variable;
            synchronized (this) {
                // Setting the same model again still triggers a full pass, since nothing compares
                // it with the previous one.
                dirtyFlags |= 0x40L;
            }
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
