/*
 * Lets the user browse one robot's cosplay backgrounds in a horizontally paging list, unlock a
 * locked one, or apply an unlocked one as that robot's avatar. initView wires up the adapter and
 * buttons and then loads the robot detail and the background list. Choosing an item, by click or
 * by default, shows its avatar and name and runs updateLockDetail. updateLockDetail fills in the
 * condition text and then, sometimes asynchronously, calls updateLockStatus, which sets
 * isCanUnlock. The unlock button acts on selectedItem and isCanUnlock, so that path must have run
 * first. A successful unlock marks the cached item as unlocked and runs updateLockDetail again.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.AiRobotCosplayBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.databinding.ActivityChatBgBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.chat.adapter.ChatBgAdapter
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.util.ColorUtil
import unnamed.ToastHelper

class ChatBgActivity: MBBaseActivity<ActivityChatBgBinding, MBBaseViewModel>() {
    override fun getPageName(): String = "选择聊天背景"

    /**
     * Filled from intent extras by ChatBgActivity$$ARouter$$Autowired. It is the key for every
     * request, the message query and the saved avatar map.
     */
    @JvmField
    var robotId: String? = null
    @JvmField
    var robotAvatar: String? =null
    private lateinit var chatBgAdapter: ChatBgAdapter
    /**
     * Holds the same element objects that were passed to the adapter, in the same order. This lets
     * performUnlock change an element in place and refresh the same adapter index.
     */
    private val cosplayList = ArrayList<AiRobotCosplayBean>()
    /**
     * Stays null until an item is clicked or chosen by default, and the unlock button does nothing
     * while it is null.
     */
    private var selectedItem: AiRobotCosplayBean? = null

    /**
     * Only updateLockStatus writes this field. While it is false, pressing unlock on a locked item
     * just shows the condition text in a dialog.
     */
    private var isCanUnlock = false

    private var robotBean: AiRobotBean? =null

    override fun getLayoutId(): Int = R.layout.activity_chat_bg

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.backBtn.setSingleClick { finish() }
        // Shows the passed-in avatar until an item is selected.
        if(robotAvatar.isNullOrEmpty().not()){
            binding.centerAvatar.loadImage(robotAvatar)
        }

        // A click repeats the same steps used for the default selection in loadCosplayBgList.
        chatBgAdapter = ChatBgAdapter { item ->
            selectedItem = item
            binding.centerAvatar.loadImage(item.avatar)
            binding.centerBtn.text = item.name
            updateLockDetail(item)
        }
        binding.recyclerView.run {
            adapter = chatBgAdapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            // Makes the list come to rest on a single item after each fling.
            PagerSnapHelper().attachToRecyclerView(this)
        }
        binding.unlockBtn.setSingleClick {
            val item = selectedItem?:return@setSingleClick
            // Any is_unlocked value other than 1 takes the locked path.
            if (selectedItem?.is_unlocked != 1) {
                if(isCanUnlock.not()){
                    CommonDialog.newInstance(binding.lockCondition.text.toString()).show()
                    return@setSingleClick
                }
                // Types 3 and 4 (chat count and affinity, per updateLockDetail) go to
                // performUnlock without the payment confirmation dialog.
                if(selectedItem?.type==3){
                    performUnlock(selectedItem!!)
                    return@setSingleClick
                }
                if(selectedItem?.type==4){
                    performUnlock(selectedItem!!)
                    return@setSingleClick
                }
                // Type 1 is labelled as coins and any other value as diamonds, so type 2 gives 钻石.
                val type = selectedItem!!.type.let {
                    if (it == 1)"金币" else "钻石"
                }
                ConfirmRobotDialog.newInstance(
                    title = "支付${selectedItem?.discount_coin}",
                    content = "确认后将扣除${selectedItem?.discount_coin}${type}",
                    topRes = R.drawable.ic_star_avatar,
                    titleRightIconRes = selectedItem?.type.let {
                        if (it == 1) R.drawable.coin else R.drawable.diamond
                    },
                    titleRightIconSize = 24
                ).setBtnBlock {
                    // Only a block value of 1 runs the unlock; any other value does nothing here.
                    if (it == 1) {
                        performUnlock(item)
                    }
                }.show()
            } else
            {
                // The map is assigned back to the property after the put, so the change goes
                // through the property's setter. A null robotId is stored under the key "null".
                val robotAvatarMap = DataStoreManager.robotAvatarMap
                robotAvatarMap.put("${robotId}",selectedItem!!.avatar.orEmpty())
                DataStoreManager.robotAvatarMap = robotAvatarMap
                finish()
            }
        }
        loadCosplayBgList()
    }

    /**
     * 加载cosplay背景列表
     */
    private fun loadCosplayBgList() {
        // The two requests are independent, and neither waits for the other.
        Request.getRobotDetail("$robotId").request(viewModel){
            robotBean = it
        }
        Request.getCosplayBgList("$robotId").request(viewModel) { list ->
            if (!list.isNullOrEmpty()) {
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.unlockBtn.visibility = View.VISIBLE
                cosplayList.clear()
                cosplayList.addAll(list)
                chatBgAdapter.setList(list)
                // 默认选中已解锁的第一个，或者第一个
                list.firstOrNull { it.is_unlocked == 1 }?.let { firstUnlocked ->
                    selectedItem =firstUnlocked
                    binding.centerAvatar.loadImage(firstUnlocked.avatar)
                    binding.centerBtn.text = firstUnlocked.name
                    updateLockDetail(firstUnlocked)
                }?: list.firstOrNull()?.let {
                    selectedItem =it
                    binding.centerAvatar.loadImage(it.avatar)
                    binding.centerBtn.text = it.name
                    updateLockDetail(it)
                }
            } else {
                // A null or empty list hides both the list and the unlock button.
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.unlockBtn.visibility = View.GONE
            }
        }
    }

    private fun updateLockDetail(item: AiRobotCosplayBean) {
        // A null price becomes 0, and then every current >= price check below passes.
        val price = item.discount_coin ?: 0
        // type: 1=金币 2=钻石 3=聊天 4=好感度
        val type = item.type ?: 1
        
        // 仅未解锁时显示
        binding.lockLayout.visibility = if (item.is_unlocked == 0) View.VISIBLE else View.GONE
        
        // 更新解锁按钮文本
        binding.unlockBtn.text = if (item.is_unlocked == 0) "解锁" else "确定更换"

        // Types 3 and 4 compare local progress against the price, and the other types fetch a
        // balance from the server first.
        when (type) {
            3->{//消息
                // The database is queried off the main thread, and the views are only touched
                // after the switch back in withContextMain.
                lifecycleScope.launchIOCatch {
                    var showList: List<ChatMsgBean>? = null
                    try {
                        showList = AppDatabase.getInstance().messageDao().getShowMsgByRobotId(robotId!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    withContextMain {
                        // updateLockStatus runs only when the query returned a list. For example,
                        // 5 messages against a price of 10 shows 5/10 and passes false.
                        binding.lockCondition.text = "聊天 $price 条解锁  当前 ${showList?.size}/$price"
                        showList?.let {
                            updateLockStatus(it.size>=price)
                        }
                    }

                }
            }
            4->{//好感值
                // Reads the score from AiChatManager.robotBean, not from this activity's
                // robotBean, and a missing score counts as 0.
                val current = AiChatManager.robotBean?.user_unlock_status?.score ?: 0
                binding.lockCondition.text = "好感度达到${price}解锁  当前 $current/$price"
                updateLockStatus(current>=price)
            }
            else -> {
                val typeStr = if (type == 2) "钻石" else "金币"
                binding.lockCondition.text = "${price}${typeStr}解锁"
                if (type == 1) {
                        Request.coinNum().request(viewModel){
                            // The coin total is converted with toInt(), and a null response or
                            // total counts as 0.
                            val total = it?.total?.toInt() ?: 0
                            updateLockStatus(total>= price)
                        }
                } else {
                    Request.diamondNum().request(viewModel) {
                        val total = it?.total?:0
                        updateLockStatus(total>= price)
                    }
                }
            }
        }
    }

     /**
      * Sets isCanUnlock together with the tag's colour, text and icon, so the flag and what is
      * shown always match.
      */
     fun  updateLockStatus(isActive: Boolean=false) {
        isCanUnlock = isActive
        if (isActive) {
            binding.lockTag.setTextColor(ColorUtil.parseColor("#FFE500"))
            binding.lockTag.text = "已达解锁条件"
            binding.lockTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_tag, 0, 0, 0)
        } else {
            binding.lockTag.setTextColor(ColorUtil.parseColor("#B8B8B8"))
            binding.lockTag.text = "未达解锁条件"
            binding.lockTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock_grey_tag, 0, 0, 0)
        }
    }

    /**
     * 执行解锁操作
     */
    private fun performUnlock(item: AiRobotCosplayBean) {
        // Type 1 is labelled as coins and anything else as diamonds; the label is only used in the
        // failure dialog.
        val typeStr = item.type.let {
            if (it == 1) "金币" else "钻石"
        }
        val processedOnFailure: (ResponseThrowable) -> Unit = { e->showUnlockFailure(typeStr, item, e) }
        // The id and price are sent with toString(), so null values are sent as "null".
        Request.unlockCosplayBg(item.id.toString()
            ,"$robotId",item.discount_coin.toString()
        ).request(
            viewModel,
            onError =processedOnFailure
        ) {
            // Null response data skips the toast and the list update.
            it?.let {
                ToastHelper.show("解锁成功")
                // 更新列表状态为已解锁
                val index = cosplayList.indexOfFirst { it.id?.toString() == item.id.toString() }
                if (index != -1) {
                    // apply changes the shared element in place, so notifyItemChanged redraws it
                    // as unlocked.
                    val updatedItem = cosplayList[index].apply {
                        is_unlocked = 1
                    }
                    chatBgAdapter.notifyItemChanged(index)

                    // 如果当前选中项是被解锁的项，刷新按钮
                    if (selectedItem?.id?.toString() == updatedItem.id.toString()) {
                        selectedItem = updatedItem
                        updateLockDetail(updatedItem)
                    }
                }
            }
        }
    }

    private fun showUnlockFailure(
        typeStr: String,
        item: AiRobotCosplayBean,
        e: ResponseThrowable
    ) {
        // Only code 4008 shows a dialog, and every other error code shows nothing here.
        when(e.code){
            4008->{
                ConfirmRobotDialog.newInstance(
                    title = "支付失败!",
                    content = "当前${typeStr}与余额不足,请兑换后进行支付!",
                    topRes = R.drawable.ic_fail_avatar,
                    confirmText = "去充值"
                ).setBtnBlock {
                    if (it==1){
                        // Coin items open the coin page and every other type opens the diamond
                        // page.
                        if(item.type==1){
                            "/app/MyCoinActivity".navigation()
                        }  else "/app/MyDiamondActivity".navigation()

                    }
                }.show()
            }
        }
    }

}
