/*
 * Base for operation dialogs that carry a page code, a position code and an OperationCustomBean
 * under fixed argument keys. setOperationData writes these values and returns the dialog for
 * chaining, and the lazy codes and getOperationData read them back. When shown, the dialog records
 * the bean's uniquenessCode in UserDataStoreManager. It goes into the shown list and into the time
 * map with the current time. For frequency 4 on a running MBBaseActivity, it is also recorded
 * under its page code.
 */
package com.priretec.funverse.base.operation

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.OperationCustomBean
import com.priretec.funverse.manager.UserDataStoreManager

/**
 * @Description: 运营对话弹窗
 */
abstract class BaseOperationDialog<VB : ViewDataBinding> : MBBaseDialogFragment<VB, MBBaseViewModel>() {

    /**
     * 对话框页面代码
     */
    val dialogPageCode by lazy { readDialogPageCode(this) }

    /**
     * 对话框位置代码
     */
    val positionCode by lazy { readPositionCode(this) }

    /**
     * Cache for getOperationData; it stays null until a non-null bean has been read from the
     * arguments.
     */
    private var operationCustomBean: OperationCustomBean? = null

    var isOperationDialog = true

    companion object {

        /**
         * 读取对话框页面代码
         */
        @JvmStatic
        fun readDialogPageCode(dialog: BaseOperationDialog<*>): String {
            // Missing arguments or a missing key give an empty string, never null.
            return dialog.arguments?.getString("dialogPageCode") ?: ""
        }

        /**
         * 读取对话框位置代码
         */
        @JvmStatic
        fun readPositionCode(dialog: BaseOperationDialog<*>): String {
            return dialog.arguments?.getString("positionCode") ?: ""
        }
    }

    fun getOperationData(): OperationCustomBean? {
        // When nothing is cached, reads the "data" parcelable and caches it; a null result is
        // stored as null, so the next call reads the arguments again.
        return operationCustomBean ?: arguments?.getParcelable<OperationCustomBean>("data").apply {
            operationCustomBean = this
        }
    }

    /**
     * 设置运营数据
     */
    fun setOperationData(
        pageCode: String,
        positionCode: String,
        data: OperationCustomBean
    ): BaseOperationDialog<*> {
        // These are the keys read back above; the codes are lazy, so values written after their
        // first read are not seen by them.
        dialogArgument.apply {
            putString("dialogPageCode", pageCode)
            putString("positionCode", positionCode)
            putParcelable("data", data)
        }
        return this
    }

    /**
     * 打开对话框时记录展示信息
     */
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        Log.d("OperationCustomDialog", "show")

        val operationDialogShowTimeList = UserDataStoreManager.get()
            .operationDialogShowTimeList

        getOperationData()?.apply {
            //标记为已展示
            this.uniquenessCode?.let {
                // Only beans with a uniquenessCode are recorded as shown. Each read of the store
                // gives a fresh copy, so every change is written back to the store's property.
                val store = UserDataStoreManager.get()
                store.operationDialogShowList = store.operationDialogShowList + it
                operationDialogShowTimeList.put(it, System.currentTimeMillis())
                store.operationDialogShowTimeList = operationDialogShowTimeList
                // A host that is not an MBBaseActivity counts as paused, so the per-page record
                // below is skipped.
                val isBaseActivityPause =
                    (activity as? MBBaseActivity<*, *>)?.baseActivityPause ?: true
                getOperationData()?.apply {
                    //频次为4且页面未暂停时，按页面记录已展示的弹窗
                    if (this.frequency == 4 && !isBaseActivityPause) {
                        val pageList = store.operationDialogShowPageList
                        // Appends to the page's list: with no entry for the page this gives
                        // [code], and a second show gives [code, code], so duplicates are kept.
                        pageList[dialogPageCode] = (pageList[dialogPageCode] ?: emptyList()) + it
                        store.operationDialogShowPageList = pageList
                    }
                }
            }
        }
    }
}
