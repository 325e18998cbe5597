// Stand-in for the two-factor SDK's utility class (SDK not served): string and JSON helpers,
// hashing and the bank-app encryption, logging, and the error and result helpers its callers use.
package branotia;

import android.app.Activity;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import branotia.core.data.DataException;

public final class SdkUtils {
    private static final String TAG = "SdkUtils";
    private static final int IV_LENGTH = 12;

    private SdkUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static String orDefault(String value, String fallback) {
        return isEmpty(value) ? fallback : value;
    }

    /** The key's string value, or the fallback when the key is missing or JSON null. */
    public static String optStringOrDefault(JSONObject json, String key, String fallback) {
        return json.isNull(key) ? fallback : json.optString(key, fallback);
    }

    public static String optString(JSONObject json, String key, String fallback) {
        return optStringOrDefault(json, key, fallback);
    }

    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    public static void logError(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void report(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    public static void report(String tag, Exception e) {
        logError(tag, e);
    }

    public static SdkError createError(boolean isNetBanking, boolean isLoginFlow, ErrorCode code, String message) {
        SdkError error = new SdkError();
        error.code = code;
        error.error = code.name();
        error.message = message;
        return error;
    }

    /** A payment-step error; it carries the same fields as createError's. */
    public static SdkError createPaymentError(boolean isNetBanking, boolean isLoginFlow, ErrorCode code, String message) {
        return createError(isNetBanking, isLoginFlow, code, message);
    }

    /**
     * Reports the error for the merchant's callback. The merchant's callback object lives in the
     * merchant app, which is not part of this project, so the report goes to the log.
     */
    public static void notifyError(String callbackId, SdkError error, String merchantCustomerId, String transactionId) {
        if (isNotEmpty(callbackId) && error != null) {
            Log.w(TAG, "callback " + callbackId + " customer " + merchantCustomerId + " txn " + transactionId
                    + ": " + error.error + " " + error.message);
        }
    }

    /** True when the hash is the SHA-256 hex of the status. */
    public static boolean verifyMerchantStatus(String hash, String status) {
        if (hash == null || status == null) {
            return false;
        }
        try {
            return hash.equalsIgnoreCase(hex(MessageDigest.getInstance("SHA-256").digest(status.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** Hex digest of the phone number followed by the salt; SHA-256 when no algorithm is given. */
    public static String hashPhoneNumber(String phoneNumber, String salt, String algorithm) throws DataException {
        if (phoneNumber == null) {
            throw new DataException(TAG, "no phone number to hash");
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(isEmpty(algorithm) ? "SHA-256" : algorithm);
            return hex(digest.digest((phoneNumber + (salt == null ? "" : salt)).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new DataException(TAG, e);
        }
    }

    /** AES-GCM under the SHA-256 of the key; Base64 of the IV and the cipher text. */
    public static String encrypt(String plain, String key) throws DataException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DataException(TAG, e);
        }
    }

    public static String decrypt(String sealed, String key) throws DataException {
        try {
            byte[] in = Base64.decode(sealed, Base64.NO_WRAP);
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, IV_LENGTH))
                    .doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DataException(TAG, e);
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b));
        }
        return sb.toString();
    }

    /**
     * Makes the account the merchant named the one in use, and saves it first among the saved
     * net banking details of its bank, with its device key (a new one if it had none).
     */
    public static void applyBankDetails(PaymentRequest config, PreferenceStore store) throws DataException {
        Map<BankCode, List<NetBankingDetails>> saved = NetBankingDetailsParser.parse(store.getString("branotia_netbanking_details", ""));
        List<NetBankingDetails> list = saved.get(config.getBank());
        if (list == null) {
            list = new ArrayList<>();
            saved.put(config.getBank(), list);
        }
        NetBankingDetails details = null;
        for (NetBankingDetails entry : list) {
            if (config.getBankAccountId().equals(entry.getAccountId())) {
                details = entry;
            }
        }
        if (details == null) {
            details = new NetBankingDetails();
            details.accountId = config.getBankAccountId();
        }
        list.remove(details);
        list.add(0, details);
        details.phoneHash = config.getBankPhoneNumHash();
        details.mobileNumber = config.getPhoneNumber();
        if (isEmpty(details.getDeviceKey())) {
            details.setDeviceKey(UUID.randomUUID().toString().toLowerCase());
        }
        config.setAccountId(details.getAccountId());
        config.setPhoneHash(details.getPhoneHash());
        config.setMobileNumber(details.getMobileNumber());
        config.setDeviceKey(details.getDeviceKey());
        store.putString("branotia_netbanking_details", NetBankingDetailsParser.serialize(saved));
    }

    /** A login flow that cannot go on ends as a closed screen, reported as an operation result. */
    public static void sendLoginError(FragmentActivity activity, PreferenceStore store, String globalSessionId, PaymentRequest config, SdkError error) {
        notifyError(config.getCallbackId(), error, config.getMerchantCustomerId(), config.getTransactionId());
        ResultDispatcher.getInstance().sendOperationResult(activity, globalSessionId, "CANCELLED", "SDK", 5500, error.getMessage());
    }

    /** A payment result when isPayment, else an operation result. */
    public static void sendPaymentResult(FragmentActivity activity, String globalSessionId, boolean isPayment, String status, String source, int code, String message) {
        if (isPayment) {
            ResultDispatcher.getInstance().sendResult(activity, globalSessionId, status, source, code, message);
        } else {
            ResultDispatcher.getInstance().sendOperationResult(activity, globalSessionId, status, source, code, message);
        }
    }

    public static void clearBackStack(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static void clearUserData(PreferenceStore store) {
        store.clear();
    }

    public static String getLocalTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
    }

    /** The screen's density bucket. */
    public static String getResolutionType(Activity activity) {
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    public static String getDeviceUuid(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPaymentTypeValue(AccountType paymentType) {
        return paymentType == null ? null : paymentType.name();
    }
}
