/*
 * Binds one selfie-instruction row by showing a SelfieInsData item's instruction message in the
 * row's text view. setSelfieInsData stores the item, sets bit 0x1 and schedules a rebind.
 * executeBindings then reads getInsMessage and writes it to instructionText. With no observed
 * fields, only a new item or a full invalidation refreshes the row.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.model.SelfieInsData;

public class SelfieInsBindingImpl extends CustomSelfieInstructionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the bullet icon is looked up by id, into slot 2. The text view in slot 1 is found
        // by its binding tag and slot 0 is the root, giving 3 slots in all.
        sViewsWithIds.put(R.id.ivBulletIcon, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SelfieInsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelfieInsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.instructionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It shares mask 0x3 with the item bit, so either bit
                // updates the text.
                mDirtyFlags = 0x2L;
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
    public void setSelfieInsData(SelfieInsData SelfieInsData) {

        this.selfieInsData = SelfieInsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.selfieInsData is the id of the selfieInsData property.
        notifyPropertyChanged(BR.selfieInsData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setSelfieInsData call made
            // during this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field selfieInsData.insMessage
        java.lang.String selfieInsDataInsMessage = null;
        // field selfieInsData
        SelfieInsData selfieInsData1 = selfieInsData;



        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the message stays null and null is passed to setText, so the row's
            // text is cleared rather than left stale.
            if (selfieInsData1 != null) {
                // read selfieInsData.insMessage
                selfieInsDataInsMessage = selfieInsData1.getInsMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, selfieInsDataInsMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selfieInsData
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.selfieInsData == variableId) {
            setSelfieInsData((SelfieInsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
