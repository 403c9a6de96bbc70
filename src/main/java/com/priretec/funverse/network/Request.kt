package com.priretec.funverse.network

import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.bean.DeviceDetailBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * Each function only forwards to NetServiceManager.apiService and returns its response unchanged;
 * null ids pass through without any check here.
 */
object Request {
    /**
     * 删除角色
     * */
    suspend fun deleteRobot(id: String?): MBResponse<Any> {
        return NetServiceManager.apiService.deleteRobot(id)
    }

    /**
     * 设置删除规则
     * */
    suspend fun deleteSettingDetail(id: String?): MBResponse<Any> {
        return NetServiceManager.apiService.deleteSettingDetail(id)
    }

    /**
     * 设置删除克隆声音
     * */
    suspend fun deleteVoiceCloneDetail(id: String?): MBResponse<Any> {
        return NetServiceManager.apiService.deleteVoiceCloneDetail(id)
    }

    /**
     * 删除涟漪历史
     * */
    suspend fun deleteRipple(id: String?): MBResponse<Any> {
        return NetServiceManager.apiService.deleteRipple(id)
    }

    /**
     * 删除聊天记录
     * */
    suspend fun deleteSession(sessionId: String): MBResponse<Any> {
        return NetServiceManager.apiService.deleteSession(sessionId)
    }

    /**
     * 删除视频任务
     * */
    suspend fun deleteVideoTasks(ids: String?): MBResponse<Any> {
        return NetServiceManager.apiService.deleteVideoTasks(ids)
    }

    /**
     * 删除圈子
     * */
    suspend fun deleteMoment(id: String?): MBResponse<Any> {
        return NetServiceManager.apiService.deleteMoment(id)
    }

    /**
     * 删除角色背景
     * */
    suspend fun deleteRobotImage(): MBResponse<Any> {
        // Takes no id, so the caller cannot choose which background is removed.
        return NetServiceManager.apiService.deleteRobotImage()
    }

    /**
     * 绑定设备
     *
     * @param code 验证码
     */
    suspend fun deviceBind(code: String?): MBResponse<Any> {
        return NetServiceManager.apiService.deviceBind(code)
    }

    /**
     * 获取设备详情
     * */
    suspend fun deviceDetail(modelNumber: String?, id: String): MBResponse<DeviceBean> {
        return NetServiceManager.apiService.deviceDetail(modelNumber, id)
    }

    /**
     * 获取设备列表
     * */
    suspend fun deviceDetailList(type: String?): MBResponse<List<DeviceDetailBean>> {
        return NetServiceManager.apiService.deviceDetailList(type)
    }

    /**
     * 下发设备指令
     * */
    suspend fun deviceCommand(
        vibrate: String,
        suck: String,
        stretch: String,
        deviceType: String,
        type: Int?
    ): MBResponse<String> {
        val hashMap = HashMap<String, Any?>()
        hashMap["vibrate"] = vibrate
        hashMap["suck"] = suck
        hashMap["stretch"] = stretch
        // The map keys are the field names the service receives, and device_type is snake_case
        // while the parameter is camelCase, so renaming one side alone changes the request.
        hashMap["device_type"] = deviceType
        // A null type is still put into the map, so the key is present with a null value; nothing
        // here drops it.
        hashMap["type"] = type
        return NetServiceManager.apiService.deviceCommand(hashMap)
    }
}
