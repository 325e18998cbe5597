// Stand-in for the two-factor SDK's dialog helper (SDK not served): plain alert dialogs. The
// listener hears 1 for the confirming button and 0 for the other one.
package branotia;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static void showAlert(FragmentActivity activity, String title, String message, DialogListener listener, boolean cancelable, Object tag) {
        showConfirmation(activity, title, message, activity.getString(android.R.string.ok), null, listener, cancelable, cancelable, tag);
    }

    public static void showConfirmation(FragmentActivity activity, String title, String message, String ok, String cancel,
                                        final DialogListener listener, boolean cancelable, boolean cancelOnTouchOutside, final Object tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(ok, (dialog, which) -> listener.onClick(1, tag));
        if (cancel != null) {
            builder.setNegativeButton(cancel, (dialog, which) -> listener.onClick(0, tag));
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
