// Stand-in for the two-factor SDK's screen listener (SDK not served): the open screen's message hook.
package branotia;

public interface ScreenListener {
    Object onMessage(int messageId, Object data);
}
