// Stand-in for the two-factor SDK's dialog button listener (SDK not served). Button 1 is the
// confirming button, 0 the other one.
package branotia;

public interface DialogListener {
    void onClick(int buttonId, Object o);
}
