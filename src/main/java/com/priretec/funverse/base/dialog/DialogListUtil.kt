/*
 * Queues dialogs for one activity and shows them one at a time, highest dialogLevel first,
 * alongside a separate queue of operation dialogs kept in insertion or given-index order.
 * addDialog installs a dismissDialog callback on each entry that removes the current entry and
 * calls showDialog again, so every dismissal pulls the next dialog forward. A dialog added to an
 * empty queue is shown after one second unless showStart asks for it at once. Operation dialogs
 * chain through showOperationDialog; when that chain empties or is cut off, an
 * OperationVirtualDialog holding the main queue is dismissed so the main queue resumes. ON_DESTROY
 * drops all queued references.
 */
package com.priretec.funverse.base.dialog

import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.operation.BaseOperationDialog
import com.priretec.funverse.ext.isNull

import java.util.Collections

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: 工具类 添加弹窗,控制弹窗顺序显示,按等级顺序显示
 */

class DialogListUtil constructor(val activity: AppCompatActivity): LifecycleObserver {
    /**
     * Pending dialogs sorted by descending dialogLevel; the shown one stays in the list until its
     * dismissDialog callback removes it.
     */
    private var dialogList = Collections.synchronizedList(mutableListOf<DialogInterceptor>())
    /**
     * While non-null, showDialog re-shows this entry instead of taking the next one.
     */
    private var currentDialog: DialogInterceptor? = null
    var operationDialogList = Collections.synchronizedList(mutableListOf<BaseOperationDialog<*>>())
    private var curOperationDialog:BaseOperationDialog<*>? = null

