/*
 * Stand-in for UpdateAppUtils' prompt look (model.UiConfig of com.teprinciple:updateapputilsx),
 * which no package registry serves. The app draws its own prompt ("CUSTOM" with its layout).
 */
package model

class UiConfig {
    /** "SIMPLE", "PLENTIFUL" or "CUSTOM". */
    var uiType: String = "SIMPLE"
    /** The prompt's layout when [uiType] is "CUSTOM". */
    var customLayoutId: Int? = null
}
