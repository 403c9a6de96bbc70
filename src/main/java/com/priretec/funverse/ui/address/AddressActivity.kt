/*
 * Shows the user's addresses in a list that is reloaded on every resume, with a back button and an
 * add button that opens the detail page. When launched with type "2", tapping a row posts that
 * address on the "SelectAddress" LiveEventBus channel and closes the page, so the caller receives
 * the choice. The type and id fields are filled by the ARouter injector before use.
 */
package com.priretec.funverse.ui.address

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.AddressBean
import com.priretec.funverse.databinding.ActivityAddressBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

@Route(path = "/app/AddressActivity")
class AddressActivity : MBBaseActivity<ActivityAddressBinding, MBBaseViewModel>() {
    private var addressAdapter: AddressAdapter? = null

    @JvmField
    var type:String?=""
    @JvmField
    var id=""


    override fun getPageName(): String {
        return "我的地址"
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_address
    }

    override fun initView() {
        super.initView()
        binding.back.setSingleClick { finish() }
        binding.addButton.setSingleClick { "/app/AddressDetailActivity".navigation() }
        addressAdapter = AddressAdapter()
        binding.recyclerView.adapter = addressAdapter
        
        // Outside type "2", rows have no click listener, and only the edit button in each row
        // reacts.
        if (type == "2") {
            addressAdapter?.setOnItemClickListener { _, _, position ->
                // 选择模式：回传选中的地址并关闭页面
                val item = addressAdapter?.getItem(position)
                // The address is posted before finish(), so listeners on "SelectAddress" receive
                // it while the page closes.
                LiveEventBus.get<AddressBean>("SelectAddress").post(item)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume rather than initView refreshes the list after returning from the
        // add or edit page.
        Request.getAddress().request(viewModel) { list ->
            addressAdapter?.setList(list)
        }
    }
}
