// Stand-in for the two-factor SDK's fingerprint on/off screen (SDK not served): an empty screen that keeps its arguments.
package branotia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FingerprintToggleFragment extends Fragment {
    public static FingerprintToggleFragment newInstance(String sessionId) {
        FingerprintToggleFragment fragment = new FingerprintToggleFragment();
        Bundle args = new Bundle();
        args.putString("session_id", sessionId);
        fragment.setArguments(args);
        return fragment;
    }
}
