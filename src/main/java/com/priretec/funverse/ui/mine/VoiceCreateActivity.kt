/*
 * Starts a new voice in one of two ways: recording directly, or picking an audio file with
 * PictureManager. Both routes open VoiceRecordActivity, and only the picked file passes an
 * audioPath. The click handlers live in the companion object and take the activity as an argument,
 * so they keep no per-instance state.
 */
package com.priretec.funverse.ui.mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityVoiceCreateBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.PictureManager

@Route(path = "/app/VoiceCreateActivity")
class VoiceCreateActivity : MBBaseActivity<ActivityVoiceCreateBinding, MBBaseViewModel>() {

    override fun getPageName(): String = "创建语音"

    override fun getLayoutId(): Int = R.layout.activity_voice_create

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        binding.ivBack.setSingleClick { onBackClick(this, it) }
        binding.btnRecord.setSingleClick { onRecordClick(it) }
        binding.btnUpload.setSingleClick { openAudioPicker(this, it) }
    }

    companion object {

        @JvmStatic
        fun onBackClick(activity: VoiceCreateActivity, view: View) {
            activity.finish()
        }

        /**
         * The view argument is unused, and navigation carries no parameters.
         */
        val onRecordClick = { view: View ->
            "/app/VoiceRecordActivity".navigation()
        }

        /**
         * Chooses the picked file's path: cut but not compressed gives cutPath, compressed (cut or
         * not) gives compressPath, and otherwise realPath. For example, isCut=true and
         * isCompressed=true gives compressPath.
         */
        val onAudioPicked: (localMedia: LocalMedia) -> Unit = { localMedia: LocalMedia ->
            val path: String? = if (localMedia.isCut && !localMedia.isCompressed) {
                // 裁剪过
                localMedia.cutPath
            } else {
                // The second operand can only be true when the first one is, so compress equals
                // isCompressed.
                val compress: Boolean = localMedia.isCompressed || (localMedia.isCut && localMedia.isCompressed)
                // 压缩过,或者裁剪同时压缩过,以最终压缩过文件为准
                if (compress) {
                    localMedia.compressPath
                } else {
                    localMedia.realPath
                }
            }
            "/app/VoiceRecordActivity"
                .withParams("audioPath", path)
                .navigation()
        }
        @JvmStatic
        fun openAudioPicker(activity: VoiceCreateActivity, view: View) {
            // The picker reports its result through onAudioPicked, which starts the navigation.
            PictureManager.openAudio(activity, onAudioPicked)
        }
    }
}
