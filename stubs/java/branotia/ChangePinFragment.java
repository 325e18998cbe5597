// Stand-in for the two-factor SDK's change-PIN screen (SDK not served): an empty screen that keeps its arguments.
package branotia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ChangePinFragment extends Fragment {
    public static ChangePinFragment newInstance(String sessionId) {
        ChangePinFragment fragment = new ChangePinFragment();
        Bundle args = new Bundle();
        args.putString("session_id", sessionId);
        fragment.setArguments(args);
        return fragment;
    }
}
