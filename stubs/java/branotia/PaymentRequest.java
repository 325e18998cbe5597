// Stand-in for the two-factor SDK's payment config (SDK not served): what the merchant hands the
// screen host in its launch Intent ("CONFIG"), and the account the flow settles on. The bank is the
// SDK's own BankCode; the amount is in minor units, also sent as the bill amount.
package branotia;

import com.minkasu.android.twofa.model.CustomerInfo;
import com.minkasu.android.twofa.model.OrderInfo;
import com.minkasu.android.twofa.model.PartnerMerchantInfo;

import java.io.Serializable;

public class PaymentRequest implements Serializable {
    public String callbackId;
    public String merchantId;
    public String merchantAppId;
    public String merchantCustomerId;
    public String merchantName;
    public String transactionId;
    public OperationType operationType;
    public int timeout;
    /** 1 while the merchant status still has to be checked. */
    public int merchantCheckMode;
    public String merchantStatus;
    public String merchantStatusHash;
    public Currency currency;
    public int currencyExponent;
    public long amount;
    public AccountType accountType;
    public BankCode bank;
    public String flowType;
    public boolean bankAppCheckoutEnabled;
    public String bankTxnId;
    public int bankTxnTimeout;
    public String cardId;
    public String netbankingAccountRef;
    public String entityId;
    public String entityType;
    public String entityToken;
    public CustomerInfo customerInfo;
    public OrderInfo order;
    public PartnerMerchantInfo partnerMerchantInfo;
    /** The account the merchant names. */
    public String bankAccountId;
    public String phoneNumber;
    public String bankPhoneNumHash;
    public String bankPhoneNumSalt;
    public String bankPhoneNumHashAlg;
    /** The account the flow uses, from the merchant's or the saved details. */
    public String userId;
    public String mobileNumber;
    public String accountId;
    public String accountHash;
    public String phoneHash;
    public String deviceKey;
    public String initToken;
    public String consentString;
    public String authSettings;

    public String getCallbackId() {
        return callbackId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantAppId() {
        return merchantAppId;
    }

    public String getMerchantCustomerId() {
        return merchantCustomerId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getMerchantCheckMode() {
        return merchantCheckMode;
    }

    public void setMerchantCheckEnabled(boolean enabled) {
        this.merchantCheckMode = enabled ? 1 : 0;
    }

    public String getMerchantStatus() {
        return merchantStatus;
    }

    public String getMerchantStatusHash() {
        return merchantStatusHash;
    }

    public Currency getCurrency() {
        return currency;
    }

    public int getCurrencyExponent() {
        return currencyExponent;
    }

    public long getAmount() {
        return amount;
    }

    public long getBillAmount() {
        return amount;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public AccountType getPaymentType() {
        return accountType;
    }

    public BankCode getBank() {
        return bank;
    }

    public String getFlowType() {
        return flowType;
    }

    public boolean isBankAppCheckoutEnabled() {
        return bankAppCheckoutEnabled;
    }

    public String getBankTxnId() {
        return bankTxnId;
    }

    public int getBankTxnTimeout() {
        return bankTxnTimeout;
    }

    public String getCardId() {
        return cardId;
    }

    public String getNetbankingAccountRef() {
        return netbankingAccountRef;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntityToken() {
        return entityToken;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public PartnerMerchantInfo getPartnerMerchantInfo() {
        return partnerMerchantInfo;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getBankPhoneNumHash() {
        return bankPhoneNumHash;
    }

    public String getBankPhoneNumSalt() {
        return bankPhoneNumSalt;
    }

    public String getBankPhoneNumHashAlg() {
        return bankPhoneNumHashAlg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountHash(String accountHash) {
        this.accountHash = accountHash;
    }

    public void setPhoneHash(String phoneHash) {
        this.phoneHash = phoneHash;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setInitToken(String initToken) {
        this.initToken = initToken;
    }

    public void setConsentString(String consentString) {
        this.consentString = consentString;
    }

    public void setAuthSettings(String authSettings) {
        this.authSettings = authSettings;
    }
}
