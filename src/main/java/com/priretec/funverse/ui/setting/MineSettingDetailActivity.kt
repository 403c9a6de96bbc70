/*
 * Creates or edits one mask. A non-empty id puts the page in edit mode, fetches the mask to fill
 * the form and shows the delete button; otherwise a default title is suggested from count. gender
 * is the only form state kept outside the views, and it is set through selectGender, which also
 * restyles both chips. save validates title, name and gender in that order, runs the
 * sensitive-word check, sends an edit or add request and closes on success. Delete asks first and
 * resets mineSettingId to -1 when the removed mask was the one in use.
 */
package com.priretec.funverse.ui.setting

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityMineSettingDetailBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

/**
 * 面具详情：新建（没有 id）或编辑一个面具——名称、称呼、性别（1 男，2 女）、人设简介。
 * 名称和称呼必填；编辑时可删除。路由参数 id、count（已有面具数）。
 */
@Route(path = "/app/MineSettingDetailActivity")
class MineSettingDetailActivity : MBBaseActivity<ActivityMineSettingDetailBinding, SettingViewModel>() {

    @Autowired
    @JvmField
    var id: String? = null

    @Autowired
    @JvmField
    var count: String? = null

    /** 1 男，2 女；0 未选 */
    private var gender = 0

    /**
     * An empty id string counts as new, the same as null.
     */
    private val isEdit: Boolean
        get() = !id.isNullOrEmpty()

    override fun getLayoutId(): Int = R.layout.activity_mine_setting_detail

    override fun getPageName(): String = "面具详情"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        binding.tvMale.setSingleClick { selectGender(1) }
        binding.tvFemale.setSingleClick { selectGender(2) }
        binding.tvSave.setSingleClick { save() }
        binding.tvDelete.setSingleClick { confirmDelete() }

        if (isEdit) {
            binding.tvPageTitle.text = "编辑面具"
            binding.tvDelete.visibility = android.view.View.VISIBLE
            Request.mineSettingDetail(id).request(viewModel) { bean ->
                binding.etTitle.setText(bean?.title)
                binding.etName.setText(bean?.name)
                binding.etHobby.setText(bean?.hobby)
                selectGender(bean?.gender ?: 0)
            }
        } else {
            binding.tvPageTitle.text = "新建面具"
            // For example, count "3" suggests 面具4; a missing or non-numeric count suggests 面具1.
            val next = (count?.toIntOrNull() ?: 0) + 1
            binding.etTitle.setText("面具$next")
            selectGender(0)
        }
    }

    private fun selectGender(value: Int) {
        gender = value
        styleGender(binding.tvMale, value == 1)
        // Value 0 styles both chips as unselected.
        styleGender(binding.tvFemale, value == 2)
    }

    private fun styleGender(view: TextView, selected: Boolean) {
        view.setBackgroundResource(if (selected) R.drawable.shape_btn_primary else R.drawable.robot_tag_bg)
        // The ARGB literals are Long values beyond Int range, so toInt is needed to pass them as
        // colors.
        view.setTextColor(if (selected) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
    }

    private fun save() {
        val title = binding.etTitle.text.toString().trim()
        val name = binding.etName.text.toString().trim()
        val hobby = binding.etHobby.text.toString().trim()
        // The when stops at the first failed check, e.g. an empty title and an empty name show
        // only the title prompt.
        when {
            title.isEmpty() -> {
                ToastHelper.show("请输入面具名称")
                return
            }
            name.isEmpty() -> {
                ToastHelper.show("请输入称呼")
                return
            }
            gender == 0 -> {
                ToastHelper.show("请选择性别")
                return
            }
        }
        // The three fields are checked as one string joined with no separator; a true result stops
        // the save.
        if (SensitiveWordUtil.check("$title$name$hobby")) return
        val req = if (isEdit) {
            Request.editMineSetting(id, title, name, hobby, gender)
        } else {
            Request.addMineSetting(title, name, hobby, gender)
        }
        req.request(viewModel, showLoading = true) {
            ToastHelper.show("保存成功")
            finish()
        }
    }

    private fun confirmDelete() {
        CommonDialog.newInstance("提示", "确认删除这个面具吗？").setBtnBlock { which ->
            if (which != 1) return@setBtnBlock
            Request.deleteSettingDetail(id).request(viewModel, showLoading = true) {
                // The deleted mask can no longer be the one in use.
                if (DataStoreManager.mineSettingId.toString() == id) DataStoreManager.mineSettingId = -1
                ToastHelper.show("删除成功")
                finish()
            }
        }.show(this)
    }
}
