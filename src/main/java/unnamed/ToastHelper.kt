/*
 * Shows system toasts from any thread, using the Application saved by init. show drops blank text
 * and consults the interceptor on the calling thread. It then runs showOnMain on the main looper,
 * directly or by posting to a Handler. showOnMain cancels the previous toast so only the newest
 * remains.
 */
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

/**
 * Toast 工具：任意线程调用，在主线程显示系统 Toast。
 * 使用前在 Application 中调用 [init]。
 */
object ToastHelper {

    /**
     * Null until init runs; until then every show call does nothing.
     */
    private var application: Application? = null

    private var interceptor: ToastInterceptor? = null

    private var style: ToastStyle = ToastStyle()

    private val mainHandler = Handler(Looper.getMainLooper())

    // 正在显示的 Toast，新的显示前先取消它
    private var currentToast: Toast? = null

    /**
     * 初始化
     *
     * @param interceptor 显示前的拦截，返回 true 时不显示
     * @param style 样式，为空时使用默认样式
     */
    @JvmStatic
    @JvmOverloads
    fun init(application: Application, interceptor: ToastInterceptor? = null, style: ToastStyle? = null) {
        this.application = application
        this.interceptor = interceptor
        // A null style keeps the current style rather than resetting it.
        if (style != null) {
            this.style = style
        }
    }

    /**
     * 显示文字，为空或空白时不显示
     */
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrBlank()) return
        val app = application ?: return
        if (interceptor?.intercept(text) == true) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(app, text)
        } else {
            mainHandler.post { showOnMain(app, text) }
        }
    }

    /**
     * 显示字符串资源
     */
    @JvmStatic
    fun show(resId: Int) {
        showRes(resId)
    }

    /**
     * 显示字符串资源
     */
    @JvmStatic
    fun showRes(resId: Int) {
        val app = application ?: return
        // The resource text goes through show, so a blank string is dropped and the interceptor
        // still applies.
        show(app.getString(resId))
    }

    /**
     * 同 [show]
     */
    @JvmStatic
    fun i(text: CharSequence?) = show(text)

    /**
     * 同 [show]
     */
    @JvmStatic
    fun showText(text: CharSequence?) = show(text)

    /**
     * 同 [show]
     */
    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    private fun showOnMain(app: Application, text: CharSequence) {
        currentToast?.cancel()
        // With the default style, 25 characters exceed the limit of 20 and show long, while
        // exactly 20 show short. A style duration of LENGTH_LONG makes every toast long.
        val duration = if (style.duration == Toast.LENGTH_LONG || text.length > style.longTextLength) {
            Toast.LENGTH_LONG
        } else {
            Toast.LENGTH_SHORT
        }
        val toast = Toast.makeText(app, text, duration)
        toast.setGravity(style.gravity, style.xOffset, style.yOffset)
        toast.show()
        currentToast = toast
    }
}

/**
 * Toast 显示前的拦截
 */
fun interface ToastInterceptor {
    /**
     * @return true 时不显示
     */
    fun intercept(text: CharSequence): Boolean
}

/**
 * Toast 样式：位置、偏移、时长
 */
class ToastStyle(
    var gravity: Int = Gravity.CENTER,
    var xOffset: Int = 0,
    var yOffset: Int = 0,
    // Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
    var duration: Int = Toast.LENGTH_SHORT,
    // 文字超过这个长度时使用长时长
    var longTextLength: Int = 20
)
