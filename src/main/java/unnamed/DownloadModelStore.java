/*
 * Storage contract for download models: inserting one, and looking up an id.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadModelStore {

    boolean insert(FileDownloadModel downloadModel);

    int findIdByUrlAndPath(String url, int downloadId);
}
