// Stand-in for the two-factor SDK's image request (SDK not served): the image name, the callback
// and the id the callback gets back; T is the kind of image the caller expects.
package branotia;

public class ImageRequest<T> {
    public interface Callback {
        Object onImageLoaded(int requestId, Object image);
    }

    public final String viewKey;
    public final String name;
    public final Callback callback;
    public final int requestId;

    public ImageRequest(String viewKey, String name, int width, int height, int fallbackResId, int kind, boolean dynamic,
                        Callback callback, int requestId) {
        this.viewKey = viewKey;
        this.name = name;
        this.callback = callback;
        this.requestId = requestId;
    }
}
