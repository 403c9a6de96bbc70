/*
 * Wraps suspend Retrofit-style calls so each request runs on the IO dispatcher under a timeout,
 * then routes its outcome to caller callbacks. requestResponse starts a Main-thread coroutine,
 * runs before(), and hands off to launchRequestSuspend. A fetched MBResponse goes through a filter
 * that turns business failures into ResponseThrowable and reacts to login and update codes.
 * Network failures show toasts and, when shouldCache is set, may fall back to the last successful
 * response for the same apiName and params; other failures are recorded in an error list. That
 * list, the reported-key set and the response cache are object-wide state shared by every request.
 */
package com.priretec.funverse.manager

import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.networkAvailable
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.MyApplication
import com.priretec.funverse.ext.handle
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.network.MBResponse
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.main.MainActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException
import unnamed.ToastHelper

/**
 * @description :协程异常处理，Retrofit之上的另一层封装
 */

object NetLaunchManager {
    /**
     * Milliseconds passed to withTimeout, so a request may run for up to 100 seconds before a
     * TimeoutCancellationException is raised.
     */
    const val TIME_OUT = 100_000L

    /**
     * 接口错误日志列表
     * 用于收集和上报接口请求错误信息
     */
    private val errorLogList = mutableListOf<ErrorLogInfo>()
    /**
     * 已上报的接口错误集合
     * 用于去重,避免重复上报相同的错误
     * Key格式: apiName_params_errorMsg
     */
    private val reportedErrorSet = mutableSetOf<String>()

    /**
     * 可缓存请求的最近一次成功响应
     * Key格式: apiName_params。Filled and read only by requests made with shouldCache = true.
     */
    private val responseCache = mutableMapOf<String, MBResponse<*>>()
    /**
     * 协程异常处理器
     * 捕获协程中未被捕获的异常并进行处理
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.handle()
    }

    /**
     * 请求完成回调
     */
    fun doNothingOnComplete() {}

    /**
     * 请求前回调
     */
    fun doNothingOnBefore() {}

    /**
     * 请求完成回调
     */
    fun doNothingOnFinish() {}

    /**
     * 忽略错误回调
     * @param throwable 错误信息
     */
    fun ignoreThrowable(throwable: ResponseThrowable) {}

    /**
     * 构建详细的错误信息
     * 包含异常类型、HTTP状态码、错误消息和响应体等信息
     * @param throwable 异常信息
     * @return 格式化后的详细错误信息字符串
     */
    private fun buildDetailedErrorMsg(throwable: Throwable): String {
        return when (throwable) {
            // 处理HTTP异常
            is HttpException -> {
                val code = throwable.code()
                val msg = throwable.message ?: ""
                // Reading the error body can throw, so a failed read is treated the same as an
                // absent body rather than masking the original HTTP error.
                val body = try {
                    throwable.response()?.errorBody()?.string()
                } catch (_: Exception) {
                    null
                }
                // Covers both a missing body and an empty one; for example, a 500 with no body
                // yields "HTTP 500, msg=..." without a body part.
                if (body.isNullOrEmpty()) {
                    "HTTP $code, msg=$msg"
                } else {
                    "HTTP $code, msg=$msg, body=$body"
                }
            }
            // 处理连接异常
            is ConnectException -> {
                "ConnectException: ${throwable.message ?: "连接失败"}"
            }
            // 处理DNS解析异常
            is UnknownHostException -> {
                "UnknownHostException: ${throwable.message ?: "未知主机"}"
            }
            // 处理Socket超时异常
            is SocketTimeoutException -> {
                "SocketTimeoutException: ${throwable.message ?: "套接字超时"}"
            }
            // 处理超时取消异常
            is TimeoutCancellationException -> {
                "TimeoutCancellationException: ${throwable.message ?: "超时取消"}"
            }
            // 处理其他异常
            else -> {
                "${throwable::class.java.simpleName}: ${throwable.message ?: "未知错误"}"
            }
        }
    }

