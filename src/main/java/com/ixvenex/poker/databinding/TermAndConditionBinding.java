/*
 * Abstract binding for the terms-and-conditions layout. It exposes the close and okay buttons, the
 * content layout, the header text and the web view as non-null fields fixed at construction. Its
 * static inflate methods create the binding from custom_term_and_condition_layout.
 */
package com.ixvenex.poker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public abstract class TermAndConditionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton okayButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView termHeaderText;
    @NonNull
    public final WebView webView;

    /**
     * The views arrive already looked up from the inflated layout, in the order closeButton,
     * okayButton, contentLayout, termHeaderText, webView.
     */
    protected TermAndConditionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton closeButton
        , AppCompatImageButton okayButton
        , ConstraintLayout contentLayout
        , TextView termHeaderText
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.okayButton = okayButton;
        this.contentLayout = contentLayout;
        this.termHeaderText = termHeaderText;
        this.webView = webView;
    }
    /**
     * Inflates with the default binding component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static TermAndConditionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TermAndConditionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding class generated for it. The
        // cast relies on that class being a TermAndConditionBinding subclass such as
        // TermAndConditionBindingImpl. attachToParent decides whether the new view is added to
        // root.
        return (TermAndConditionBinding) ViewDataBinding.inflateInternal(inflater,  R.layout.custom_term_and_condition_layout, root, attachToParent, bindingComponent);
    }
}
