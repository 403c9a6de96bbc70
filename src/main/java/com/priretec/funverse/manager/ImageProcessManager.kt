/*
 * Takes an image path through compression, upload, an optional compliance check and optional text
 * extraction, and ends with one PendingImage or an error message. Each stage hands off through a
 * callback to the next private handler. Every progress value and result is posted to the main
 * thread. Progress reads 5, 25, 25–55 during upload, then 60, 75 and 100, with -1 on upload or
 * compliance failure. processAsync wraps the same chain for coroutines by blocking an IO thread
 * until the result arrives.
 */
package com.priretec.funverse.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageProcessManager {

    private fun notifyProgress(
        progressCallback: (Int) -> Unit,
        progress: Int
    ) {
        progressCallback.invoke(progress)
    }

    private fun postProgress(
        mainHandler: Handler,
        progressCallback: (Int) -> Unit,
        progress: Int
    ) {
        mainHandler.post { notifyProgress(progressCallback, progress) }
    }

    private fun deliverResult(
        callback: (PendingImage?, String?) -> Unit,
        pendingImage: PendingImage?,
        errorMessage: String?
    ) {
        callback.invoke(pendingImage, errorMessage)
    }

    private fun reportUploadProgress(
        progressCallback: ((Int) -> Unit)?,
        percent: Double
    ) {
        // For a fraction from 0.0 to 1.0 this maps the upload into 25–55. For example, 0.5 gives
        // 25 + 15 = 40.
        val scaledProgress = 25 + (percent * 30).toInt()
        progressCallback?.invoke(scaledProgress)
    }

    private fun postResult(
        mainHandler: Handler,
        callback: (PendingImage?, String?) -> Unit,
        pendingImage: PendingImage?,
        errorMessage: String?
    ) {
        mainHandler.post { deliverResult(callback, pendingImage, errorMessage) }
    }

    private fun onUploaded(
        progressCallback: ((Int) -> Unit)?,
        callback: (PendingImage?, String?) -> Unit,
        options: ImageProcessOptions,
        context: Context,
        imageFormat: String,
        uploadedUrl: String?
    ) {
        // A null URL means the upload failed. Progress -1 marks the failure, and the chain stops
        // before the compliance and text steps.
        if (uploadedUrl == null) {
            progressCallback?.invoke(-1)
            callback.invoke(null, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25")
            return
        }
        progressCallback?.invoke(60)
        if (options.enableComplianceCheck) {
            AIImageManager.checkCompliance(
                uploadedUrl,
                options.compliancePrompt
            ) { isCompliant, errorMessage ->
                onComplianceChecked(
                    progressCallback,
                    callback,
                    context,
                    uploadedUrl,
                    imageFormat,
                    options,
                    isCompliant,
                    errorMessage
                )
            }
        } else {
            // With the check disabled, progress goes from 60 straight to 75.
            progressCallback?.invoke(75)
            proceedToGetImageText(context, uploadedUrl, imageFormat, options, progressCallback, callback)
        }
    }

    private fun onComplianceChecked(
        progressCallback: ((Int) -> Unit)?,
        callback: (PendingImage?, String?) -> Unit,
        context: Context,
        uploadedUrl: String,
        imageFormat: String,
        options: ImageProcessOptions,
        isCompliant: Boolean,
        errorMessage: String?
    ) {
        if (!isCompliant) {
            progressCallback?.invoke(-1)
            // The checker's own message is used when present; the fixed message is used only
            // otherwise.
            callback.invoke(null, errorMessage ?: "\u56fe\u7247\u5408\u89c4\u6821\u9a8c\u5931\u8d25")
            return
        }
        progressCallback?.invoke(75)
        proceedToGetImageText(context, uploadedUrl, imageFormat, options, progressCallback, callback)
    }

    private fun onTextExtracted(
        progressCallback: ((Int) -> Unit)?,
        callback: (PendingImage?, String?) -> Unit,
        uploadedUrl: String,
        imageFormat: String,
        text: String?
    ) {
        progressCallback?.invoke(100)
        // A null text still gives a successful PendingImage with empty text, so a failed
        // extraction here is not reported as an error.
        val pendingImage = if (text != null) {
            PendingImage(
                uploadedUrl,
                text,
                imageFormat
            )
        } else {
            PendingImage(
                uploadedUrl,
                "",
                imageFormat
            )
        }
        callback.invoke(pendingImage, null)
    }

    private fun proceedToGetImageText(
        context: Context,
        uploadedUrl: String,
        imageFormat: String,
        options: ImageProcessOptions,
        progressCallback: ((Int) -> Unit)?,
        callback: (PendingImage?, String?) -> Unit
    ) {
        if (options.enableGetImageText) {
            AIImageManager.getImageText(uploadedUrl) { text ->
                onTextExtracted(progressCallback, callback, uploadedUrl, imageFormat, text)
            }
        } else {
            // With extraction off, the result is delivered at once with empty text.
            progressCallback?.invoke(100)
            callback.invoke(
                PendingImage(
                    uploadedUrl,
                    "",
                    imageFormat
                ),
                null
            )
        }
    }

    private fun setResultAndRelease(
        resultRef: Ref.ObjectRef<PendingImage?>,
        latch: CountDownLatch,
        result: PendingImage?,
        errorMessage: String?
    ) {
        // errorMessage is dropped, so processAsync returns only null on any failure. The ref is
        // set before countDown so that the waiting thread sees it after await returns.
        resultRef.element = result
        latch.countDown()
    }

    fun process(
        context: Context,
        path: String,
        options: ImageProcessOptions = ImageProcessOptions(),
        progressCallback: ((Int) -> Unit)? = null,
        callback: (PendingImage?, String?) -> Unit
    ) {
        // Every caller-facing callback goes through this handler. Callers get progress and results
        // on the main thread, whatever thread the uploader or checker calls back on.
        val mainHandler = Handler(Looper.getMainLooper())

        val wrappedCallback: (PendingImage?, String?) -> Unit = { pendingImage, errorMessage ->
            postResult(mainHandler, callback, pendingImage, errorMessage)
        }

        val wrappedProgressCallback: ((Int) -> Unit)? = progressCallback?.let { cb ->
            { progress: Int -> postProgress(mainHandler, cb, progress) }
        }

        val imageFile = File(path)
        if (!imageFile.exists()) {
            // A missing file is reported without a -1 progress value.
            wrappedCallback(null, "\u6587\u4ef6\u4e0d\u5b58\u5728")
            return
        }

        // The format comes from the original name: jpeg or no extension becomes jpg, and anything
        // else is lowercased, so PNG becomes png.
        val imageFormat = imageFile.extension.lowercase().let {
            if (it == "jpeg") "jpg" else it.ifEmpty { "jpg" }
        }

        wrappedProgressCallback?.invoke(5)

        val compressedFile = try {
            // Only maxSize comes from options; width and height keep compressImage's 1280
            // defaults. If compression throws, the original file is uploaded unchanged.
            ImageCompressor.compressImage(context, imageFile, options.maxSize)
        } catch (e: Exception) {
            imageFile
        }
        wrappedProgressCallback?.invoke(25)

        QiniuManager.uploadImage(
            compressedFile,
            { percent -> reportUploadProgress(wrappedProgressCallback, percent) },
            { uploadedUrl ->
                onUploaded(
                    wrappedProgressCallback,
                    wrappedCallback,
                    options,
                    context,
                    imageFormat,
                    uploadedUrl
                )
            }
        )
    }

    suspend fun processAsync(
        context: Context,
        path: String,
        options: ImageProcessOptions = ImageProcessOptions()
    ): PendingImage? = withContext(Dispatchers.IO) {
        // 结果通过主线程回调送达，等待期间不能阻塞主线程
        val resultRef = Ref.ObjectRef<PendingImage?>()
        val latch = CountDownLatch(1)
        process(
            context = context,
            path = path,
            options = options,
            progressCallback = null,
            callback = { result, errorMessage ->
                setResultAndRelease(resultRef, latch, result, errorMessage)
            }
        )
        // await has no timeout, so this IO thread stays blocked until process posts a result
        // through the main-thread handler.
        latch.await()
        resultRef.element
    }
}
