/*
 * ARouter injector that fills the activity's @JvmField fields from the launching intent. Each of
 * id, remainingCount, voiceType, voicePlatform and voiceId is read as a string extra, and the
 * field keeps its current value when the intent has no extras or lacks that key.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RingChallengePlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService
        // inject expects a RingChallengePlayActivity; any other target throws a
        // ClassCastException.
        val activity = target as RingChallengePlayActivity
        activity.id = if (activity.intent.extras == null) activity.id else activity.intent.extras!!.getString("id", activity.id)
        activity.remainingCount = if (activity.intent.extras == null) activity.remainingCount else activity.intent.extras!!.getString("remainingCount", activity.remainingCount)
        activity.voiceType = if (activity.intent.extras == null) activity.voiceType else activity.intent.extras!!.getString("voiceType", activity.voiceType)
        activity.voicePlatform = if (activity.intent.extras == null) activity.voicePlatform else activity.intent.extras!!.getString("voicePlatform", activity.voicePlatform)
        activity.voiceId = if (activity.intent.extras == null) activity.voiceId else activity.intent.extras!!.getString("voiceId", activity.voiceId)
    }
}