    /**
     * 请求结果过滤，判断请求服务器请求结果，预处理简单的通用错误
     * 需要重新登录 | 需要更新 | 错误提示
     * @param response 请求结果
     * @param isShowErrorMessage 是否显示错误提示
     */
    private fun <T> response(
        response: MBResponse<T>,
        isShowErrorMessage: Boolean = true
    ): MBResponse<T> {
        // Only non-success responses fall through, and every one of them ends in the throw below,
        // so callers never get a failed response back from this method.
        if (response.isSuccess) {
            return response
        }

        // Codes 1001 to 1004 tear down the session and show no toast; 40008 asks a running
        // MainActivity to update; any other code only toasts when allowed.
        when (response.code) {
            // 需要重新登录的错误码
            1001,
            1002,
            1003,
            1004 -> {
                // 关闭全部 Activity
                ActivityManager.finishAllActivity()
                // 断开 WebSocket
                WebSocketManager.instance?.disconnect()
                // 清除用户信息并跳转登录页
                UserManager.logout()
                "/app/LoginActivity".navigation()
            }
            // 需要更新
            40008 -> {
                // 通知主页执行更新
                (ActivityManager.getActivity(MainActivity::class.java) as? MainActivity)?.updateAction()
                // 显示错误提示
                if (isShowErrorMessage) ToastHelper.show(response.message)
            }

            // 其他错误
            else -> {
                // 显示错误提示
                if (isShowErrorMessage) ToastHelper.show(response.message)
            }
        }
        // 服务器请求成功但业务失败，返回错误信息，统一由异常处理收集
        throw ResponseThrowable(response.code, response.message).apply {
            // Keeps the full failed response on the throwable so error callbacks can inspect its
            // code and data.
            this.response = response
        }
    }

    /**
     * 添加接口错误日志
     * 用于收集和上报接口请求错误信息
     * @param apiName 接口名称
     * @param params 请求参数
     * @param errorMsg 错误信息
     */
    fun addErrorLog(apiName: String, params: String, errorMsg: String) {
        // Same key shape as markErrorReported, so the two stay in step; e.g. "login", "u=1" and
        // "timeout" give "login_u=1_timeout".
        val errorKey = "${apiName}_${params}_${errorMsg}"
        // Only keys already marked as reported are skipped; adding the same unmarked error twice
        // appends two entries.
        if (!reportedErrorSet.contains(errorKey)) {
            errorLogList.add(ErrorLogInfo(apiName, params, errorMsg))
        }
    }

    /**
     * 标记错误已上报，用于去重
     */
    fun markErrorReported(apiName: String, params: String, errorMsg: String) {
        val errorKey = "${apiName}_${params}_${errorMsg}"
        // Marked keys are never removed, so an error marked here stays suppressed in addErrorLog
        // for the life of the process.
        reportedErrorSet.add(errorKey)
    }

    /**
     * 清空待上报的错误列表
     */
    fun clearReportedErrors() {
        // Clears only the pending list; reportedErrorSet is kept, so deduplication continues after
        // a clear.
        errorLogList.clear()
    }

    /**
     * 获取当前待上报的错误列表
     * @return 错误日志信息列表
     */
    fun getErrorLogs(): List<ErrorLogInfo> {
        // Returns a copy, so callers can iterate while new errors are still being added to the
        // live list.
        return errorLogList.toList()
    }

