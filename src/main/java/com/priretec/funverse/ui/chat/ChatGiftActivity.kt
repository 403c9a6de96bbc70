/*
 * Shows a gift page for one AI robot: it parses the robot passed in as JSON, fills in the user's
 * and the robot's avatars, level and affection score, lists gifts in a four-column grid, and sends
 * the chosen gift in a chosen quantity. The selection is held in each RobotGifBean's isSelected
 * flag and the quantity in selectedCount; updateBottomInfo reads both to redraw the bottom area,
 * so every change to either one ends by calling it. A send goes through the view model, and its
 * callback refreshes the balance, adds the gift's score times the quantity to the robot's score,
 * redraws the level, stores and broadcasts the new score, then plays the success animation. The
 * balance check before a send reads back the text that updateDiamondBalance writes.
 */
package com.priretec.funverse.ui.chat

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.RobotGifBean
import com.priretec.funverse.databinding.ActivityChatGiftBinding
import com.priretec.funverse.databinding.ItemChatGiftBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.ColorUtil
import unnamed.ToastHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AI机器人礼物页面
 */
@Route(path = "/app/ChatGiftActivity")
class ChatGiftActivity : MBBaseActivity<ActivityChatGiftBinding, ChatGiftViewModel>() {

    @Autowired
    @JvmField
    var robotJson: String? = null

    /**
     * Parsed from robotJson in initView. It stays null when the JSON is missing, blank or fails to
     * parse, and then the robot header is left unfilled. The send callback also writes the new
     * score back into it.
     */
    private var robotBean: AiRobotBean? = null
    private var giftAdapter: GiftAdapter? = null
    /**
     * Quantity used for the next send. It is only set through updateSelectedCount, which the four
     * quantity buttons call with 1, 10, 50 or 100.
     */
    private var selectedCount: Int = 1 // 默认选中1
    /**
     * Quantity of the last completed send, copied in the send callback before showSuccessAnimation
     * reads it.
     */
    private var sentCount: Int = 1

    override fun getLayoutId(): Int = R.layout.activity_chat_gift

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "送礼物"

