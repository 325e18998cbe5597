// Stand-in for the chat SDK's (Freshchat, not served) view helpers, under the name its adapters call.
package com.freshchat.consumer.sdk.b;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class o {

  /** Hides a check box that a single-choice list does not use. */
  public static void d(CheckBox checkBox) {
    checkBox.setVisibility(View.GONE);
  }

  /** Applies the text appearance that the theme attribute styleAttr names, if the theme sets it. */
  public static void a(Context context, TextView textView, int styleAttr) {
    TypedValue value = new TypedValue();
    if (context.getTheme().resolveAttribute(styleAttr, value, true)) {
      TextViewCompat.setTextAppearance(textView, value.resourceId);
    }
  }
}
