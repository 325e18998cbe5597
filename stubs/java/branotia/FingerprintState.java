// Stand-in for the two-factor SDK's fingerprint state (SDK not served): one of sensor, registered
// and enabled, written into the JSON as its name.
package branotia;

public enum FingerprintState {
    YES,
    NO
}
