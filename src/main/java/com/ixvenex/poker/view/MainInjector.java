package com.ixvenex.poker.view;

/**
 * Members-injection contract for MainActivity, implemented by the activity component.
 */
public interface MainInjector {
  /**
   * Each MainActivity instance passes through here to receive its injected members.
   */
  void injectMainActivity(MainActivity activity);
}
