/*
 * Sends the account-deletion request for the settings screen and reports success to observers
 * through a LiveData flag.
 */
package com.priretec.funverse.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

open class SettingViewModel(application: Application) : MBBaseViewModel(application) {

    /** 注销成功时为 true；失败时不变，错误由请求统一提示 */
    var deleteSucceed: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 注销账号（POST /mini/account/cancel）
     */
    fun deleteAccount() {
        // A loading indicator is shown while the request runs, and the block runs only on success.
        Request.deleteAccount().request(this, showLoading = true) {
            deleteSucceed.value = true
        }
    }

}
