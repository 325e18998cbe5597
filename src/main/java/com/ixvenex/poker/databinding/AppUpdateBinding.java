/*
 * Binds the app-update layout to AbstractAppUpdateBinding's view fields without any data
 * variables. The constructor maps the root into a fifteen-slot array, with the root at index 0 and
 * each id in sViewsWithIds at its listed index, then casts those slots into the superclass fields.
 * A rebind only clears the dirty flag, because nothing is bound to data, and setVariable stores
 * nothing.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AppUpdateBinding extends AbstractAppUpdateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each layout id to a slot in the mapBindings array; the constructor depends on these
        // slot numbers, so changing one means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvenex.poker.R.id.lLayout, 1);
        sViewsWithIds.put(com.ixvenex.poker.R.id.ivBack, 2);
        sViewsWithIds.put(com.ixvenex.poker.R.id.actvAppUpdate, 3);
        sViewsWithIds.put(com.ixvenex.poker.R.id.aciv_setting_icon, 4);
        sViewsWithIds.put(com.ixvenex.poker.R.id.actvWhatIsNew, 5);
        sViewsWithIds.put(com.ixvenex.poker.R.id.actvCurrentVersion, 6);
        sViewsWithIds.put(com.ixvenex.poker.R.id.actvNewVersion, 7);
        sViewsWithIds.put(com.ixvenex.poker.R.id.wvReleaseNotes, 8);
        sViewsWithIds.put(com.ixvenex.poker.R.id.rvRelease, 9);
        sViewsWithIds.put(com.ixvenex.poker.R.id.acTvAppCancel, 10);
        sViewsWithIds.put(com.ixvenex.poker.R.id.acTvAppInstall, 11);
        sViewsWithIds.put(com.ixvenex.poker.R.id.progressBar, 12);
        sViewsWithIds.put(com.ixvenex.poker.R.id.actvAppUpdatePercent, 13);
        sViewsWithIds.put(com.ixvenex.poker.R.id.actvAppUpdating, 14);
    }

    public AppUpdateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 15: slot 0 for the root plus the fourteen ids listed above, whose
        // slots run from 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AppUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[1],
                (ProgressBar) bindings[12], (RecyclerView) bindings[9], (WebView) bindings[8]);
        // The flags start as all ones and invalidateAll then sets them to 1, so hasPendingBindings
        // reports work until the first executeBindings clears them.
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables or observed fields, this only resets the flags so that hasPendingBindings
     * returns false.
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
