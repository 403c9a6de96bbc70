/*
 * Callback that receives a PermissionX ForwardScope and a raw list named deniedList.
 */
package unnamed;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public interface PermissionForwardCallback {
    void onForward(ForwardScope forwardScope, List deniedList);
}
