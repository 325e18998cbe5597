// Stand-in for the two-factor SDK's OTP screen (SDK not served): an empty screen that keeps its arguments.
package branotia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class OtpFragment extends Fragment {
    public static OtpFragment newInstance(PaymentRequest config, String sessionId) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putSerializable("CONFIG", config);
        args.putString("session_id", sessionId);
        fragment.setArguments(args);
        return fragment;
    }
}
