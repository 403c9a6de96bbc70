package com.priretec.funverse.ui.chat

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AIImageManager
import com.priretec.funverse.manager.ImageCompressor
import com.priretec.funverse.manager.PendingImage
import com.priretec.funverse.manager.QiniuManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.dialog.UnlockRobotDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.util.FileUtil
import toast.ToastUtil
import java.io.File

/**
 * Callers must be on API 26 or higher, because the annotation covers the whole class.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

    /**
     * Stays null until an image has passed upload, compliance check and description. A later
     * successful image overwrites it.
     */
    private var pendingImage: PendingImage? = null
    var robotBean: AiRobotBean? = null

    companion object {
        /**
         * Compliance failures are shown as this prefix, a colon, then the reason returned by the
         * check.
         */
        const val IMAGE_COMPLIANCE_PREFIX = "图片未通过合规校验"
        const val IMAGE_UPLOAD_FAILED = "图片上传失败"
    }

    /**
     * 执行上传和解锁操作
     */
    private fun performUploadAndUnlock(hdPath: String) {
        val aiRobot = robotBean
        val videoCreateStatus = aiRobot?.video_create_status
        // The direct path is only considered when the robot is null, its status is null, or its
        // status is not 0. A status of 0 always goes to the unlock dialog.
        if (aiRobot == null || videoCreateStatus == null || videoCreateStatus != 0) {
            val bean = robotBean
            // 视频未被禁用时直接上传并解锁创建，不弹出解锁弹窗
            if (bean != null && bean.video_disable == 0) {
                showLoading("正在上传图片...")
                // The uploaded key is only checked for null here. unlockRobotCreate is called with
                // the robot id alone.
                FileUtil.uploadImg(hdPath, maxSize = 300, block = {
                    if (it == null) {
                        dismissLoading()
                        ToastUtil.i(IMAGE_UPLOAD_FAILED)
                        return@uploadImg
                    }
                    dismissLoading()
                    showLoading("正在解锁视频...")
                    Request.unlockRobotCreate(robotBean?.id.toString()).request(
                        viewModel,
                        onError = {
                            dismissLoading()
                            ToastUtil.i(it.message)
                        },
                        block = {
                            runOnUiThread {
                                showLoading("正在初始化对话...")
                                robotBean?.let {
                                    viewModel.initConversation(
                                        it.id,
                                        USER_PROFILE,
                                        null
                                    )
                                }

                            }
                        }
                    )
                })
                // Returning here keeps the unlock dialog from also being shown after the direct
                // path.
                return
            }
        }
        // Reached when the status is 0, when video_disable is not 0, or when there is no robot.
        val dialog = UnlockRobotDialog.newInstance(robotBean)
        dialog.setBlock {
            // Only a block value of 1 starts the upload. Any other value leaves the dialog's
            // result unused.
            if (it == 1) {
                showLoading("正在上传图片...")
                FileUtil.uploadImg(hdPath, maxSize = 300) { key ->
                    if (key == null) {
                        dismissLoading()
                        ToastUtil.i(IMAGE_UPLOAD_FAILED)
                        return@uploadImg
                    }
                    dismissLoading()
                    showLoading("正在解锁视频...")
                    // Unlike the direct path, the uploaded key is passed along with the robot id.
                    Request.unlockRobotVideo(robotBean?.id.toString(), key)
                        .request(
                            viewModel,
                            onError = {
                                dismissLoading()
                                when (it.code) {
                                    // Code 4002 opens the insufficient-balance dialog instead of a
                                    // toast. All other errors show the message.
                                    4002 -> {
                                        val dialog = ConfirmRobotDialog.newInstance(
                                            title = "支付失败!",
                                            desc = "当前钻石余额不足，请充值后进行支付！",
                                            iconResId = R.drawable.ic_fail_avatar,
                                            confirmText = "去充值"
                                        )
                                        // Only button type 1 navigates to the recharge screen.
                                        dialog.setBtnBlock { type ->
                                            if (type == 1) {
                                                "/app/MyDiamondActivity".navigation()
                                            }
                                        }
                                        dialog.show()
                                    }
                                    else -> {
                                        ToastUtil.i(it.message)
                                    }
                                }
                            },
                            block = {
                                runOnUiThread {
                                    showLoading("正在初始化对话...")
                                    robotBean?.let {
                                        //视频生成成功以后，开始初始化会话，会话初始化成功以后再将视频和消息发送
                                        viewModel.initConversation(
                                            it.id,
                                            USER_PROFILE,
                                            null
                                        )
                                    }

                                }
                            }
                        )
                }
            }
        }
        dialog.show(this@ChatActivity)
    }


    /**
     * 处理图片消息
     */
    private fun processImageMessage(path: String) {
        // 1. 将路径转换为文件
        val file = File(path)

        // A missing file returns before any loading UI is shown, so nothing is left visible.
        if (!file.exists()) {
            // 文件不存在
            return
        }

        // 2. 获取文件扩展名
        val extension = file.extension.lowercase()
        // The extension is lowercased first. "a.JPEG" gives "jpg", a name without an extension
        // gives "jpg", and "a.png" gives "png".
        val fileExtension = if (extension == "jpeg") "jpg" else extension.ifEmpty { "jpg" }

        binding.clImgLoading.visibility = View.VISIBLE
        val previewView = binding.ivImgLoadingPreview
        previewView.loadImage(path)

        // 显示进度条
        binding.pbImgLoading.visibility = View.VISIBLE
        binding.vImgLoadingMask.visibility = View.VISIBLE
        binding.pbImgLoading.progress = 0
        // The block runs off the main thread, so every view change below goes through
        // runOnUiThread or withContextMain.
        lifecycleScope.launchIOCatch(
            onError = {
                withContextMain {
                    processImageMessageFailure(it)
                }
            },
            block = {
                // 步骤1: 压缩图片 (0-25%)
                runOnUiThread {
                    binding.pbImgLoading.progress = 10
                }

                val compressedFile = try {
                    // A compression exception is caught here, so it never reaches onError. The
                    // upload continues with the original file.
                    ImageCompressor.compressImage(this@ChatActivity, file, 200)
                } catch (e: Exception) {
                    file // 压缩失败，使用原图
                }

                runOnUiThread {
                    binding.pbImgLoading.progress = 25
                }

                QiniuManager.uploadImage(
                    imageFile = compressedFile,
                    onProgress = { progress ->
                        // 更新进度：25%到75%
                        val totalProgress = 25 + (progress * 50).toInt()
                        runOnUiThread {
                            // A fraction of 0.5 gives 25 + 25 = 50. toInt truncates, so 0.999
                            // gives 74, and 75 is only set after the upload finishes.
                            binding.pbImgLoading.progress = totalProgress
                        }
                    }
                ) { imageUrl ->
                    if (imageUrl == null) {
                        // 上传失败，隐藏加载状态并提示
                        runOnUiThread {
                            binding.clImgLoading.visibility = View.GONE
                            ToastUtil.i(IMAGE_UPLOAD_FAILED)
                        }
                        return@uploadImage
                    }

                    // 步骤3: 开始合规检查 (75-90%)
                    runOnUiThread {
                        binding.pbImgLoading.progress = 75
                    }

                    // 先进行合规检查
                    AIImageManager.checkCompliance(imageUrl) { isCompliant, reason ->
                        if (!isCompliant) {
                            // 合规检查失败
                            runOnUiThread {
                                binding.clImgLoading.visibility = View.GONE
                                ToastUtil.i("$IMAGE_COMPLIANCE_PREFIX: $reason")
                            }
                            return@checkCompliance
                        }

                        // 步骤4: 获取图片描述 (90-100%)
                        runOnUiThread {
                            binding.pbImgLoading.progress = 90
                        }

                        AIImageManager.getImageText(imageUrl) { aiText ->
                            runOnUiThread {
                                binding.pbImgLoading.progress = 100
                                // 进度条消失
                                binding.pbImgLoading.visibility = View.GONE
                                binding.vImgLoadingMask.visibility = View.GONE

                                // The progress bar and mask are already hidden at this point, so a
                                // failure only needs to hide the container.
                                if (aiText == null) {
                                    // AI 描述获取失败，也显示失败状态
                                    binding.clImgLoading.visibility = View.GONE
                                    ToastUtil.i("获取图片描述失败")
                                    return@runOnUiThread
                                }
                                // Only stored after upload, compliance and description have all
                                // succeeded.
                                pendingImage = PendingImage(
                                    hdUrl = imageUrl,
                                    aiText = aiText,
                                    extension = fileExtension
                                )

                                ToastUtil.i("图片上传成功")
                                // Focusing the input lets the user type the text that goes with
                                // the pending image.
                                binding.etContent.requestFocus()
                                KeyboardUtils.showKeyboard(binding.etContent)
                            }
                        }

                    }
                }
            })
    }


}
