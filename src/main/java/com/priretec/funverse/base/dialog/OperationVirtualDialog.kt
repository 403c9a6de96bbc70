/*
 * Level-1 placeholder with no UI that holds the main queue while operation dialogs run.
 */
package com.priretec.funverse.base.dialog

import androidx.appcompat.app.AppCompatActivity

/**操作弹框空页面
 */

class OperationVirtualDialog:VirtualDialog(1,{}) {
    override fun onVirtualShow(activity: AppCompatActivity) {
    }
}
