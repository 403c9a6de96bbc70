/*
 * Adapts a toast-style base to an activity: show and cancel forward to a ToastPresenter built from
 * the activity and this helper.
 */
package unnamed;

import android.app.Activity;

public class ActivityDialogHelper extends ToastBase {
    public final ToastPresenter dialog;

    public ActivityDialogHelper(Activity activity){
        this.dialog = new ToastPresenter(activity, this);
    }

    @Override
    public void cancel() {
        dialog.hide();
    }

    @Override
    public void show() {
        dialog.show();
    }
}
