package com.priretec.funverse.ext

import com.xy.xframework.extensions.networkAvailable
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.MyApplication
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.manager.NetLaunchManager
import com.priretec.funverse.manager.NetLaunchManager.NamedRequest
import com.priretec.funverse.network.MBResponse
import com.priretec.funverse.network.ResponseThrowable
import unnamed.ToastHelper
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * 挂起请求函数的拓展函数，很好用写法，用户只用写请求方法，请求前后的操作都在这里
 */
fun <T : Any> (suspend () -> MBResponse<T>).request(
    viewModel: MBBaseViewModel?,
    loadingTitle: String? = "努力加载中...",
    showToast: Boolean = true,
    showLoading: Boolean = false,
    error: (ResponseThrowable) -> Unit = {}, //异常处理回调
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null, //成功回调，会返回完整的MBResponse
    successForData: (suspend (T?) -> Unit)? = null //成功回调，会返回MBResponse里面的data数据
): Job {
    // Without a viewModel, loadingTitle and showLoading are ignored and no loading UI is shown.
    return if (viewModel == null) {
        //无loading
        NetLaunchManager.requestResponse(
            namedRequest = NamedRequest("", "", this),
            isShowErrorMessage = showToast,
            successForData = successForData,
            successForResponse = successForResponse,
            error = error
        )
    } else {
        viewModel.requestResponse(
            block = NamedRequest("", "", this),
            launchUi = showLoading,
            loadingTitle = loadingTitle,
            showToast = showToast,
            success = successForData,
            successForResponse = successForResponse,
            error = error
        )
    }
}

/**
 * 无viewModel回调
 */
fun <T : Any> (suspend () -> MBResponse<T>).request(
    showToast: Boolean = true,
    error: (ResponseThrowable) -> Unit = {}, //异常处理回调
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null, //成功回调，会返回完整的MBResponse
    successForData: (suspend (T?) -> Unit)? = null
): Job {
    return NetLaunchManager.requestResponse(
        namedRequest = NamedRequest("", "", this),
        isShowErrorMessage = showToast,
        successForData = successForData,
        successForResponse = successForResponse,
        error = error
    )
}

/**
 * 在协程项发起请求，不关联viewModel，也就是不关联loading的ui
 * 把有关请求的方法都放在这里，统一管理方便好看，用户不用管线程切换什么的，灰常方便
 * -------------------------------------------------
 * 请理解诶，使用了kotlin里的lambda的特性，两个相当于kotlin中的闭包，想不通谷歌一下（kotlin闭包）就行
 */
fun <T : Any> CoroutineScope.request(
    showToast: Boolean = true,
    block: suspend () -> MBResponse<T>,
    before: () -> Unit = {},
    successForData: (suspend (T?) -> Unit)? = null,
    successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
    error: (ResponseThrowable) -> Unit = {},
    complete: () -> Unit = {}
): Job {
    // before() runs synchronously on the calling thread before launch, so it runs even if this
    // scope is already cancelled and the request never starts.
    before() //请求前开始
    //发起请求
    return this.launch(NetLaunchManager.exceptionHandler) {
        // NetLaunchManager.exceptionHandler only sees what escapes launchRequestSuspend.
        NetLaunchManager.launchRequestSuspend(
            namedRequest = NamedRequest("", "", block),
            isShowErrorMessage = showToast,
            successForData = successForData,
            successForResponse = successForResponse,
            error = error,
            complete = complete
        )
    }
}

/**
 * 发起一个命名请求（Request.xxx(...)），回调都在主线程
 *
 * With a [viewModel] the request runs in its viewModelScope and, when [showLoading] is true,
 * shows its loading dialog titled [loadingTitle]; without one it runs as
 * NetLaunchManager.requestResponse and no loading is shown. NetLaunchManager handles codes
 * 1001-1004 (log out, login page) and 40008 (update check) and the error toasts first.
 * - [success] gets the whole answer as soon as it arrives, before the code is checked, so also a
 *   refusal: check `isSuccess`, read `data`, `message`, `page`.
 * - [onSuccess] and [block] (the trailing lambda) get the data, null when the answer carries none,
 *   and run only when the code is the success code.
 * - [error] and [onError] get the refusal or the failure (code 450 for a failure of the network or
 *   of a callback).
 * - [showToast] / [autoToastError]: whether a refusal or a network failure is toasted.
 * - [shouldCache]: see NetLaunchManager.launchRequestSuspend.
 * Every callback given runs; none is required.
 */
