/*
 * Clickable span used for the creator agreement text. A tap opens the web screen with the title
 * "创作者协议" and safetyUrl as the page to load.
 */
package com.priretec.funverse.ui.airobot

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.xmxyxl.funverse.R
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams

class UserAgreementClickSpan(
    private val safetyUrl: String,
    private val activity: CreateRobotActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        "/app/WebNativeActivity"
            .withParams("title", "创作者协议")
            .withParams("url", safetyUrl)
            .navigation()
    }

    override fun updateDrawState(paint: TextPaint) {
        // The text is drawn white, using the activity's resources, and the underline that
        // ClickableSpan draws by default is removed.
        paint.color = activity.resources.getColor(R.color.white)
        paint.isUnderlineText = false
    }
}
