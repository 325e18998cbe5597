/*
 * Abstract binding for a username item layout. It holds the nameView text view and two variables,
 * a username string and a ResultListener, which subclasses store through the abstract setters. The
 * static inflate methods inflate change_username_item and cast the result to this type.
 */
package com.ixvenex.poker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public abstract class ChangeUsernameItemBinding extends ViewDataBinding {
  /**
   * Listener that receives the current username on a click; it may stay null.
   */
  protected com.ixvenex.poker.interfaces.ResultListener mListener;

  protected String mUsername;

  @NonNull
  public final AppCompatTextView nameView;

  protected ChangeUsernameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  @NonNull
  public static ChangeUsernameItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeUsernameItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on change_username_item producing a binding of this type.
    return (ChangeUsernameItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.change_username_item, root, attachToRoot, component);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setUsername(String username);

  public abstract void setListener(com.ixvenex.poker.interfaces.ResultListener listener);
}
