/*
 * Collects the app's file helpers: appending and overwriting text or bytes, copying single files
 * and directory trees, emptying cache directories, reading file and asset text, building storage
 * paths, checking whether a string or URI names a usable file, saving a video into the DCIM album,
 * and downloading or uploading media. The two download methods wrap FileDownloader's listener
 * callbacks in a suspending coroutine with a timeout, so callers get a File or a Boolean back
 * instead of callbacks. Many methods catch exceptions, print them and return false, an empty
 * string or null rather than throwing. The object holds no fields, so calls do not depend on each
 * other's order.
 */
package com.priretec.funverse.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.webkit.URLUtil
import androidx.annotation.RequiresApi
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.xy.common.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.MyApplication
import com.priretec.funverse.ext.fileExt
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.ImageCompressor
import com.priretec.funverse.network.Request
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object FileUtil {

    /**
     * Opens the file in append mode and writes content followed by a line separator; missing
     * parent directories are created first, and IOExceptions are printed and swallowed.
     */
    fun appendToFile(content: String, filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                Log.d("FileUtil", "appendToFile:Create the file:$filePath")
                file.parentFile.mkdirs()
            }
            // The second argument selects append mode, and the writer creates the file if it does
            // not exist yet.
            val fileWriter = FileWriter(file, true)

            val bufWriter = PrintWriter(fileWriter)
            bufWriter.println(content)
            bufWriter.flush()
            bufWriter.close()
            fileWriter.flush()
            fileWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Both cache directories go through deleteFile, which empties a directory but keeps it. The
     * external one is touched only while external storage reports MEDIA_MOUNTED.
     */
    fun clearAllCache(context: Context) {
        try {
            deleteFile(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteFile(context.externalCacheDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false when the path is missing or an exception is caught. Otherwise it returns
     * whatever deleteFile reports for that path.
     */
    fun clearAppData(context: Context): Boolean {
        try {
            val packageName = context.packageName
            val dataPath = "data/data/$packageName"
            val file = File(dataPath)
            return if (!file.exists()) {
                false
            } else deleteFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true only when the source is an existing, readable regular file and the byte copy
     * finishes without an exception. An unusable source returns false without opening the target.
     * An existing target is truncated and overwritten.
     */
    fun copyFile(oldFilePath: String, newFilePath: String): Boolean {
        try {
            val file = File((oldFilePath))
            if (file.exists() && file.isFile && file.canRead()) {
                FileInputStream(oldFilePath).use { inputStream ->
                FileOutputStream(newFilePath).use { fileOutputStream ->
                var byteRead: Int
                val buffer = ByteArray(1024)
                // read returns the count actually filled or -1 at the end, so the last chunk is
                // written exactly. For example, a 2500-byte file is copied as 1024, 1024 and 452
                // bytes.
                while (-1 != inputStream.read(buffer).also { byteRead = it }) {
                    fileOutputStream.write(buffer, 0, byteRead)
                }
                fileOutputStream.flush()
                }
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }

    /**
     * Creates the target directory if needed, then copies each entry of the source, recursing into
     * subdirectories with both paths extended by the entry name.
     */
    fun copyFileDirs(oldFilePath: String, newFilePath: String): Boolean {
        try {
            val newFileDir = File(newFilePath)
            if (!newFileDir.exists()) {
                val res = newFileDir.mkdirs()
                if (!res) {
                    return false
                }
            }
            val oldFileDir = File(oldFilePath)
            // If the source is not a listable directory, list() yields null and the loop's access
            // throws. The catch below turns that into false.
            val files = oldFileDir.list()
            for (i in files.indices) {
                // A separator is added only when the source path lacks a trailing one, so both "a"
                // and "a/" resolve the entry "x" to "a/x".
                val fs =
                    if (oldFilePath.endsWith(File.separator)) File(oldFilePath + files[i]) else File(
                        oldFilePath + File.separator + files[i]
                    )
                if (fs.isDirectory) {
                    copyFileDirs("$oldFilePath/" + files[i], "$newFilePath/" + files[i])
                } else {
                    // The first entry that is missing, not a regular file or unreadable stops the
                    // whole copy with false. Files already copied stay in the target.
                    if (!fs.exists()) {
                        return false
                    }
                    if (!fs.isFile) {
                        return false
                    }
                    if (!fs.canRead()) {
                        return false
                    }
                    var byteRead: Int
                    val file = File(fs.path)
                    FileInputStream(file).use { inputStream ->
                    FileOutputStream("$newFilePath/" + file.name).use { fileOutputStream ->
                    val buffer = ByteArray(1024)
                    while (inputStream.read(buffer).also { byteRead = it } != -1) {
                        fileOutputStream.write(buffer, 0, byteRead)
                    }
                    fileOutputStream.flush()
                    }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Uses Android's Base64 with DEFAULT flags. Malformed input makes decode throw
     * IllegalArgumentException, which is not caught here.
     */
    fun decodeBase64ToBytes(encoded: String): ByteArray {
        return android.util.Base64.decode(encoded, android.util.Base64.DEFAULT)
    }

    /**
     * Returns the cache file for the URL, downloading it first when it is absent or empty. Returns
     * null if the download errors or does not complete within 20 seconds.
     */
    suspend fun downFileWithResult(mContext: Context, imgUrl: String) : File? {
        var cacheResultPath : File? = null
        val tempCacheFile = getNewCacheFile(imgUrl)
        // A zero-length file counts as missing, so it is downloaded again rather than returned.
        if (!tempCacheFile.exists() || tempCacheFile.length() <= 0) {
            FileDownloader.setup(mContext)
            val urlHandler = FileDownloader.getImpl().create(imgUrl).setPath(tempCacheFile.path)
            // On timeout the block yields null and the cancellation handler pauses the task.
            // cacheResultPath then stays null.
            withTimeoutOrNull(20000){
                // The listener may fire more than once, and a continuation throws when
                // resumed twice. The try blocks around resume keep that from escaping the
                // callback.
                suspendCancellableCoroutine<Int> { continuation ->
                    continuation.invokeOnCancellation { urlHandler.pause() }
                    // The identity Accept-Encoding asks the server for an uncompressed body, and
                    // the fixed User-Agent string is sent with the request.
                    urlHandler
                        .addHeader("Accept-Encoding", "identity")
                        .addHeader(
                            "User-Agent",
                            "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36"
                        )
                        .setListener(object : FileDownloadLargeFileListener() {
                            override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("----使用downFile下载-------","downFile")
                                debugLog("pending:soFarBytes($soFarBytes),totalBytes($totalBytes)","downFile")
                            }

                            override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("progress $soFarBytes/$totalBytes","downFile")
                            }

                            // A pause only logs and never resumes the continuation, so a paused
                            // download ends through the timeout.
                            override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                                debugLog("paused $soFarBytes/$totalBytes","downFile")
                                debugLog("获取文件总长度失败出错，尝试HTTPURLConnection下载","downFile")
                            }

                            // warn also never resumes the continuation, so in that case the caller
                            // waits until the 20-second timeout and gets null.
                            override fun warn(task: BaseDownloadTask) {}

                            override fun completed(task: BaseDownloadTask) {
                                debugLog("completed 1 ","downFile")
                                try{
                                    continuation.resume(0)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }

                            // Resumes with -1, so the result check below leaves cacheResultPath
                            // null.
                            override fun error(task: BaseDownloadTask, e: Throwable) {
                                e.printStackTrace()
                                try {
                                    continuation.resume(-1)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                                debugLog("下载出错，尝试HTTPURLConnection下载","downFile")
                            }
                        }).start()
                }.also {
                    // Only the value 0, sent by completed, marks the cache file as the result. A
                    // result of -1, or null from the timeout, leaves it null.
                    if (it == 0){
                        cacheResultPath = tempCacheFile
                    }
                }
            }
        }else {
            Log.d("FileUtil", "Using cached file: ${tempCacheFile.absolutePath}")
            cacheResultPath = tempCacheFile
        }
        return cacheResultPath
    }

    /**
     * Downloads downloadUrl into targetFile, forcing a fresh download. Returns true on completion
     * or warn, and false on error or timeout. The optional onProgress callback receives whole
     * percentages.
     */
    suspend fun downFileWithStatus(mContext: Context, downloadUrl: String, targetFile:File,
        timeoutMillis: Long = 45000L,
        onProgress: ((Int) -> Unit)? = null): Boolean{

        // The downloader is set up with the application context, and only when its service is not
        // connected yet.
        if (!FileDownloader.getImpl().isServiceConnected){
            FileDownloader.setup(mContext.applicationContext)
        }
        // Timeout or cancellation makes withTimeoutOrNull return null. The elvis branch below maps
        // that to false and logs it.
        return withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { cancellableContinuation ->
                val listener = object : FileDownloadLargeFileListener() {
                    override fun pending(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                        debugLog("Download Pending: ${targetFile.name}", "downFile")
                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                        if (totalBytes > 0) {
                            // Integer percentage computed from the byte counts, for example 512 of
                            // 2048 bytes gives 25. Unknown or zero totals are skipped, which also
                            // avoids dividing by zero.
                            val progress = (soFarBytes * 100 / totalBytes).toInt()
                            onProgress?.invoke(progress)
                        }
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        debugLog("Download Completed: ${targetFile.name}", "downFile")
                        // The isActive guard keeps a second callback, or one arriving after
                        // cancellation, from resuming the continuation again, which would throw.
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(true)
                        }
                    }

                    // Pauses are ignored here. The only pause this method issues comes from the
                    // cancellation handler, after the coroutine has already ended.
                    override fun paused(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {}

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        debugLog("Download Error: ${e?.message}", "downFile")
                        // 失败时删除可能已创建的空文件或损坏文件
                        targetFile.delete()
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(false)
                        }
                    }

                    override fun warn(task: BaseDownloadTask?) {
                        // 警告通常意味着任务已存在或正在运行，视为成功
                        debugLog("Download Warn: Task may already exist. Treating as completed.", "downFile")
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(true)
                        }
                    }
                }

                // setCallbackProgressTimes limits how many progress callbacks the task delivers.
                // setForceReDownload makes it fetch again even when a file already exists at the
                // path.
                val task = FileDownloader.getImpl().create(downloadUrl)
                    .setPath(targetFile.absolutePath)
                    .setListener(listener)
                    .setCallbackProgressTimes(300)
                    .setForceReDownload(true)

                // Registered before start, so a timeout or a caller cancellation always pauses the
                // running task.
                cancellableContinuation.invokeOnCancellation {
                    task.pause()
                    debugLog("Download Cancelled: ${targetFile.name}", "downFile")
                }

                task.start()
            }
        } ?: false.also {
            debugLog("Download Timeout: ${targetFile.name}", "downFile")
        }
    }

    /**
     * Deletes a plain file and returns the result of delete(). A directory has its children
     * deleted recursively and the method returns false, as it also does for null.
     */
    private fun deleteFile(dir: File?): Boolean {
        if (dir != null) {
            if (!dir.isDirectory) {
                return dir.delete()
            }
            // 目录只清空其中内容，目录本身保留
            val children = dir.list()
            // list() returns null when the directory cannot be read. That case is skipped and
            // nothing is deleted.
            if (children != null) {
                for (i in children) {
                    deleteFile(File(dir, i))
                }
            }
        }
        return false
    }

    /**
     * Uses the URL's fileExt as the cache file extension, falling back to "mp4" when it is blank.
     * CacheFileUtil then maps the URL and extension to a file.
     */
    private fun getNewCacheFile(imgUrl: String): File {
        val cacheFileExt = imgUrl.fileExt.ifBlank { "mp4" }
        return CacheFileUtil.getCacheFile(imgUrl, cacheFileExt)
    }

    /**
     * Only joins the internal files directory and the name. It does not check or create anything.
     */
    fun getAppFileNamePath(context: Context, fileName: String): String {
        return context.filesDir.absolutePath + File.separator + fileName
    }

    /**
     * Reads the file as UTF-8 line by line and ends every line with "\n", so "a\r\nb" becomes
     * "a\nb\n". Directories, a missing file or read errors give an empty string, or whatever lines
     * were read before the error.
     */
    fun getFileContent(file: File): String {
        var content = ""
        try {
            if (!file.isDirectory) {
                FileInputStream(file).use { instream ->
                val inputreader = InputStreamReader(
                    instream, "UTF-8"
                )
                val buffreader = BufferedReader(inputreader)
                var line: String? = ""

                //分行读取
                while (buffreader.readLine().also { line = it } != null) {
                    content += line + "\n"
                }
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:The File doesn't not exist.")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("FileUtil", "getFileContent:" + e.message)
        }
        return content
    }

    /**
     * Concatenates the asset's lines with no separator between them, so "a\nb" becomes "ab". Any
     * failure returns an empty string.
     */
    fun getFromAssets(context: Context, fileName: String): String {
        return try {
            InputStreamReader(context.resources.assets.open(fileName)).use { inputReader ->
            val bufReader = BufferedReader(inputReader)
            var line: String? = ""
            var result = ""
            while (bufReader.readLine().also { line = it } != null) result += line
            result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * With external storage mounted, returns <external root>/<filesDir>/<fileName>. Otherwise it
     * returns <internal filesDir>/<fileName> and ignores the filesDir argument. The default empty
     * fileName gives the directory path with a trailing separator.
     */
    fun getStorageFileNamePath(
        context: Context,
        fileName: String = "",
        filesDir: String = context.packageName
    ): String {
        var path = ""
        val rootDir: String
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            rootDir =
                Environment.getExternalStorageDirectory().absolutePath + File.separator + filesDir + File.separator
        } else {
            rootDir = context.filesDir.absolutePath + File.separator
        }
        path = "$rootDir$fileName"
        return path
    }

    /**
     * Null or blank strings are never file addresses. With checkExist false, file URLs and
     * scheme-less paths are accepted without touching the disk. With checkExist true, they must
     * name an existing regular file.
     */
    fun String?.isFileAddress(context: Context, checkExist: Boolean = false): Boolean {
        if (this.isNullOrBlank()) {
            return false
        }
        if (URLUtil.isFileUrl(this)) {
            return if (!checkExist) true else {
                val path = Uri.parse(this).path ?: return false
                val file = File(path)
                file.exists() && file.isFile
            }
        }

        val uri: Uri = Uri.parse(this)
        // A string with no scheme, such as "/sdcard/a.jpg", is treated as a plain filesystem path.
        val scheme = uri.scheme?.lowercase() ?: return if (!checkExist) true else {
            val file = File(this)
            file.exists() && file.isFile
        }

        return when (scheme) {
            // Reached by file URIs that the earlier isFileUrl check did not match, because the
            // scheme is lowercased here.
            ContentResolver.SCHEME_FILE -> if (!checkExist) true else {
                val file = File(uri.path ?: return false)
                file.exists() && file.isFile
            }

            // Content URIs are always probed by opening a read descriptor, whatever checkExist
            // says. A null descriptor or any exception counts as false.
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    context.contentResolver.openFileDescriptor(uri, "r")?.use {
                        true
                    } ?: false
                } catch (e: Exception) {
                    false
                }
            }

            else -> false
        }
    }

    /**
     * Q is API 29. From Q on, the video goes through MediaStore. Before Q, it is copied straight
     * into public DCIM.
     */
    fun saveVideoToAlbum(context: Context, videoFile: String): Boolean {
        return if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveVideoToAlbumBeforeQ(context, videoFile)
        } else {
            saveVideoToAlbumAfterQ(context, videoFile)
        }
    }

    /**
     * Inserts a video row under DCIM/<package name>, copies the file's bytes into it, then clears
     * IS_PENDING. Returns false when the insert yields no URI or an exception is caught.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveVideoToAlbumAfterQ(context: Context, videoFile: String): Boolean {
        try {
            val resolver = context.contentResolver
            val file = File(videoFile)

            // 准备要插入的信息
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.packageName)
                put(MediaStore.Video.Media.TITLE, file.name)
                put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                // The MIME type is always "video/mp4", whatever the source file's format.
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis())
                put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis())
                put(MediaStore.Video.Media.SIZE, file.length())
                // IS_PENDING set to 1 keeps the new item hidden from other apps until the bytes
                // are written and the flag is reset below.
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }

            // 插入文件到媒体库
            val insertedUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

            // 将新插入的文件指定给文件描述符，并将文件内容写入到媒体库中
            insertedUri?.let {
                resolver.openOutputStream(it)?.use { outputStream ->
                    Files.copy(file.toPath(), outputStream)
                }

                // 更新文件信息，设置IS_PENDING为0
                contentValues.clear()
                // The values are cleared first, so the update changes only IS_PENDING and does not
                // rewrite the other columns.
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                resolver.update(it, contentValues, null, null)

                // 通知系统更新媒体库
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertedUri))
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun saveVideoToAlbumBeforeQ(context: Context, videoFile: String):Boolean {
        var inputStream: FileInputStream? = null
        var bufferedStream: BufferedOutputStream? = null
        try {
            val externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val file = File(videoFile)
            val targetFile = File(externalDir, context.packageName + File.separator + file.name)
            if (!targetFile.exists()) {
                targetFile.parentFile?.mkdirs()
                targetFile.createNewFile()
            }
            inputStream = FileInputStream(file)

            bufferedStream = BufferedOutputStream(FileOutputStream(targetFile))

            val byteArray = ByteArray(1024)
            var byteCount = 0
            // Stops when read returns a non-positive count, which at end of file is -1.
            while (inputStream.read(byteArray).also { byteCount = it } > 0) {
                bufferedStream.write(byteArray, 0, byteCount)
            }
            bufferedStream.flush()

            // scanFile runs asynchronously. The method returns true right after requesting the
            // scan, and the completion only reaches logScanCompleted.
            MediaScannerConnection.scanFile(context, arrayOf(targetFile.absolutePath), arrayOf("video/*")
            ) { path, uri -> logScanCompleted(path, uri) }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                bufferedStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }
    /**
     * Media-scanner completion callback. It only logs the scanned path and the resulting URI.
     */
    private fun logScanCompleted(path: String, uri: Uri) {
        Log.d("FileUtil", "saveVideoToAlbum: $path $uri")
    }

    /**
     * For content URIs, checks whether an input stream opens. For file URIs, checks that the path
     * exists, which includes directories. Every other scheme, or no scheme, returns false. The
     * scheme match is case-sensitive here, unlike isFileAddress.
     */
    fun uriStringExists(context: Context, uriString: String): Boolean {
        val uri = Uri.parse(uriString)
        return when(uri.scheme){
            ContentResolver.SCHEME_CONTENT -> {
                try{
                    context.contentResolver.openInputStream(uri)?.use {
                        true
                    } ?: false
                }catch (e: FileNotFoundException){
                    false
                }catch (e: SecurityException){
                    false
                }
            }
            ContentResolver.SCHEME_FILE -> {
                val path = uri.path ?: return false
                File(path).exists()
            }
            else -> false
        }

    }

    /**
     * Compresses the image on an IO coroutine, then uploads it via Request.uploadImage from the
     * main context. The callback gets the returned URL, or null on failure.
     */
    fun uploadImg(imagePath:String?, scope : CoroutineScope = GlobalScope, maxSize:Int = 2048, check: Boolean = false, checkMap: Map<String,String>? = null,skipTort:Int = 0,
                  callback:(url:String?)->Unit){
        // Failures in compression or request setup reach the callback on the current activity's UI
        // thread. If no activity is current, the callback is never invoked.
        scope.launchIOCatch(fail = {
            debugLog("uploadImg fail: ${it.message}","FileUtil")
            val activity = ActivityManager.getCurrentActivity()
            activity?.runOnUiThread {
                callback.invoke(null)
            }
        }){
            // A null path skips compression and passes a null file to uploadImage. maxSize goes
            // unchanged to ImageCompressor.
            val imageFile = if (imagePath.isNull()) null else
                ImageCompressor.compressImage(MyApplication.instance, File(imagePath!!),maxSize)
            // Both the request's error and success callbacks are set up from the main context.
            // onError passes null to the callback.
            withContextMain {
                val req =  Request.uploadImage(imageFile,check,checkMap,skipTort)
                req.request(onError = {
                    callback.invoke(null)
                }) {
                    callback.invoke(it)
                }
            }
        }
    }

    /**
     * Encodes the text as UTF-8 and delegates to the byte overload.
     */
    fun writeToFile(content: String, filePath: String?) {
        writeToFile(content.toByteArray(Charsets.UTF_8), filePath)
    }

    /**
     * Replaces the file's contents with content, creating the file and its parent directories if
     * needed. Errors, including the exception from File(null) for a null path, are logged and
     * swallowed.
     */
    fun writeToFile(content: ByteArray, filePath: String?) {
        try {
            val file = File(filePath)

            if (file.exists().not()) {
                // 确保父目录存在
                file.parentFile?.mkdirs()
                // 创建新文件
                file.createNewFile()
            }

            // FileOutputStream without append truncates an existing file, so earlier contents are
            // lost.
            FileOutputStream(file).use { outputStream ->
            outputStream.write(content)
            outputStream.flush()
            }
        } catch (e: Exception) {
            Log.e("FileUtil", "writeToFile:Error on write File:$e")
            e.printStackTrace()
        }
    }
}
