/*
 * Adapts View.OnClickListener to a shared ClickHandler, forwarding each click with its stored view
 * id so one handler can tell views apart.
 */
package com.ixvenex.poker.generated.callback;

import android.view.View;

public final class ViewClickListener implements android.view.View.OnClickListener {
    final ClickHandler handler;
    final int viewId;

    public ViewClickListener(ClickHandler onClick, int id) {
        handler = onClick;
        viewId = id;
    }

    @Override
    public void onClick(android.view.View view) {
        handler.handleClick(viewId, view);
    }

    public interface ClickHandler {
        void handleClick(int viewId, View view);
    }
}
