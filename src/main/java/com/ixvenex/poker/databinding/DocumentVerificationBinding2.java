/*
 * Builds the binding for a document verification layout whose root is a FrameLayout. A static
 * table assigns each of 122 view ids a slot from 1 to 122. mapBindings fills a 123-slot array from
 * the inflated root, and the private constructor casts each slot to its widget type and passes it
 * to the superclass. A long dirty flag, always read and written under the instance lock, records
 * whether a rebind is pending. invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without writing to any view. The view model can arrive through setViewModel or through
 * setVariable keyed by BR.viewModel, and either path only stores the reference.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.view.fragments.DocumentVerificationViewModel;

public class DocumentVerificationBinding2 extends DocumentVerificationBinding {

    /**
     * Stays null, so mapBindings is told there are no included layouts to bind separately and
     * treats every view as a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 122 with no gaps, and slot 0 is left for the root. Adding a view
        // means giving it slot 123, raising the array size passed to mapBindings and adding a
        // matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Worked example: the view with id pbLoader lands in bindings[1], which the constructor
        // casts to ProgressBar and passes as the second of the two ProgressBar arguments.
        sViewsWithIds.put(R.id.pbLoader, 1);
        sViewsWithIds.put(R.id.clShowCustomLoading, 2);
        sViewsWithIds.put(R.id.tvUploadingMsg, 3);
        sViewsWithIds.put(R.id.pbLinearLoader, 4);
        sViewsWithIds.put(R.id.llDocVerificationOptions, 5);
        sViewsWithIds.put(R.id.btPAN, 6);
        sViewsWithIds.put(R.id.ivPanDone, 7);
        sViewsWithIds.put(R.id.btKYC, 8);
        sViewsWithIds.put(R.id.ivKycDone, 9);
        sViewsWithIds.put(R.id.btSelfie, 10);
        sViewsWithIds.put(R.id.ivSelfieDone, 11);
        sViewsWithIds.put(R.id.clPANContainer, 12);
        sViewsWithIds.put(R.id.ivPanLogo, 13);
        sViewsWithIds.put(R.id.tvEnterYourPan, 14);
        sViewsWithIds.put(R.id.etEnterPanNumber, 15);
        sViewsWithIds.put(R.id.tvPanNoError, 16);
        sViewsWithIds.put(R.id.tvUploadPanCard, 17);
        sViewsWithIds.put(R.id.clTakeUploadPhoto, 18);
        sViewsWithIds.put(R.id.flPanImageCaptured, 19);
        sViewsWithIds.put(R.id.ivPrePan, 20);
        sViewsWithIds.put(R.id.ivCancelImage, 21);
        sViewsWithIds.put(R.id.clCaptureOrSelectDoc, 22);
        sViewsWithIds.put(R.id.clTakePhoto, 23);
        sViewsWithIds.put(R.id.ivTakePhoto, 24);
        sViewsWithIds.put(R.id.tvOr, 25);
        sViewsWithIds.put(R.id.clUploadFile, 26);
        sViewsWithIds.put(R.id.ivUploadFileIcon, 27);
        sViewsWithIds.put(R.id.tvSizeFormatMsg, 28);
        sViewsWithIds.put(R.id.btUploadPan, 29);
        sViewsWithIds.put(R.id.clKYCLayout, 30);
        sViewsWithIds.put(R.id.nestedScrollViewKYCLayout, 31);
        sViewsWithIds.put(R.id.clKYCContainer, 32);
        sViewsWithIds.put(R.id.tvSelectDocType, 33);
        sViewsWithIds.put(R.id.clDocTypeSpinner, 34);
        sViewsWithIds.put(R.id.spDocType, 35);
        sViewsWithIds.put(R.id.ivArrowDownCountry, 36);
        sViewsWithIds.put(R.id.clOtherDocContainer, 37);
        sViewsWithIds.put(R.id.tvKYCEnterYourPan, 38);
        sViewsWithIds.put(R.id.etKYCEnterDocNumber, 39);
        sViewsWithIds.put(R.id.tvDocError, 40);
        sViewsWithIds.put(R.id.tvKYCUploadPanCard, 41);
        sViewsWithIds.put(R.id.clKYCTakeUploadPhoto, 42);
        sViewsWithIds.put(R.id.flKycFrontImageCaptured, 43);
        sViewsWithIds.put(R.id.ivPreKycFront, 44);
        sViewsWithIds.put(R.id.ivKycFrontCancelImage, 45);
        sViewsWithIds.put(R.id.clCaptureKycFrontDoc, 46);
        sViewsWithIds.put(R.id.clKYCTakePhoto, 47);
        sViewsWithIds.put(R.id.ivKYCTakePhoto, 48);
        sViewsWithIds.put(R.id.tvKYCOr, 49);
        sViewsWithIds.put(R.id.clKYCUploadFile, 50);
        sViewsWithIds.put(R.id.ivKYCUploadFileIcon, 51);
        sViewsWithIds.put(R.id.tvKYCSizeFormatMsg, 52);
        sViewsWithIds.put(R.id.tvBackDocImage, 53);
        sViewsWithIds.put(R.id.clUploadBackSideDoc, 54);
        sViewsWithIds.put(R.id.flKycBackImageCaptured, 55);
        sViewsWithIds.put(R.id.ivPreKycBack, 56);
        sViewsWithIds.put(R.id.ivKycBackCancelImage, 57);
        sViewsWithIds.put(R.id.clCaptureKycBackDoc, 58);
        sViewsWithIds.put(R.id.clKYCTakePhotoBack, 59);
        sViewsWithIds.put(R.id.ivKYCTakePhotoBack, 60);
        sViewsWithIds.put(R.id.tvKYCOrBack, 61);
        sViewsWithIds.put(R.id.clKYCUploadFileBack, 62);
        sViewsWithIds.put(R.id.ivKYCUploadFileIconBack, 63);
        sViewsWithIds.put(R.id.tvKYCSizeFormatMsgBack, 64);
        sViewsWithIds.put(R.id.btUploadKycDoc, 65);
        sViewsWithIds.put(R.id.btStartVerification, 66);
        sViewsWithIds.put(R.id.clSelfieLayout, 67);
        sViewsWithIds.put(R.id.nestedScrollViewSelfeeLayout, 68);
        sViewsWithIds.put(R.id.clSELFIEContainer, 69);
        sViewsWithIds.put(R.id.clTakeSelfieContainer, 70);
        sViewsWithIds.put(R.id.clUserImageContainer, 71);
        sViewsWithIds.put(R.id.flShowUserImage, 72);
        sViewsWithIds.put(R.id.ivUserImage, 73);
        sViewsWithIds.put(R.id.clEditUserImage, 74);
        sViewsWithIds.put(R.id.ivEditUserImage, 75);
        sViewsWithIds.put(R.id.clTakeSelfie, 76);
        sViewsWithIds.put(R.id.ivTakeSelfie, 77);
        sViewsWithIds.put(R.id.btTakeSelfie, 78);
        sViewsWithIds.put(R.id.btSubmitSelfie, 79);
        sViewsWithIds.put(R.id.tvSelfieGuideLine, 80);
        sViewsWithIds.put(R.id.rvInsMsg, 81);
        sViewsWithIds.put(R.id.clPANVerifiedContainer, 82);
        sViewsWithIds.put(R.id.clPANVerified, 83);
        sViewsWithIds.put(R.id.ivPanLogoVerified, 84);
        sViewsWithIds.put(R.id.clPanNumber, 85);
        sViewsWithIds.put(R.id.tvPANNumTitle, 86);
        sViewsWithIds.put(R.id.tvPANNumValue, 87);
        sViewsWithIds.put(R.id.clPanVerified, 88);
        sViewsWithIds.put(R.id.tvPANVeriTitle, 89);
        sViewsWithIds.put(R.id.tvPANVeriValue, 90);
        sViewsWithIds.put(R.id.btPVContinue, 91);
        sViewsWithIds.put(R.id.btPANUploadAgain, 92);
        sViewsWithIds.put(R.id.clKYCVerifiedContainer, 93);
        sViewsWithIds.put(R.id.clKYCVerified, 94);
        sViewsWithIds.put(R.id.clKycTypeContainer, 95);
        sViewsWithIds.put(R.id.clKycType, 96);
        sViewsWithIds.put(R.id.tvKycTypeTitle, 97);
        sViewsWithIds.put(R.id.tvKycTypeValue, 98);
        sViewsWithIds.put(R.id.clKycVerified, 99);
        sViewsWithIds.put(R.id.tvKYCVeriTitle, 100);
        sViewsWithIds.put(R.id.tvKYCVeriValue, 101);
        sViewsWithIds.put(R.id.clKycNumber, 102);
        sViewsWithIds.put(R.id.tvKycNumTitle, 103);
        sViewsWithIds.put(R.id.tvKycNumValue, 104);
        sViewsWithIds.put(R.id.btKycContinue, 105);
        sViewsWithIds.put(R.id.btKycUploadAgain, 106);
        sViewsWithIds.put(R.id.clSelfieVerifiedContainer, 107);
        sViewsWithIds.put(R.id.clSelfieVerifiedCon, 108);
        sViewsWithIds.put(R.id.clSelfieTypeContainer, 109);
        sViewsWithIds.put(R.id.clSelfieImage, 110);
        sViewsWithIds.put(R.id.ivUserVerifiedImage, 111);
        sViewsWithIds.put(R.id.clSelfieVerified, 112);
        sViewsWithIds.put(R.id.tvSelfieVeriTitle, 113);
        sViewsWithIds.put(R.id.tvSelfieVeriValue, 114);
        sViewsWithIds.put(R.id.btSelfieUploadAgain, 115);
        sViewsWithIds.put(R.id.clPersonalDetailsNotVerified, 116);
        sViewsWithIds.put(R.id.ivTick, 117);
        sViewsWithIds.put(R.id.tvPersonalDetailsVerified, 118);
        sViewsWithIds.put(R.id.tvClickHere, 119);
        sViewsWithIds.put(R.id.clNote, 120);
        sViewsWithIds.put(R.id.tvNote, 121);
        sViewsWithIds.put(R.id.tvNoteDesciption, 122);
    }

    /**
     * Holds slot 0 of the bindings array, the inflated root itself, which has no entry in the id
     * table.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Entry point for inflation: it scans the root once and hands the filled slot array to the
     * private constructor.
     */
    public DocumentVerificationBinding2(DataBindingComponent component, @NonNull View root) {
        // 123 is the slot count, the highest index 122 plus the root slot 0. A smaller value would
        // leave ids that mapBindings has no slot for.
        this(component, root, mapBindings(component, root, 123, sIncludes, sViewsWithIds));
    }

    private DocumentVerificationBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order; for
        // example bindings[8] comes first and bindings[6] fourth. If a view's real type differs
        // from its cast, construction fails with a ClassCastException. The 0 passed first means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(component, root, 0,
                (AppCompatButton) bindings[8],
                (AppCompatButton) bindings[105],
                (AppCompatButton) bindings[106],
                (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[92],
                (AppCompatButton) bindings[91],
                (AppCompatButton) bindings[10],
                (AppCompatButton) bindings[115],
                (AppCompatButton) bindings[66],
                (AppCompatButton) bindings[79],
                (AppCompatButton) bindings[78],
                (AppCompatButton) bindings[65],
                (AppCompatButton) bindings[29],
                (ConstraintLayout) bindings[58],
                (ConstraintLayout) bindings[46],
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[34],
                (ConstraintLayout) bindings[74],
                (ConstraintLayout) bindings[32],
                (ConstraintLayout) bindings[30],
                (ConstraintLayout) bindings[47],
                (ConstraintLayout) bindings[59],
                (ConstraintLayout) bindings[42],
                (ConstraintLayout) bindings[50],
                (ConstraintLayout) bindings[62],
                (ConstraintLayout) bindings[94],
                (ConstraintLayout) bindings[93],
                (ConstraintLayout) bindings[102],
                (ConstraintLayout) bindings[96],
                (ConstraintLayout) bindings[95],
                (ConstraintLayout) bindings[99],
                (ConstraintLayout) bindings[120],
                (ConstraintLayout) bindings[37],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[83],
                (ConstraintLayout) bindings[82],
                (ConstraintLayout) bindings[85],
                (ConstraintLayout) bindings[88],
                (ConstraintLayout) bindings[116],
                (ConstraintLayout) bindings[69],
                (ConstraintLayout) bindings[110],
                (ConstraintLayout) bindings[67],
                (ConstraintLayout) bindings[109],
                (ConstraintLayout) bindings[112],
                (ConstraintLayout) bindings[108],
                (ConstraintLayout) bindings[107],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[76],
                (ConstraintLayout) bindings[70],
                (ConstraintLayout) bindings[18],
                (ConstraintLayout) bindings[54],
                (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[71],
                (AppCompatEditText) bindings[15],
                (AppCompatEditText) bindings[39],
                (FrameLayout) bindings[55],
                (FrameLayout) bindings[43],
                (FrameLayout) bindings[19],
                (FrameLayout) bindings[72],
                (ImageView) bindings[36],
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[75],
                (AppCompatImageView) bindings[48],
                (AppCompatImageView) bindings[60],
                (AppCompatImageView) bindings[51],
                (AppCompatImageView) bindings[63],
                (AppCompatImageView) bindings[57],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[45],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[84],
                (AppCompatImageView) bindings[56],
                (AppCompatImageView) bindings[44],
                (AppCompatImageView) bindings[20],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[24],
                (AppCompatImageView) bindings[77],
                (AppCompatImageView) bindings[117],
                (AppCompatImageView) bindings[27],
                (AppCompatImageView) bindings[73],
                (AppCompatImageView) bindings[111],
                (LinearLayoutCompat) bindings[5],
                (NestedScrollView) bindings[31],
                (NestedScrollView) bindings[68],
                (ProgressBar) bindings[4],
                (ProgressBar) bindings[1],
                (RecyclerView) bindings[81],
                (Spinner) bindings[35],
                (AppCompatTextView) bindings[53],
                (Button) bindings[119],
                (AppCompatTextView) bindings[40],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[38],
                (AppCompatTextView) bindings[49],
                (AppCompatTextView) bindings[61],
                (AppCompatTextView) bindings[52],
                (AppCompatTextView) bindings[64],
                (AppCompatTextView) bindings[41],
                (AppCompatTextView) bindings[100],
                (AppCompatTextView) bindings[101],
                (AppCompatTextView) bindings[103],
                (AppCompatTextView) bindings[104],
                (AppCompatTextView) bindings[97],
                (AppCompatTextView) bindings[98],
                (AppCompatTextView) bindings[121],
                (AppCompatTextView) bindings[122],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[86],
                (AppCompatTextView) bindings[87],
                (AppCompatTextView) bindings[89],
                (AppCompatTextView) bindings[90],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[118],
                (AppCompatTextView) bindings[33],
                (AppCompatTextView) bindings[80],
                (AppCompatTextView) bindings[113],
                (AppCompatTextView) bindings[114],
                (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[3]
        );
        // The root's tag is cleared and setRootTag then records this binding on the root view, so
        // the binding can later be looked up from that view.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set dirtyFlags to -1 before this line runs.
        // invalidateAll then replaces it with 2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; 2 is the value this class uses for a
            // full invalidation. The write is done under the lock so that it cannot interleave
            // with the clearing in executeBindings.
            dirtyFlags = 2;
        }
        // Called after the lock is released, so the scheduling of executeBindings does not run
        // while this instance is locked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it. It reports true from construction until the first executeBindings, and again after
        // each invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * It is nonzero while a rebind is pending and 0 after executeBindings. It starts at -1 but is
     * overwritten with 2 before the constructor returns.
     */
    private long dirtyFlags = -1;

    @Override
    public void setViewModel(DocumentVerificationViewModel viewModel) {
        // This only stores the reference in the inherited field. It sets no dirty bit and requests
        // no rebind, so nothing on screen changes as a result.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no tracked observable changed, so a notification never
        // leads to a rebind being scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of the rebind, because no view property is bound to
            // an expression here. After this call hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the BR.viewModel id is accepted, and the value must be a
        // DocumentVerificationViewModel or the cast throws.
        if (BR.viewModel == variableId) {
            setViewModel((DocumentVerificationViewModel) variable);
        } else {
            // False tells the caller this binding has no variable with that id, so the value was
            // ignored.
            variableSet = false;
        }
        return variableSet;
    }
}
