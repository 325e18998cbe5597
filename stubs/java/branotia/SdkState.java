// Stand-in for the two-factor SDK's shared flow state (SDK not served).
package branotia;

public final class SdkState {
    /** Set once a result has gone back to the merchant; the screen host clears it on a new flow. */
    public static boolean resultDelivered;

    private SdkState() {
    }
}
