/*
 * Lists the user's masks and keeps one choice in DataStoreManager.mineSettingId, where -1 means
 * the user's own profile. loadSettings runs on every resume, resets a stored id missing from the
 * fetched list to -1, marks each bean's isSelected, and updates the self row's icon. select writes
 * the id first and then re-marks the loaded beans, so the store and the checkmarks agree without a
 * refetch. Edit and add both route to the detail page, and its changes show up through the reload
 * on the next resume.
 */
package com.priretec.funverse.ui.setting

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.MineSettingBean
import com.priretec.funverse.databinding.ActivityMineSettingBinding
import com.priretec.funverse.databinding.ItemMineSettingBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request

/**
 * 交互体设置（面具）：列出我的面具（/mini/user-settings），点选一个作为聊天时的身份
 * （DataStoreManager.mineSettingId，-1 为本人信息），编辑或新建面具（/app/MineSettingDetailActivity）。
 */
@Route(path = "/app/MineSettingActivity")
class MineSettingActivity : MBBaseActivity<ActivityMineSettingBinding, SettingViewModel>() {

    /**
     * The adapter is created in initView; calls made through ?. before then do nothing.
     */
    private var adapter: BaseAdapter<MineSettingBean, ItemMineSettingBinding>? = null

    override fun getLayoutId(): Int = R.layout.activity_mine_setting

    override fun getPageName(): String = "交互体设置"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        adapter = object : BaseAdapter<MineSettingBean, ItemMineSettingBinding>(R.layout.item_mine_setting) {
            override fun convert(holder: BaseDataBindingHolder<ItemMineSettingBinding>, item: MineSettingBean) {
                holder.dataBinding?.run {
                    tvTitle.text = item.title
                    val gender = when (item.gender) {
                        1 -> "男"
                        2 -> "女"
                        else -> ""
                    }
                    // Blank parts are dropped before joining, e.g. name Alex with gender 2 gives
                    // "Alex · 女", and no name with gender 0 gives an empty line.
                    tvName.text = listOf(item.name.orEmpty(), gender).filter { it.isNotEmpty() }.joinToString(" · ")
                    tvHobby.text = item.hobby
                    ivSelected.setImageResource(if (item.isSelected) R.drawable.ic_status_checked else R.drawable.ic_status_uncheck)
                    // The edit listener is reset on every bind, so a recycled row edits the item
                    // currently bound to it.
                    tvEdit.setSingleClick { openDetail(item.id) }
                }
            }
        }
        binding.rvSetting.layoutManager = LinearLayoutManager(this)
        binding.rvSetting.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position) ?: return@setOnItemClickListener
            // A bean without an id selects -1, the same as choosing the own-profile row.
            select(item.id ?: -1)
        }
        binding.llSelf.setSingleClick { select(-1) }
        binding.tvAdd.setSingleClick { openDetail(null) }
    }

    override fun onResume() {
        super.onResume()
        // Back from the detail page the list may have changed.
        loadSettings()
    }

    private fun loadSettings() {
        Request.mineSetting().request(viewModel) { list ->
            val settings = list.orEmpty()
            // A mask deleted elsewhere falls back to the user's own profile.
            if (DataStoreManager.mineSettingId != -1 && settings.none { it.id == DataStoreManager.mineSettingId }) {
                DataStoreManager.mineSettingId = -1
            }
            settings.forEach { it.isSelected = it.id == DataStoreManager.mineSettingId }
            adapter?.setList(settings)
            showSelfSelected()
        }
    }

    /** 选中面具；-1 表示不使用面具 */
    private fun select(id: Int) {
        DataStoreManager.mineSettingId = id
        // Only the loaded beans are re-marked; notifyDataSetChanged then rebinds every row's icon.
        adapter?.data?.forEach { it.isSelected = it.id == id }
        adapter?.notifyDataSetChanged()
        showSelfSelected()
    }

    private fun showSelfSelected() {
        binding.ivSelfSelected.setImageResource(
            if (DataStoreManager.mineSettingId == -1) R.drawable.ic_status_checked else R.drawable.ic_status_uncheck
        )
    }

    /** id 为 null 时新建；count 是已有面具数，用于新面具的默认名称 */
    private fun openDetail(id: Int?) {
        "/app/MineSettingDetailActivity"
            .withParams("id", id)
            .withParams("count", adapter?.data?.size ?: 0)
            .navigation()
    }
}
