// Stand-in for the chat SDK's (Freshchat, not served) shared store of checked multi-select buttons,
// under the names its adapters call.
package com.freshchat.consumer.sdk.b;

import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;

import java.util.ArrayList;
import java.util.List;

public class j {

  private static final j INSTANCE = new j();

  private final List<MultiSelectCheckedButtonFragment> checked = new ArrayList<>();

  public static j fA() {
    return INSTANCE;
  }

  /** The checked buttons, in the order they were checked. */
  public List<MultiSelectCheckedButtonFragment> fC() {
    return checked;
  }

  public void b(MultiSelectCheckedButtonFragment fragment) {
    checked.add(fragment);
  }
}
