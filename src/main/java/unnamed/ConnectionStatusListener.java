/*
 * Turns FileDownloader service connection events into two callbacks. d() records the event's
 * status, then calls onConnected for the connected status and onDisconnected for any other status.
 * Other event types are ignored, and d() returns false in every case.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ConnectionStatusListener extends g22 {
    /**
     * Null until the first connection event arrives.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus status;

    public ConnectionStatusListener() {
    }

    @Override
    public boolean d(f22 event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            this.status = ((DownloadServiceConnectChangedEvent)event).b();
            if (this.status == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                this.onConnected();
            } else {
                this.onDisconnected();
            }
        }

        return false;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    public DownloadServiceConnectChangedEvent.ConnectStatus getStatus() {
        return this.status;
    }
}
