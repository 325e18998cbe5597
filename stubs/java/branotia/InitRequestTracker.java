// Stand-in for the two-factor SDK's init request tracker (SDK not served): the listeners waiting
// for each session's init response. The init server cannot be had, so the tracker only holds
// them; cancelling, removing or releasing a session all drop its listeners.
package branotia;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InitRequestTracker {
    public interface Listener {
        Object onStateChanged(int result, Object response);
    }

    private static final InitRequestTracker INSTANCE = new InitRequestTracker();
    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    public static InitRequestTracker getInstance() {
        return INSTANCE;
    }

    public void addListener(String globalSessionId, Listener listener) {
        if (globalSessionId != null) {
            listeners.computeIfAbsent(globalSessionId, id -> new CopyOnWriteArrayList<>()).add(listener);
        }
    }

    public void removeListener(String globalSessionId, Listener listener) {
        List<Listener> list = globalSessionId == null ? null : listeners.get(globalSessionId);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void cancel(String globalSessionId) {
        remove(globalSessionId);
    }

    public void release(String globalSessionId) {
        remove(globalSessionId);
    }

    public void remove(String globalSessionId) {
        if (globalSessionId != null) {
            listeners.remove(globalSessionId);
        }
    }
}
