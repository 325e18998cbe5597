// Stand-in for the two-factor SDK's event notifier (SDK not served): the listeners for SDK-wide
// events.
package branotia;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkEventNotifier {
    public interface Listener {
        Object onEvent(int eventCode, Object data);
    }

    private static final SdkEventNotifier INSTANCE = new SdkEventNotifier();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static SdkEventNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
