/*
 * Stand-in for UpdateAppUtils' update description (model.UpdateInfo of
 * com.teprinciple:updateapputilsx), which no package registry serves.
 */
package model

class UpdateInfo(
    var updateTitle: CharSequence = "",
    var updateContent: CharSequence = "",
    var apkUrl: String = "",
    var config: UpdateConfig = UpdateConfig(),
    var uiConfig: UiConfig = UiConfig()
)
