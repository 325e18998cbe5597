/*
 * Provides an abstract data binding for a selfie instruction item that holds an image and a text
 * view, plus static inflate helpers. inflate builds the view from
 * R.layout.custom_selfie_instruction_item through ViewDataBinding.inflateInternal and casts the
 * result to this type. setSelfieInsData is left to a subclass.
 */
package com.ixvenex.poker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;
import com.ixvenex.poker.model.SelfieInsData;

public abstract class CustomSelfieInstructionItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView instructionImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView instructionText;
    // variables
    protected SelfieInsData selfieInsData;

    protected CustomSelfieInstructionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView instructionImage
        , androidx.appcompat.widget.AppCompatTextView instructionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instructionImage = instructionImage;
        this.instructionText = instructionText;
    }
    public abstract void setSelfieInsData(SelfieInsData selfieInsData);

    @NonNull
    public static CustomSelfieInstructionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomSelfieInstructionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the layout is a data binding layout that produces this type;
        // attachToRoot decides whether the inflated view is added to root.
        return (CustomSelfieInstructionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_selfie_instruction_item , root, attachToRoot, bindingComponent);
    }


}
