// Stand-in for the two-factor SDK's server-call callback (SDK not served): status 0 success, 1
// failure, 4 unreadable response; then the parsed fields or the error.
package branotia;

import java.util.Map;

public interface SdkResultCallback {
    void onStatus(int status);

    void onSuccess(Map<String, ?> result);

    void onFailure(SdkError error);
}
