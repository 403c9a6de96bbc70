/*
 * Turns an optional address JSON into either a filled edit form or an empty one, and sends the
 * result to the server. initView decides the mode once by parsing addressJson into editing.
 * onSaveClick checks the six trimmed inputs, builds an AddressBean and picks add or update from
 * that mode. onDeleteClick asks for confirmation before deleting by id. Both actions close the
 * screen only from their request callbacks.
 */
package com.priretec.funverse.ui.address

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.AddressBean
import com.priretec.funverse.databinding.ActivityAddressDetailBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import unnamed.ToastHelper

/**
 * 新增或编辑收货地址。带 addressJson（AddressAdapter 的“编辑”）时是编辑，可删除；不带时是新增。
 * 保存后关闭，地址列表在回到前台时重新读取。
 */
@Route(path = "/app/AddressDetailActivity")
class AddressDetailActivity : MBBaseActivity<ActivityAddressDetailBinding, MBBaseViewModel>() {

    /**
     * 要编辑的地址（AddressBean 的 JSON），新增时为空。
     */
    @JvmField
    @Autowired
    var addressJson: String? = null

    /**
     * The address being edited; null when adding.
     */
    private var editing: AddressBean? = null

    override fun getLayoutId(): Int = R.layout.activity_address_detail

    override fun getPageName(): String = "编辑地址"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        // Unreadable JSON counts as adding a new address.
        editing = addressJson?.takeIf { !it.isNull() }?.let {
            runCatching { JSON.parseObject(it, AddressBean::class.java) }.getOrNull()
        }?.takeIf { it.id != null }
        editing?.let { bean ->
            binding.tvTitle.text = "编辑地址"
            binding.tvDelete.visibility = View.VISIBLE
            binding.etName.setText(bean.name)
            binding.etPhone.setText(bean.phone)
            binding.etProvince.setText(bean.province)
            binding.etCity.setText(bean.city)
            binding.etDistrict.setText(bean.district)
            binding.etDetail.setText(bean.detail_addr)
        }
        binding.ivBack.setSingleClick { finish() }
        binding.tvSave.setSingleClick { onSaveClick() }
        binding.tvDelete.setSingleClick { onDeleteClick() }
    }

    private fun onSaveClick() {
        val name = binding.etName.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        val province = binding.etProvince.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val district = binding.etDistrict.text.toString().trim()
        val detail = binding.etDetail.text.toString().trim()
        // Every field is needed before anything is sent.
        val missing = when {
            name.isEmpty() -> "请输入收货人姓名"
            phone.isEmpty() -> "请输入手机号"
            // The three region inputs share one message.
            province.isEmpty() || city.isEmpty() || district.isEmpty() -> "请输入所在地区"
            detail.isEmpty() -> "请输入详细地址"
            else -> null
        }
        if (missing != null) {
            ToastHelper.show(missing)
            return
        }
        // id stays null when adding. addr joins the region with spaces: 广东省, 深圳市 and 南山区 give "广东省
        // 深圳市 南山区".
        val bean = AddressBean(
            id = editing?.id,
            name = name,
            phone = phone,
            province = province,
            city = city,
            district = district,
            addr = listOf(province, city, district).joinToString(" "),
            detail_addr = detail
        )
        val request = if (editing == null) Request.addAddress(bean) else Request.updateAddress(bean)
        // The toast and finish sit inside the callback, so the screen stays on the form until the
        // request calls back.
        request.request(viewModel, showLoading = true) {
            ToastHelper.show("保存成功")
            finish()
        }
    }

    private fun onDeleteClick() {
        // Nothing happens when adding, since there is no id to delete.
        val id = editing?.id ?: return
        CommonDialog.newInstance("删除地址", "确定删除这个收货地址吗？", "取消", "删除")
            .setBtnBlock {
                // Only a button result of 1 sends the delete request; any other result sends
                // nothing.
                if (it == 1) {
                    Request.deleteAddress(id).request(viewModel) {
                        ToastHelper.show("删除成功")
                        finish()
                    }
                }
            }.show()
    }
}
