/*
 * Adapts an SDK callback taking a code and data so it resumes a suspended coroutine with that
 * pair.
 */
package com.priretec.funverse.manager

import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

/**
 * 协程回调包装器，转换SDK查询回调为协程挂起
 */
private class queryRawSdkDataCallback(
    private val cont: CancellableContinuation<Pair<Int, Any?>>
) : (Int, Any?) -> Unit {
    override fun invoke(code: Int, data: Any?) {
        // Skips callbacks that arrive after cancellation or an earlier resume.
        if (cont.isActive) {
            cont.resumeWith(Result.success(Pair(code, data)))
        }
    }
}
