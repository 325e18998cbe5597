/*
 * Exposes the four views of a toolbar layout (app bar, toolbar, back image and title) as final
 * fields. It declares no binding variables; ToolbarBinding resolves the views and passes them in.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout commonAppBar;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitleText;

    /**
     * ToolbarBinding supplies these views from its mapBindings array, where the toolbar sits at
     * index 2 and the back image at index 3, so the argument order differs from the index order.
     */
    protected AbstractToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppBarLayout commonAppBar, AppCompatImageView backImage,
                                     Toolbar toolbar, AppCompatTextView toolbarTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.commonAppBar = commonAppBar;
        this.backImage = backImage;
        this.toolbar = toolbar;
        this.toolbarTitleText = toolbarTitleText;
    }

}
