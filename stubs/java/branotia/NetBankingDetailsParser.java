// Stand-in for the two-factor SDK's saved net banking details format (SDK not served): a JSON
// object from bank code to a list of accounts.
package branotia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branotia.core.data.DataException;

public final class NetBankingDetailsParser {
    private static final String TAG = "NetBankingDetails";

    private NetBankingDetailsParser() {
    }

    /** An empty text gives an empty map; banks with an unknown code are left out. */
    public static Map<BankCode, List<NetBankingDetails>> parse(String text) throws DataException {
        Map<BankCode, List<NetBankingDetails>> map = new LinkedHashMap<>();
        if (SdkUtils.isEmpty(text)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                BankCode bank = BankCode.fromCode(Integer.parseInt(key));
                JSONArray array = json.getJSONArray(key);
                List<NetBankingDetails> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject entry = array.getJSONObject(i);
                    NetBankingDetails details = new NetBankingDetails();
                    details.accountId = SdkUtils.optStringOrDefault(entry, "account_id", null);
                    details.userId = SdkUtils.optStringOrDefault(entry, "user_id", null);
                    details.mobileNumber = SdkUtils.optStringOrDefault(entry, "mobile_number", null);
                    details.accountHash = SdkUtils.optStringOrDefault(entry, "account_hash", null);
                    details.phoneHash = SdkUtils.optStringOrDefault(entry, "phone_hash", null);
                    details.deviceKey = SdkUtils.optStringOrDefault(entry, "device_key", null);
                    list.add(details);
                }
                if (bank != null) {
                    map.put(bank, list);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            throw new DataException(TAG, e);
        }
        return map;
    }

    public static String serialize(Map<BankCode, List<NetBankingDetails>> map) throws DataException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<BankCode, List<NetBankingDetails>> bank : map.entrySet()) {
                JSONArray array = new JSONArray();
                for (NetBankingDetails details : bank.getValue()) {
                    array.put(new JSONObject()
                            .put("account_id", details.accountId)
                            .put("user_id", details.userId)
                            .put("mobile_number", details.mobileNumber)
                            .put("account_hash", details.accountHash)
                            .put("phone_hash", details.phoneHash)
                            .put("device_key", details.deviceKey));
                }
                json.put(String.valueOf(bank.getKey().getBank()), array);
            }
        } catch (JSONException e) {
            throw new DataException(TAG, e);
        }
        return json.toString();
    }
}