    /**
     * Registers for lifecycle events so onDestroy runs when the activity is destroyed.
     */
    init {
        activity.lifecycle.addObserver(this)
    }
    @Synchronized
    fun addDialog(dialog: DialogInterceptor?,level:Int?=null,showStart:Boolean = false){
        // Throws a plain Exception off the main thread.
        if(Thread.currentThread() != Looper.getMainLooper().thread) throw Exception("addDialog 要在主线程")
        dialog?.apply {
            // An explicit level replaces the dialog's own before sorting, so it decides the
            // insertion position.
            level?.let { dialogLevel = level }
            // Replaces any existing dismissDialog; VirtualDialog.onDismiss invokes it. While
            // isSuspend is true the queue is left untouched, so the chain pauses until
            // clearSuspendDialog or dismissCurDialog clears the flag and dismisses again.
            dialog.dismissDialog = {
                if(!dialog.isSuspend){
                    if(dialogList.size>0){
                        currentDialog?.let {
                            // Removes whichever entry is current, which is not necessarily the
                            // dialog this callback was installed on.
                            dialogList.remove(it)
                        }
                    }
                    Log.d("DialogListUtil", "dismissDialog curDialog = ${currentDialog?.javaClass?.simpleName}")
                    currentDialog = null
                    showDialog()
                }
            }
            // Inserts before the first entry with a strictly lower level, so equal levels keep
            // arrival order: levels [3,2,1] plus a new 2 gives [3,2,2,1].
            var sortIndex = 0
            var isAdd = false
            val it = dialogList.iterator()
            while (it.hasNext())  {
                val data = it.next()
                if(dialog.dialogLevel>data.dialogLevel){
                    Log.d("addDialog22", " add new dialog 111 = ${dialog.javaClass.simpleName}")
                    dialogList.add(sortIndex, dialog)
                    isAdd = true
                    break
                }
                sortIndex++
            }
            // No lower-level entry was found, including an empty list, so the dialog goes to the
            // end.
            if(!isAdd){
                Log.d("addDialog22", " add new dialog 222 = ${dialog.javaClass.simpleName}")
                dialogList.add(dialog)
            }
        }

        Log.d("DialogListUtil", "addDialog dialog = ${dialog?.javaClass?.simpleName} showStart = $showStart dialogList.size = ${dialogList.size}")
        // If a dialog is already current, showDialog only re-shows that one, so showStart does not
        // jump the queue.
        if (showStart) {
            showDialog()
        } else if (dialogList.size == 1) {
            Log.d("DialogListUtil", "addDialog delay 1000 showDialog")
            // Touch stays blocked during the delay; showDialog turns it back on.
            if(activity is MBBaseActivity<*, *>){
                activity.baseCanTouch = false
            }
            // lifecycleScope cancels the pending show if the activity is destroyed first.
            activity.lifecycleScope.launch {
                delay(1000)
                showDialog()
            }
        }
    }
    @Synchronized
    fun addOperationDialog(dialog: BaseOperationDialog<*>,index:Int? =null){
        if(Thread.currentThread() != Looper.getMainLooper().thread) throw Exception("addDialog 要在主线程")
        dialog.let { dialog ->
            dialog.dismissDialog =  {
                if(operationDialogList.size>0){
                    curOperationDialog?.let { operationDialogList.remove(it) }
                    curOperationDialog = null
                }
                Log.d("DialogListUtil", "addOperationDialog latterDialogHandle = ${dialog.getOperationData()?.latterDialogHandle}")
                if(dialog.getOperationData()?.latterDialogHandle==0){
                    removeAllOperationDialog()
                    Log.d("DialogListUtil", "addOperationDialog curDialog = ${currentDialog?.javaClass?.simpleName}")
                    if(currentDialog is OperationVirtualDialog){
                        (currentDialog as OperationVirtualDialog).onDismiss()
                    }
                }else{
                    showOperationDialog()
                }
            }
            if(index!=null){
                operationDialogList.add(index,dialog)
            }else {
                operationDialogList.add(dialog)
            }
        }
        Log.d("DialogListUtil", "addOperationDialog operationDialogList.size = ${operationDialogList.size}")
    }
    @Synchronized
    fun clearSuspendDialog(){
        dialogList.forEach {
            it.isSuspend = false
        }
        currentDialog?.isSuspend = false
        currentDialog?.onDismiss()
    }
    /**
     * Clears the flag only on the current dialog before dismissing it, so its callback can advance
     * the queue.
     */
    fun dismissCurDialog(){
        currentDialog?.isSuspend = false
        currentDialog?.onDismiss()
    }
    fun dismissCurOperationDialog(){
        curOperationDialog?.onDismiss()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        activity.lifecycle.removeObserver(this)
        dialogList.clear()
        currentDialog = null
        operationDialogList.clear()
        curOperationDialog = null
    }
    @Synchronized
    fun removeAllOperationDialog(){
        Log.d("DialogListUtil", "removeAllOperationDialog dialogList.size = ${operationDialogList.size}")
        operationDialogList.clear()
        curOperationDialog?.let {
            if(it.dialog!=null){
                val dialog = it.dialog
                if(dialog!!.isShowing){
                    it.dismissDialog = null
                    it.dismissAllowingStateLoss()
                }
            }
        }
        curOperationDialog = null
        // Ends the placeholder in the main queue so ordinary dialogs can continue.
        if(currentDialog is OperationVirtualDialog){
            (currentDialog as OperationVirtualDialog).onDismiss()
        }
    }
    @Synchronized
    fun removeDialog(className: String) :Int{
        return  try {
            var removeIndex = -1
            var index = 0
            val removeList = mutableListOf<Int>()
            val it = dialogList.iterator()
            while (it.hasNext()) {
                val info = it.next()
                if (info.javaClass.simpleName == className) {
                    removeIndex = index
                    removeList.add(index)
                    if(info === currentDialog){
                        currentDialog = null
                    }
                }
                index++
            }
            // 从后往前删除，避免下标偏移
            removeList.asReversed().forEach {
                dialogList.removeAt(it)
            }
            removeIndex
        } catch (e: Exception) {
            -1
        }
    }
    @Synchronized
    fun showDialog() {
        if(activity is MBBaseActivity<*, *>){
            activity.baseCanTouch = true
        }
        if (currentDialog != null) {
            try {
                // For fragment dialogs it shows the underlying Dialog if it is hidden, and returns
                // even when that Dialog is null, leaving the current entry in place.
                if (currentDialog is MBBaseDialogFragment<*, *>) {
                    if ((currentDialog as DialogFragment)?.dialog != null) {
                        (currentDialog as DialogFragment)?.dialog?.let {
                            if (it != null && !((currentDialog as DialogFragment).dialog?.isShowing ?: false)) {
                                it.show()
                            }
                        }
                    }
                    return
                } else if (currentDialog!=null && !currentDialog!!.isShown ) {
                    currentDialog?.showDialog(activity)
                }
                return
            } catch (e: Exception) {
                // A failing current dialog is discarded so the queue is not stuck on it.
                currentDialog?.let { dialogList.remove(it) }
                currentDialog = null
            }
        }
        val dialog = dialogList.firstOrNull()
        if (dialog == null) {
            currentDialog = null
            return
        }
        Log.d("DialogListUtil", "showDialog dialogList.size = ${dialogList.size} dialog = ${dialog.javaClass.simpleName} curDialog = ${currentDialog?.javaClass?.simpleName}")
        Log.d("DialogListUtil", "showDialog OK")
        currentDialog = dialog
        val curActivity = ActivityManager.getCurrentActivity()
        // An activity that is not an IActivityPoint has no page code, so any dialog bound to a
        // page code is skipped on it.
        val pageCode = if (activity is IActivityPoint) activity.getPageCode() else null
        val code = dialog.showCurrentPageCode
        // A page-bound dialog is skipped when its code differs from the activity's, e.g. "home"
        // against "detail", or when this activity is not the foreground one; invoking its
        // dismissDialog removes it and recurses to the next entry.
        if (!code.isNull() && (code!= pageCode || curActivity!=activity)) {
            dialog.dismissDialog?.invoke()
            return
        }
        currentDialog?.showDialog(activity)
    }
    @Synchronized
    fun showOperationDialog() {
        if (curOperationDialog != null){
            try {
                if (curOperationDialog?.dialog != null) {
                    curOperationDialog?.dialog?.let {
                        if (it != null && !curOperationDialog!!.dialog!!.isShowing) {
                            it.show()
                        }
                    }
                }else {
                    curOperationDialog?.dismissAllowingStateLoss()
                    curOperationDialog?.dismissDialog?.invoke()
                }
                return
            } catch (e: Exception) {
                curOperationDialog?.let { operationDialogList.remove(it) }
                curOperationDialog = null
            }
        }
        val dialog = operationDialogList.firstOrNull()
        // An empty queue ends the operation chain and releases the placeholder in the main queue.
        if (dialog == null) {
            curOperationDialog = null
            if(currentDialog is OperationVirtualDialog){
                (currentDialog as OperationVirtualDialog).onDismiss()
            }
            return
        }
        Log.d("DialogListUtil", "showOperationDialog operationDialogList.size = ${operationDialogList.size} showOperationDialog dialog = ${dialog.javaClass.simpleName} ${dialog.hashCode()} \"showOperationDialog curOperationDialog = ${curOperationDialog?.javaClass?.simpleName} ${curOperationDialog?.hashCode()}")
        Log.d("DialogListUtil", "showOperationDialog Ok")
        curOperationDialog = dialog
        dialog.showDialog(activity)
    }
}
