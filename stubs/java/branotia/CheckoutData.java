// Stand-in for the two-factor SDK's bank-app checkout data (SDK not served): the shared key and the
// checkout reference.
package branotia;

import java.io.Serializable;

public class CheckoutData implements Serializable {
    private final String key;
    private final String reference;

    public CheckoutData(String key, String reference) {
        this.key = key;
        this.reference = reference;
    }

    public String getKey() {
        return key;
    }

    public String getReference() {
        return reference;
    }
}
