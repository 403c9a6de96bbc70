/*
 * Stand-in for UpdateAppUtils (update.UpdateAppUtils of com.teprinciple:updateapputilsx), which no
 * package registry serves. It keeps the update description that the app configures; the app draws
 * its own prompt, and update() starts the APK download (DownloadAppUtils). Only the members that
 * the app calls are here.
 */
package update

import android.content.Context
import model.UiConfig
import model.UpdateConfig
import model.UpdateInfo

object UpdateAppUtils {

    /** The context given to [init]; extension.globalContext() falls back to the Application. */
    @Volatile
    internal var context: Context? = null
        private set

    private var updateInfo = UpdateInfo()

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getInstance(): UpdateAppUtils = this

    /** The update as configured so far. */
    @JvmStatic
    fun getUpdateInfo(): UpdateInfo = updateInfo

    fun apkUrl(apkUrl: String): UpdateAppUtils = apply { updateInfo.apkUrl = apkUrl }

    fun updateTitle(title: CharSequence): UpdateAppUtils = apply { updateInfo.updateTitle = title }

    fun updateContent(content: CharSequence): UpdateAppUtils = apply { updateInfo.updateContent = content }

    fun updateConfig(config: UpdateConfig): UpdateAppUtils = apply { updateInfo.config = config }

    fun uiConfig(uiConfig: UiConfig): UpdateAppUtils = apply { updateInfo.uiConfig = uiConfig }

    /** Starts downloading the configured APK, then offers it for installation. */
    fun update() {
        DownloadAppUtils.download(updateInfo)
    }
}
