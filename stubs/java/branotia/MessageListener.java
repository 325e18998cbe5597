// Stand-in for the two-factor SDK's second message listener (SDK not served).
package branotia;

public interface MessageListener {
    Object onMessage(int messageId, Object data);
}
