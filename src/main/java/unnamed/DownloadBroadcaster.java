/*
 * Sends an app-wide broadcast for a finished download; a null model or a status other than
 * completed goes to a reporter instead, and nothing is broadcast.
 */
package unnamed;

import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public abstract class DownloadBroadcaster {
    public static void broadcastCompleted( FileDownloadModel model ) {
        if( model == null ) {
            ErrorReporter.report();

            return;
        }

        // -3 is the completed status
        if( model.H() != -3 ) {
            StatusNotifier.report();
            return;
        }

        // Receivers read the model back from the "model" extra.
        Intent intent = new Intent( "filedownloader.intent.action.completed" );
        intent.putExtra( "model", model );
        AppContext.get().sendBroadcast( intent );

    }
}
