/*
 * Edits one cloned voice. initView wires the back, save and delete handlers, shows delete only
 * when edit is "1", and loads the details when id is set. Save sends the trimmed name and
 * description with the switch as 1 or 0. Delete asks for confirmation first, and both finish the
 * activity once the request succeeds. id and edit are @JvmField fields that the injector assigns
 * directly.
 */
package com.priretec.funverse.ui.mine

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.VoiceCloneBean
import com.priretec.funverse.databinding.ActivityVoiceEditBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import unnamed.ToastHelper

@Route(path = "/app/VoiceEditActivity")
class VoiceEditActivity : MBBaseActivity<ActivityVoiceEditBinding, MBBaseViewModel>() {
    @JvmField
    var id: String? = null
    @JvmField
    var edit: String? = null

    override fun getPageName(): String = "编辑语音"

    override fun getLayoutId(): Int = R.layout.activity_voice_edit

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        binding.ivBack.setSingleClick { onBackClick(this, it) }
        binding.tvSave.setSingleClick { onSaveClick(this, it) }
        binding.tvDelete.setSingleClick { showDeleteDialog(this, it) }
        // edit is "1" when the list opens this screen for status 3 or 4.
        binding.tvDelete.visibility = if (edit == "1") View.VISIBLE else View.GONE

        // Without an id nothing is loaded, and save and delete pass a null id to the request.
        if (id != null) {
            loadVoiceDetail()
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: VoiceEditActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onSaveClick(activity: VoiceEditActivity, view: View) {
            val name = activity.binding.etName.text.toString().trim()
            val desc = activity.binding.etDesc.text.toString().trim()
            val isPublic = if (activity.binding.switchPublic.isChecked) 1 else 0

            // Only the name is required; an empty description is sent as is.
            if (name.isEmpty()) {
                ToastHelper.show("请输入语音名称")
                return
            }

            Request.updateVoiceCloneDetail(activity.id, name, desc, isPublic).request {
                ToastHelper.show("更新成功")
                activity.finish()
            }
        }

        @JvmStatic
        fun showDeleteDialog(activity: VoiceEditActivity, view: View) {
            CommonDialog.newInstance("删除语音", "确认删除该条语音？")
                .setBtnBlock { buttonId ->
                    if (buttonId == 1) {
                        Request.deleteVoiceCloneDetail(activity.id).request {
                            ToastHelper.show("删除成功")
                            activity.finish() // 返回上一页
                        }
                    }
                }
                .show()
        }
    }

    /**
     * 加载详情数据
     */
    private fun loadVoiceDetail() {
        // A null bean leaves the form empty, and any is_public value other than 1 unchecks the
        // switch.
        Request.getVoiceCloneDetail(id).request(viewModel) { bean: VoiceCloneBean? ->
            bean?.let {
                binding.etName.setText(it.name)
                binding.etDesc.setText(it.description)
                binding.switchPublic.isChecked = it.is_public == 1
            }
        }
    }
}
