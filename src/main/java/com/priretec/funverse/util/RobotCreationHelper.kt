/*
 * Decides whether the user may create another robot by fetching their robots and comparing the
 * count with a limit. The limit comes from the user's create_digital_num privilege, then from the
 * global ugc_create_max config, and finally from a default of 5.
 */
package com.priretec.funverse.util

import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request

import unnamed.ToastHelper

object RobotCreationHelper {

    /**
     * 检查角色创建限制
     * @param viewModel 用于请求的ViewModel
     * @param callback 是否允许创建的回调
     */
    fun checkLimitAndCreate(
        viewModel: MBBaseViewModel?,
        callback: (Boolean) -> Unit
    ) {
        Request.getMyRobot().request(viewModel, success = { response ->
            if (response.isSuccess) {
                // If the response fails or has null data, the callback is never called.
                val robotCounts = response.data?.size ?: return@request
                val maxNum = UserManager.getPrivilegeValue("create_digital_num")?.let {
                    // A privilege of "3" gives 3. "0" or an empty value gives null, and an
                    // unparsable value such as "x" is treated the same way; both fall back to
                    // ugc_create_max, or to 5.
                    if (it.isNotEmpty() && it != "0") it.toIntOrNull() ?: DataStoreManager.globalConfig.ugc_create_max ?: 5 else null
                } ?: (DataStoreManager.globalConfig.ugc_create_max ?: 5)

                // Reaching the limit blocks creation, so 5 robots against a limit of 5 shows the
                // toast and passes false.
                if (robotCounts >= maxNum) {
                    ToastHelper.i("您已达创建上限!")
                    callback(false)
                } else {
                    callback(true)
                }
            }
        })
    }

}
