// Stand-in for the two-factor SDK's error object (SDK not served).
package branotia;

public class SdkError {
    public ErrorCode code;
    public String message;
    public String error;
    public int errorCode;
    public int subErrorCode;
    public String subError;

    public String getMessage() {
        return message;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSubErrorCode(int subErrorCode) {
        this.subErrorCode = subErrorCode;
    }

    public void setSubError(String subError) {
        this.subError = subError;
    }
}
