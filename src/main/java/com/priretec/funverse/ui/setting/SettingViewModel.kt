package com.priretec.funverse.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel

/**
 * Declared open so other view models can extend it.
 */
open class SettingViewModel(application: Application) : MBBaseViewModel(application) {

    var deleteSucceed: MutableLiveData<Boolean> = MutableLiveData()
    fun deleteAccount() {
    }

}
