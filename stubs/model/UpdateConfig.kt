/*
 * Stand-in for UpdateAppUtils' update settings (model.UpdateConfig of
 * com.teprinciple:updateapputilsx), which no package registry serves. Only the settings that the
 * app and the stand-in's own download use are here.
 */
package model

class UpdateConfig {
    /** Show the update prompt every time, not only once per server version. */
    var alwaysShow: Boolean = true
    /** Show the update prompt this time even if it was shown for this version before. */
    var thisTimeShow: Boolean = false
    /** Keep the download dialog up while the APK downloads. */
    var alwaysShowDownLoadDialog: Boolean = false
    /** A forced update: the prompt cannot be dismissed. */
    var force: Boolean = false
    /** The server's version name, part of the "asked once" key. */
    var serverVersionName: String = ""
    /** The server's version code; 0 when unknown. */
    var serverVersionCode: Int = 0
    /** Where the APK is saved; empty for the app's external cache dir. */
    var apkSavePath: String = ""
    /** The APK's file name without extension; empty for the app's package name. */
    var apkSaveName: String = ""
}
