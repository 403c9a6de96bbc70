package com.priretec.funverse.manager

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.xy.common.ext.debugLog

/**
 * 相册选择、图片预览、音频选择（PictureSelector）
 */
object PictureManager {

    /**
     * 打开相册选择一张图片（不显示拍照入口）；取消时回调空列表
     */
    fun openAlbum(activity: FragmentActivity, callback: (ArrayList<LocalMedia>) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    "openAlbum result size = ${result.size}".debugLog("PictureManager")
                    callback(result)
                }

                override fun onCancel() {
                    callback(arrayListOf())
                }
            })
    }

    /**
     * 全屏预览一张网络或本地图片
     */
    fun preViewImage(activity: FragmentActivity, url: String) {
        preViewImage(activity, 0, arrayListOf(LocalMedia.generateHttpAsLocalMedia(url)))
    }

    /**
     * 全屏预览一组图片，从第 position 张开始；position 越界时从第一张开始
     */
    fun preViewImage(activity: FragmentActivity, position: Int, list: ArrayList<LocalMedia>) {
        if (list.isEmpty()) return
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideEngine)
            .isHidePreviewDownload(true)
            .startActivityPreview(position.takeIf { it in list.indices } ?: 0, false, list)
    }

    /**
     * 选择一个音频文件；取消时不回调
     */
    fun openAudio(activity: FragmentActivity, callback: (LocalMedia) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofAudio())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.firstOrNull()?.let(callback)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * PictureSelector 的图片加载引擎（Glide）
     */
    private object GlideEngine : ImageEngine {

        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(CenterCrop(), RoundedCorners(8)).into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) return
            Glide.with(context).resumeRequests()
        }
    }
}
