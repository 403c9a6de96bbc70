package com.priretec.funverse.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.xy.xframework.base.XBaseViewModel
import com.priretec.funverse.manager.NetLaunchManager
import com.priretec.funverse.manager.NetLaunchManager.NamedRequest
import com.priretec.funverse.network.MBResponse
import com.priretec.funverse.network.ResponseThrowable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 项目 ViewModel 基类：在 viewModelScope 里发起请求，页面关闭时请求随之取消
 */
open class MBBaseViewModel(application: Application) : XBaseViewModel(application) {

    /**
     * 发起一个命名请求，通用错误由 NetLaunchManager 统一处理
     *
     * The callbacks run on the main thread. A cancelled request (the page closed) calls none of
     * them but still dismisses the loading dialog.
     *
     * @param block 命名请求，如 Request.getRobotGif(type)
     * @param launchUi 请求期间是否显示加载框
     * @param loadingTitle 加载框文字
     * @param showToast 失败时是否提示
     * @param shouldCache 见 NetLaunchManager.launchRequestSuspend
     * @param success 成功回调，返回data（可为 null）
     * @param successForResponse 返回完整的MBResponse，业务失败时也会回调
     * @param error 失败回调
     */
    fun <T : Any> requestResponse(
        block: NamedRequest<T>,
        launchUi: Boolean = false,
        loadingTitle: String? = "努力加载中...",
        showToast: Boolean = true,
        shouldCache: Boolean = false,
        success: (suspend (T?) -> Unit)? = null,
        successForResponse: (suspend (MBResponse<T>) -> Unit)? = null,
        error: (ResponseThrowable) -> Unit = {}
    ): Job {
        if (launchUi) showLoading(loadingTitle)
        return viewModelScope.launch {
            NetLaunchManager.launchRequestSuspend(
                namedRequest = block,
                isShowErrorMessage = showToast,
                successForData = success,
                successForResponse = successForResponse,
                error = error,
                complete = { if (launchUi) dismissLoading() },
                shouldCache = shouldCache
            )
        }
    }
}
