// Stand-in for the two-factor SDK's event tracker (SDK not served): builds each event with
// SdkJsonHelper; the SDK's event server cannot be had, so the event goes to the log.
package branotia;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class DaggerAppComponent {
    private static final String TAG = "SdkEvents";
    private static final DaggerAppComponent INSTANCE = new DaggerAppComponent();

    public static DaggerAppComponent getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Activity activity, PreferenceStore store, PaymentRequest config, String globalSessionId, String sessionId,
                           String screen, String event, String eventSource, String extra) {
        JSONObject json = SdkJsonHelper.buildPaymentJsonWithoutEntity(activity, store, config, globalSessionId, sessionId, screen, event, null);
        try {
            json.put("event_source", eventSource);
            json.put("extra", extra);
        } catch (JSONException e) {
            SdkUtils.logError(TAG, e);
        }
        send(json);
    }

    public void trackScreenEvent(Activity activity, PreferenceStore store, PaymentRequest config, String globalSessionId, String sessionId,
                                 String screen, String event) {
        send(SdkJsonHelper.buildPaymentJsonWithoutEntity(activity, store, config, globalSessionId, sessionId, screen, event, null));
    }

    public void trackOperation(Activity activity, PreferenceStore store, PaymentRequest config, String globalSessionId, String sessionId,
                               String operation, String event) {
        send(SdkJsonHelper.buildPaymentJsonWithoutEntity(activity, store, config, globalSessionId, sessionId, operation, event, null));
    }

    private void send(JSONObject event) {
        Log.d(TAG, event.toString());
    }
}
