/*
 * Shows an avatar model's drawer icon in an image view and attaches a click listener to it.
 * Setting the avatar variable marks bit 0x2 and schedules a rebind; invalidateAll marks bit 0x4.
 * executeBindings then reads the avatar's drawer icon resource id, loads the drawable from the
 * root's context and sets it on the image, and it installs the click listener only on a full
 * invalidation.
 */
package com.ixvenex.poker.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.generated.callback.ViewClickListener;
import com.ixvenex.poker.model.AvatarModel;

public class AvatarBinding extends AbstractAvatarBinding implements ViewClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener mOnClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With no id table, mapBindings fills only the two slots for the root and the avatar
        // image, sized by the count of 2 below.
        sViewsWithIds = null;
    }

    public AvatarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        mDirtyFlags = -1L;
        // Clears the tag mapBindings used to find this view, now that the field holds it.
        avatarImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 is created once and forwards clicks to handleClick on
        // this binding.
        mOnClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int avatarDrawerIcon = 0;
        Drawable avatarImageAndroidDrawableAvatarImageDrawableAvatarDrawerIcon = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvatarModel avatar = this.avatar;

        // Mask 0x6 covers both a new avatar (0x2) and a full invalidation (0x4); for example,
        // after setVariable only 0x2 is set, so the drawable is reloaded but the listener is not
        // reattached.
        if ((dirtyFlags & 0x6L) != 0) {


            // drawerIcon is treated as a drawable resource id and passed to getDrawable.
            if (avatar != null) {
                // read avatar.drawerIcon
                avatarDrawerIcon = avatar.getDrawerIcon();
            }
            avatarImageAndroidDrawableAvatarImageDrawableAvatarDrawerIcon = getRoot().getContext().getDrawable(avatarDrawerIcon);
        }
        // The listener never changes, so it is attached only on invalidateAll (0x4), never on a
        // plain avatar change.
        if ((dirtyFlags & 0x4L) != 0) {
            avatarImage.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageAndroidDrawableAvatarImageDrawableAvatarDrawerIcon);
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
            // Sets only the full-invalidation bit, which also satisfies the 0x6 checks, so one
            // pass sets both the listener and the drawable.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.avatar == variableId) {
            this.avatar = (AvatarModel) variable;
            synchronized (this) {
                // Bits are ORed into the existing flags, so a pending full invalidation is kept
                // when the avatar changes before the rebind runs.
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