    /**
     * 发起一个协程请求，通用错误统一过滤处理
     * @param namedRequest 命名请求信息
     * @param successForData 成功回调Data 里内容，data 可为 null
     * @param successForResponse 成功回调response全部内容
     * @param shouldCache 是否缓存成功响应：为 true 时，网络不通（HTTP 错误、连接失败、超时）而此前同一请求
     * （apiName 与 params 相同）成功过，就用那次的响应走成功回调，不再提示网络错误
     */
    @Suppress("IfThenToSafeAccess", "UNCHECKED_CAST")
    suspend fun <T : Any> launchRequestSuspend(
        namedRequest: NamedRequest<T>,
        isShowErrorMessage: Boolean = true,
        successForData: (suspend (t: T?) -> Unit)? = null,
        successForResponse: (suspend (t: MBResponse<T>) -> Unit)? = null,
        error: (t: ResponseThrowable) -> Unit = this::ignoreThrowable,
        complete: () -> Unit = this::doNothingOnFinish,
        shouldCache: Boolean = false
    ) {
        val apiName = namedRequest.apiName
        val params = namedRequest.params
        // Cache lookups depend on both parts matching exactly; apiName "user/info" with params
        // "id=7" gives key "user/info_id=7".
        val cacheKey = "${apiName}_${params}"
        // 使用 runCatching 捕获网络请求异常
        val result = runCatching {
            // Only the request block runs on IO; after this returns, the callbacks below run in
            // the caller's context, which is Main when started from requestResponse.
            withContext(Dispatchers.IO) {
                // Wrapped inside IO so the timeout covers only the request itself.
                withTimeout(TIME_OUT) {
                    // Calls the stored lambda directly rather than through NamedRequest.invoke;
                    // both run the same block.
                    namedRequest.block()
                }
            }
        }
        // fold is inline, so the return statements inside these lambdas leave launchRequestSuspend
        // itself.
        result.fold(
            onSuccess = { data ->
                // 请求成功，处理成功回调
                try {
                    // 回调原始响应
                    successForResponse?.invoke(data)
                    // 预处理回调，并在这里达到统一处理异常抛出
                    val response = response(data, isShowErrorMessage)
                    // Stored only after the filter passed, so the cache only ever holds successful
                    // responses.
                    if (shouldCache) responseCache[cacheKey] = response
                    // 回调正常接收
                    successForData?.invoke(response.data)
                } catch (ex: Exception) {
                    "Catch Exception ${ex.message}".debugLog(javaClass.simpleName)
                    // Business failures thrown by response() keep their server code; any other
                    // exception from the callbacks is reported with code 450.
                    if (ex is ResponseThrowable) {
                        // 这时一个标准的数据错误，比如说业务错误
                        error(ex)
                    } else {
                        // 其他情况，非法数据，异常
                        error(ResponseThrowable(450, ex.message, ex))
                        ex.printStackTrace()
                    }
                }
                // 请求结束
                complete()
            },
            onFailure = { e ->
                // 捕获所有异常后错误处理
                "MBException ${e.message}".debugLog(javaClass.simpleName)
                // 构建详细错误信息用于日志上报
                val detailedErrorMsg = buildDetailedErrorMsg(e)
                // 网络不通时用缓存的响应代替
                val cached = if (shouldCache) responseCache[cacheKey] as? MBResponse<T> else null
                if (cached != null && (e is HttpException || e is ConnectException || e is UnknownHostException ||
                        e is TimeoutCancellationException || e is SocketTimeoutException)
                ) {
                    // Cached fallback applies only to HTTP, connection, DNS and timeout failures,
                    // and only after an earlier success for the same cache key; no toast is shown
                    // in this case.
                    try {
                        successForResponse?.invoke(cached)
                        successForData?.invoke(cached.data)
                    } catch (ex: Exception) {
                        error(ResponseThrowable(450, ex.message, ex))
                    }
                    complete()
                    // Leaves before the generic error handling, so error() is not called for a
                    // failure that was answered from the cache.
                    return
                }
                when (e) {
                    // HTTP异常、连接异常、DNS异常和超时取消异常
                    is HttpException,
                    is ConnectException, is UnknownHostException, is TimeoutCancellationException -> {
                        // These network-class failures are neither toasted when isShowErrorMessage
                        // is false nor added to the error list.
                        if (isShowErrorMessage) {
                            // Picks between an offline message and a generic retry message based
                            // on the device's current connectivity.
                            if (!MyApplication.instance.networkAvailable()) {
                                ToastHelper.show("当前网络不可用，请检查你的网络设置")
                            } else {
                                ToastHelper.show("网络异常，请稍后重试～")
                            }
                        }
                    }
                    // 请求被取消，关闭进度框，结束请求
                    is CancellationException -> {
                        // A cancelled request, such as one whose Job was cancelled, ends here with
                        // complete() only; error() is not called. TimeoutCancellationException is
                        // matched earlier and never reaches this branch.
                        complete()
                        return
                    }
                    // 服务器响应慢Socket超时
                    is SocketTimeoutException -> {
                        // Shown whether or not isShowErrorMessage is set, and not added to the
                        // error list.
                        ToastHelper.show("服务器出问题了～")
                    }
                    // 其他异常
                    else -> {
                        if (isShowErrorMessage) ToastHelper.show(e.message)
                        // Only exceptions outside the named network and cancellation types reach
                        // the error list, carrying the detailed message built above.
                        addErrorLog(
                            apiName,
                            params,
                            detailedErrorMsg
                        )
                    }
                }
                // 回调自定义错误异常
                error(ResponseThrowable(450, e.message, e))
                // 关闭进度框，结束请求，打印堆栈信息
                complete()
                e.printStackTrace()
            }
        )
    }

