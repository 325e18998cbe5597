// Stand-in for the two-factor SDK's bank-app launcher (SDK not served): starts the bank's app for
// checkout, which answers with a "data" extra.
package branotia;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class BankAppLauncher {
    private static final String BANK_APP_PACKAGE = "com.csam.icici.bank.imobile";
    private static final String BANK_APP_ACTIVITY = "com.csam.icici.bank.imobile.Minkasu";

    private BankAppLauncher() {
    }

    public static boolean isAvailable(FragmentActivity activity, String packageName, String className) {
        return new Intent().setClassName(packageName, className).resolveActivity(activity.getPackageManager()) != null;
    }

    public static void launch(FragmentActivity activity, String data, int requestCode) {
        activity.startActivityForResult(new Intent().setClassName(BANK_APP_PACKAGE, BANK_APP_ACTIVITY).putExtra("data", data), requestCode);
    }
}
