// Stand-in for the WebEngage SDK's analytics (not served): keeps the tracked events and the
// screen that is in front, in memory.
package com.webengage.sdk.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Analytics {
    private final List<String> events = new ArrayList<>();
    private Activity current;

    public synchronized void track(String eventName) {
        events.add(eventName);
    }

    public synchronized List<String> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public void start(Activity activity) {
        current = activity;
    }

    public void stop(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    public Activity getCurrentActivity() {
        return current;
    }
}
