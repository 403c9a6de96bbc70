/*
 * DeviceViewModel holds plot and inch challenge data in LiveData fields. Each method passes a
 * Request to the inherited requestResponse, and a success handler writes the result with
 * postValue. The results come back in one of two ways: most methods post into a field that
 * observers watch, while startInchChallenge only runs a callback. getPlotDetail and
 * getRandomPlotDetail both post into plotDetailLiveData, so observers see whichever response is
 * posted last. No call order is required.
 */
package com.priretec.funverse.ui.device.play.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.priretec.funverse.bean.InchChallengeBean
import com.priretec.funverse.bean.PlotDetailBean
import com.priretec.funverse.bean.PlotExperienceBean
import com.priretec.funverse.bean.PlotRippleBean
import com.priretec.funverse.bean.PlotStartBean
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.main.tab.TabViewModel

class DeviceViewModel(application: Application) : TabViewModel(application) {

    /**
     * 获取体验剧情详情
     */
    val plotDetailLiveData = MutableLiveData<PlotDetailBean?>()

    /**
     * 获取剧情体验钱包信息
     */
    val plotExperienceLiveData = MutableLiveData<PlotExperienceBean?>()

    /**
     * 寸劲豆钱包信息
     */
    val inchChallengeWalletLiveData = MutableLiveData<PlotExperienceBean?>()

    /**
     * 寸劲豆列表
     */
    val inchChallengeListLiveData = MutableLiveData<List<InchChallengeBean>?>()

    /**
     * 开始剧情体验
     */
    val plotStartLiveData = MutableLiveData<PlotStartBean?>()

    /**
     * 剧情Ripple数据
     */
    val plotRippleLiveData = MutableLiveData<List<PlotRippleBean>?>()

    /**
     * 获取剧情Ripple数据发生error
     */
    val plotRippleErrorLiveData = MutableLiveData<Boolean>()


    fun getInchChallengeList() {
        requestResponse(block = Request.inchChallengeList,
            launchUi = true,
            success = {
                inchChallengeListLiveData.postValue(it)
            })
    }

    /**
     * The inch challenge wallet uses the same PlotExperienceBean type as the plot experience
     * wallet, but posts to its own field so the two stay separate.
     */
    fun getInchChallengeWallet() {
        requestResponse(block = Request.inchChallengeWallet,
            launchUi = false,
            success = {
                inchChallengeWalletLiveData.postValue(it)
            })
    }

    /**
     * The response is a list, and only its first element is kept. An empty or null list posts
     * null, so observers must handle a missing detail.
     */
    fun getPlotDetail(id: String?, plotTypeId: String?) {
        requestResponse(block = Request.getPlotDetail(id, plotTypeId),
            launchUi = true,
            success = {
                plotDetailLiveData.postValue(it?.firstOrNull())
            })
    }

    fun getPlotExperience() {
        requestResponse(block = Request.plotExperience,
            launchUi = false,
            success = {
                plotExperienceLiveData.postValue(it)
            })
    }

    fun getPlotRipple(
        sceneId: String?,
        mode: String?,
    ) {
        // This is the only method with an error handler. Setting the error flag to true lets
        // observers tell a failed request apart from one that has not finished yet.
        requestResponse(block = Request.getPlotRipple(sceneId, mode),
            launchUi = false,
            success = {
                plotRippleLiveData.postValue(it)
            },
            error = {
                plotRippleErrorLiveData.postValue(true)
            })
    }

    fun getRandomPlotDetail() {
        requestResponse(block = Request.randomPlotDetail,
            launchUi = true,
            success = {
                plotDetailLiveData.postValue(it?.firstOrNull())
            })
    }

    /**
     * The response body is ignored. successCallback runs only on success and defaults to null, so
     * callers can leave it out.
     */
    fun startInchChallenge(id: String?, successCallback: (() -> Unit)? = null) {
        requestResponse(block = Request.startInchChallenge(id),
            launchUi = true,
            success = {
                successCallback?.invoke()
            })

    }

    /**
     * 开启剧情体验(电子人剧情互动)
     */
    fun startPlotExperience(
        id: String?,
        digitalPeoplePlotId: String?,
    ) {
        requestResponse(block = Request.startPlotExperience(
            id,
            digitalPeoplePlotId
        ),
            launchUi = true,
            success = {
                plotStartLiveData.postValue(it)
            })
    }

}
