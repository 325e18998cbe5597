/*
 * Declares one text view and a protected DocumentModel field that subclasses fill through
 * setDocument; this base class never reads the model itself.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.model.DocumentModel;

public abstract class DocumentBinding extends ViewDataBinding {
  protected DocumentModel mDocument;

  @NonNull
  public final TextView documentText;

  protected DocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView documentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentText = documentText;
  }

  /**
   * Implementations decide how the model reaches documentText.
   */
  public abstract void setDocument(DocumentModel document);
}
