// Stand-in for the two-factor SDK's result dispatcher (SDK not served): ends the screen host with
// the result Intent the merchant reads (extras status, source, code, message, global_session_id,
// and result_type "payment" or "operation"); RESULT_OK only for SUCCESS.
package branotia;

import android.app.Activity;
import android.content.Intent;

public final class ResultDispatcher {
    private static final ResultDispatcher INSTANCE = new ResultDispatcher();

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void sendResult(Activity activity, String globalSessionId, String status, String source, int code, String message) {
        deliver(activity, "payment", globalSessionId, status, source, code, message);
    }

    public void sendOperationResult(Activity activity, String globalSessionId, String status, String source, int code, String message) {
        deliver(activity, "operation", globalSessionId, status, source, code, message);
    }

    private void deliver(Activity activity, String type, String globalSessionId, String status, String source, int code, String message) {
        SdkState.resultDelivered = true;
        Intent data = new Intent()
                .putExtra("result_type", type)
                .putExtra("global_session_id", globalSessionId)
                .putExtra("status", status)
                .putExtra("source", source)
                .putExtra("code", code)
                .putExtra("message", message);
        activity.setResult("SUCCESS".equals(status) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        activity.finish();
    }
}
