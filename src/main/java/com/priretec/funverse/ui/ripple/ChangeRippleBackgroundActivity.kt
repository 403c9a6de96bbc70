/*
 * Lets the user pick a ripple background from a two-column grid and, on confirm, posts the chosen
 * bean on the changeRippleBackground event bus before finishing. An injected id seeds the
 * adapter's highlight before the view model loads the list. When the list arrives, it resolves
 * selectedItem, and taps update it again, keeping it in step with the adapter's selectedId.
 */
package com.priretec.funverse.ui.ripple

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.RippleVideoBean
import com.priretec.funverse.databinding.ActivityChangeRippleBackgroundBinding
import com.priretec.funverse.ui.ripple.adapter.RippleBackgroundAdapter

class ChangeRippleBackgroundActivity : MBBaseActivity<ActivityChangeRippleBackgroundBinding, ChangeRippleBackgroundViewModel>() {

    /**
     * An injected route extra held as a string; initView parses it to Int.
     */
    @JvmField
    @Autowired
    var selectedId:String? = null
    
    override fun getLayoutId(): Int = R.layout.activity_change_ripple_background

    override fun getPageName(): String {
        return "更换背景"
    }
    
    /**
     * The bean that confirm will post. It stays null until the list arrives or an item is tapped,
     * and confirm does nothing while it is null.
     */
    private var selectedItem: RippleVideoBean? = null

    private val mAdapter by lazy { createAdapter() }

    override fun initView() {
        super.initView()
        binding.rvBackgrounds.layoutManager = GridLayoutManager(this, 2)
        binding.rvBackgrounds.adapter = mAdapter
       
        // Set before the list request so that onBackgroundListChanged can match against it. For
        // example, "12" gives 12, while "abc" gives null, so the first item is selected.
        mAdapter.selectedId = selectedId?.toIntOrNull()
        viewModel.getBackgroundList()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { onCloseClick(it) }
        binding.tvCancel.setSingleClick { onBackClick(it) }
        binding.tvConfirm.setSingleClick { onConfirmClick(it) }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onBackgroundItemClick(adapter, view, position)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.backgroundListLiveData.observe(this) { onBackgroundListChanged(it) }
    }

    private fun onBackgroundItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        mAdapter.selectedId = item.id
        selectedItem = item
        // A full refresh, because both the previously highlighted cell and the new one change.
        mAdapter.notifyDataSetChanged()
    }
    
    private fun createAdapter() = RippleBackgroundAdapter()

    private fun onBackgroundListChanged(list: List<RippleVideoBean>) {
        mAdapter.setList(list)
        // If nothing matches, for example because the id is absent from the list, the first item
        // is chosen. An empty list leaves selectedItem null.
        selectedItem = list.firstOrNull { it.id == mAdapter.selectedId }
        if (selectedItem == null && list.isNotEmpty()) {
            selectedItem = list[0]
            mAdapter.selectedId = selectedItem?.id
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        selectedItem?.let {
            LiveEventBus.get<RippleVideoBean>("changeRippleBackground").post(it)
            finish()
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false
}
