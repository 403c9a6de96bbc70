/*
 * Callback contract that receives a download message snapshot for each kind of download event,
 * such as progress, retry or completion, and reports whether messages are pending and whether it
 * has finished or been released.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadMessageCallback {

    void onPaused(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);

    boolean hasPendingMessage();

    void release();

    boolean isFinished();

    void onPending(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    boolean isReleased();

    void onWarn(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

}
