/*
 * Shows a membership purchase screen: server-provided plans in a selectable list, the user's
 * avatar, name and membership status, and an agreement checkbox that gates buying. The plan list
 * in packages is shared by reference with PackageAdapter, so loadData and selectPackage change it
 * in place and then call notifyDataSetChanged. Selection is kept twice, in each plan's isSelected
 * flag and in currentPackage, and selectPackage updates both together. A purchase needs the
 * agreement ticked and a chosen plan. It sends the charge request, reloads membership status on
 * success and shows a recharge dialog on error.
 */
package com.priretec.funverse.ui.mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.ActivityVipCenterBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.dialog.CommonDialog
import unnamed.ToastHelper

/**
 * 会员中心页面
 */
@Route(path = "/app/VipCenterActivity")
class VipCenterActivity : MBBaseActivity<ActivityVipCenterBinding, MBBaseViewModel>() {

    /**
     * One plan row. isSelected is a var because selectPackage flips it in place. price and save
     * are display strings already built in loadData.
     */
    data class VipPackage(
        val id: String,
        val title: String,
        val price: String,
        val save: String,
        val isTagVisible: Boolean,
        var isSelected: Boolean
    )

    data class VipPrivilege(
        val title: String,
        val desc: String
    )

    private val packages = mutableListOf<VipPackage>()
    private val privileges1 = mutableListOf<VipPrivilege>()
    private val privileges2 = mutableListOf<VipPrivilege>()
    /**
     * Stays null until plans load or a row is tapped. While null, the purchase click only shows
     * the choose-a-plan toast.
     */
    private var currentPackage: VipPackage? = null
    /**
     * Agreement state. It starts unticked, so the first purchase attempt is refused until
     * binding.f is tapped.
     */
    private var isCheck = false

    private var packageAdapter: PackageAdapter?= null

