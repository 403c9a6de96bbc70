package unnamed

import android.app.Application

/**
 * 全局 Application：在 Application.preInit 中调用 [init]，之后任意处可取 [application]。
 */
object ApplicationHolder {

    @Volatile
    private var app: Application? = null

    /**
     * 登记应用的 Application；重复调用以最后一次为准
     */
    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    /**
     * 已登记的 Application；未调用 [init] 时抛出 IllegalStateException
     */
    @JvmStatic
    val application: Application
        get() = app ?: throw IllegalStateException("ApplicationHolder.init has not been called")
}
