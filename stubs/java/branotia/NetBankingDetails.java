// Stand-in for the two-factor SDK's saved net banking account (SDK not served).
package branotia;

public class NetBankingDetails {
    public String accountId;
    public String userId;
    public String mobileNumber;
    public String accountHash;
    public String phoneHash;
    public String deviceKey;

    public String getAccountId() {
        return accountId;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAccountHash() {
        return accountHash;
    }

    public String getPhoneHash() {
        return phoneHash;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }
}