fun <T : Any> NamedRequest<T>.request(
    viewModel: MBBaseViewModel? = null,
    loadingTitle: String? = "努力加载中...",
    showToast: Boolean = true,
    showLoading: Boolean = false,
    error: ((ResponseThrowable) -> Unit)? = null,
    success: (suspend (MBResponse<T>) -> Unit)? = null,
    onError: ((ResponseThrowable) -> Unit)? = null,
    onSuccess: (suspend (T?) -> Unit)? = null,
    autoToastError: Boolean = showToast,
    shouldCache: Boolean = false,
    block: (suspend (T?) -> Unit)? = null
): Job {
    val successForData: suspend (T?) -> Unit = { data ->
        onSuccess?.invoke(data)
        block?.invoke(data)
    }
    val onFailure: (ResponseThrowable) -> Unit = { throwable ->
        error?.invoke(throwable)
        onError?.invoke(throwable)
    }
    return viewModel?.requestResponse(
        block = this,
        launchUi = showLoading,
        loadingTitle = loadingTitle,
        showToast = autoToastError,
        shouldCache = shouldCache,
        success = successForData,
        successForResponse = success,
        error = onFailure
    ) ?: NetLaunchManager.requestResponse(
        namedRequest = this,
        isShowErrorMessage = autoToastError,
        successForData = successForData,
        successForResponse = success,
        error = onFailure,
        shouldCache = shouldCache
    )
}

/**
 * 发起一个命名请求，无viewModel：request(false, { error }, { response }) { data }
 *
 * The same as the request above, in the argument order of the (suspend () -> MBResponse)
 * request: whether failures are toasted, then the error, whole-answer and data callbacks.
 */
fun <T : Any> NamedRequest<T>.request(
    isShowErrorMessage: Boolean,
    error: ((ResponseThrowable) -> Unit)? = null,
    success: (suspend (MBResponse<T>) -> Unit)? = null,
    block: (suspend (T?) -> Unit)? = null
): Job {
    return request(showToast = isShowErrorMessage, error = error, success = success, block = block)
}

/**
 * request(Request.xxx(...), viewModel) { data }: the same as [namedRequest].request(...), for
 * callers that pass the request first.
 */
@JvmName("requestNamed")
fun <T : Any> request(
    namedRequest: NamedRequest<T>,
    viewModel: MBBaseViewModel? = null,
    loadingTitle: String? = "努力加载中...",
    showToast: Boolean = true,
    showLoading: Boolean = false,
    error: ((ResponseThrowable) -> Unit)? = null,
    success: (suspend (MBResponse<T>) -> Unit)? = null,
    onError: ((ResponseThrowable) -> Unit)? = null,
    onSuccess: (suspend (T?) -> Unit)? = null,
    autoToastError: Boolean = showToast,
    shouldCache: Boolean = false,
    block: (suspend (T?) -> Unit)? = null
): Job {
    return namedRequest.request(
        viewModel, loadingTitle, showToast, showLoading, error, success, onError, onSuccess,
        autoToastError, shouldCache, block
    )
}

/**
 * request(Request.xxx(...), false, { error }) { data }: the same as
 * [namedRequest].request(isShowErrorMessage, ...).
 */
@JvmName("requestNamedWithFlag")
fun <T : Any> request(
    namedRequest: NamedRequest<T>,
    isShowErrorMessage: Boolean,
    error: ((ResponseThrowable) -> Unit)? = null,
    success: (suspend (MBResponse<T>) -> Unit)? = null,
    block: (suspend (T?) -> Unit)? = null
): Job {
    return namedRequest.request(isShowErrorMessage, error, success, block)
}

/**
 * 用于捕获flow中数据异常的代码
 */
fun <T> Flow<T>.catch_() = catch { it.handle() }//这个lambda有一个it参数，代表了Throwable

