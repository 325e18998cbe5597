// Stand-in for the chat SDK's (Freshchat, not served) list helpers, under the name its adapters call.
package com.freshchat.consumer.sdk.util;

import java.util.List;

public class w {

  public static boolean isEmpty(List<?> list) {
    return list == null || list.isEmpty();
  }

  /** True when the list has items. */
  public static boolean a(List<?> list) {
    return !isEmpty(list);
  }

  /** The list's size, 0 for null. */
  public static int b(List<?> list) {
    return list == null ? 0 : list.size();
  }
}
