// Stand-in for the two-factor SDK's operation types (SDK not served). Any other operation is null.
package branotia;

public enum OperationType {
    AUTH_PAY
}
