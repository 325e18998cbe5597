/*
 * Exposes the single avatar image view and holds the avatar model that a concrete binding reads
 * when it refreshes the image.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.model.AvatarModel;

public abstract class AbstractAvatarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarImage;
    /**
     * Assigned by AvatarBinding.setVariable and read in its executeBindings; null until a model is
     * set.
     */
    protected AvatarModel avatar;

    protected AbstractAvatarBinding(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }
}
