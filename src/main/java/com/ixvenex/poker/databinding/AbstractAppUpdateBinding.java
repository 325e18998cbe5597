/*
 * Holds typed references to the fourteen views of an app-update screen, so callers reach each view
 * as a final field instead of looking it up by id. A concrete subclass finds the views under the
 * inflated root and passes them to the constructor, which stores each one once; the fields never
 * change afterwards. No binding variables are declared here, so the class only exposes views and
 * leaves rebinding to ViewDataBinding and the subclass.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractAppUpdateBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView installText;
    @NonNull
    public final AppCompatImageView settingIcon;
    @NonNull
    public final AppCompatTextView appUpdateText;
    @NonNull
    public final AppCompatTextView updatePercentText;
    @NonNull
    public final AppCompatTextView updatingText;
    @NonNull
    public final AppCompatTextView currentVersionText;
    @NonNull
    public final AppCompatTextView newVersionText;
    @NonNull
    public final AppCompatTextView whatIsNewText;
    @NonNull
    public final AppCompatImageView backImage;
    /**
     * This is a ConstraintLayout nested inside the root; AppUpdateBinding keeps the root view
     * itself in a separate private field.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView releaseList;
    @NonNull
    public final WebView releaseNotesView;

    /**
     * Parameters are positional, and AppUpdateBinding fills them by casting entries of its
     * mapBindings array by index, so any change to this parameter order must be matched there.
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots;
     * AppUpdateBinding passes 0.
     */
    protected AbstractAppUpdateBinding(Object bindingComponent, View root, int localFieldCount,
                                       AppCompatTextView cancelText, AppCompatTextView installText,
                                       AppCompatImageView settingIcon, AppCompatTextView appUpdateText,
                                       AppCompatTextView updatePercentText, AppCompatTextView updatingText,
                                       AppCompatTextView currentVersionText, AppCompatTextView newVersionText,
                                       AppCompatTextView whatIsNewText, AppCompatImageView backImage,
                                       ConstraintLayout layout, ProgressBar progressBar, RecyclerView releaseList, WebView releaseNotesView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.installText = installText;
        this.settingIcon = settingIcon;
        this.appUpdateText = appUpdateText;
        this.updatePercentText = updatePercentText;
        this.updatingText = updatingText;
        this.currentVersionText = currentVersionText;
        this.newVersionText = newVersionText;
        this.whatIsNewText = whatIsNewText;
        this.backImage = backImage;
        this.layout = layout;
        this.progressBar = progressBar;
        this.releaseList = releaseList;
        this.releaseNotesView = releaseNotesView;
    }
}
