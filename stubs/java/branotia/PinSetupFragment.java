// Stand-in for the two-factor SDK's PIN setup screen (SDK not served): an empty screen.
package branotia;

import androidx.fragment.app.Fragment;

public class PinSetupFragment extends Fragment {
}