/**
 * 用于将操作切换到IO线程
 */
fun <T> Flow<T>.flowIO() = flowOn(Dispatchers.IO)

/**
 * 异常处理逻辑，帮助自动处理一些全局异常信息
 */
fun Throwable.handle(callback: ((Throwable) -> Unit)? = null) {
    //如果是取消
    if (this is CancellationException && this !is TimeoutCancellationException) {

    } else if (this is HttpException || this is ConnectException || this is UnknownHostException || this is TimeoutCancellationException) {//如果是网络错误，再确定一下
        // Only network errors and timeouts reach this branch. Connectivity is checked first,
        // so the offline toast shows even in the background.
        if (!MyApplication.instance.networkAvailable()) {//判断网络是否断开连接
            ToastHelper.show("当前网络不可用，请检查你的网络设置")
        } else if (ActivityManager.isApplicationInForeground()) {
            // Shown only while the app is in the foreground; otherwise a network error gives no
            // toast.
            ToastHelper.show("网络异常，请稍后重试")//服务器访问异常
        }
    } else {
        // Every other error shows its own message. The callback below still runs in every branch,
        // cancellation included.
        ToastHelper.show(this.message)
    }

    //回调异常回去，像viewModel中的异常，如果不处理，会一直保持当前状态，比如当前在页面放Loading，但实际网络早就结束了，需要手动做
    //隐藏loading的处理
    callback?.invoke(this)
}


/**
 * 这些context一般都是空，为什么要设置成有默认值呢，便于阅读，我们只有在用特殊的CoroutineContext的时候，我们会加以强调，
 *
 * 对于CoroutineStart，基本一样，一般都是不加也使用默认的类型，CoroutineStart.DEFAULT
 *
 * 然后，option+command+L 一下格式化，kotlin函数特别多默认值时，最好也加上所有的参数名，增强阅读
 */
fun CoroutineScope.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext, // 除了初始化设置的上下文，额外的上下文(可选)
    start: CoroutineStart = CoroutineStart.DEFAULT, // 协程启动模式
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null, //失败回调
    block: suspend CoroutineScope.() -> Unit //挂起lambda
): Job {//设置context默认是空上下文，CoroutineContext是元素+集合的组合，最常使用的是Job或者Dispatcher实现类，或者加号 + 把它们加起来


    // Any Throwable from block is printed and handed to fail. When fail is null it is swallowed,
    // so the Job completes normally and the scope's exception handler never sees it.
    return launch(context, start) {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
            // fail runs inside the same launched coroutine, with its scope as receiver.
            fail?.invoke(this, e)
        }
    }
}

/**
 * 为了方便调用不同的线程池
 * Dispatchers.Main 用于线上的操作用于UI更新的操作
 * Dispatchers.Default -- 默认,当前被设计为 cpu 密集操作做的优化,例如:排序,计算等操作
 * Dispatchers.IO -- IO密集型操作，比如网络，读写文件
 *
 */
fun CoroutineScope.launchDefaultCatch(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) = this.launchCatch(context, start, fail, block)

/**
 * Dispatchers.IO -- IO密集型操作，比如网络，读写文件
 */
fun CoroutineScope.launchIOCatch(
    context: CoroutineContext = Dispatchers.IO,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) = this.launchCatch(context, start, fail, block)

/**
 * Dispatchers.Main 用于线上的操作用于UI更新的操作
 */
fun CoroutineScope.launchMainCatch(
    context: CoroutineContext = Dispatchers.Main,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) = this.launchCatch(context, start, fail, block)


suspend fun CoroutineScope.withContextDefault(block: suspend CoroutineScope.() -> Unit) {
    // Suspends the caller until block finishes on Default, and any exception from block propagates
    // to the caller. The receiver scope is not used.
    return withContext(Dispatchers.Default) {
        block()
    }
}

suspend fun CoroutineScope.withContextIO(block: suspend CoroutineScope.() -> Unit) {
    return withContext(Dispatchers.IO) {
        block()
    }
}

suspend fun CoroutineScope.withContextMain(block: suspend CoroutineScope.() -> Unit) {
    return withContext(Dispatchers.Main) {
        block()
    }
}
