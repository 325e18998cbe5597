// Stand-in for the two-factor SDK's host marker (SDK not served): implemented by its screen host
// activity, which the controller casts to FragmentActivity.
package branotia;

public interface SdkActivityHost {
}
