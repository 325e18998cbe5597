// Stand-in for the two-factor SDK's placeholder screen for operations other than payment (SDK not served): an empty screen.
package branotia;

import androidx.fragment.app.Fragment;

public class PlaceholderFragment extends Fragment {
    public static PlaceholderFragment newInstance() {
        return new PlaceholderFragment();
    }
}