    override fun getLayoutId(): Int = R.layout.activity_vip_center

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun getPageName(): String = "会员中心"

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        // Read once here. The span's click uses this captured value rather than re-reading the
        // config.
        val safetyUrl = DataStoreManager.globalConfig.safety_tips_huawei
        val spannableStringBuilder = SpannableStringBuilder("已阅读同意 燃渊会员协议")
        val userAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 点击事件
                "/app/WebNativeActivity"
                    .withParams("title", "燃渊会员协议")
                    .withParams("url", safetyUrl)
                    .navigation()
            }
            override fun updateDrawState(ds: TextPaint) {
                // 设置文本的颜色
                ds.color = resources.getColor(R.color.white)
                ds.isUnderlineText = false  // 去掉下划线
            }
        }
        // The span covers only the agreement name. "已阅读同意 " is 6 characters, so it runs from index
        // 6 to 6 + 6 = 12, the end of the text.
        spannableStringBuilder.setSpan(
            userAgreementClick,
            "已阅读同意 燃渊会员协议".indexOf("燃渊会员协议"),
            "已阅读同意 燃渊会员协议".indexOf("燃渊会员协议") + "燃渊会员协议".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.i.movementMethod = ScrollingMovementMethod.getInstance()
        // LinkMovementMethod is what passes taps on to the ClickableSpan. Because it is assigned
        // last, it replaces the scrolling method set just before.
        binding.i.movementMethod = LinkMovementMethod.getInstance()//添加超链接点击事件
        binding.i.text = spannableStringBuilder
        // Keeps the link from showing a coloured background while it is pressed.
        binding.i.highlightColor = Color.TRANSPARENT

        binding.e.setSingleClick {
            finish()
        }

        // A null nickname becomes "". That and any blank name then fall back to "燃渊".
        binding.j.text = (UserManager.userInfo.wx_nick_name ?: "").ifBlank { "燃渊" }
        binding.d.loadImage(UserManager.userInfo.header_pic, placeholder = UserManager.getMineAvatar())

        // The adapter must exist before loadData, because the plan callback calls
        // notifyDataSetChanged on packageAdapter.
        initAdapter()
        initPrivileges()
        loadData()
        loadMember()

        binding.a.setSingleClick {
            val selected = packages.find { it.isSelected }
            selected?.let {
                ToastHelper.show("开通: ${it.title}")
            }
        }

        binding.f.setSingleClick {
            // 点击触发
            isCheck = !isCheck
            // The icon mirrors isCheck after each toggle, e.g. the first tap shows the selected
            // image.
            binding.f.setImageResource(if (isCheck) R.drawable.common_check_selected else R.drawable.common_check_normal)
        }

        // Purchase flow. It checks the agreement first, then the chosen plan, then charges by that
        // plan's id.
        binding.a.setSingleClick {
            if (!isCheck){
                ToastHelper.show("请先同意协议")
                return@setSingleClick
            }

            currentPackage?.let { packageBean ->
                Request.getMemberCharge(packageBean.id).request(viewModel = viewModel, onError = {
                    showInsufficientBalanceDialog(it)
                }){
                    ToastHelper.show("购买成功!")
                    // Refetches membership so the status and expiry texts show the new purchase.
                    loadMember()
                }
            }?:run {
                ToastHelper.show("请先选择会员类型")
            }
        }
    }

    private fun initAdapter() {
        packageAdapter = PackageAdapter(packages) { position ->
            selectPackage(position)
        }
        binding.h.adapter = packageAdapter
    }

    private fun initPrivileges() {
        privileges1.add(VipPrivilege("灵感次数", "增加灵感回复次数"))
        privileges1.add(VipPrivilege("记忆增强", "40条记忆容量"))
        privileges1.add(VipPrivilege("云端储存", "聊天云端保存"))
        privileges1.add(VipPrivilege("聊天上限", "400次聊天轮次"))
        privileges1.add(VipPrivilege("每日金币", "每日赠送50金币"))
        privileges1.add(VipPrivilege("聊天不限速", "聊天畅通不限速"))

        privileges2.add(VipPrivilege("优先过审", "审核优先通过"))
        privileges2.add(VipPrivilege("创建增加", "增加创建角色数"))
        privileges2.add(VipPrivilege("生成加次", "每日生成次数增加"))
        privileges2.add(VipPrivilege("流量提升", "获得更多流量"))
    }

    private fun loadData() {
        // Only the first level in the result supplies plans and the privilege image. A null or
        // empty result leaves the current list and selection as they were.
        Request.getMemberLevel().request(viewModel = viewModel){ result->
            result?.let {
                if (it.isNotEmpty()){
                    packages.clear()
                    it[0].membership_plan?.forEachIndexed { index, membershipPlan ->
                        membershipPlan?.let {plan->
                            val diff = (plan.original_diamond_num ?: 0) - (plan.diamond_num ?: 0)
                            // A missing diamond count counts as 0 in the saving. E.g. original 300
                            // and current 200 give save "省100元". Only index 0 starts selected.
                            val model = VipPackage(
                                id = plan.id.toString(),
                                title = plan.title?:"",
                                price = plan.diamond_num.toString(),
                                save = "省${diff}元",
                                isTagVisible = plan.is_recommend == 1,
                                isSelected = index == 0
                            )
                            packages.add(model)
                        }
                    }
                    if (packages.isNotEmpty()) {
                        // Matches the initial isSelected flag on index 0, so buying works without
                        // tapping a row.
                        currentPackage = packages.get(0)
                    }
                    packageAdapter?.notifyDataSetChanged()

                    // The privilege artwork comes from the same first level as the plans.
                    binding.g.loadImage(it[0].privilege_image)
                }
            }
        }
    }

    /**
     * The member info goes to UserManager before the UI check. A null membership_level, or a null
     * result, shows "未开通" and leaves the expiry text unchanged.
     */
    fun loadMember(){
        Request.getMemberInfo().request(viewModel = viewModel){ result->
            UserManager.updateMemberInfo(result)
            if (result?.membership_level == null){
                binding.k.text = "未开通"
            }else{
                binding.k.text = "已开通"
                binding.l.text = "有效期:${result?.end_at}"
            }
        }
    }

    /**
     * Resets every flag so exactly the tapped row is selected. E.g. position 2 of 3 gives false,
     * false, true. The whole list is then rebound.
     */
    private fun selectPackage(position: Int) {
        currentPackage = packages[position]
        packages.forEachIndexed { index, vip ->
            vip.isSelected = (index == position)
        }
        packageAdapter?.notifyDataSetChanged()
    }

    /**
     * Receives the button index from CommonDialog. Only 1 opens the diamond page, and any other
     * index, including 0, does nothing here.
     */
    private fun navigateToMyDiamond(index: Int) {
        when (index) {
            0 -> {

            }

            1 -> "/app/MyDiamondActivity".navigation()
        }
    }


    /**
     * The error is not read. Any failure of the charge request shows this same fixed balance
     * message.
     */
    private fun showInsufficientBalanceDialog(error: ResponseThrowable) {
        val dialog = CommonDialog.newInstance(
            "余额不足", "你当前账户余额不足，\n是否充值购买？"
        )
        dialog.setBtnBlock { index ->
            navigateToMyDiamond(index)
        }
        dialog.show()
    }


    /**
     * Keeps a reference to the activity's packages list instead of a copy, so it reads changes
     * made there once notified.
     */
    inner class PackageAdapter(
        private val list: List<VipPackage>,
        private val onClick: (position: Int) -> Unit
    ) : RecyclerView.Adapter<PackageAdapter.VH>() {

        inner class VH(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
            val tvPrice: TextView = view.findViewById(R.id.tvPrice)
            val tvSave: TextView = view.findViewById(R.id.tvSave)
            val tvTag: TextView = view.findViewById(R.id.tvTag)
            /**
             * clRoot carries the selected state, which the item layout can use for its highlighted
             * look.
             */
            val root: View = view.findViewById(R.id.clRoot)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vip_package, parent, false)
            return VH(v)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = list[position]
            holder.tvTitle.text = item.title
            holder.tvPrice.text = item.price
            holder.tvSave.text = item.save
            holder.tvTag.visibility = if (item.isTagVisible) View.VISIBLE else View.GONE
            // Set on every bind, so recycled views do not keep another row's highlight.
            holder.root.isSelected = item.isSelected
            // Captures the position at bind time. This stays correct because every list change
            // here calls notifyDataSetChanged, which rebinds all rows.
            holder.itemView.setOnClickListener { onClick(position) }
        }
    }

    /**
     * Read-only list adapter that shows each privilege's title and description. It has no
     * selection or click handling.
     */
    inner class PrivilegeAdapter(private val list: List<VipPrivilege>) :
        RecyclerView.Adapter<PrivilegeAdapter.VH>() {

        inner class VH(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
            val tvDesc: TextView = view.findViewById(R.id.tvDesc)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_vip_privilege, parent, false)
            return VH(v)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val data = list[position]
            holder.tvTitle.text = data.title
            holder.tvDesc.text = data.desc
        }
    }
}