    /**
     * 发起一个协程请求，普通响应结果，仅处理服务器错误和网络层相关错误
     *
     * @param namedRequest 命名请求信息
     * @param before 请求前回调
     * @param successForData 成功回调data内容
     * @param successForResponse 成功回调response全部内容
     * @param shouldCache 见 launchRequestSuspend
     * @return
     */
    fun <T : Any> requestResponse(
        namedRequest: NamedRequest<T>,
        isShowErrorMessage: Boolean = true,
        before: () -> Unit = this::doNothingOnBefore,
        successForData: (suspend (t: T?) -> Unit)? = null,
        successForResponse: (suspend (t: MBResponse<T>) -> Unit)? = null,
        error: (t: ResponseThrowable) -> Unit = this::ignoreResponseError,
        complete: () -> Unit = this::doNothingOnComplete,
        shouldCache: Boolean = false
    ): Job {
        // 在主线程启动协程
        return CoroutineScope(Dispatchers.Main).launch {
            // 在主线程执行请求前回调
            before()
            // 调用 launchRequestSuspend 处理请求和异常
            launchRequestSuspend(
                namedRequest,
                isShowErrorMessage,
                successForData,
                successForResponse,
                error,
                complete,
                shouldCache
            )
        }
    }

    /**
     * 请求错误回调，因为在 response 中预处理了通用错误并抛出异常，故这里不处理错误，忽略
     *
     * @param throwable
     */
    fun ignoreResponseError(throwable: ResponseThrowable) {}

    /**
     * 命名的请求块数据类，用于记录接口信息
     * @param apiName 接口名称
     * @param params 请求参数
     * @param block 具体的请求逻辑
     */
    data class NamedRequest<T : Any>(
        val apiName: String,
        val params: String,
        val block: suspend () -> MBResponse<T>
    ) {
        /**
         * 执行请求块
         * @return 请求响应结果
         */
        suspend operator fun invoke(): MBResponse<T> {
            // Lets a NamedRequest be called like a function; it runs the same block as the direct
            // call in launchRequestSuspend.
            return block()
        }
    }

    /**
     * 接口错误日志信息
     * 存储接口请求错误的详细信息,用于上报和分析
     * @property apiName 接口名称
     * @property params 请求参数
     * @property errorMsg 错误信息
     */
    data class ErrorLogInfo(
        var apiName: String = "",
        var params: String = "",
        var errorMsg: String = ""
    )
}
