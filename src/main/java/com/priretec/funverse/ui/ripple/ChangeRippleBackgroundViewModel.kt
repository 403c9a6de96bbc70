/*
 * Fetches the ripple video background list and publishes it through backgroundListLiveData for the
 * activity to observe.
 */
package com.priretec.funverse.ui.ripple

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.RippleVideoBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

class ChangeRippleBackgroundViewModel(application: Application) : MBBaseViewModel(application) {

    val backgroundListLiveData = MutableLiveData<List<RippleVideoBean>>()

    fun getBackgroundList() {
        Request.getRippleVideoList().request { list ->
            backgroundListLiveData.value = list ?: emptyList()
        }
        
    }
}
