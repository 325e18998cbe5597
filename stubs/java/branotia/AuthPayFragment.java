// Stand-in for the two-factor SDK's payment authorisation screen (SDK not served): an empty screen that keeps its arguments.
package branotia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AuthPayFragment extends Fragment {
    public static AuthPayFragment newInstance(FragmentActivity activity, PreferenceStore store, PaymentRequest config, String sessionId) {
        AuthPayFragment fragment = new AuthPayFragment();
        Bundle args = new Bundle();
        args.putSerializable("CONFIG", config);
        args.putString("session_id", sessionId);
        fragment.setArguments(args);
        return fragment;
    }
}
