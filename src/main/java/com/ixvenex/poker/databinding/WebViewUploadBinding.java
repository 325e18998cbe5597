/*
 * Abstract base binding that exposes three views, an included toolbar binding, a text view and a
 * WebView; AadharUploadBinding extends it and fills them from its bindings array.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewUploadBinding extends ViewDataBinding {
  @NonNull
  public final AbstractToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final WebView webView;

  /**
   * Arguments are stored as given; the subclass decides which mapped view each one is.
   */
  protected WebViewUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractToolbarBinding toolbarBinding, AppCompatTextView titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.titleView = titleView;
    this.webView = webView;
  }
}
