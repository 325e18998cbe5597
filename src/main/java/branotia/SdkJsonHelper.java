/*
 * Builds the JSON bodies sent to a payment server and turns its replies into maps passed to a
 * callback. The builders share a set of helper methods that each add keys to a JSONObject they are
 * given: device details, entity info, payment fields and fingerprint states. Two static fields are
 * written by setVersionInfo and read by the builders. Until setVersionInfo runs, both fields are
 * null, and a null put into an Android JSONObject removes that key. parseResponse always calls
 * onStatus first, then onSuccess with a map for most event ids or onFailure with an SdkError.
 * decodeXorSplitKey rebuilds a byte array that was stored as two XOR shares packed into one Base64
 * string.
 */
package branotia;

import android.app.Activity;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.minkasu.android.twofa.model.CustomerInfo;
import com.minkasu.android.twofa.model.OrderInfo;
import com.minkasu.android.twofa.model.PartnerMerchantInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class SdkJsonHelper {
    public static final String logTag = "j0";
    /**
     * JSON text holding version name, code and an optional fourth value. It is overwritten on
     * every setVersionInfo call and is "{}" when the array given was unusable.
     */
    public static String versionInfoJson;
    /**
     * Set from element 2 of a four-element array passed to setVersionInfo. While it is null, the
     * app_unique_identifier key is left out of every builder's output.
     */
    public static String appUniqueIdentifier;
    /**
     * Copies elements in order and skips JSON nulls, so [1, null, 3] gives [1, 3]. Each kept
     * element is cast to cls, and a mismatch throws ClassCastException, which this method does not
     * catch.
     */
    public static <T> ArrayList<T> jsonArrayToList(JSONArray jsonArray, Class<T> cls) throws JSONException {
        ArrayList<T> arrayList = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++){
            Object value = jsonArray.get(i);
            if (value != null && !value.equals(JSONObject.NULL)) {
                arrayList.add(cls.cast(value));
            }
        }
        return arrayList;
    }
    /**
     * Keys whose arrays are empty are dropped. With Integer key and value types,
     * {"5":[1,2],"7":[]} gives {5=[1,2]}. A value that is not an array makes getJSONArray throw
     * JSONException to the caller.
     */
    public static <T, V> Map<T, ArrayList<V>> jsonObjectToListMap(
            JSONObject jsonObject, Class<T> keyType, Class<V> valueType
    ) throws JSONException {
        Map<T, ArrayList<V>> map = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while(iterator.hasNext()) {
            String str = iterator.next();
            JSONArray jsonArray = jsonObject.getJSONArray(str);
            if (jsonArray.length() > 0) {
                ArrayList<V> list = jsonArrayToList(jsonArray, valueType);
                // The key is built through the key type's static valueOf(String)
                T key = null;
                // If valueOf is missing or throws, for example a non-numeric key with Integer, the
                // error is only logged and the list is stored under a null key. A later failure
                // replaces it, since a HashMap keeps one null key.
                try {
                    key = keyType.cast(keyType.getDeclaredMethod("valueOf", String.class).invoke(null, str));
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    SdkUtils.logError(logTag, e);
                }
                map.put(key, list);
            }
        }
        return map;
    }
    /**
     * Builds an event record for one screen: identifiers, device info, local time, payment fields,
     * entity info with its token, and fingerprint flags. A JSONException stops the filling but the
     * partly built object is still returned. A null request leaves out the payment fields and the
     * entity_info key.
     */
    public static JSONObject buildSessionEventJson(Activity activity, PaymentRequest paymentRequest,
                                      String globalSessionId, String sessionId,
                                      String screen, String event, FingerprintState[] fingerprint) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("global_session_id", SdkUtils.orDefault(globalSessionId, null));
            jsonObject.put("session_id", sessionId);
            jsonObject.put("screen", screen);
            jsonObject.put("event", event);

            jsonObject.put("app_unique_identifier", appUniqueIdentifier);

            JSONObject deviceInfo = new JSONObject();
            addDeviceInfo(deviceInfo, activity);
            jsonObject.put("device_info", deviceInfo);
            jsonObject.put("local_time_stamp", SdkUtils.getLocalTimeStamp());

            addPaymentFields(jsonObject, paymentRequest);
            jsonObject.put("entity_info", entityInfoToJson(paymentRequest, true));
            addFingerprintStates(jsonObject, fingerprint);
        } catch (JSONException e) {
            SdkUtils.logError(logTag, e);
        }

        return jsonObject;
    }
    public static JSONObject buildOrderPaymentJson(Activity activity, PreferenceStore store, PaymentRequest paymentRequest,
                                                   String globalSessionId, String static_version,
                                                   String dynamic_version) {
        JSONObject jsonObject = new JSONObject();
        // If either the request or the activity is null, an empty object is returned with no
        // fields at all.
        if (paymentRequest != null && activity != null) {
            // The resolution type is computed before the try block and added only to this
            // builder's device_info.
            String device_resolution = SdkUtils.getResolutionType(activity);
            try {
                jsonObject.put("global_session_id", SdkUtils.orDefault(globalSessionId, null));
                // A fresh random session id is made on every call, unlike the other builders,
                // which take one from the caller.
                jsonObject.put("session_id", UUID.randomUUID().toString());
                jsonObject.put("order", orderToJson(paymentRequest.getOrder()));
                jsonObject.put("local_time_stamp", SdkUtils.getLocalTimeStamp());
                jsonObject.put("merchant_app_id", paymentRequest.getMerchantAppId());

                jsonObject.put("app_unique_identifier", appUniqueIdentifier);
                JSONObject deviceInfo = new JSONObject();
                addDeviceInfo(deviceInfo, activity);
                deviceInfo.put("resolution_type", device_resolution);
                jsonObject.put("device_info", deviceInfo);
                jsonObject.put("entity_info", entityInfoToJson(paymentRequest, true));
                // A null partner merchant makes partnerMerchantToJson return null, so this key is
                // left out.
                jsonObject.put("partner_merchant_info", partnerMerchantToJson(paymentRequest.getPartnerMerchantInfo()));

                JSONObject merchantInfo = new JSONObject();
                merchantInfo.put("merchant_customer_id", paymentRequest.getMerchantCustomerId());
                // Puts the version JSON text under merchant_info. It is absent if setVersionInfo
                // has not run.
                addAppVersion(merchantInfo);
                jsonObject.put("merchant_info", merchantInfo);

                JSONObject imageInfo = new JSONObject();
                imageInfo.put("static_version", static_version);
                imageInfo.put("dynamic_version", dynamic_version);
                jsonObject.put("image_info", imageInfo);

                // customerToJson never returns null, so the put below always has an object to add
                // to.
                JSONObject customerInfo = customerToJson(paymentRequest.getCustomerInfo());
                // The stored customer id is added next to the name, email and phone fields from
                // the request.
                customerInfo.put("customer_id", store.getString("branotia_customer_id"));
                jsonObject.put("global_customer_id", SdkUtils.orDefault(store.getString("branotia_global_customer_id"), null));
                jsonObject.put("customer_info", customerInfo);

            } catch (JSONException e) {
                SdkUtils.logError(logTag, e);
            }
        }
        return jsonObject;
    }
    public static JSONObject buildPaymentJson(Activity activity, PreferenceStore store, PaymentRequest paymentRequest,
                                                   String globalSessionId, String sessionId, String screen,
                                                   String event, FingerprintState[] fingerprint, boolean includeEntity) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Common fields go in first. They include a token-free entity_info and drop event when
            // it is empty.
            addCommonFields(jsonObject, activity, paymentRequest, globalSessionId, sessionId, screen, event, fingerprint);

            // Written at the top level here, in addition to the copy inside device_info.
            jsonObject.put("sdk_version", "3.0.0");
            jsonObject.put("local_time_stamp", SdkUtils.getLocalTimeStamp());

            if (includeEntity) {
                // Replaces the token-free entity_info put by addCommonFields, because a second put
                // on the same key overwrites the first.
                jsonObject.put("entity_info", entityInfoToJson(paymentRequest, true));
            }
            // Read from the preference store on each call, not cached in this class.
            jsonObject.put("global_customer_id", SdkUtils.orDefault(store.getString("branotia_global_customer_id"), null));
        } catch (JSONException e) {
            SdkUtils.logError(logTag, e);
        }

        return jsonObject;
    }
    /**
     * For a null customer this returns an empty object rather than null, unlike orderToJson and
     * partnerMerchantToJson.
     */
    public static JSONObject customerToJson(CustomerInfo customerInfo) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (customerInfo != null) {
            jsonObject.put("first_name", customerInfo.getFirstName());
            jsonObject.put("last_name", customerInfo.getLastName());
            jsonObject.put("email", customerInfo.getEmail());
            jsonObject.put("phone", customerInfo.getPhone());
            customerInfo.getAddress();
        }

        return jsonObject;
    }
    /**
     * Returns null for a null order. Putting that null into a parent object leaves the order key
     * out.
     */
    public static JSONObject orderToJson(OrderInfo orderInfo) throws JSONException {
        JSONObject jsonObject = null;

        if (orderInfo != null) {
            jsonObject = new JSONObject();
            jsonObject.put("order_id", orderInfo.getOrderId());
            jsonObject.put("billing_category", orderInfo.getBillingCategory());
            jsonObject.put("custom_data", orderInfo.getCustomData());
        }

        return jsonObject;
    }
    public static JSONObject partnerMerchantToJson(PartnerMerchantInfo partnerMerchantInfo) throws JSONException {
        JSONObject jsonObject = null;

        if (partnerMerchantInfo != null) {
            jsonObject = new JSONObject();
            jsonObject.put("id", partnerMerchantInfo.getId());
            jsonObject.put("name", partnerMerchantInfo.getName());
            jsonObject.put("transaction_id", partnerMerchantInfo.getTransactionId());
        }

        return jsonObject;
    }
    /**
     * When addToken is true, entity_token is included. addCommonFields passes false and the other
     * builders pass true.
     */
    public static JSONObject entityInfoToJson(PaymentRequest paymentRequest, boolean addToken) throws JSONException {
        JSONObject jsonObject = null;

        if (paymentRequest != null) {
            jsonObject = new JSONObject();
            jsonObject.put("entity_id", paymentRequest.getEntityId());
            jsonObject.put("entity_type", paymentRequest.getEntityType());
            if (addToken) {
                jsonObject.put("entity_token", paymentRequest.getEntityToken());
            }
        }

        return jsonObject;
    }
    /**
     * Parses a server reply for the request kind named by eventId. A status of Success, in any
     * letter case, calls onStatus(0) and then, for most ids, onSuccess with selected fields. Ids
     * 5, 7, 9 and 12 report only the status, and unknown ids only log. Any other status calls
     * onStatus(1) and onFailure. A JSONException calls onStatus(4); when it comes from case 13,
     * onStatus(0) has already been sent.
     */
    public static void parseResponse(int eventId, String response, SdkResultCallback callback) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing status gives null, which equalsIgnoreCase rejects, so the failure path is
            // taken.
            String status = SdkUtils.optStringOrDefault(json, "status", null);
            if ("Success".equalsIgnoreCase(status)) {
                callback.onStatus(0);

                switch (eventId) {
                    case 1: {
                        Map<String, String> hashMap = new HashMap<>();
                        // Missing fields default to empty strings, so all six keys are always in
                        // the map.
                        hashMap.put("mk_access_token_reg", SdkUtils.optStringOrDefault(json, "mk_accesstoken_reg", ""));
                        hashMap.put("mk_accesstoken_sec", SdkUtils.optStringOrDefault(json, "mk_accesstoken_sec", ""));
                        hashMap.put("customer_id", SdkUtils.optStringOrDefault(json, "customer_id", ""));
                        hashMap.put("global_customer_id", SdkUtils.optStringOrDefault(json, "global_customer_id", ""));
                        hashMap.put("phone_num", SdkUtils.optStringOrDefault(json, "phone_num", ""));
                        hashMap.put("merchant_name", SdkUtils.optStringOrDefault(json, "merchant_name", ""));
                        callback.onSuccess(hashMap);
                        break;
                    }
                    case 2: {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("private_key_server_fragment", SdkUtils.optStringOrDefault(json, "private_key_server_fragment", ""));
                        hashMap.put("is_pin_setup", SdkUtils.optStringOrDefault(json, "is_pin_setup", ""));
                        // pin_uid is added only when the field is present and not JSON null, so
                        // its absence from the map means the server sent none.
                        if (!json.isNull("pin_uid")) {
                            hashMap.put("pin_uid", SdkUtils.optStringOrDefault(json, "pin_uid", ""));
                        }
                        callback.onSuccess(hashMap);
                        break;
                    }
                    case 3: {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("private_key_server_fragment", SdkUtils.optStringOrDefault(json, "private_key_server_fragment", ""));
                        if (!json.isNull("pin_uid")) {
                            hashMap.put("pin_uid", SdkUtils.optStringOrDefault(json, "pin_uid", ""));
                        }
                        callback.onSuccess(hashMap);
                        break;
                    }
                    case 8: {
                        Map<String, String> hashMap = new HashMap<>();
                        // The response field otp_phone is stored under phone_num.
                        hashMap.put("phone_num", SdkUtils.optStringOrDefault(json, "otp_phone", ""));
                        callback.onSuccess(hashMap);
                        break;
                    }
                    case 5: {
                        break;
                    }
                    case 7: {
                        break;
                    }
                    case 6: {
                        Map<String, String> hashMap = new HashMap<>();
                        // All three keys are optional here, and a reply lacking all three yields
                        // an empty map passed to onSuccess.
                        if (!json.isNull("encryption_key")) {
                            hashMap.put("encryption_key", SdkUtils.optStringOrDefault(json, "encryption_key", ""));
                        }
                        if (!json.isNull("private_key_server_fragment")) {
                            hashMap.put("private_key_server_fragment", SdkUtils.optStringOrDefault(json, "private_key_server_fragment", ""));
                        }
                        if (!json.isNull("pin_uid")) {
                            hashMap.put("pin_uid", SdkUtils.optStringOrDefault(json, "pin_uid", ""));
                        }
                        callback.onSuccess(hashMap);
                        break;
                    }
                    case 10: {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("timestamp", SdkUtils.optStringOrDefault(json, "timestamp", ""));
                        // balance_amount is stored under amount. The other fields keep their
                        // names.
                        hashMap.put("amount", SdkUtils.optStringOrDefault(json, "balance_amount", ""));
                        hashMap.put("account_id", SdkUtils.optStringOrDefault(json, "account_id", ""));
                        hashMap.put("currency_code", SdkUtils.optStringOrDefault(json, "currency_code", ""));
                        hashMap.put("currency_exponent", SdkUtils.optStringOrDefault(json, "currency_exponent", ""));
                        callback.onSuccess(hashMap);
                        break;
                    }
                    case 4: {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("auth_id", SdkUtils.optStringOrDefault(json, "auth_id", ""));
                        hashMap.put("bank_txn_id", SdkUtils.optStringOrDefault(json, "bank_txn_id", ""));
                        // These three default to null, so their keys exist with null values when
                        // the fields are missing.
                        hashMap.put("public_key_exponent", SdkUtils.optStringOrDefault(json, "public_key_exponent", null));
                        hashMap.put("redirect_url", SdkUtils.optStringOrDefault(json, "redirect_url", null));
                        hashMap.put("custom_msg", SdkUtils.optStringOrDefault(json, "custom_msg", null));

                        JSONObject urlInfo = json.optJSONObject("redirect_url_info");
                        if (urlInfo != null) {
                            // Stores the string "true" only for a method_type of post in any case.
                            // For example, POST gives "true", and GET or a missing field gives
                            // "false".
                            hashMap.put("is_post_redirect_url", String.valueOf("post".equalsIgnoreCase(SdkUtils.optStringOrDefault(urlInfo, "method_type", ""))));
                            hashMap.put("redirect_url_content_type", SdkUtils.optStringOrDefault(urlInfo, "content_type", ""));
                            hashMap.put("redirect_url_request_body", SdkUtils.optStringOrDefault(urlInfo, "request_body", ""));
                        }
                        hashMap.put("mk_dyn_l_version", SdkUtils.optStringOrDefault(json, "img_dyn_l_version", ""));
                        hashMap.put("mk_static_l_version", SdkUtils.optStringOrDefault(json, "img_static_l_version", ""));
                        // load_redirect_url is included only when present and not JSON null.
                        if (!json.isNull("load_redirect_url")) {
                            hashMap.put("load_redirect_url", SdkUtils.optStringOrDefault(json, "load_redirect_url", ""));
                        }

                        JSONObject resultInfo = json.optJSONObject("result_info");
                        if (resultInfo != null) {
                            String code = SdkUtils.optStringOrDefault(resultInfo, "code", "");
                            // A code of "0" adds nothing. Any other code, including an empty one
                            // from a missing field, adds code and reason; for example, code "17"
                            // with no reason gives code=17 and reason="".
                            if (!"0".equalsIgnoreCase(code)) {
                                hashMap.put("code", code);
                                String reason = "";
                                if (!resultInfo.isNull("reason")) {
                                    reason = SdkUtils.optStringOrDefault(resultInfo, "reason", "");
                                }
                                hashMap.put("reason", reason);
                            }
                        }
                        callback.onSuccess(hashMap);
                        break;
                    }
                    case 9: {
                        break;
                    }
                    case 12: {
                        break;
                    }
                    case 13:{
                        // Builds a mixed-type map. Each section is added only when the reply holds
                        // it as an object or array of the expected type.
                        Map<String, Object> config = new HashMap<>();
                        JSONObject sdkAction = json.optJSONObject("sdk_action");
                        if (!(sdkAction == null || JSONObject.NULL.equals(sdkAction))) {
                            Map<String, Boolean> map = new HashMap<>();
                            // optBoolean yields false for a missing flag, so all three flags are
                            // always present.
                            map.put("reset_sdk", sdkAction.optBoolean("reset_sdk"));
                            map.put("reset_profile", sdkAction.optBoolean("reset_profile"));
                            map.put("change_phone_number", sdkAction.optBoolean("change_phone_number"));
                            config.put("sdk_action", map);
                        }

                        JSONObject bankInfo = json.optJSONObject("bank_info");
                        if (!(bankInfo == null || JSONObject.NULL.equals(bankInfo))) {
                            // Kept as the raw JSONObject, not converted to a map.
                            config.put("bank_info", bankInfo);
                        }

                        JSONObject imageInfo = json.optJSONObject("image_info");
                        if (!(imageInfo == null || imageInfo.equals(JSONObject.NULL))) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("mk_img_static_url", SdkUtils.optStringOrDefault(imageInfo, "img_static_url", ""));
                            map.put("mk_static_l_version", SdkUtils.optStringOrDefault(imageInfo, "img_static_l_version", ""));

                            JSONArray imageDynamicUrlList = imageInfo.optJSONArray("img_dyn_url_list");
                            if (imageDynamicUrlList != null) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                // Entries missing either version_no or dyn_url are skipped. A
                                // repeated version keeps the later url, for example two entries
                                // for "2" with urls a then b give {"2"=b}.
                                for (int i = 0; i < imageDynamicUrlList.length(); i++) {
                                    JSONObject imageDynamicUrl = imageDynamicUrlList.optJSONObject(i);
                                    if (imageDynamicUrl == null || JSONObject.NULL.equals(imageDynamicUrl)) {
                                        continue;
                                    }
                                    String version = SdkUtils.optStringOrDefault(imageDynamicUrl, "version_no", "");
                                    String url = SdkUtils.optStringOrDefault(imageDynamicUrl, "dyn_url", "");
                                    if (SdkUtils.isNotEmpty(url) && SdkUtils.isNotEmpty(version)) {
                                        hashMap.put(version, url);
                                    }
                                }
                                map.put("mk_img_dyn_url_list", hashMap);
                            }
                            map.put("mk_dyn_l_version", SdkUtils.optStringOrDefault(imageInfo, "img_dyn_l_version", ""));
                            config.put("image_info", map);
                        }

                        JSONArray fobBankList = json.optJSONArray("fob_bank_list");
                        // An empty list is left out, so this key is present only with at least one
                        // element. Each element must be an Integer.
                        if (!(fobBankList == null || JSONObject.NULL.equals(fobBankList)) && fobBankList.length() > 0) {
                            config.put("fob_bank_list", jsonArrayToList(fobBankList, Integer.class));
                        }

                        JSONObject accessInfo = json.optJSONObject("access_info");
                        if (!(accessInfo == null || accessInfo.equals(JSONObject.NULL))) {
                            JSONObject enabledBanks = accessInfo.optJSONObject("enabled");
                            if (!(enabledBanks == null || enabledBanks.equals(JSONObject.NULL))) {
                                // Keys are made with Integer.valueOf and list values are cast to
                                // Integer. A key that cannot be parsed ends up under a null key.
                                config.put("enabled_banks", jsonObjectToListMap(enabledBanks, Integer.class, Integer.class));
                            }
                            JSONObject disabledBanks = accessInfo.optJSONObject("disabled");
                            if (!(disabledBanks == null || disabledBanks.equals(JSONObject.NULL))) {
                                config.put("disabled_banks", jsonObjectToListMap(disabledBanks, Integer.class, Integer.class));
                            }
                        }

                        JSONObject merchantInfo = json.optJSONObject("merchant_info");
                        if (!(merchantInfo == null || merchantInfo.equals(JSONObject.NULL))) {
                            // optString returns an empty string for a missing id, so both keys are
                            // set whenever merchant_info exists.
                            config.put("merchant_id", merchantInfo.optString("merchant_id"));
                            config.put("merchant_app_id", merchantInfo.optString("merchant_app_id"));
                        }
                        callback.onSuccess(config);
                        break;
                    }
                    case 11: {
                        Map<String, String> config = new HashMap<>();
                        config.put("bank_app_checkout_enc_key", SdkUtils.optStringOrDefault(json, "bank_app_checkout_enc_key", ""));
                        config.put("bank_app_checkout_aggregator_id", SdkUtils.optStringOrDefault(json, "bank_app_checkout_aggregator_id", ""));
                        callback.onSuccess(config);
                        break;
                    }
                    default: {
                        Log.i(logTag, "PARSE NONE");
                    }
                }
            } else {
                // Each error field is copied only when present and not JSON null, and the others
                // are left as the new SdkError holds them.
                callback.onStatus(1);
                SdkError error = new SdkError();
                if (!json.isNull("error")) {
                    error.setError(SdkUtils.optStringOrDefault(json, "error", null));
                }
                if (!json.isNull("error_code")) {
                    // optInt returns 0 when the value cannot be read as a number.
                    error.setErrorCode(json.optInt("error_code"));
                }
                if (!json.isNull("sub_error_code")) {
                    error.setSubErrorCode(json.optInt("sub_error_code"));
                }
                if (!json.isNull("sub_error")) {
                    error.setSubError(SdkUtils.optStringOrDefault(json, "sub_error", null));
                }
                callback.onFailure(error);
            }
        } catch (JSONException e) {
            callback.onStatus(4);
            SdkUtils.logError(logTag, e);
        }
    }
    /**
     * Stores the version JSON as a string value, not as a nested object. Before setVersionInfo has
     * run, the value is null and the key is left out.
     */
    public static void addAppVersion(@NonNull JSONObject jsonObject) {
        try {
            jsonObject.put("merchant_app_version", getVersionInfoJson());
        } catch (JSONException e) {
            SdkUtils.logError(logTag, e);
        }
    }
    /**
     * Fills model, manufacturer, brand, device, platform, OS API level and SDK version from fixed
     * values and Build fields. The only part that needs a context is the uuid.
     */
    public static void addDeviceInfo(JSONObject jsonObject, Activity activity) throws JSONException {
        jsonObject.put("name", Build.MODEL);
        jsonObject.put("manufacturer", Build.MANUFACTURER);
        jsonObject.put("brand", Build.BRAND);
        jsonObject.put("device", Build.DEVICE);
        jsonObject.put("platform", "Android");
        jsonObject.put("os_version", Build.VERSION.SDK_INT);
        jsonObject.put("mk_sdk_version", "3.0.0");
        // A null activity gives device info without a uuid, but no error.
        if (activity != null) {
            jsonObject.put("uuid", SdkUtils.getDeviceUuid(activity));
        }
    }
    /**
     * Shared by buildPaymentJson. It writes entity_info without the token and leaves the top-level
     * time stamp to the caller.
     */
    public static void addCommonFields(JSONObject jsonObject, Activity activity, PaymentRequest paymentRequest,
                                String globalSessionId, String sessionId, String screen, String event,
                                FingerprintState[] fingerprint) throws JSONException {
        JSONObject deviceInfo = new JSONObject();
        addDeviceInfo(deviceInfo, activity);
        jsonObject.put("device_info", deviceInfo);
        jsonObject.put("global_session_id", SdkUtils.orDefault(globalSessionId, null));
        jsonObject.put("session_id", sessionId);
        jsonObject.put("screen", screen);
        jsonObject.put("app_unique_identifier", appUniqueIdentifier);

        // An empty or null event leaves the key out rather than writing an empty string.
        if (SdkUtils.isNotEmpty(event)) {
            jsonObject.put("event", event);
        }

        jsonObject.put("entity_info", entityInfoToJson(paymentRequest, false));
        addPaymentFields(jsonObject, paymentRequest);
        addFingerprintStates(jsonObject, fingerprint);
    }
    /**
     * Adds nothing for a null request. Nested objects come from the same converters used
     * elsewhere, so a null order or partner merchant drops its key.
     */
    public static void addPaymentFields(JSONObject jsonObject, PaymentRequest paymentRequest) throws JSONException {
        if (paymentRequest != null) {
            jsonObject.put("merchant_id", paymentRequest.getMerchantId());
            // bank_id falls back to 0 when the request has no bank set.
            jsonObject.put("bank_id", paymentRequest.getBank() != null ? paymentRequest.getBank().getBank() : 0);
            jsonObject.put("customer_user_info", customerToJson(paymentRequest.getCustomerInfo()));
            jsonObject.put("order", orderToJson(paymentRequest.getOrder()));
            jsonObject.put("bank_txn_id", paymentRequest.getBankTxnId());
            jsonObject.put("payment_type", SdkUtils.getPaymentTypeValue(paymentRequest.getPaymentType()));
            jsonObject.put("card_id", paymentRequest.getCardId());
            jsonObject.put("merchant_customer_id", SdkUtils.orDefault(paymentRequest.getMerchantCustomerId(), null));
            jsonObject.put("bank_txn_timeout", paymentRequest.getBankTxnTimeout());
            jsonObject.put("currency_code", paymentRequest.getCurrency().getCode());
            jsonObject.put("currency_exponent", paymentRequest.getCurrencyExponent());
            jsonObject.put("bill_amount", paymentRequest.getBillAmount());
            jsonObject.put("merchant_app_id", paymentRequest.getMerchantAppId());
            jsonObject.put("partner_merchant_info", partnerMerchantToJson(paymentRequest.getPartnerMerchantInfo()));
            jsonObject.put("netbanking_account_ref", paymentRequest.getNetbankingAccountRef());
        }
    }
    public static void addFingerprintStates(JSONObject jsonObject, FingerprintState[] fingerprint) throws JSONException {
        // Needs exactly three states, in the order sensor, registered, enabled. Any other length
        // or a null array adds no fingerprint keys.
        if (fingerprint != null && fingerprint.length == 3) {
            jsonObject.put("fp_sensor", fingerprint[0]);
            jsonObject.put("fp_registered", fingerprint[1]);
            jsonObject.put("fp_enabled", fingerprint[2]);
        }
    }
    public static void setVersionInfo(String[] versionInfo) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Expects version name, version code, app identifier and an optional fourth value, in
            // that order. With any other length, appUniqueIdentifier keeps its old value and the
            // stored JSON is "{}".
            if (versionInfo != null && versionInfo.length == 4) {
                jsonObject.put("version_name", versionInfo[0]);
                jsonObject.put("version_code", versionInfo[1]);

                    String version = versionInfo[3];
                    // A null fourth entry is accepted, and the react_sdk_version key is then not
                    // written.
                    if (version != null) {
                        jsonObject.put("react_sdk_version", version);
                    }

                appUniqueIdentifier = versionInfo[2];
            }
        } catch (JSONException e) {
            SdkUtils.logError(logTag, e);
        }
        // Runs outside the try, so the version text is replaced on every call, even after a
        // JSONException.
        versionInfoJson = jsonObject.toString();
    }

    /**
     * Rebuilds bytes kept as two XOR shares: the middle half of the decoded bytes is one share,
     * and the outer quarters joined are the other. With 8 bytes b0..b7, xorLen is 4 and offset is
     * 2, so left is b0 b1 b6 b7 and right is b2..b5. The decoded length must be even; with 5 bytes
     * the outer parts total 3 bytes for a 2-byte buffer, and put throws BufferOverflowException.
     */
    public static byte[] decodeXorSplitKey(String s) {
        byte[] encodedKeyBytes = Base64.decode(s, Base64.NO_WRAP);
        int len = encodedKeyBytes.length;
        int xorLen = len / 2;
        int offset = len / 4;

        byte[] encodedKeyLeftPart = ByteBuffer.allocate(xorLen)
                .put(Arrays.copyOfRange(encodedKeyBytes, 0, offset))
                .put(Arrays.copyOfRange(encodedKeyBytes, offset + xorLen, len)).array();
        byte[] encodedKeyRightPart = ByteBuffer.allocate(xorLen)
                .put(Arrays.copyOfRange(encodedKeyBytes, offset, offset + xorLen)).array();
        // The decoded buffer is zeroed once both shares are copied out, and the shares are zeroed
        // after combining.
        Arrays.fill(encodedKeyBytes, (byte) 0);

        byte[] encodedKey = new byte[xorLen];
        for (int i = 0; i < xorLen; i++) {
            // Byte-wise XOR of matching positions, so result[0] is b0 ^ b2 in the 8-byte example.
            encodedKey[i] = (byte) (encodedKeyLeftPart[i] ^ encodedKeyRightPart[i]);
        }
        Arrays.fill(encodedKeyLeftPart, (byte) 0);
        Arrays.fill(encodedKeyRightPart, (byte) 0);
        return encodedKey;
    }

    /**
     * Same as buildPaymentJson with includeEntity false, so entity_info stays the token-free
     * version from addCommonFields.
     */
    public static JSONObject buildPaymentJsonWithoutEntity(Activity activity, PreferenceStore store, PaymentRequest paymentRequest, String globalSessionId, String sessionId, String screen, String event, FingerprintState[] fingerprint) {
        return buildPaymentJson(activity, store, paymentRequest, globalSessionId, sessionId, screen, event, fingerprint, false);
    }

    /**
     * Returns null until setVersionInfo has run at least once.
     */
    public static String getVersionInfoJson() {
        return versionInfoJson;
    }
}
