package com.priretec.funverse

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.priretec.funverse.manager.DataStoreManager
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * The start command of the README: the host's part, and no more. It boots the app under
 * Robolectric with the stand-in backend running and the app's server setting pointed at it,
 * starts the launcher activity from the launcher intent, follows each screen that the app opens
 * (as Android would start it), and shows the screen reached: the activity's name, its visible
 * texts (and those of a dialog on it), and a PNG under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val backend = BackendServer()
        DataStoreManager.customDomain = backend.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            val seconds = (System.getProperty("start.seconds") ?: "6").toLong()
            while (intent != null) {
                activity = launch(intent)
                intent = null
                val until = System.currentTimeMillis() + seconds * 1000
                while (intent == null && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                    Thread.sleep(50)
                    intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
                }
            }
            show(activity!!)
        } finally {
            backend.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.name}")
        val roots = mutableListOf(activity.window.decorView)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNullTo(roots) { it.dialog?.window?.decorView }
        }
        roots.forEach { root -> texts(root).forEach { println("  $it") } }
        val root = roots.last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
