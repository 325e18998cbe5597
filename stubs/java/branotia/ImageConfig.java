// Stand-in for the two-factor SDK's image loader settings (SDK not served).
package branotia;

public class ImageConfig {
    public static final ImageConfig DEFAULT = new ImageConfig();
}
