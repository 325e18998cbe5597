// Stand-in for the two-factor SDK's image loader (SDK not served). The SDK's image server cannot be
// had, so images come from the cache only and a missing one is answered with null. Requests made
// while paused wait for resume; after close they are dropped.
package branotia;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageLoader {
    private final ImageCache cache;
    private final List<ImageRequest<?>> pending = new ArrayList<>();
    private ImageConfig config;
    private boolean paused;
    private boolean closed;

    public ImageLoader(FragmentActivity activity, PreferenceStore store, ImageCache cache) {
        this.cache = cache;
    }

    public void setConfig(ImageConfig config) {
        this.config = config;
    }

    public void load(ImageRequest<?> request) {
        if (closed) {
            return;
        }
        if (paused) {
            pending.add(request);
        } else {
            request.callback.onImageLoaded(request.requestId, cache == null ? null : cache.get(request.name));
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume(Activity activity) {
        paused = false;
        List<ImageRequest<?>> waiting = new ArrayList<>(pending);
        pending.clear();
        for (ImageRequest<?> request : waiting) {
            load(request);
        }
    }

    public void close() {
        closed = true;
        pending.clear();
    }
}
