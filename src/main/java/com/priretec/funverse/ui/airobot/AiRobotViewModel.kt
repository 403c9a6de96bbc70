/*
 * Backs the AI robot screen: each public method sends one call built by Request through the
 * request extension and posts the outcome to a LiveData for the UI to observe. getVideoTasks and
 * getModels both write materialList, refreshStatus, loadMoreStatus and the shared currentPage, so
 * each list expects a refresh call first (page 1), then load-more calls that append. For single
 * calls, an unsuccessful response posts null or false instead of data. deleteVideoTasks and
 * deleteModels report into the same deleteResult.
 */
package com.priretec.funverse.ui.airobot

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.IMaterialItem
import com.priretec.funverse.bean.VideoDoneBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable

class AiRobotViewModel(application: Application) : MBBaseViewModel(application) {

    val createVideoResult = MutableLiveData<String?>()
    val videoStatusResult = MutableLiveData<VideoDoneBean?>()
    val updateVideoResult = MutableLiveData<Boolean?>()
    val materialList = MutableLiveData<List<IMaterialItem>>()
    val deleteResult = MutableLiveData<Boolean?>()
    val refreshStatus = MutableLiveData<Boolean>()
    val loadMoreStatus = MutableLiveData<Boolean>()
    /**
     * Shared by both list loaders: a refresh resets it to 1, and each successful non-empty page
     * moves it forward by one.
     */
    private var currentPage = 1

    /**
     * status is forwarded unchanged, and showLoading only sets showToast; videoStatusResult
     * receives the response data, or null when the response is not successful.
     */
    fun getVideoTaskDoneStatus(status: Int = 0, showLoading: Boolean = false) {
        Request.getVideoTaskDoneStatus(status).request(
            this,
            showToast = showLoading,
            success = {
                if (it.isSuccess) videoStatusResult.postValue(it.data) else videoStatusResult.postValue(
                    null
                )
            }
        )
    }

    /**
     * Example: a refresh returning 10 items posts them, sets refreshStatus true and moves
     * currentPage to 2; a later load-more returning 0 items posts false to loadMoreStatus and
     * leaves the page at 2.
     */
    fun getVideoTasks(isRefresh: Boolean = true) {
        if (isRefresh) currentPage = 1
        Request.getVideoTasks(currentPage).request(
            this,
            showToast = isRefresh,
            error = { onVideoTasksFailed(isRefresh, this, it) },
            success = {
                if (it.isSuccess) {
                    // Null data becomes an empty list, so the steps below never see null.
                    val newData = it.data?.toMutableList() as MutableList<IMaterialItem>? ?: mutableListOf()
                    if (isRefresh) {
                        materialList.postValue(newData)
                        refreshStatus.postValue(true)
                    } else {
                        // Appends to the list currently held by the LiveData
                        val oldList =
                            (materialList.value as MutableList<IMaterialItem>?)
                                ?: mutableListOf()
                        oldList += newData
                        materialList.postValue(oldList)
                        loadMoreStatus.postValue(newData.isNotEmpty())
                    }
                    // An empty page does not advance the counter, so the next load-more asks for
                    // the same page again.
                    if (newData.isNotEmpty()) currentPage++
                } else {
                    // A response that is not successful ends only the indicator for the load kind
                    // that was asked for.
                    if (isRefresh) refreshStatus.postValue(false) else loadMoreStatus.postValue(false)
                }
            }
        )
    }

    /**
     * Network errors end up in the same state as an unsuccessful response: false on refreshStatus
     * or loadMoreStatus.
     */
    private fun onVideoTasksFailed(
        isRefresh: Boolean,
        model: AiRobotViewModel,
        throwable: ResponseThrowable
    ) {
        if (isRefresh) {
            model.refreshStatus.postValue(false)
        } else {
            model.loadMoreStatus.postValue(false)
        }
    }

    /**
     * createVideoResult gets the data string from a successful response, or null otherwise.
     */
    fun createVideoTask(imageUrl: String, prompt: String) {
        Request.createVideoTask(imageUrl, prompt).request(
            this,
            showToast = true,
            success = {
                if (it.isSuccess) createVideoResult.postValue(it.data) else createVideoResult.postValue(
                    null
                )
            }
        )
    }

    /**
     * All ids go in one string; deleteResult holds only the response's success flag.
     */
    fun deleteVideoTasks(ids: String) {
        Request.deleteVideoTasks(ids).request(
            this,
            showToast = true,
            success = { deleteResult.postValue(it.isSuccess) }
        )
    }

    /**
     * No showToast is passed here, so the extension's default applies.
     */
    fun updateVideoTask(id: String, status: Int) {
        Request.updateVideoTask(id, status).request(
            this,
            success = { updateVideoResult.postValue(it.isSuccess) }
        )
    }

    /**
     * Same paging flow as getVideoTasks, but for the models request; it overwrites the same
     * materialList and currentPage.
     */
    fun getModels(isRefresh: Boolean = true) {
        if (isRefresh) currentPage = 1
        Request.getModels(currentPage).request(
            this,
            showToast = isRefresh,
            error = { onModelsFailed(isRefresh, this, it) },
            success = {
                if (it.isSuccess) {
                    val newData = it.data?.toMutableList() as MutableList<IMaterialItem>? ?: mutableListOf()
                    if (isRefresh) {
                        materialList.postValue(newData)
                        refreshStatus.postValue(true)
                    } else {
                        // Appends to the list currently held by the LiveData
                        val oldList =
                            (materialList.value as MutableList<IMaterialItem>?)
                                ?: mutableListOf()
                        oldList += newData
                        materialList.postValue(oldList)
                        loadMoreStatus.postValue(newData.isNotEmpty())
                    }
                    if (newData.isNotEmpty()) currentPage++
                } else {
                    if (isRefresh) refreshStatus.postValue(false) else loadMoreStatus.postValue(false)
                }
            }
        )
    }

    private fun onModelsFailed(
        isRefresh: Boolean,
        model: AiRobotViewModel,
        throwable: ResponseThrowable
    ) {
        if (isRefresh) {
            model.refreshStatus.postValue(false)
        } else {
            model.loadMoreStatus.postValue(false)
        }
    }

    /**
     * Posts to the same deleteResult as deleteVideoTasks, so observers cannot tell which delete
     * finished.
     */
    fun deleteModels(ids: String) {
        Request.deleteModels(ids).request(
            this,
            showToast = true,
            success = { deleteResult.postValue(it.isSuccess) }
        )
    }
}
