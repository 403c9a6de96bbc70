/*
 * Gathers page-view data for one activity through annotated lifecycle callbacks. On create, it
 * takes the title of the activity that ActivityManager.getLastTwo() returns and uses it as the
 * previous page. It then writes its own title into its intent so that later pages can read it. It
 * builds an event that includes fields parsed from a JSON extra. Each resume and pause pair adds
 * to the visible time, and destroy builds a second event that carries that total.
 */
package com.xy.xframework.observer

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alibaba.fastjson.JSON
import com.xy.common.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager

import org.json.JSONObject

class ActivityLifecycleObserver(var activity: Activity, var page: String) : LifecycleObserver {
    var startTime:Long = 0
    /**
     * Milliseconds summed over every resume and pause span, for example 1000→4000 plus 10000→12000
     * gives 5000.
     */
    var viewDuration:Long = 0

    var prevPage = ""
    var prevPageCode = ""
    var pageCode = ""

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // If nothing is returned or the lookup throws, prevPage and prevPageCode stay empty
        // strings and onCreate goes on.
        try {
            val lastTwo = ActivityManager.getLastTwo()
            prevPageCode = lastTwo?.javaClass?.simpleName ?: ""
            prevPage = lastTwo?.intent?.getStringExtra("xyPageTitle") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stored under the same key it reads from, so the next page's observer picks this title up
        // as its prevPage.
        activity.intent.putExtra("xyPageTitle", page)
        pageCode = activity.javaClass.simpleName

        debugLog("page = $page, pageCode = $pageCode, prevPage = $prevPage, prevPageCode = $prevPageCode, pageLevel = 1", "ActivityLifecycleObserver")
        val event = JSONObject()
        event.put("page", page)
        event.put("page_code", pageCode)
        event.put("page_level", 1)
        event.put("prev_page", prevPage)
        event.put("prev_page_code", prevPageCode)

        try {
            val map = activity.intent.getStringExtra("pageViewExtend")
            if (!map.isNullOrEmpty()) {
                val dictionary = JSON.parseObject(map)
                // JSONObject.put replaces an existing key, so an extension entry named "page"
                // overrides the value set above. Malformed JSON is caught below.
                dictionary?.entries?.forEach {
                    event.put(it.key, it.value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Adds only the time since the most recent resume, so repeated pauses accumulate rather
        // than overwrite.
        viewDuration += System.currentTimeMillis() - startTime
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        debugLog("page = $page, pageCode = $pageCode, prevPage = $prevPage, prevPageCode = $prevPageCode, pageLevel = 1 , viewDuration = $viewDuration")
        val event = JSONObject()
        event.put("page", page)
        event.put("page_code", pageCode)
        event.put("page_level", 1)
        event.put("prev_page", prevPage)
        event.put("prev_page_code", prevPageCode)
        event.put("view_duration", viewDuration)
    }
}
