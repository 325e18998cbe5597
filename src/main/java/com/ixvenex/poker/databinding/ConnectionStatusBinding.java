/*
 * Holds final references to one image view and three text views of a connection-status layout, so
 * callers reach them as fields instead of looking them up by id.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ConnectionStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView tickImage;

  @NonNull
  public final TextView noConnectionText;

  @NonNull
  public final AppCompatTextView okayText;

  @NonNull
  public final AppCompatTextView statusText;

  protected ConnectionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tickImage, TextView noConnectionText, AppCompatTextView okayText,
      AppCompatTextView statusText) {
    // The base constructor runs first, taking the binding component, root view and count of
    // observed fields; the views are stored unchanged only after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.tickImage = tickImage;
    this.noConnectionText = noConnectionText;
    this.okayText = okayText;
    this.statusText = statusText;
  }
}
