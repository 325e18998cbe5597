// Stand-in for the chat SDK's (Freshchat, not served) MultiSelectCheckedButtonFragment: a
// multi-select choice whose content is held in sections of fragments.
package com.freshchat.consumer.sdk.beans.fragment;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class MultiSelectCheckedButtonFragment extends MessageFragment {

  private final Map<SectionKey, List<MessageFragment>> sections = new EnumMap<>(SectionKey.class);

  private boolean selected;

  public MultiSelectCheckedButtonFragment(SectionKey key, List<MessageFragment> fragments) {
    sections.put(key, fragments);
  }

  public List<MessageFragment> getFragmentsForSection(SectionKey key) {
    return sections.get(key);
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
