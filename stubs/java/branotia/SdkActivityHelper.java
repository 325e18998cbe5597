// Stand-in for the two-factor SDK's activity helper contract (SDK not served): the lifecycle calls
// that its screen host forwards to the controller.
package branotia;

import android.content.Intent;
import android.os.Bundle;

public interface SdkActivityHelper {
    void onCreate(SdkActivityHost caller, Object savedState);

    void onResume(SdkActivityHost caller);

    void onPause();

    void onBackPressed();

    void onDestroy();

    Object onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    Object dispatchMessage(int messageId, Object data);
}
