/*
 * A mutable holder in which each setter assigns its field without checks. Only owner has a getter,
 * so the other values are read from the public fields directly.
 */
package unnamed;

public final class TaskSettings {
    public int timeout;
    public boolean enabled;
    public int retryCount;
    public om owner;
    public int priority;

    public om getOwner() {
        return owner;
    }

    public void setTimeout(int value) {
        timeout = value;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public void setRetryCount(int count) {
        retryCount = count;
    }

    public void setOwner(om value) {
        owner = value;
    }

    public void setPriority(int n) {
        priority = n;
    }
}