    override fun initView() {
        super.initView()

        // 解析数据
        robotBean = robotJson?.let { 
            try {
                // A blank string is treated like a missing one, and any parse exception also
                // yields null instead of failing the page.
                if (it.isNotBlank()) JSON.parseObject(it, object : TypeReference<AiRobotBean>() {}) else null
            } catch (e: Exception) {
                null
            }
        }


        binding.g.setSingleClick {
            finish()
        }

        // 头像赋值
        val userInfo = UserManager.userInfo

        binding.k.loadImage(
            userInfo.header_pic,
            placeholder = UserManager.getMineAvatar()
        )
        // The stroke color depends on gender: 1 gives the cyan value and any other value the pink
        // one; the robot avatar below uses the same rule on sex.
        binding.k.setStrokeColor(if (userInfo.gender == 1) "#37FFFF" else "#FF5D7F")
        binding.F.text = userInfo.userName


        robotBean?.let { robot ->
            binding.j.loadImage(
                robot.avatar,
                placeholder = UserManager.getMineAvatar()
            )
            binding.j.setStrokeColor(if (robot.sex == 1) "#37FFFF" else "#FF5D7F")
            binding.C.text = robot.name
            // 好感度 实际好感度
            val score = robot.user_unlock_status?.score ?: 0
            // The bar value is capped at 1000, so a score of 1200 shows 1000, while the text still
            // uses maxScore from the level table.
            val progress = score.coerceAtMost(1000)

            val score_prompt_words = robot.score_prompt_words
            var maxScore = 1000
            var maxLevel = 1
            //同时计算maxScore 和 maxLevel
            if (score_prompt_words != null && score_prompt_words.isNotEmpty()) {
                // The last entry's end_score is used as the top, and the loop keeps the level of
                // the last range that contains the score. Example: ranges 0–100 level 1 and
                // 101–300 level 2 with score 150 give Lv.2 and "(150/300)".
                maxScore = score_prompt_words.last().end_score ?: 1000
                score_prompt_words.forEach { word ->
                    if (score >= word.start_score ?: 0 && score <= word.end_score ?: 0) {
                        maxLevel = word.level ?: 1
                    }
                }
            }
            binding.z.text = "Lv.$maxLevel"
            binding.y.text = "Lv.$maxLevel"
            binding.A.text = "($progress/$maxScore)"
            binding.n.progress = progress
        }

        // 礼物列表
        giftAdapter = GiftAdapter()
        binding.q.layoutManager = GridLayoutManager(this, 4)
        binding.q.adapter = giftAdapter

        // Single-selection toggle. Example: gift 0 is selected and gift 2 is tapped, so gift 0 is
        // cleared, gift 2 is selected, and because a selection existed the quantity is kept.
        // Tapping the selected gift again clears it and leaves nothing selected.
        giftAdapter?.setOnItemClickListener { _, _, position ->
            val item = giftAdapter?.getItem(position)
            val isItemSelected = item?.isSelected == true
            val currentSelectedPosition = giftAdapter?.data?.indexOfFirst { it.isSelected } ?: -1

            // 如果是点击之前未选中的礼物，且之前有其他礼物被选中，则先取消之前选中的
            if (currentSelectedPosition != -1 && currentSelectedPosition != position) {
                giftAdapter?.data?.get(currentSelectedPosition)?.isSelected = false
                giftAdapter?.notifyItemChanged(currentSelectedPosition)
            }

            // 切换当前点击的选中状态
            item?.isSelected = !isItemSelected
            giftAdapter?.notifyItemChanged(position)

            // 如果当前点击的是选中，且之前没有选中项，将选中数量默认设置为1
            if (item?.isSelected == true && currentSelectedPosition == -1) {
                updateSelectedCount(1)
            } else {
                // 否则，更新底部信息以反映当前选中状态，但保持用户已选择的数量
                updateBottomInfo()
            }
        }

        // 数字选择
        binding.t.setSingleClick {
            updateSelectedCount(1)
        }

        binding.u.setSingleClick {
            updateSelectedCount(10)
        }

        binding.w.setSingleClick {
            updateSelectedCount(50)
        }
        binding.v.setSingleClick {
            updateSelectedCount(100)
        }

        // 发送按钮
        binding.D.setSingleClick {
            // The click listener keeps at most one gift selected, so the first match is the only
            // one.
            val selectedGift = giftAdapter?.data?.firstOrNull { it.isSelected }
            // 用户未选择
            if (selectedGift == null) {
                ToastHelper.show("请选择礼物")
                return@setSingleClick
            }
            // 判断钻石余额不足
            val balance = binding.r.text.toString().replace("钻石", "").trim().toIntOrNull() ?: 0
            if (balance <= 0) {
                ToastHelper.show("余额不足，请先充值")
                return@setSingleClick
            }
            // 发送礼物
            val count = selectedCount
            // The lambda is what sendGift runs after sending. It uses count as captured here, so a
            // quantity change while the request is pending does not alter the score added.
            viewModel.sendGift(robotBean?.id.toString(), selectedGift.id.toString(), count) {
                // 发送成功后刷新余额
                updateDiamondBalance()
                
                // 为AI机器人增加好感度
                val score = selectedGift.score ?: 0

                // The score gained is the gift's score times the quantity; a score of 5 sent x10
                // adds 50. The level is then recomputed with the same table rule as in the header.
                val scoreAdd = score * count
                val currentScore = robotBean?.user_unlock_status?.score ?: 0
                val newScore = currentScore +  scoreAdd
                var maxScore = 1000
                var maxLevel = 1
                val progress = newScore.coerceAtMost(1000)


                val score_prompt_words = robotBean?.score_prompt_words
                //同时计算maxScore 和 maxLevel
                if (score_prompt_words != null && score_prompt_words.isNotEmpty()) {
                    maxScore = score_prompt_words.last().end_score ?: 1000
                    score_prompt_words.forEach { word ->
                        if (newScore >= word.start_score ?: 0 && newScore <= word.end_score ?: 0) {
                            maxLevel = word.level ?: 1
                        }
                    }
                }
                // Writing the sum back into robotBean makes the next send build on it rather than
                // on the score the page opened with.
                robotBean?.user_unlock_status?.score = newScore

                // 存储机器人好感度
                AiChatManager.updateRobotScore(newScore)

                binding.y.text = "Lv.$maxLevel"
                binding.z.text = "Lv.$maxLevel"
                binding.A.text = "($progress/$maxScore)"
                binding.n.progress = progress

                // 通知这个变化
                LiveEventBus.get<Int>("updateRobotScore").post(newScore)

                sentCount = count
                showSuccessAnimation(selectedGift)
            }
        }

        // 钻石充值
        binding.B.setSingleClick {
            "/app/MyDiamondActivity".navigation()
        }

        // Null or empty lists are ignored, so the adapter keeps whatever it showed before.
        viewModel.giftLiveData.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                giftAdapter?.setList(list)
                // 刷新底部UI
                updateBottomInfo()
            }
        }

        // 获取礼物列表
        viewModel.getRobotGif()
        // 默认选中1
        updateSelectedCount(1)

    }

    /**
     * The balance is refreshed on every resume, which includes coming back from the diamond
     * recharge page.
     */
    override fun onResume() {
        super.onResume()
        // 确保每次进入页面都刷新一次余额
        updateDiamondBalance()
    }
    
    private fun updateDiamondBalance() {
        // Writes the total with the "钻石" suffix; the send check strips that suffix to read the
        // balance back.
        Request.diamondNum().request(viewModel) { data ->
            binding.r.text = "${data?.total}钻石"
        }
    }

    /**
     * Highlights the one button whose value equals count, with a yellow background and a 1 px
     * stroke; the other three get the dark background and no stroke. A count other than 1, 10, 50
     * or 100 leaves none highlighted.
     */
    private fun updateSelectedCount(count: Int) {
        selectedCount = count

        // 更新数量按钮的视觉状态
        binding.t.setTextColor(if (count == 1) ColorUtil.parseColor("#1C1C1C") else Color.WHITE)
        binding.t.setBackgroundColor(if (count == 1) ColorUtil.parseColor("#FFE500") else ColorUtil.parseColor("#333333"))
        binding.t.setStrokeColor(if (count == 1)  ColorUtil.parseColor("#FFE500") else Color.TRANSPARENT)
        binding.t.setStrokeWidth(if (count == 1) 1 else 0)

        binding.u.setTextColor(if (count == 10) ColorUtil.parseColor("#1C1C1C") else Color.WHITE)
        binding.u.setBackgroundColor(if (count == 10) ColorUtil.parseColor("#FFE500") else ColorUtil.parseColor("#333333"))
        binding.u.setStrokeColor(if (count == 10)  ColorUtil.parseColor("#FFE500") else Color.TRANSPARENT)
        binding.u.setStrokeWidth(if (count == 10) 1 else 0)

        binding.w.setTextColor(if (count == 50) ColorUtil.parseColor("#1C1C1C") else Color.WHITE)
        binding.w.setBackgroundColor(if (count == 50) ColorUtil.parseColor("#FFE500") else ColorUtil.parseColor("#333333"))
        binding.w.setStrokeColor(if (count == 50)  ColorUtil.parseColor("#FFE500") else Color.TRANSPARENT)
        binding.w.setStrokeWidth(if (count == 50) 1 else 0)

        binding.v.setTextColor(if (count == 100) ColorUtil.parseColor("#1C1C1C") else Color.WHITE)
        binding.v.setBackgroundColor(if (count == 100) ColorUtil.parseColor("#FFE500") else ColorUtil.parseColor("#333333"))
        binding.v.setStrokeColor(if (count == 100)  ColorUtil.parseColor("#FFE500") else Color.TRANSPARENT)
        binding.v.setStrokeWidth(if (count == 100) 1 else 0)

        // 选中数量变化，更新底部信息
        updateBottomInfo()
    }

    /**
     * Shows f, loads the gift animation into o after 100 ms, types out the quantity one character
     * every 50 ms, then hides f after 2 seconds. Example: a sentCount of 10 shows "x", then "x1",
     * then "x10".
     */
    private fun showSuccessAnimation(selectedGift: RobotGifBean) {
        binding.f.visibility = View.VISIBLE
        //动画
        binding.o.postDelayed({
            binding.o.loadImage(selectedGift.animation_url, 0)
        }, 100)
        val name = "x${sentCount}"

        binding.E.text = ""
        // 动画：逐字显示数量
        lifecycleScope.launch {
            name.forEachIndexed { index, _ ->
                val str = name.substring(0, index + 1)
                binding.E.text = str
                delay(50)
            }
            delay(2000)
            binding.f.visibility = View.GONE
        }
    }

    /**
     * With no selection, l becomes INVISIBLE so it keeps its space, m is shown, c is removed and D
     * turns grey. With a selection the reverse happens, and i loads the selected gift's animation.
     */
    private fun updateBottomInfo() {
        val selectedGift = giftAdapter?.data?.firstOrNull { it.isSelected }
        val hasSelection = selectedGift != null

        binding.l.visibility = if (hasSelection) {
            View.VISIBLE
        } else {
            View.INVISIBLE // 使用 INVISIBLE 占据空间但不可见
        }
        binding.m.visibility=if ((hasSelection)) View.GONE else View.VISIBLE

        // 控制底部操作区域的显示/隐藏
        binding.c.visibility = if (hasSelection) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // 按钮发送按钮状态
        if (hasSelection){
            binding.D.setBackgroundColor(ColorUtil.parseColor("#FFE500"))
            binding.D.setTextColor(ColorUtil.parseColor("#1C1C1C"))
        }else{
            binding.D.setBackgroundColor(ColorUtil.parseColor("#4a4c4e"))
            binding.D.setTextColor(ColorUtil.parseColor("#80FFFFFF"))
        }
        
        binding.x.text = "x$selectedCount"

        // 针对当前选中的礼物进行赋值
        if (selectedGift != null) {
            binding.i.loadImage(selectedGift.animation_url)
        }
    }

    inner class GiftAdapter :
        BaseAdapter<RobotGifBean, ItemChatGiftBinding>(R.layout.item_chat_gift) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemChatGiftBinding>,
            item: RobotGifBean
        ) {
            holder.dataBinding?.let { binding ->
                binding.c.text = item.name
                binding.d.text = "${item.discount_coin}钻石"
                // Autoplay follows isSelected, so the notifyItemChanged calls in the click
                // listener start the animation on the new selection and rebind the old one with
                // autoplay off.
                binding.b.loadImage(item.animation_url, isAutoPlay = item.isSelected)
                binding.a.setStrokeColor(if (item.isSelected) ColorUtil.parseColor("#FFE500") else Color.TRANSPARENT)
                binding.a.setStrokeWidth(if (item.isSelected) 1f else 0f)
                binding.a.setBackgroundColor(if (item.isSelected) ColorUtil.parseColor("#1AFFE500") else Color.TRANSPARENT)
            }
        }
    }

}
