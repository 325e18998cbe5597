// Stand-in for the two-factor SDK's currency (SDK not served): an ISO 4217 code.
package branotia;

import java.io.Serializable;

public class Currency implements Serializable {
    private final String code;

    public Currency(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
