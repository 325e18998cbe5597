// Stand-in for the two-factor SDK's image memory cache (SDK not served): one LRU cache of the
// given share of the heap, kept across screen hosts (the fragment manager is not needed for that).
package branotia;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import androidx.fragment.app.FragmentManager;

public class ImageCache {
    private static ImageCache instance;
    private final LruCache<String, BitmapDrawable> memory;

    private ImageCache(int sizeKb) {
        memory = new LruCache<String, BitmapDrawable>(sizeKb) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                return Math.max(1, value.getBitmap().getByteCount() / 1024);
            }
        };
    }

    public static synchronized ImageCache getInstance(FragmentManager fragmentManager, float heapShare) {
        if (instance == null) {
            instance = new ImageCache(Math.max(1, Math.round(heapShare * Runtime.getRuntime().maxMemory() / 1024)));
        }
        return instance;
    }

    public BitmapDrawable get(String name) {
        return memory.get(name);
    }

    public void clear() {
        memory.evictAll();
    }
}
