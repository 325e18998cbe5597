/*
 * Runs the SDK's host activity through one payment session or one settings action. onCreate
 * restores the request, session ids and checkout state from a saved Bundle or the launch Intent,
 * binds the loading views and image loader, then either starts the payment path or routes a
 * settings action. For AUTH_PAY operations, startPayment arms an optional timeout, validates
 * merchant status and amount, and registers for init-tracker and SDK events. handleInitResponse
 * then applies the server's bank and account rules, and loadPaymentScreen picks the landing,
 * auth-pay or OTP fragment. Fragments call back through dispatchMessage with integer message ids,
 * and most failure paths report an SdkError to the merchant callback and a status through
 * ResultDispatcher.
 */
package branotia;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minkasu.android.twofa.R;
import com.minkasu.android.twofa.enums.SdkAction;
import com.minkasu.android.twofa.model.MinkasuTextView;
import com.minkasu.android.twofa.sdk.MinkasuSDKActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import branotia.core.data.DataException;

/**
 * The host activity forwards its lifecycle callbacks and fragment messages to this helper. The
 * activity is held only through a WeakReference, which onDestroy clears and onResume rebuilds if
 * it is missing.
 */
public final class PaymentHostController implements SdkActivityHelper {
    /**
     * Set once in the static block to the simple class name plus "-Helper", giving
     * "PaymentHostController-Helper".
     */
    public static final String TAG;
    /**
     * Obtained in onCreate; when it cannot be opened it stays null, and onCreate stops after
     * handleInternalError.
     */
    public PreferenceStore preferences;
    /**
     * Restored from the saved Bundle or read from the launch Intent, both under key "CONFIG". When
     * it is null, onCreate treats the launch as a settings action instead of a payment.
     */
    public PaymentRequest config;
    public String sessionId;
    /**
     * Set when message 1255 launches the bank app; its key decrypts the app's "Other" reply field.
     * It is cleared by handleBankAppResult, or by onActivityResult when the reply has no data.
     */
    public CheckoutData checkoutData;
    public String globalSessionId;
    /**
     * Reply Intent from the bank app, stored by onActivityResult and consumed once by
     * handleBankAppResult during onResume.
     */
    public Intent checkoutResult;
    /**
     * Read again each time it is needed, because the activity may have been destroyed and
     * recreated between events.
     */
    public WeakReference<FragmentActivity> activityRef;
    public ScreenListener screenListener;
    public MessageListener messageListener;
    public ImageCache imageCache;
    public ImageLoader imageLoader;
    /**
     * Process-wide notifier obtained in onCreate only when a payment request exists; onDestroy
     * sets it to null, so registerListeners then skips it.
     */
    public SdkEventNotifier eventNotifier;
    /**
     * Shared tracker whose requests and listeners are keyed by globalSessionId; null in settings
     * mode and after onDestroy.
     */
    public InitRequestTracker initRequestTracker;
    public Handler handler;
    /**
     * Pending transaction-timeout task; onDestroy removes it from the handler so it cannot fire
     * after teardown.
     */
    public Runnable timeoutRunnable;
    public LinearLayout loadingLayout;
    public ImageView progressImage;
    public ProgressBar progressBar;
    public ObjectAnimator progressAnimator;
    public MinkasuTextView loadingText;
    /**
     * True only when the request's account type is NET_BANKING.
     */
    public boolean isNetBanking = false;
    /**
     * Set only for net banking, when the flow type equals "login" ignoring case.
     */
    public boolean isLoginFlow = false;
    /**
     * Set by onActivityResult for the bank-app request code and reset by onResume, which then
     * processes or fails the checkout.
     */
    public boolean awaitingBankApp = false;
    public boolean progressVisible = false;
    /**
     * True while the init state is "in_progress"; back press and the timeout cancel init instead
     * of closing a screen while it is set.
     */
    public boolean initInProgress = false;
    /**
     * Guards against adding the same listeners twice; unregistering is never blocked by it.
     */
    public boolean listenersRegistered = false;
    /**
     * 0 before any progress call, 1 after showProgress(true), 2 after showProgress(false). The
     * value also serves as the image request id, so progressImageCallback can ignore images that
     * arrive after the progress was hidden.
     */
    public int progressState = 0;
    /**
     * 0 until a payment fragment has been chosen, then 1, so later init responses only refresh the
     * config instead of replacing the screen.
     */
    public int fragmentLoadState = 0;
    /**
     * Forwards only event code 1, with its data, to both screen listeners as message 1253; other
     * codes are ignored and null is returned.
     */
    public final SdkEventNotifier.Listener sdkEventListener = new SdkEventNotifier.Listener() {
        @Override
        public Object onEvent(int eventCode, Object data) {
            if (eventCode == 1) {
                PaymentHostController.this.notifyScreens(data);
            }
            return null;
        }
    };
    /**
     * Handles the progress image requested in showProgress. The request id equals the
     * progressState at request time (1), so if progress was hidden meanwhile (state 2) the image
     * is dropped.
     */
    public final ImageRequest.Callback progressImageCallback = new ImageRequest.Callback() {
        @Override
        public Object onImageLoaded(int requestId, Object image) {
            // Only react to the image requested for the current progress state
            if (requestId == PaymentHostController.this.progressState) {
                // A BitmapDrawable starts the animated image; any other result falls back to the
                // plain spinner.
                if (PaymentHostController.this.progressImage != null && image instanceof BitmapDrawable) {
                    PaymentHostController.this.progressImage.setImageDrawable((BitmapDrawable) image);
                    PaymentHostController paymentHostController = PaymentHostController.this;
                    // Scales the image horizontally from 1 to 0 and back over 500 ms per
                    // half-cycle, repeating until showProgress(false) ends the animator.
                    paymentHostController.progressAnimator = ObjectAnimator.ofFloat(paymentHostController.progressImage, View.SCALE_X, new float[]{1.0f, 0.0f});
                    PaymentHostController.this.progressAnimator.setDuration(500L);
                    PaymentHostController.this.progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    PaymentHostController.this.progressAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    PaymentHostController.this.progressAnimator.start();
                } else {
                    // 0 is View.VISIBLE and 8 is View.GONE: the spinner replaces the image.
                    PaymentHostController.this.progressBar.setVisibility(0);
                    PaymentHostController.this.progressImage.setVisibility(8);
                }
            }
            return null;
        }
    };
    /**
     * Acts only on result 1. The work is posted to the handler created in onCreate, so
     * handleInitResponse runs on that handler's thread, and the activity is read from activityRef
     * when the task runs, not when the event arrives.
     */
    public final InitRequestTracker.Listener initRequestListener = new InitRequestTracker.Listener() {
        @Override
        public Object onStateChanged(int result, final Object response) {
            if (result == 1) {
                PaymentHostController.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PaymentHostController.this.handleInitResponse(PaymentHostController.this.activityRef.get(), (InitResponse) response);
                    }
                });
            }
            return null;
        }
    };

    static {
        // Builds TAG once when the class loads.
        String simpleName = PaymentHostController.class.getSimpleName();
        StringBuilder sb = new StringBuilder();
        sb.append(simpleName);
        sb.append("-Helper");
        TAG = sb.toString();
    }

    /**
     * Reports BANK_ACCOUNTID_NOT_FOUND only if the request carries a callback id, but finishes the
     * activity in every case. No ResultDispatcher result is sent here.
     */
    public final void failBankAccountNotFound(FragmentActivity activity) {
        if (SdkUtils.isNotEmpty(this.config.getCallbackId())) {
            SdkError error = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.BANK_ACCOUNTID_NOT_FOUND, activity.getString(R.string.branotia_bank_account_id_not_found));
            SdkUtils.notifyError(this.config.getCallbackId(), error, this.config.getMerchantCustomerId(), this.config.getTransactionId());
        }
        activity.finish();
    }

    /**
     * Entry point of the payment path, called from onCreate. Non-AUTH_PAY operations only show the
     * placeholder fragment. For AUTH_PAY the order is timeout first, then the merchant status
     * check, then the amount checks, and listener registration last, so init responses are only
     * received once validation has passed.
     */
    public final void startPayment(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        if (OperationType.AUTH_PAY != this.config.getOperationType()) {
            switchFragment(activity, PlaceholderFragment.newInstance(), "placeholder");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Transaction timeout started for ");
        sb.append(this.config.getTimeout());
        SdkUtils.log(3, TAG, sb.toString());
        // A timeout of zero or less arms no timer.
        if (this.config.getTimeout() > 0) {
            this.timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // When the timer fires, nothing happens if the activity is gone, finishing, or
                    // a result was already delivered (SdkState.resultDelivered).
                    final FragmentActivity currentActivity = PaymentHostController.this.activityRef.get();
                    if (currentActivity != null && !currentActivity.isFinishing() && !SdkState.resultDelivered) {
                        PaymentHostController.this.setLoading(false);
                        // While init is still pending there is no screen to close: init is
                        // cancelled and TIMEOUT with code 6000 is sent directly, without a dialog.
                        if (PaymentHostController.this.initInProgress) {
                            PaymentHostController.this.cancelInit(currentActivity, "TXN_TIMEOUT_EVENT");
                            ResultDispatcher.getInstance().sendResult(activity, PaymentHostController.this.globalSessionId, "TIMEOUT", "SDK", 6000, activity.getString(R.string.branotia_timed_out));
                            return;
                        }
                        // Otherwise the timeout is logged against the current screen and the
                        // screen listener gets message 1260 with TRUE before the alert is shown.
                        PaymentHostController.this.logScreenEvent(PaymentHostController.this.getCurrentScreen(currentActivity), "TXN_TIMEOUT_EVENT");
                        if (PaymentHostController.this.screenListener != null) {
                            PaymentHostController.this.screenListener.onMessage(1260, Boolean.TRUE);
                        }
                        DialogUtils.showAlert(currentActivity, currentActivity.getString(R.string.branotia_alert_title), currentActivity.getString(R.string.branotia_timeout), new DialogListener() {
                            @Override
                            public void onClick(int buttonId, Object o) {
                                SdkUtils.log(3, TAG, "Transaction timeout happened: ");
                                // onDestroy clears activityRef, so the lines below use the
                                // captured activity references instead.
                                PaymentHostController.this.onDestroy();
                                SdkError error = SdkUtils.createPaymentError(PaymentHostController.this.isNetBanking, PaymentHostController.this.isLoginFlow, ErrorCode.SDK_INIT_BLOCKED, activity.getString(R.string.branotia_pay_screen_close));
                                SdkUtils.notifyError(PaymentHostController.this.config.getCallbackId(), error, PaymentHostController.this.config.getMerchantCustomerId(), PaymentHostController.this.config.getTransactionId());
                                // The dialog path reports code 6001, unlike the 6000 of the
                                // pending-init path.
                                ResultDispatcher.getInstance().sendResult(currentActivity, PaymentHostController.this.globalSessionId, "TIMEOUT", "SDK", 6001, currentActivity.getString(R.string.branotia_timed_out));
                            }
                        }, false, null);
                    }
                }
            };
            // Handler.postDelayed takes milliseconds, so the configured timeout is treated as a
            // millisecond value; for example, 120000 fires after two minutes.
            this.handler.postDelayed(this.timeoutRunnable, (long) this.config.getTimeout());
        }
        // The status check runs only when the check mode is 1 and the status hash verifies. If
        // verification fails, the whole block is skipped and the merchant check stays enabled.
        if (this.config.getMerchantCheckMode() == 1 && SdkUtils.verifyMerchantStatus(this.config.getMerchantStatusHash(), this.config.getMerchantStatus())) {
            // Only status "10000" (any case) passes; any other verified status ends the payment
            // with MERCHANT_DISABLED and DISABLED code 5000.
            if (!this.config.getMerchantStatus().equalsIgnoreCase("10000")) {
                SdkError error = SdkUtils.createPaymentError(this.isNetBanking, this.isLoginFlow, ErrorCode.MERCHANT_DISABLED, activity.getString(R.string.branotia_merchant_disabled));
                SdkUtils.notifyError(this.config.getCallbackId(), error, this.config.getMerchantCustomerId(), this.config.getTransactionId());
                ResultDispatcher.getInstance().sendResult(activity, this.globalSessionId, "DISABLED", "SDK", 5000, activity.getString(R.string.branotia_blocked));
                return;
            }
            // Marks the merchant check as done after a passing status.
            this.config.setMerchantCheckEnabled(false);
        }
        SdkError error2 = null;
        // The checks run in order and the first failure wins: an exponent of -1 with an amount of
        // 0 reports only INVALID_CURRENCY_EXPONENT. An amount of 0 or below gives ZERO_INT_VALUE,
        // and an amount of Integer.MAX_VALUE (2147483647) or more gives GREATER_INT_VALUE.
        if (this.config.getCurrencyExponent() < 0) {
            error2 = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.INVALID_CURRENCY_EXPONENT, activity.getString(R.string.branotia_invalid_currency_exponent));
        } else if (this.config.getAmount() <= 0) {
            error2 = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.ZERO_INT_VALUE, activity.getString(R.string.branotia_zero_int_value));
        } else if (this.config.getAmount() >= Integer.MAX_VALUE) {
            error2 = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.GREATER_INT_VALUE, activity.getString(R.string.branotia_greater_int_value));
        }
        if (error2 != null) {
            SdkUtils.notifyError(this.config.getCallbackId(), error2, this.config.getMerchantCustomerId(), this.config.getTransactionId());
            // Validation failures are sent as FAILED with source "BANK" and code 6500.
            ResultDispatcher.getInstance().sendResult(activity, this.globalSessionId, "FAILED", "BANK", 6500, activity.getString(R.string.branotia_payment_failed));
            return;
        }
        // Lets the init tracker deliver this session's state changes to initRequestListener.
        registerListeners(true);
    }

    /**
     * Stores landing-screen state 1, which stops loadPaymentScreen from showing the landing
     * fragment again because it requires state 0. It then notifies NB_LANDING_SCREEN_CLOSE and
     * finishes without a ResultDispatcher result.
     */
    public final void closeLandingScreen() {
        SdkError errObj = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.NB_LANDING_SCREEN_CLOSE, this.activityRef.get().getString(R.string.branotia_close_net_bank_land_screen));
        this.preferences.putInt("branotia_pref_landing_screen_state", 1);
        SdkUtils.notifyError(this.config.getCallbackId(), errObj, this.config.getMerchantCustomerId(), this.config.getTransactionId());
        if (this.activityRef.get() != null) {
            this.activityRef.get().finish();
        }
    }

    /**
     * Parses the bank app's JSON reply from the "data" extra. Codes 200 and 0 count as success;
     * any other code, including -1 for an unreadable "code", is a failure. For example, 508
     * finishes quietly and 500 shows an alert whose button 1 closes the landing screen.
     */
    public final void handleBankAppResult() {
        FragmentActivity activity = this.activityRef.get();
        Intent intent = this.checkoutResult;
        if (intent != null && activity != null) {
            String responseData = intent.getStringExtra("data");
            if (SdkUtils.isNotEmpty(responseData) && this.checkoutData != null) {
                try {
                    JSONObject response = new JSONObject(responseData);
                    int responseCode;
                    try {
                        // A missing or non-integer "code" throws here and is mapped to -1, so it
                        // falls into the failure path.
                        responseCode = response.getInt("code");
                    } catch (NumberFormatException | JSONException e) {
                        SdkUtils.logError(TAG, e);
                        responseCode = -1;
                    }
                    String responseMsg = SdkUtils.optString(response, "message", null);
                    String redirectUrl = SdkUtils.optString(response, "redirectUrl", null);
                    String other = SdkUtils.optString(response, "Other", null);
                    boolean success = true;
                    // Success stays true only for code 200 or 0.
                    if (responseCode != 200) {
                        if (responseCode != 0) {
                            success = false;
                        }
                    }
                    String eventType = success ? "BANK_APP_CHECKOUT_SUCCESS" : "BANK_APP_CHECKOUT_FAILED";
                    // "Other" arrives encrypted with the checkout key; if decryption fails the
                    // encrypted text is logged as received. A missing value becomes an empty
                    // string.
                    if (SdkUtils.isNotEmpty(other)) {
                        try {
                            other = SdkUtils.decrypt(other, this.checkoutData.getKey());
                        } catch (DataException e2) {
                            SdkUtils.logError(TAG, e2);
                        }
                    } else {
                        other = "";
                    }
                    // Rebuilds the reply with the decrypted "Other" so the logged event holds
                    // readable fields.
                    JSONObject requestData = new JSONObject();
                    requestData.put("code", responseCode);
                    requestData.put("message", responseMsg);
                    requestData.put("redirectUrl", redirectUrl);
                    requestData.put("Other", other);
                    logEvent("NB_LANDING_SCREEN", eventType, this.config.getMerchantId(), requestData.toString());
                    if (success) {
                        // The redirect URL is stored before SUCCESS is sent so it is available
                        // when the result is handled.
                        if (!SdkUtils.isEmpty(redirectUrl)) {
                            RedirectManager.getInstance().setRedirectUrl(redirectUrl);
                        }
                        ResultDispatcher.getInstance().sendResult(activity, this.globalSessionId, "SUCCESS", null, 0, null);
                    } else if (responseCode == 508) {
                        activity.finish();
                    } else {
                        DialogUtils.showAlert(activity, activity.getString(R.string.branotia_alert_title), activity.getString(R.string.branotia_ultra_checkout_error, activity.getString(R.string.branotia_icici_imobile)), new DialogListener() {
                            @Override
                            public void onClick(int buttonId, Object o) {
                                if (buttonId == 1) {
                                    PaymentHostController.this.closeLandingScreen();
                                }
                            }
                        }, true, null);
                    }
                } catch (JSONException jsonException) {
                    SdkUtils.logError(TAG, jsonException);
                }
            }
            // Cleared whenever an intent and an activity were present, even when parsing failed,
            // so one reply is handled only once.
            this.checkoutResult = null;
            this.checkoutData = null;
        }
    }

    /**
     * Used when init ends in "failed", has no state, or throws. With a request it tracks
     * MINKASU_INIT_API_FAILED_EVENT, notifies SDK_INIT_BLOCKED and sends DISABLED code 5004;
     * without one it only finishes the activity.
     */
    public final void handleInitFailed() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            if (this.config != null) {
                DaggerAppComponent.getInstance().trackOperation(activity, this.preferences, this.config, this.globalSessionId, this.sessionId, "MINKASU_INIT", "MINKASU_INIT_API_FAILED_EVENT");
                SdkError errObj = SdkUtils.createPaymentError(this.isNetBanking, this.isLoginFlow, ErrorCode.SDK_INIT_BLOCKED, activity.getString(R.string.branotia_init_blocked));
                SdkUtils.notifyError(this.config.getCallbackId(), errObj, this.config.getMerchantCustomerId(), this.config.getTransactionId());
                ResultDispatcher.getInstance().sendResult(activity, this.globalSessionId, "DISABLED", "SDK", 5004, activity.getString(R.string.branotia_blocked));
            } else {
                activity.finish();
            }
        }
    }

    /**
     * With a request it notifies UNKNOWN_ERROR and sends DISABLED code 5005 as a payment result.
     * Without one, as in settings mode, there is no callback id, so only an operation result with
     * the same code is sent.
     */
    public final void handleInternalError() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            if (this.config != null) {
                SdkError errObj = SdkUtils.createPaymentError(this.isNetBanking, this.isLoginFlow, ErrorCode.UNKNOWN_ERROR, activity.getString(R.string.branotia_internal_server_error));
                SdkUtils.notifyError(this.config.getCallbackId(), errObj, this.config.getMerchantCustomerId(), this.config.getTransactionId());
                ResultDispatcher.getInstance().sendResult(activity, this.globalSessionId, "DISABLED", "SDK", 5005, activity.getString(R.string.branotia_blocked));
            } else {
                ResultDispatcher.getInstance().sendOperationResult(activity, this.globalSessionId, "DISABLED", "SDK", 5005, activity.getString(R.string.branotia_blocked));
            }
        }
    }

    /**
     * Shown when loadPaymentScreen hits a DataException. Button 1 notifies UNKNOWN_ERROR and sends
     * FAILED code 6501; the third argument to sendPaymentResult is false only for the net-banking
     * login flow. Other buttons do nothing.
     */
    public final void showTryAgainDialog() {
        FragmentActivity activity = this.activityRef.get();
        if (activity != null) {
            DialogUtils.showAlert(activity, activity.getString(R.string.branotia_alert_title), activity.getString(R.string.branotia_try_again), new DialogListener() {
                @Override
                public void onClick(int buttonId, Object o) {
                    if (buttonId == 1) {
                        SdkError errObj = SdkUtils.createError(PaymentHostController.this.isNetBanking, PaymentHostController.this.isLoginFlow, ErrorCode.UNKNOWN_ERROR, PaymentHostController.this.activityRef.get().getString(R.string.branotia_internal_server_error));
                        SdkUtils.notifyError(PaymentHostController.this.config.getCallbackId(), errObj, PaymentHostController.this.config.getMerchantCustomerId(), PaymentHostController.this.config.getTransactionId());
                        SdkUtils.sendPaymentResult(PaymentHostController.this.activityRef.get(), PaymentHostController.this.globalSessionId, !PaymentHostController.this.isNetBanking || !PaymentHostController.this.isLoginFlow, "FAILED", "SDK", 6501, PaymentHostController.this.activityRef.get().getString(R.string.branotia_payment_failed));
                    }
                }
            }, true, null);
        }
    }

    /**
     * Pauses image loading and always unregisters, because the registration guard blocks only
     * repeat registration.
     */
    @Override
    public final void onPause() {
        this.imageLoader.pause();
        registerListeners(false);
    }

    /**
     * Acts only for the SDK activity type. A pending init is cancelled with CANCELLED code 5500.
     * The change-PIN and fingerprint screens, or no screen, close at once as an operation result.
     * The landing screen closes without asking, and any other screen asks for confirmation first.
     */
    @Override
    public final void onBackPressed() {
        FragmentActivity activityCtx = this.activityRef.get();
        if (activityCtx instanceof MinkasuSDKActivity) {
            if (this.initInProgress) {
                cancelInit(activityCtx, "SCREEN_BACK_PRESS_EVENT");
                ResultDispatcher.getInstance().sendResult(activityCtx, this.globalSessionId, "CANCELLED", "SDK", 5500, activityCtx.getString(R.string.branotia_screen_close));
                return;
            }
            String currentScreen = getCurrentScreen(activityCtx);
            if (!SdkUtils.isEmpty(currentScreen) && !"CHANGE_PIN_SCREEN".equalsIgnoreCase(currentScreen) && !"FINGERPRINT_TOGGLE_SCREEN".equalsIgnoreCase(currentScreen)) {
                if ("NB_LANDING_SCREEN".equalsIgnoreCase(currentScreen)) {
                    logEvent(currentScreen, "SCREEN_BACK_PRESS_EVENT", this.config.getMerchantId(), "");
                    closeLandingScreen();
                } else {
                    confirmScreenClose(currentScreen, "SCREEN_BACK_PRESS_EVENT");
                }
            } else {
                ResultDispatcher.getInstance().sendOperationResult(activityCtx, this.globalSessionId, "CANCELLED", "SDK", 5500, activityCtx.getString(R.string.branotia_op_screen_close));
            }
        }
    }

    /**
     * Tears down shared resources. The pending timeout is removed so it cannot fire later, the
     * image cache is cleared and the loader closed. The tracker and notifier references are
     * nulled, so a later registerListeners touches neither.
     */
    @Override
    public final void onDestroy() {
        WeakReference<FragmentActivity> weakReference = this.activityRef;
        if (weakReference != null) {
            weakReference.clear();
            this.activityRef = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            Runnable runnable = this.timeoutRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        ImageCache cache = this.imageCache;
        if (cache != null) {
            cache.clear();
        }
        ImageLoader loader = this.imageLoader;
        if (loader != null) {
            loader.close();
        }
        this.initRequestTracker = null;
        this.imageCache = null;
        this.eventNotifier = null;
    }

    /**
     * 19436 is the request code passed to BankAppLauncher.launch for message 1255. The awaiting
     * flag is set with or without data. With no data the checkout is dropped, and onResume takes
     * the failure path because checkoutResult is still null. Every request returns FALSE.
     */
    @Override
    public Object onActivityResult(int requestCode, int requestResult, Intent data) {
        // Result of the bank app checkout launched from dispatchMessage
        if (requestCode == 19436) {
            this.awaitingBankApp = true;
            if (data != null) {
                this.checkoutResult = data;
            } else {
                this.checkoutData = null;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Android delivers onActivityResult before onResume, so a bank-app reply is already stored
     * when this runs. The activity reference is rebuilt only if it is missing or cleared. Screens
     * get message 1253 with null, listeners are re-registered, and a pending bank-app return is
     * processed, or logged as failed and the activity finished.
     */
    @Override
    public final void onResume(SdkActivityHost caller) {
        if (caller == null) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) caller;
        WeakReference<FragmentActivity> weakReference = this.activityRef;
        if ((weakReference == null || weakReference.get() == null) && activity instanceof MinkasuSDKActivity) {
            this.activityRef = new WeakReference<>(activity);
        }
        WeakReference<FragmentActivity> weakReference2 = this.activityRef;
        if (weakReference2 != null) {
            this.imageLoader.resume((Activity) weakReference2.get());
        }
        notifyScreens(null);
        registerListeners(true);
        if (this.awaitingBankApp) {
            this.awaitingBankApp = false;
            if (this.checkoutResult != null) {
                handleBankAppResult();
            } else {
                logEvent("NB_LANDING_SCREEN", "BANK_APP_CHECKOUT_FAILED", this.config.getMerchantId(), "");
                activity.finish();
            }
        }
    }

    /**
     * Chooses the first payment screen after init. It checks the phone hash first, then resolves
     * net banking account details, then picks a screen: auth-pay when the user is verified, a
     * login error for unverified login flows, and OTP otherwise. Any DataException on the way ends
     * in the try-again dialog.
     */
    public final void loadPaymentScreen(FragmentActivity activity) {
        try {
            String phoneHashGenerated = null;
            // The hash is recomputed from the phone number, salt and algorithm only when the
            // request carries a bank phone hash; otherwise the comparison is skipped.
            if (SdkUtils.isNotEmpty(this.config.getBankPhoneNumHash())) {
                phoneHashGenerated = SdkUtils.hashPhoneNumber(this.config.getPhoneNumber(), this.config.getBankPhoneNumSalt(), this.config.getBankPhoneNumHashAlg());
            }
            // These lines log only whether the hash, salt and expected hash are present, plus the
            // algorithm name, never the values.
            StringBuilder sb = new StringBuilder();
            sb.append("BankPhoneHash computed: ");
            sb.append(phoneHashGenerated != null);
            SdkUtils.log(3, TAG, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append("BankPhoneNumSalt from config: ");
            sb2.append(this.config.getBankPhoneNumSalt() != null);
            SdkUtils.log(3, TAG, sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append("BankPhoneNumHashAlg from config: ");
            sb3.append(this.config.getBankPhoneNumHashAlg());
            SdkUtils.log(3, TAG, sb3.toString());
            StringBuilder sb4 = new StringBuilder();
            sb4.append("BankPhoneNumHash from config: ");
            sb4.append(this.config.getBankPhoneNumHash() != null);
            SdkUtils.log(3, TAG, sb4.toString());
            if (phoneHashGenerated != null) {
                // The comparison trims both hashes and ignores case, so "AB12 " matches "ab12".
                boolean phoneHashMismatch = !this.config.getBankPhoneNumHash().trim().equalsIgnoreCase(phoneHashGenerated.trim());
                // The tracked operation name depends on the account type: credit, debit, or net
                // banking for anything else.
                String eventType = AccountType.CREDIT == this.config.getAccountType() ? "CC_PHONE_COMPARISON_OPERATION" : AccountType.DEBIT == this.config.getAccountType() ? "DC_PHONE_COMPARISON_OPERATION" : "NB_PHONE_COMPARISON_OPERATION";
                DaggerAppComponent.getInstance().trackOperation(this.activityRef.get(), this.preferences, this.config, this.globalSessionId, this.sessionId, eventType, phoneHashMismatch ? "PHONE_COMPARISON_FAILED" : "PHONE_COMPARISON_SUCCESS");
                if (phoneHashMismatch) {
                    SdkError errObj = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.PHONE_HASH_MISMATCH, activity.getString(R.string.branotia_phone_hash_mismatch));
                    SdkUtils.notifyError(this.config.getCallbackId(), errObj, this.config.getMerchantCustomerId(), this.config.getTransactionId());
                    // A mismatch ends the payment with PHONE_HASH_MISMATCH and DISABLED code 5001.
                    ResultDispatcher.getInstance().sendResult(activity, this.globalSessionId, "DISABLED", "SDK", 5001, errObj.getMessage());
                    return;
                }
            }
            boolean isVerified = this.preferences.getBoolean("branotia_isVerified", false);
            if (this.isNetBanking) {
                // The bank-app landing screen appears only when all hold: the user is unverified,
                // landing state is still 0, this is the login flow, bank-app checkout is enabled,
                // the bank code matches, and the bank's app with that activity is installed.
                if (!isVerified && this.preferences.getInt("branotia_pref_landing_screen_state", 0) == 0 && this.isLoginFlow && this.config.isBankAppCheckoutEnabled()
                        && BankCode.ICICI_BANK == this.config.getBank()
                        && BankAppLauncher.isAvailable(activity, "com.csam.icici.bank.imobile", "com.csam.icici.bank.imobile.Minkasu")) {
                    this.fragmentLoadState = 1;
                    switchFragment(activity, NetBankingLandingFragment.newInstance(this.config, this.sessionId), "checkout");
                    return;
                } else {
                    // Net banking without the landing screen needs account details, either from
                    // the request or from details saved in preferences.
                    String strOfflineBankingDetails = this.preferences.getString("branotia_netbanking_details", "");
                    if (SdkUtils.isNotEmpty(strOfflineBankingDetails)) {
                        Map bankWiseNetBankingDetails = NetBankingDetailsParser.parse(strOfflineBankingDetails);
                        // Account id and phone hash are both supplied by the request, so the saved
                        // details are only merged in by applyBankDetails.
                        if (SdkUtils.isNotEmpty(this.config.getBankAccountId()) && SdkUtils.isNotEmpty(this.config.getBankPhoneNumHash())) {
                            SdkUtils.applyBankDetails(this.config, this.preferences);
                        } else {
                            boolean bankFound = false;
                            if (bankWiseNetBankingDetails.containsKey(this.config.getBank())) {
                                List<NetBankingDetails> offlineDetails = (List) bankWiseNetBankingDetails.get(this.config.getBank());
                                if (offlineDetails != null) {
                                    // The first saved entry for this bank with a non-null account
                                    // id fills the request; later entries are ignored.
                                    for (int i = 0; i < offlineDetails.size(); i++) {
                                        NetBankingDetails nbDetails = (NetBankingDetails) offlineDetails.get(i);
                                        if (nbDetails.getAccountId() != null) {
                                            this.config.setUserId(nbDetails.getUserId());
                                            this.config.setMobileNumber(nbDetails.getMobileNumber());
                                            this.config.setAccountId(nbDetails.getAccountId());
                                            this.config.setAccountHash(nbDetails.getAccountHash());
                                            this.config.setPhoneHash(nbDetails.getPhoneHash());
                                            // A missing or empty device key is replaced with a new
                                            // lowercase UUID, and the whole map is written back so
                                            // the same key is reused next time.
                                            if (nbDetails.getDeviceKey() != null && nbDetails.getDeviceKey().length() > 0) {
                                                this.config.setDeviceKey(nbDetails.getDeviceKey());
                                            } else {
                                                nbDetails.setDeviceKey(UUID.randomUUID().toString().toLowerCase());
                                                this.config.setDeviceKey(nbDetails.getDeviceKey());
                                                this.preferences.putString("branotia_netbanking_details", NetBankingDetailsParser.serialize(bankWiseNetBankingDetails));
                                            }
                                            bankFound = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // No usable saved entry for this bank ends the flow with
                            // BANK_ACCOUNTID_NOT_FOUND.
                            if (!bankFound) {
                                failBankAccountNotFound(activity);
                                return;
                            }
                        }
                    } else {
                        // Without saved details, the request itself must carry an account id.
                        if (SdkUtils.isEmpty(this.config.getBankAccountId())) {
                            failBankAccountNotFound(activity);
                            return;
                        }
                        SdkUtils.applyBankDetails(this.config, this.preferences);
                    }
                }
            }
            if (isVerified) {
                // A verified user goes straight to auth-pay, with the merchant name taken from
                // preferences.
                this.config.setMerchantName(this.preferences.getString("branotia_merchant_name", ""));
                this.fragmentLoadState = 1;
                switchFragment(activity, AuthPayFragment.newInstance(activity, this.preferences, this.config, this.sessionId), "authpay");
            } else if (this.isLoginFlow) {
                // An unverified login-flow user gets no OTP screen; the session ends with
                // OTP_SCREEN_CLOSE through sendLoginError.
                SdkError errObj2 = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.OTP_SCREEN_CLOSE, activity.getString(R.string.branotia_otp_screen_close));
                SdkUtils.sendLoginError(activity, this.preferences, this.globalSessionId, this.config, errObj2);
            } else {
                this.fragmentLoadState = 1;
                switchFragment(activity, OtpFragment.newInstance(this.config, this.sessionId), "verifyotp");
            }
        } catch (DataException e) {
            showTryAgainDialog();
        }
    }

    /**
     * Works only for the SDK activity type. The back stack is cleared first, so it holds only the
     * new fragment. The same string is used as fragment tag and back stack name, which
     * getCurrentScreen relies on to find the top fragment.
     */
    public final void switchFragment(FragmentActivity activity, Fragment frag, String tag) {
        if (activity instanceof MinkasuSDKActivity) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            SdkUtils.clearBackStack(fragmentManager);
            fragmentManager.beginTransaction().replace(R.id.fragment_placeholder, frag, tag).addToBackStack(tag).commit();
            StringBuilder sb = new StringBuilder();
            sb.append("Switching fragments, stack size - ");
            sb.append(fragmentManager.getBackStackEntryCount());
            Log.i(TAG, sb.toString());
        }
    }

    /**
     * Cancels this session's init request, tracks the given event under MINKASU_INIT and notifies
     * SDK_INIT_BLOCKED. Callers send the ResultDispatcher result themselves.
     */
    public final void cancelInit(FragmentActivity activity, String eventType) {
        this.initRequestTracker.cancel(this.globalSessionId);
        DaggerAppComponent.getInstance().trackOperation(activity, this.preferences, this.config, this.globalSessionId, this.sessionId, "MINKASU_INIT", eventType);
        SdkError error = SdkUtils.createPaymentError(this.isNetBanking, this.isLoginFlow, ErrorCode.SDK_INIT_BLOCKED, activity.getString(R.string.branotia_pay_screen_close));
        SdkUtils.notifyError(this.config.getCallbackId(), error, this.config.getMerchantCustomerId(), this.config.getTransactionId());
    }

    /**
     * Runs synchronized on this helper. A null response is ignored. An already processed response
     * skips the checks and only applies its tokens. For an unprocessed one: "in_progress" shows
     * loading and waits, leaving it unprocessed; a null or "failed" state goes to
     * handleInitFailed; "synced" runs the bank and account checks; any other state applies the
     * tokens without being marked processed.
     */
    public final void handleInitResponse(FragmentActivity activity, InitResponse response) {
        synchronized (this) {
            if (response == null) {
                return;
            }
            if (!response.isProcessed()) {
                boolean shouldReInitSDK = false;
                try {
                    this.initInProgress = false;
                    String initState = response.getState();
                    if ("in_progress".equalsIgnoreCase(initState)) {
                        // Waiting for the next state change; the response stays unprocessed so it
                        // is examined again.
                        this.initInProgress = true;
                        setLoading(true);
                        return;
                    }
                    setLoading(false);
                    if (initState == null || "failed".equalsIgnoreCase(initState)) {
                        shouldReInitSDK = true;
                    } else if ("synced".equalsIgnoreCase(initState)) {
                        // Codes used for the allowed and disabled lookups below.
                        int bankCode = this.config.getBank().getBank();
                        int accountTypeCode = this.config.getAccountType().getCode();
                        boolean isAccountDisabled;
                        try {
                            JSONObject bankSettingsJson = response.getBankSettings();
                            int activeBankCode = this.config.getBank().getBank();
                            Map bankWiseNetBankingDetails = null;
                            ActiveBank activeBank = null;
                            // Bank settings are nested JSON keyed by bank code, then by account
                            // type code, both as strings. For bank 5 and account type 2 the lookup
                            // is bankSettings["5"]["2"]; a missing level leaves activeBank null.
                            if (bankSettingsJson != null && !bankSettingsJson.isNull(String.valueOf(activeBankCode))) {
                                JSONObject activeBankJson = bankSettingsJson.optJSONObject(String.valueOf(activeBankCode));
                                if (activeBankJson != null && activeBankJson != JSONObject.NULL
                                        && !activeBankJson.isNull(String.valueOf(this.config.getAccountType().getCode()))) {
                                    activeBank = new ActiveBank();
                                    activeBank.setBankName(SdkUtils.optString(activeBankJson, "bank_name", null));
                                    activeBank.setBankCode(activeBankCode);
                                    JSONObject accountTypeJson = activeBankJson.optJSONObject(String.valueOf(this.config.getAccountType().getCode()));
                                    if (!JSONObject.NULL.equals(accountTypeJson) && accountTypeJson != null) {
                                        // optInt returns 0 when a version field is absent.
                                        activeBank.setConsentStringVersion(accountTypeJson.optInt("consent_string_version"));
                                        activeBank.setAuthApiVersion(accountTypeJson.optInt("auth_api_version"));
                                    }
                                    response.setActiveBank(activeBank);
                                }
                            }
                            // The bank or account type is not configured on the server:
                            // SDK_NOT_SUPPORTED_EVENT, SDK_INIT_BLOCKED and DISABLED code 5002
                            // from "SERVER". The finally block still releases the tracker entry.
                            if (activeBank == null) {
                                this.initRequestTracker.remove(this.globalSessionId);
                                DaggerAppComponent.getInstance().trackOperation(this.activityRef.get(), this.preferences, this.config, this.globalSessionId, this.sessionId, "MINKASU_INIT", "SDK_NOT_SUPPORTED_EVENT");
                                SdkError error = SdkUtils.createPaymentError(this.isNetBanking, this.isLoginFlow, ErrorCode.SDK_INIT_BLOCKED, activity.getString(R.string.branotia_init_blocked));
                                SdkUtils.notifyError(this.config.getCallbackId(), error, this.config.getMerchantCustomerId(), this.config.getTransactionId());
                                ResultDispatcher.getInstance().sendResult(activity, this.globalSessionId, "DISABLED", "SERVER", 5002, activity.getString(R.string.branotia_blocked));
                                return;
                            }
                            String strNetBankingDetails = this.preferences.getString("branotia_netbanking_details", "");
                            if (SdkUtils.isNotEmpty(strNetBankingDetails)) {
                                bankWiseNetBankingDetails = NetBankingDetailsParser.parse(strNetBankingDetails);
                            }
                            // Drop saved net banking details of banks the server no longer supports
                            Set<Integer> unsupportedBanks = response.getUnsupportedBanks();
                            // The saved map is keyed by BankCode, so each unsupported integer code
                            // is converted first. Preferences are rewritten only if something was
                            // actually removed.
                            if (unsupportedBanks != null && bankWiseNetBankingDetails != null) {
                                Iterator<Integer> it = unsupportedBanks.iterator();
                                boolean update = false;
                                while (it.hasNext()) {
                                    BankCode bank = BankCode.fromCode(it.next().intValue());
                                    if (bank != null & bankWiseNetBankingDetails.containsKey(bank)) {
                                        bankWiseNetBankingDetails.remove(bank);
                                        update = true;
                                    }
                                }
                                if (update) {
                                    this.preferences.putString("branotia_netbanking_details", NetBankingDetailsParser.serialize(bankWiseNetBankingDetails));
                                }
                                // Only this parsed working copy is cleared; the stored string is
                                // unaffected.
                                bankWiseNetBankingDetails.clear();
                            }
                            // Key -1 holds account types allowed for every bank and is checked
                            // before the bank's own list. With allowed {-1:[1], 5:[2]}, account
                            // type 2 at bank 5 is not in the -1 list but is found under 5, so it
                            // is allowed.
                            Map<Integer, ArrayList<Integer>> allowedAccountsMap = response.getAllowedAccountsMap();
                            boolean isAccountAllowed = false;
                            if (allowedAccountsMap != null && allowedAccountsMap.size() > 0) {
                                ArrayList<Integer> list = allowedAccountsMap.get(-1);
                                if (list != null) {
                                    isAccountAllowed = list.contains(accountTypeCode);
                                }
                                if (!isAccountAllowed) {
                                    ArrayList<Integer> list2 = allowedAccountsMap.get(bankCode);
                                    if (list2 != null) {
                                        isAccountAllowed = list2.contains(accountTypeCode);
                                    }
                                }
                            }
                            // Disabled lists are consulted only when the account is not allowed,
                            // in the same -1-then-bank order, so a type listed as both allowed and
                            // disabled counts as allowed.
                            isAccountDisabled = false;
                            if (!isAccountAllowed) {
                                Map<Integer, ArrayList<Integer>> disabledAccountsMap = response.getDisabledAccountsMap();
                                if (disabledAccountsMap != null && disabledAccountsMap.size() > 0) {
                                    ArrayList<Integer> list3 = disabledAccountsMap.get(-1);
                                    if (list3 != null) {
                                        isAccountDisabled = list3.contains(accountTypeCode);
                                    }
                                    if (!isAccountDisabled) {
                                        ArrayList<Integer> list4 = disabledAccountsMap.get(bankCode);
                                        if (list4 != null) {
                                            isAccountDisabled = list4.contains(accountTypeCode);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any error in these checks is logged and the account is treated as
                            // not disabled, so the flow continues.
                            SdkUtils.log(6, TAG, "Error in checking bank accessing: " + e.getMessage());
                            isAccountDisabled = false;
                        } finally {
                            // Releases the tracker entry for this session whether the checks
                            // succeed, return or throw.
                            this.initRequestTracker.release(this.globalSessionId);
                        }
                        // Marked processed before acting on the outcome, so delivering the same
                        // response again skips the checks.
                        response.setProcessed(true);
                        // A disabled account ends the payment with DISABLED_EVENT,
                        // MERCHANT_DISABLED and DISABLED code 5003.
                        if (isAccountDisabled) {
                            this.initRequestTracker.remove(this.globalSessionId);
                            DaggerAppComponent.getInstance().trackOperation(this.activityRef.get(), this.preferences, this.config, this.globalSessionId, this.sessionId, "MINKASU_INIT", "DISABLED_EVENT");
                            SdkError error = SdkUtils.createPaymentError(this.isNetBanking, this.isLoginFlow, ErrorCode.MERCHANT_DISABLED, activity.getString(R.string.branotia_merchant_disabled));
                            SdkUtils.notifyError(this.config.getCallbackId(), error, this.config.getMerchantCustomerId(), this.config.getTransactionId());
                            ResultDispatcher.getInstance().sendResult(activity, this.globalSessionId, "DISABLED", "SERVER", 5003, activity.getString(R.string.branotia_blocked));
                            return;
                        }
                    }
                } catch (Exception e) {
                    SdkUtils.log(6, TAG, "Error in getting init request state");
                    // Any other failure while reading the state is handled like a failed init.
                    shouldReInitSDK = true;
                }
                if (shouldReInitSDK) {
                    // Marked processed and removed from the tracker before reporting, so the
                    // failure is handled once.
                    response.setProcessed(true);
                    this.initRequestTracker.remove(this.globalSessionId);
                    handleInitFailed();
                    return;
                }
            }
            // Init results go into the request for the payment fragments.
            this.config.setInitToken(response.getInitToken());
            this.config.setConsentString(response.getConsentString());
            this.config.setAuthSettings(response.getAuthSettings());
            // The screen is loaded only on the first usable response; later responses just refresh
            // these values.
            if (this.fragmentLoadState == 0) {
                loadPaymentScreen(activity);
            }
        }
    }

    /**
     * Sends message 1253 with the given payload to both the screen listener and the message
     * listener, whichever are set.
     */
    public final void notifyScreens(Object eventCode) {
        ScreenListener listener = this.screenListener;
        if (listener != null) {
            listener.onMessage(1253, eventCode);
        }
        MessageListener otherListener = this.messageListener;
        if (otherListener != null) {
            otherListener.onMessage(1253, eventCode);
        }
    }

    /**
     * Asks the user before closing the given screen. On the auth screen a payment error is
     * reported and stored user data is kept; on the OTP and PIN setup screens user data is
     * cleared. Only button 1 proceeds, sending CANCELLED code 5500.
     */
    public final void confirmScreenClose(final String currentScreen, final String eventType) {
        WeakReference<FragmentActivity> weakReference = this.activityRef;
        if (weakReference != null && weakReference.get() != null) {
            final FragmentActivity activity = this.activityRef.get();
            String message = activity.getString(this.isNetBanking ? R.string.branotia_close_net_bank_ftu : R.string.branotia_close_card);
            SdkError error;
            boolean isPayScreen;
            switch (currentScreen) {
                case "OTP_SCREEN":
                    error = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.OTP_SCREEN_CLOSE, activity.getString(R.string.branotia_otp_screen_close));
                    isPayScreen = false;
                    break;
                case "AUTH_SCREEN":
                    error = SdkUtils.createPaymentError(this.isNetBanking, this.isLoginFlow, ErrorCode.PAY_SCREEN_CLOSE, activity.getString(R.string.branotia_pay_screen_close));
                    // Only the net-banking login flow uses the dedicated net-banking text on the
                    // auth screen; otherwise the default message stays.
                    message = this.isNetBanking && this.isLoginFlow ? activity.getString(R.string.branotia_close_net_bank) : message;
                    isPayScreen = true;
                    break;
                case "PIN_SETUP_SCREEN":
                    error = SdkUtils.createError(this.isNetBanking, this.isLoginFlow, ErrorCode.PIN_SCREEN_CLOSE, activity.getString(R.string.branotia_pin_screen_close));
                    isPayScreen = false;
                    break;
                default:
                    error = null;
                    isPayScreen = false;
                    break;
            }
            final SdkError closeError = error;
            final boolean keepUserData = isPayScreen;
            DialogUtils.showConfirmation(activity, null, message, activity.getString(R.string.branotia_proceed), activity.getString(R.string.branotia_cancel), new DialogListener() {
                @Override
                public void onClick(int buttonId, Object o) {
                    if (buttonId == 1) {
                        PaymentHostController.this.logScreenEvent(currentScreen, eventType);
                        if (!keepUserData) {
                            SdkUtils.clearUserData(PaymentHostController.this.preferences);
                        }
                        SdkUtils.notifyError(PaymentHostController.this.config.getCallbackId(), closeError, PaymentHostController.this.config.getMerchantCustomerId(), PaymentHostController.this.config.getTransactionId());
                        ResultDispatcher.getInstance().sendResult(activity, PaymentHostController.this.globalSessionId, "CANCELLED", "SDK", 5500, activity.getString(R.string.branotia_screen_close));
                    }
                }
            }, true, false, null);
        }
    }

    /**
     * Adds or removes the SDK event listener and this session's init listener together.
     * Registering twice is a no-op, while unregistering always runs. The flag follows the request
     * even when the notifier or tracker is null.
     */
    public final void registerListeners(boolean register) {
        if (register && this.listenersRegistered) {
            return;
        }
        SdkEventNotifier notifier = this.eventNotifier;
        if (notifier != null) {
            if (register) {
                notifier.addListener(this.sdkEventListener);
            } else {
                notifier.removeListener(this.sdkEventListener);
            }
        }
        InitRequestTracker tracker = this.initRequestTracker;
        if (tracker != null) {
            if (register) {
                tracker.addListener(this.globalSessionId, this.initRequestListener);
            } else {
                tracker.removeListener(this.globalSessionId, this.initRequestListener);
            }
        }
        this.listenersRegistered = register;
    }

    /**
     * Synchronized so concurrent calls do not interleave view and state updates. Nothing happens
     * until the loading layout has been found. The message replaces the text, and an empty or null
     * message clears it.
     */
    public final synchronized void showProgress(boolean shouldShow, String msg) {
        if (this.loadingLayout != null) {
            if (this.loadingText != null) {
                if (SdkUtils.isNotEmpty(msg)) {
                    this.loadingText.setText(msg);
                } else {
                    this.loadingText.setText("");
                }
            }
            this.progressVisible = shouldShow;
            if (shouldShow) {
                // The progress image is requested only on the change to state 1, so repeated show
                // calls do not reload it.
                if (this.progressState != 1) {
                    this.progressState = 1;
                    // The request is keyed by the image view's id and the name "progress" and
                    // carries progressState (1) as the id checked by progressImageCallback.
                    ImageRequest request = new ImageRequest<>(String.valueOf(this.progressImage.getId()), "progress", 0, 0, -1, 1, false, this.progressImageCallback, this.progressState);
                    this.imageLoader.load(request);
                }
                this.progressImage.setVisibility(this.progressVisible ? 0 : 8);
                this.loadingLayout.setVisibility(this.progressVisible ? 0 : 8);
            } else {
                // State 2 makes any image still loading be ignored, and ending the animator stops
                // the infinite scale animation.
                this.progressState = 2;
                this.loadingLayout.setVisibility(8);
                this.progressBar.setVisibility(8);
                ObjectAnimator objectAnimator = this.progressAnimator;
                if (objectAnimator != null) {
                    objectAnimator.end();
                }
                this.progressImage.setVisibility(8);
            }
        }
    }

    /**
     * Needs both the "action" and "merchant_customer_id" extras. CHANGE_PAYPIN opens the
     * change-PIN fragment; ENABLE_BIOMETRICS and DISABLE_BIOMETRICS open the fingerprint toggle.
     * Any other action, known or not, returns false, and onCreate then finishes the activity.
     */
    public final boolean handleSettingsAction(@NonNull FragmentActivity activity, Intent intent) {
        String action;
        String customerId;
        if (intent != null) {
            action = intent.getStringExtra("action");
            customerId = intent.getStringExtra("merchant_customer_id");
        } else {
            action = null;
            customerId = null;
        }
        boolean handled = false;
        if (!SdkUtils.isEmpty(action) && !SdkUtils.isEmpty(customerId)) {
            SdkAction requestType = SdkAction.fromString(action);
            boolean isKnownAction = requestType != null;
            if (isKnownAction) {
                if (Objects.equals(SdkAction.CHANGE_PAYPIN, requestType)) {
                    switchFragment(activity, ChangePinFragment.newInstance(this.sessionId), "changepin");
                } else {
                    if (!Objects.equals(SdkAction.ENABLE_BIOMETRICS, requestType) && !Objects.equals(SdkAction.DISABLE_BIOMETRICS, requestType)) {
                        return handled;
                    }
                    switchFragment(activity, FingerprintToggleFragment.newInstance(this.sessionId), "enablefp");
                }
            }
            handled = isKnownAction;
        }
        return handled;
    }

    /**
     * Maps the top back stack fragment to a screen name. An empty stack, or a fragment of any
     * other type such as the placeholder, gives null, which onBackPressed treats as no screen.
     */
    public final String getCurrentScreen(FragmentActivity activity) {
        FragmentManager fragManager = activity.getSupportFragmentManager();
        // getBackStackEntryCount() returns the back stack count. The top entry's name is the tag given in
        // switchFragment.
        int backStackCount = fragManager.getBackStackEntryCount();
        String screenName = null;
        if (backStackCount > 0) {
            Fragment fragment = fragManager.findFragmentByTag(fragManager.getBackStackEntryAt(backStackCount - 1).getName());
            if (fragment instanceof OtpFragment) {
                screenName = "OTP_SCREEN";
            } else if (fragment instanceof PinSetupFragment) {
                screenName = "PIN_SETUP_SCREEN";
            } else if (fragment instanceof AuthPayFragment) {
                screenName = "AUTH_SCREEN";
            } else if (fragment instanceof ChangePinFragment) {
                screenName = "CHANGE_PIN_SCREEN";
            } else if (fragment instanceof FingerprintToggleFragment) {
                screenName = "FINGERPRINT_TOGGLE_SCREEN";
            } else if (fragment instanceof NetBankingLandingFragment) {
                screenName = "NB_LANDING_SCREEN";
            }
        }
        return screenName;
    }

    /**
     * Routes fragment messages by id. 1251 and 1254 store a listener even when data is null. 1252,
     * 1257 and 1261 act only with null data. Every other id needs non-null data. Every call
     * returns null except 1252 and 1257.
     */
    @Override
    public final Object dispatchMessage(int messageId, Object data) {
        if (messageId == 1251) {
            this.screenListener = (ScreenListener) data;
        } else if (messageId == 1254) {
            this.messageListener = (MessageListener) data;
        } else if (data != null) {
            if (messageId != 1250) {
                if (messageId != 1262) {
                    String encryptedData = "";
                    if (messageId != 1255) {
                        if (messageId != 1256) {
                            if (messageId != 1258) {
                                if (messageId == 1259) {
                                    // The new session id is also written into the activity's
                                    // intent, so it survives alongside the launch extras.
                                    this.sessionId = data.toString();
                                    this.activityRef.get().getIntent().putExtra("session_id", this.sessionId);
                                }
                            } else {
                                // Expects exactly two strings, screen name then event type; any
                                // other length is ignored.
                                String[] strArr = (String[]) data;
                                if (strArr.length == 2) {
                                    confirmScreenClose(strArr[0], strArr[1]);
                                }
                            }
                        } else {
                            // The data string becomes the logged event name before the landing
                            // screen closes.
                            logEvent("NB_LANDING_SCREEN", data.toString(), this.config.getMerchantId(), "");
                            closeLandingScreen();
                        }
                    } else if (data instanceof CheckoutData) {
                        logEvent("NB_LANDING_SCREEN", "BANK_APP_CHECKOUT", this.config.getMerchantId(), "");
                        CheckoutData checkout = (CheckoutData) data;
                        String merchantId = this.config.getMerchantId();
                        try {
                            // The bank-app request is "merchantId|reference|encryptedMerchantId".
                            // For merchant "M1", reference "R9" and ciphertext "X" it is
                            // "M1|R9|X"; if encryption fails the last part stays empty.
                            encryptedData = SdkUtils.encrypt(merchantId, checkout.getKey());
                        } catch (DataException e) {
                            SdkUtils.logError(TAG, e);
                        }
                        String requestData = merchantId + "|" + checkout.getReference() + "|" + encryptedData;
                        BankAppLauncher.launch(this.activityRef.get(), requestData, 19436);
                        // Kept so the reply's "Other" field can be decrypted with the same key.
                        this.checkoutData = checkout;
                    }
                } else {
                    String[] strArr2 = (String[]) data;
                    // Expects {showFlag, message}. Boolean.parseBoolean accepts "true" in any case
                    // and treats anything else as false, so {"TRUE","Loading"} shows progress with
                    // that text.
                    showProgress(Boolean.parseBoolean(strArr2[0]), strArr2[1]);
                }
            } else if (data instanceof ImageRequest) {
                // Fragments route their image loads through the shared loader.
                this.imageLoader.load((ImageRequest) data);
            }
        } else {
            if (messageId == 1252) {
                return this.imageLoader;
            }
            if (messageId == 1257) {
                return this.globalSessionId;
            }
            if (messageId == 1261) {
                handleInternalError();
            }
        }
        return null;
    }

    /**
     * Saves the fields that onCreate restores, under the same keys. The checkout is written only
     * when present, so a restore without one yields null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            CheckoutData checkout = this.checkoutData;
            if (checkout != null) {
                outState.putSerializable("check_out_obj", checkout);
            }
            outState.putString("global_session_id", this.globalSessionId);
            outState.putString("session_id", this.sessionId);
            outState.putSerializable("CONFIG", this.config);
            outState.putBoolean("init_loading_state", this.initInProgress);
            outState.putBoolean("progress_view_state", this.progressVisible);
            outState.putInt("fragment_load_state", this.fragmentLoadState);
        }
    }

    /**
     * Acts only for the SDK activity type. A saved Bundle takes precedence over the launch Intent.
     * The account-type flags are computed before the preferences check because handleInternalError
     * uses them. With a request the payment path starts; without one the intent must name a
     * settings action or the activity finishes.
     */
    @Override
    public final void onCreate(SdkActivityHost caller, Object savedState) {
        if (caller == null) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) caller;
        if (activity instanceof MinkasuSDKActivity) {
            this.activityRef = new WeakReference<>(activity);
            // Handler() binds to the calling thread's Looper, which is where posted init responses
            // and the timeout run.
            this.handler = new Handler();
            Intent launchIntent = activity.getIntent();
            if (savedState instanceof Bundle) {
                Bundle bundle = (Bundle) savedState;
                this.config = (PaymentRequest) bundle.getSerializable("CONFIG");
                this.checkoutData = (CheckoutData) bundle.getSerializable("check_out_obj");
                this.globalSessionId = bundle.getString("global_session_id", null);
                this.sessionId = bundle.getString("session_id", null);
                this.initInProgress = bundle.getBoolean("init_loading_state");
                this.progressVisible = bundle.getBoolean("progress_view_state");
                this.fragmentLoadState = bundle.getInt("fragment_load_state", 0);
            } else if (launchIntent != null) {
                this.config = (PaymentRequest) launchIntent.getSerializableExtra("CONFIG");
                this.globalSessionId = launchIntent.getStringExtra("global_session_id");
                this.sessionId = launchIntent.getStringExtra("session_id");
            }
            try {
                this.preferences = PreferenceStore.getInstance(activity);
            } catch (GeneralSecurityException | IOException e) {
                SdkUtils.logError(TAG, e);
            }
            PaymentRequest paymentRequest = this.config;
            if (paymentRequest != null) {
                boolean netBanking = AccountType.NET_BANKING == paymentRequest.getAccountType();
                this.isNetBanking = netBanking;
                if (netBanking) {
                    this.isLoginFlow = "login".equalsIgnoreCase(this.config.getFlowType());
                }
            }
            // Without preferences no flow can continue, so the session ends through the
            // internal-error path.
            if (this.preferences == null) {
                handleInternalError();
                return;
            }
            this.loadingLayout = (LinearLayout) activity.findViewById(R.id.loadingBarLay);
            this.progressImage = (ImageView) activity.findViewById(R.id.progressImageView);
            this.progressBar = (ProgressBar) activity.findViewById(R.id.progressBarView);
            this.loadingText = (MinkasuTextView) activity.findViewById(R.id.loadingBarText);
            // Views and the image loader are set up before either path, so progress and images
            // work in payment and settings mode alike.
            this.imageCache = ImageCache.getInstance(activity.getSupportFragmentManager(), 0.25f);
            ImageLoader loader = new ImageLoader(activity, this.preferences, this.imageCache);
            this.imageLoader = loader;
            loader.setConfig(ImageConfig.DEFAULT);
            if (this.config != null) {
                this.eventNotifier = SdkEventNotifier.getInstance();
                this.initRequestTracker = InitRequestTracker.getInstance();
                // Reset to 0 on every create with a request, so the next usable init response
                // loads the payment screen again.
                this.fragmentLoadState = 0;
                startPayment(activity);
            } else if (!handleSettingsAction(activity, launchIntent)) {
                activity.finish();
            }
        }
    }

    /**
     * Shows or hides progress with no message, which clears any previous loading text.
     */
    public final void setLoading(boolean shouldShow) {
        showProgress(shouldShow, null);
    }

    /**
     * Sends a screen event through the shared component with the current session context.
     */
    public final void logEvent(String currentScreen, String eventName, String eventSource, String extra) {
        DaggerAppComponent.getInstance().trackEvent(this.activityRef.get(), this.preferences, this.config, this.globalSessionId, this.sessionId, currentScreen, eventName, eventSource, extra);
    }

    /**
     * Sends a screen-level event with the current session context.
     */
    public final void logScreenEvent(String screenName, String eventName) {
        DaggerAppComponent.getInstance().trackScreenEvent(this.activityRef.get(), this.preferences, this.config, this.globalSessionId, this.sessionId, screenName, eventName);
    }
}
