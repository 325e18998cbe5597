// Stand-in for the two-factor SDK's bank-app checkout landing screen (SDK not served): an empty screen that keeps its arguments.
package branotia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class NetBankingLandingFragment extends Fragment {
    public static NetBankingLandingFragment newInstance(PaymentRequest config, String sessionId) {
        NetBankingLandingFragment fragment = new NetBankingLandingFragment();
        Bundle args = new Bundle();
        args.putSerializable("CONFIG", config);
        args.putString("session_id", sessionId);
        fragment.setArguments(args);
        return fragment;
    }
}
