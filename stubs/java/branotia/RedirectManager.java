// Stand-in for the two-factor SDK's redirect holder (SDK not served): keeps the URL the bank app
// asked the merchant page to load next.
package branotia;

public final class RedirectManager {
    private static final RedirectManager INSTANCE = new RedirectManager();
    public String redirectUrl;

    public static RedirectManager getInstance() {
        return INSTANCE;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
