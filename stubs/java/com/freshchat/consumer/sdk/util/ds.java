// Stand-in for the chat SDK's (Freshchat, not served) text helpers, under the name its adapters call.
package com.freshchat.consumer.sdk.util;

import androidx.core.text.HtmlCompat;

public class ds {

  public static boolean isEmpty(String text) {
    return text == null || text.trim().isEmpty();
  }

  public static CharSequence fromHtml(String html) {
    return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
  }
}
