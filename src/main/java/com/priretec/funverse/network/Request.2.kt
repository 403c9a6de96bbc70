package com.priretec.funverse.network

import com.priretec.funverse.bean.UserDetailBean
import com.priretec.funverse.bean.VolumeLogTypeBean
import com.priretec.funverse.bean.VoiceCloneBean
import com.priretec.funverse.manager.NetServiceManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.HashMap

/**
 * 接口调用
 */
object Request {

	suspend fun userDetail(id: String): MBResponse<UserDetailBean> {
		val apiService = NetServiceManager.apiService
		return apiService.userDetail(id)
	}

	suspend fun verifyCode(
		type: String,
		account: String,
		code: String
	): MBResponse<Any> {
		val apiService = NetServiceManager.apiService
		// The type argument is sent under the key scene.
		val hashMap = HashMap<String, Any>().apply {
			put("scene", type)
			put("account", account)
			put("verification_code", code)
		}
		return apiService.verifyCode(hashMap)
	}

	//更新邮箱
	suspend fun updateMailbox(
		verificationCode: String,
		email: String,
		scene: String,
	): MBResponse<Any> {
		val apiService = NetServiceManager.apiService
		val hashMap = HashMap<String, Any>().apply {
			put("verification_code", verificationCode)
			put("email", email)
			put("scene", scene)
		}
		return apiService.updateMailbox(hashMap)
	}


	suspend fun useSummaryConfig(
		id: String,
		digitalId: String
	): MBResponse<Any> {
		val apiService = NetServiceManager.apiService
		val hashMap = HashMap<String, Any>().apply {
			put("id", id)
			put("digital_id", digitalId)
		}
		return apiService.useSummaryConfig(hashMap)
	}

	suspend fun uploadImage(
		check: Boolean,
		file: File?,
		skipTort: Int,
		checkMap: Map<String, String>? = null // 额外的表单字段
	): MBResponse<String> {
		// Parts are appended in order, so a checkMap key matching a fixed field is sent twice, not
		// replaced.
		val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

		// 1. 处理文件字段
		val fileFieldName = if (check) "avatar_file" else "img_file"
		// A null file sends no file part; the fixed fields are still posted.
		file?.let {
			builder.addFormDataPart(
				fileFieldName,
				it.name,
				it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
			)
		}

		// 2. 处理固定必要字段
		builder.addFormDataPart("skip_tort", skipTort.toString())
		// A skipTort of 1 sends aigc_label "2"; any other value, including 0, sends "1".
		builder.addFormDataPart("aigc_label", if (skipTort == 1) "2" else "1")

		// 3. 处理额外字段
		checkMap?.forEach { (key, value) ->
			builder.addFormDataPart(key, value)
		}

		val apiService = NetServiceManager.apiService
		// The endpoint must match the file field name above: avatar_file goes to uploadImageCheck
		// and img_file to uploadImage.
		return if (check) {
			apiService.uploadImageCheck(builder.build())
		} else {
			apiService.uploadImage(builder.build())
		}
	}

	suspend fun uploadImageAi(
		imageUrl: String,
		typeTemplateId: String,
		prompt:String,
	): MBResponse<Any> {
		val apiService = NetServiceManager.apiService
		val hashMap = HashMap<String, Any>().apply {
			put("image_url", imageUrl)
			put("type_template_id", typeTemplateId)
			put("prompt", prompt)
		}
		return apiService.uploadImageAi(hashMap)
	}

	suspend fun volumeLogTypes(): MBResponse<List<VolumeLogTypeBean>> {
		val apiService = NetServiceManager.apiService
		return apiService.volumeLogTypes()
	}

	/**
	 * The caller builds the part, including its field name and media type.
	 */
	suspend fun voiceClone(part: MultipartBody.Part): MBResponse<VoiceCloneBean> {
		val apiService = NetServiceManager.apiService
		return apiService.voiceClone(part)
	}

	suspend fun uploadErrorLog(
		errMsg:String,
	): MBResponse<Any> {
		val apiService = NetServiceManager.apiService
		val hashMap = HashMap<String, Any>().apply {
			put("err_msg", errMsg)
		}
		return apiService.uploadErrorLog(hashMap)
	}
}
