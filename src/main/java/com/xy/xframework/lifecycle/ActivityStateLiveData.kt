package com.xy.xframework.lifecycle

import androidx.lifecycle.MutableLiveData

object ActivityStateLiveData : MutableLiveData<ActivityStateType>() {
    /**
     * activity state ,eg: start, end, resume...
     */
    fun setActivityState(type: ActivityStateType) {
        // setValue must run on the main thread; LiveData throws otherwise.
        setValue(type)
    }
}
