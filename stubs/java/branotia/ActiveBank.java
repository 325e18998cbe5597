// Stand-in for the two-factor SDK's active bank (SDK not served): the bank settings that the init
// response allows for this payment.
package branotia;

public class ActiveBank {
    public String bankName;
    public int bankCode;
    public int consentStringVersion;
    public int authApiVersion;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCode(int bankCode) {
        this.bankCode = bankCode;
    }

    public void setConsentStringVersion(int consentStringVersion) {
        this.consentStringVersion = consentStringVersion;
    }

    public void setAuthApiVersion(int authApiVersion) {
        this.authApiVersion = authApiVersion;
    }
}
