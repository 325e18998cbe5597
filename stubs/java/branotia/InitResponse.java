// Stand-in for the two-factor SDK's init response (SDK not served): the server's answer to the
// init call, in the shape the response parser gives (bank keys to account type codes).
package branotia;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class InitResponse {
    public boolean processed;
    public String state;
    public JSONObject bankSettings;
    public ActiveBank activeBank;
    public Set<Integer> unsupportedBanks;
    public Map<Integer, ArrayList<Integer>> allowedAccountsMap;
    public Map<Integer, ArrayList<Integer>> disabledAccountsMap;
    public String initToken;
    public String consentString;
    public String authSettings;

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public String getState() {
        return state;
    }

    public JSONObject getBankSettings() {
        return bankSettings;
    }

    public void setActiveBank(ActiveBank activeBank) {
        this.activeBank = activeBank;
    }

    public Set<Integer> getUnsupportedBanks() {
        return unsupportedBanks;
    }

    public Map<Integer, ArrayList<Integer>> getAllowedAccountsMap() {
        return allowedAccountsMap;
    }

    public Map<Integer, ArrayList<Integer>> getDisabledAccountsMap() {
        return disabledAccountsMap;
    }

    public String getInitToken() {
        return initToken;
    }

    public String getConsentString() {
        return consentString;
    }

    public String getAuthSettings() {
        return authSettings;
    }
}
