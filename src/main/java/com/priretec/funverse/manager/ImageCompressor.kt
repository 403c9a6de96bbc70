/*
 * Shrinks an image file by decoding it with a power-of-two subsample toward the width and height
 * limits, then re-encoding it into a new cache temp file, lowering quality in steps of 10 until
 * the output fits the KB limit. compressImage is the core path, and compressImageUri copies a
 * content URI into a JPEG-named temp file and passes it through compressImage. The format comes
 * from the file extension, and the input file is only read, never written.
 */
package com.priretec.funverse.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.priretec.funverse.ext.errorLog

/**
 * 简化的图片压缩工具类 - 使用质量压缩
 */
object ImageCompressor {

    /**
     * 压缩图片文件到指定大小
     *
     * @param context 应用上下文
     * @param imageFile 原始图片文件
     * @param maxSize 最大文件大小（KB）
     * @param maxWidth 最大宽度（像素）
     * @param maxHeight 最大高度（像素）
     * @return 压缩后的文件
     * @throws IOException 如果压缩过程中出现错误
     */
    fun compressImage(
        context: Context,
        imageFile: File,
        maxSize: Int = 2048,
        maxWidth: Int = 1280,
        maxHeight: Int = 1280
    ): File {
        // 检查文件是否存在
        if (!imageFile.exists()) {
            // Thrown before the try block, so callers get FileNotFoundException directly rather
            // than the wrapping IOException.
            throw FileNotFoundException("Image file not found: ${imageFile.path}")
        }

        // 获取图片格式
        val imageFormat = getImageFormat(imageFile)

        // 获取缩放比例并加载图片
        val resizedBitmap = getResizedBitmap(imageFile, maxWidth, maxHeight)

        // 创建临时文件用于保存压缩后的图片
        val compressedFile = createTempImageFile(context, imageFormat)

        // 获取文件原始大小
        val originalSizeKB = imageFile.length() / 1024

        // 初始化质量参数
        var quality = 80 // 起始质量
        // Starts from the original file's size, not the resized bitmap's. Integer division makes
        // 2047 bytes count as 1 KB.
        var currentSizeKB = originalSizeKB

        try {
            // If the original fits, the bitmap is written once at quality 100. Otherwise passes
            // run at 80, 70, … 20, at most seven, and stop at the first that fits, so an image
            // still too large at 20 is returned over the limit. truncate(0) also rewinds the
            // channel, so each pass overwrites the last.
            FileOutputStream(compressedFile).use { stream ->
                // 检查原图是否已经小于目标大小
                if (currentSizeKB <= maxSize) {
                    // 已经小于目标大小，只需要缩放
                    resizedBitmap.compress(imageFormat, 100, stream)
                } else {
                    // 需要进行质量压缩
                    while (quality > 10 && currentSizeKB > maxSize) {
                        // 清空文件内容
                        stream.channel.truncate(0)

                        // 质量压缩
                        resizedBitmap.compress(imageFormat, quality, stream)
                        // Flushing before length() lets the size check see this pass's bytes. PNG
                        // ignores quality, so for PNG every pass gives the same output.
                        stream.flush()

                        // 更新当前文件大小
                        currentSizeKB = compressedFile.length() / 1024

                        // 减小质量参数（渐进式压缩）
                        quality -= 10
                    }
                }
            }

            return compressedFile
        } catch (e: Exception) {
            // 如果出错，删除临时文件
            compressedFile.delete()
            // Any failure inside the try deletes the partial output and is rethrown wrapped in
            // IOException.
            throw IOException("Error while compressing image", e)
        }
    }

    /**
     * 压缩图片 URI 到指定大小
     *
     * @param context 应用上下文
     * @param imageUri 图片 URI
     * @param maxSize 最大文件大小（KB）
     * @param maxWidth 最大宽度（像素）
     * @param maxHeight 最大高度（像素）
     * @return 压缩后的文件，失败时返回 null
     */
    fun compressImageUri(
        context: Context,
        imageUri: Uri,
        maxSize: Int = 2048,
        maxWidth: Int = 1280,
        maxHeight: Int = 1280
    ): File? {
        // 将 URI 转换为文件
        val inputStream = context.contentResolver.openInputStream(imageUri) ?: run {
            "Could not open input stream for URI: $imageUri".errorLog()
            // Only a null stream gives null. Errors from the copy or from compressImage propagate.
            return null
        }

        // 创建临时文件
        val tempFile = createTempImageFile(context, Bitmap.CompressFormat.JPEG)

        // The copy has a .jpeg suffix, so URI content is re-encoded as JPEG. The finally block
        // deletes only this copy, not the returned file.
        try {
            // 将 URI 内容复制到临时文件
            FileOutputStream(tempFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }

            // 压缩图片
            return compressImage(context, tempFile, maxSize, maxWidth, maxHeight)
        } finally {
            // 确保关闭输入流
            inputStream.close()

            // 删除临时文件
            tempFile.delete()
        }
    }

    /**
     * 加载图片并根据指定的最大宽度和高度进行缩放
     */
    private fun getResizedBitmap(imageFile: File, maxWidth: Int, maxHeight: Int): Bitmap {
        // 首先只解析图片尺寸，不加载实际内容
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(imageFile.absolutePath, options)

        // 计算缩放比例
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight)
        // Must be reset, or the second decode would return no bitmap.
        options.inJustDecodeBounds = false

        // 根据计算的缩放比例加载图片
        return BitmapFactory.decodeFile(imageFile.absolutePath, options)
    }

    /**
     * 计算缩放比例
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Example: 4000x3000 with 1280x1280 gives halves 2000x1500. Factor 1 passes and factor
            // 2 fails, since 1000 < 1280. The method returns 2, so the bitmap decodes at
            // 2000x1500, still above the limit.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * 创建临时图片文件
     */
    private fun createTempImageFile(context: Context, format: Bitmap.CompressFormat): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The prefix says JPEG for every format; only the suffix follows format.
        val fileName = "JPEG_${timeStamp}_"
        val storageDir = context.cacheDir
        return File.createTempFile(
            fileName,
            ".${format.name.lowercase(Locale.getDefault())}",
            storageDir
        ).apply {
            deleteOnExit() // 确保应用退出时删除临时文件
        }
    }

    /**
     * 根据文件扩展名获取图片格式
     */
    private fun getImageFormat(file: File): Bitmap.CompressFormat {
        val fileName = file.name.lowercase(Locale.getDefault())
        return when {
            // Matching uses the lowercased name, so .JPG counts. The .jpeg temp files map back to
            // JPEG.
            fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") -> Bitmap.CompressFormat.JPEG
            fileName.endsWith(".png") -> Bitmap.CompressFormat.PNG
            fileName.endsWith(".webp") -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG // 默认使用 JPEG
        }
    }
}
