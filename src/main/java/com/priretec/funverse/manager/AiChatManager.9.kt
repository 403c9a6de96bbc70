package com.priretec.funverse.manager

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import unnamed.JsonConverter

class AiChatManager {
    companion object {
        private const val TAG = "AiChatManager"
    }

    // PromptConfig类用于存储提示配置
    data class PromptConfig(
        var enableSystemPrompt: Boolean = true,
        var enableSysContent: Boolean = true,
        var enableSexSetting: Boolean = false,
        var enableJsonFormat: Boolean = false,
        var enableExtraPrompt: Boolean = true,
        var enableWordInterceptor: Boolean = true, // Default to true for ON
        var enableWordPlus: Boolean = false // Default to false for OFF
    )

    /**
     * Responses API请求参数结构
     */
    data class VolcResponseRequest(
        val model: String,
        val input: List<VolcInput>,
        val thinking: Thinking = Thinking(),
        val tools: List<VolcToolUnion>? = null,
        val tool_choice: String = "auto",
        val stream: Boolean = false,
        val max_output_tokens: Int? = null,
        val previous_response_id: String? = null,
        val instructions: String? = null
    )

    data class VolcInput(
        val role: String,
        val content: String
    )

    data class Thinking(
        val type: String = "disabled" // "enabled" 或 "disabled"
    )

    data class VolcToolUnion(
        val type: String,
        val force_search: Boolean? = null,
        val limit: Int? = null,
        val user_location: UserLocation? = null
    )

    data class UserLocation(
        val type: String,
        val city: String? = null,
        val region: String? = null,
        val country: String? = null
    )

    data class VolcResponseResult(
        val id: String,
        val status: String,
        val choices: List<VolcChoice>
    )

    data class VolcChoice(
        val message: VolcMessageContent
    )

    data class VolcMessageContent(
        val role: String,
        val content: String
    )

    /**
     * Wraps the Responses endpoints, turning OkHttp's async callbacks into suspend functions that
     * resume exactly once.
     */
    class VolcengineResponsesApi(private val client: OkHttpClient, private val baseUrl: String) {
        private val gson = JsonConverter()

        // 创建会话（支持ResponsesRequest）
        suspend fun createResponse(request: VolcResponseRequest): VolcResponseResult =
            suspendCancellableCoroutine { cont ->
                val body = gson.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val req = Request.Builder()
                    .url("${baseUrl}responses")
                    .post(body)
                    .build()
                val call = client.newCall(req)
                // Registered before enqueue so that cancelling the coroutine also cancels the HTTP
                // call instead of leaving it running.
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }
                    override fun onResponse(call: Call, response: Response) {
                        if (!response.isSuccessful) {
                            // Any non-2xx status fails the coroutine with an IOException, and the
                            // response body is not parsed.
                            cont.resumeWithException(IOException("Unexpected code $response"))
                            return
                        }
                        // A missing body is read as an empty string, so the parse step receives ""
                        // instead of this callback failing here.
                        val json = response.body?.string() ?: ""
                        val result = gson.fromJson(json, VolcResponseResult::class.java)
                        cont.resume(result)
                    }
                })
            }

        // 删除会话
        suspend fun deleteResponse(responseId: String): ResponseBody =
            suspendCancellableCoroutine { cont ->
                val req = Request.Builder()
                    .url("${baseUrl}responses/${responseId}")
                    .delete()
                    .build()
                val call = client.newCall(req)
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }
                    override fun onResponse(call: Call, response: Response) {
                        if (!response.isSuccessful) {
                            cont.resumeWithException(IOException("Unexpected code $response"))
                            return
                        }
                        // The open response body is handed to the caller, who owns it and must
                        // close it.
                        cont.resume(response.body!!)
                    }
                })
            }

        // 流式输出（流式调用时需用call.enqueue流式处理）
        fun streamResponse(request: VolcResponseRequest): Call {
            val body = gson.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val req = Request.Builder()
                .url("${baseUrl}responses")
                .post(body)
                .build()
            // Returns the call without executing it; the caller must enqueue it, read the stream
            // and cancel it. The stream flag is sent exactly as set in the request and is not
            // forced on here.
            return client.newCall(req)
        }
    }
}
