/*
 * Creates a fresh, empty Android PlaybackErrorEvent builder on each call.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEventFactory {
    public static PlaybackErrorEvent.Builder newBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
