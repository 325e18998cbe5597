// Stand-in for the two-factor SDK's error codes (SDK not served): the constants its callers name.
package branotia;

public enum ErrorCode {
    BANK_ACCOUNTID_NOT_FOUND,
    SDK_INIT_BLOCKED,
    MERCHANT_DISABLED,
    INVALID_CURRENCY_EXPONENT,
    ZERO_INT_VALUE,
    GREATER_INT_VALUE,
    NB_LANDING_SCREEN_CLOSE,
    UNKNOWN_ERROR,
    PHONE_HASH_MISMATCH,
    OTP_SCREEN_CLOSE,
    PAY_SCREEN_CLOSE,
    PIN_SCREEN_CLOSE
}
