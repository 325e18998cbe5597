package branotia.core.data;

import branotia.SdkUtils;

// Each constructor also reports the error under the given tag.
public class DataException extends Exception {

    public DataException(String tag, String message, Exception e) {
        super(message, e);
        SdkUtils.report(tag, message, e);
    }

    public DataException(String tag, Exception e) {
        super(e);
        SdkUtils.report(tag, e);
    }

    public DataException(String tag, String message) {
        super(message);
        // The exception itself is reported as the cause, since no other exception exists; super
        // must run first so the object is complete.
        SdkUtils.report(tag, message, this);
    }
}
