package com.priretec.funverse

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.ui.login.LoginActivity
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Videos are fetched by FileDownloader through its own service; Robolectric binds a service only
 * to a binder it is given, so the library's service is created and handed over.
 */
fun connectDownloadService() {
    val type = com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService::class.java
    val app = RuntimeEnvironment.getApplication()
    val binder = Robolectric.buildService(type).create().get().onBind(android.content.Intent(app, type))
    shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, type), binder)
}

/**
 * The next screen the app started, checked to be [type] and created from the app's own intent
 * (route extras included), as Android would start it.
 */
fun <T : Activity> startedScreen(type: Class<T>, seconds: Long = 10): T = WalletSteps.startedController(type, seconds).get()

/** The screens started through these steps; StandIns ends them as the test ends. */
val startedScreens = ArrayList<ActivityController<*>>()

/** Whether [view] shows with a size, its centre on the screen. */
fun onScreen(view: View): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    val screen = view.resources.displayMetrics
    return view.isShown && view.width > 0 && view.height > 0 &&
        at[0] + view.width / 2 in 0 until screen.widthPixels && at[1] + view.height / 2 in 0 until screen.heightPixels
}

/**
 * Taps [view] as a finger does: it must be on the screen, and the touch goes to its window at the
 * view's centre, to whatever is drawn there.
 */
fun tap(view: View) {
    assertTrue("$view is not on the screen", onScreen(view))
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Asserts that a user can read [text] where it stands: its colour against the colour that lies most
 * under it (the window drawn once more with the text see-through) by a contrast ratio of 3 or more.
 * The test class draws for real (GraphicsMode NATIVE).
 */
fun assertReadable(text: TextView) {
    assertTrue("$text is not on the screen", onScreen(text))
    val root = text.rootView
    val at = IntArray(2).also { text.getLocationInWindow(it) }
    val window = Rect(0, 0, root.width, root.height)
    val area = Rect(at[0], at[1], at[0] + text.width, at[1] + text.height).apply { intersect(window) }
    val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    val colors = text.textColors
    text.setTextColor(Color.TRANSPARENT)
    root.draw(Canvas(shot))
    text.setTextColor(colors)
    // What lies under is taken as opaque, as the window's own drawing is.
    val under = IntArray(area.width() * area.height())
        .also { shot.getPixels(it, 0, area.width(), area.left, area.top, area.width(), area.height()) }
        .toList().groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key or Color.BLACK
    val ink = ColorUtils.compositeColors(text.currentTextColor, under)
    val ratio = ColorUtils.calculateContrast(ink, under)
    assertTrue("'${text.text}' in #%06X on #%06X: ratio %.2f".format(ink and 0xFFFFFF, under and 0xFFFFFF, ratio), ratio >= 3)
}

/** The class name of the next screen the app started, or null when none starts in [seconds]. */
fun nextScreenName(seconds: Long = 10): String? {
    val app = RuntimeEnvironment.getApplication()
    waitFor(seconds) { shadowOf(app).peekNextStartedActivity() != null }
    return shadowOf(app).nextStartedActivity?.component?.className
}

/** Logs in on the app's login screen with account and password; answers the intent of the screen it opens. */
fun logIn(account: String, password: String): android.content.Intent {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<android.widget.EditText>(R.id.etAccount).setText(account)
    login.findViewById<android.widget.EditText>(R.id.etPassword).setText(password)
    login.findViewById<View>(R.id.loginText).performClick()
    val app = RuntimeEnvironment.getApplication()
    assertTrue("login failed", waitFor { UserManager.isLogin() && shadowOf(app).peekNextStartedActivity() != null })
    val next = shadowOf(app).nextStartedActivity
    shadowOf(app).clearNextStartedActivities()
    return next
}

/** The one dialog of type [T] showing on this screen. */
inline fun <reified T : DialogFragment> FragmentActivity.shownDialog(): T {
    waitFor(10) { supportFragmentManager.fragments.any { it is T } }
    return supportFragmentManager.fragments.filterIsInstance<T>().single()
}

/** Clicks view [id] of this dialog and lets the app act on it. */
fun DialogFragment.click(id: Int) {
    requireDialog().findViewById<View>(id).performClick()
    waitFor(1) { false }
}

/**
 * The album: Robolectric's content resolver keeps no files, so the image the app writes for the
 * first picture it inserts is caught in the stream answered here.
 */
fun album(): java.io.ByteArrayOutputStream {
    val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
    resolver.setNextDatabaseIdForInserts(1)
    return java.io.ByteArrayOutputStream().also {
        resolver.registerOutputStream(
            android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), it
        )
    }
}
