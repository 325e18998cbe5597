// Stand-in for the two-factor SDK's account types (SDK not served). The code keys the server's
// per-bank account settings.
package branotia;

public enum AccountType {
    CREDIT(1),
    DEBIT(2),
    NET_BANKING(3);

    private final int code;

    AccountType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
