/*
 * Stand-in for the Volcengine speech SDK's entry point
 * (com.bytedance.speech.speechengine.SpeechEngineGenerator), which no package registry serves.
 * It hands out engines of the stand-in [SpeechEngine]; no native library is loaded.
 */
package com.bytedance.speech.speechengine

import android.app.Application
import android.content.Context

object SpeechEngineGenerator {

    @Volatile
    private var application: Application? = null

    /** Prepares the SDK's environment once per process; true when done. */
    @JvmStatic
    fun PrepareEnvironment(context: Context, application: Application): Boolean {
        this.application = application
        return true
    }

    /** A new engine each call: the app keeps one for recognition and one for synthesis. */
    @JvmStatic
    fun getInstance(): SpeechEngine = SpeechEngine()
}
