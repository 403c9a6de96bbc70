/*
 * Shows the signed-in user's header and six paged lists under a row of text tabs, all inside one
 * refresh layout. The header is first filled from the locally stored user, then from the
 * user-detail request on each resume, refresh or onRefreshData. Pull-to-refresh and load-more go
 * to the list page currently shown, which is found through the pager's fragment tags; that page
 * ends the animation and turns load-more on or off through the two public methods. Tab clicks move
 * the pager and page changes restyle the tabs, so mTabViews and the pager stay in step.
 */
package com.priretec.funverse.ui.mine

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.copy
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.UserDetailBean
import com.priretec.funverse.databinding.FragmentTabMineBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.main.tab.TabFragment
import unnamed.ToastHelper

/**
 * 我的 tab
 *
 * 头部：头像、昵称、性别、ID（点击复制）、获赞 / 关注 / 粉丝数（关注、粉丝进入列表）、编辑资料；右上角菜单
 * 打开侧边菜单（SideMenuDialog）。下方按分类展示列表，每个分类一个 MineChildFragment：
 * 0 角色，1 动态，2 收藏角色，3 收藏动态，4 推荐动态，5 声音。
 *
 * Pull-to-refresh reloads the header and the list shown; load-more asks that list for its next page.
 * The lists report back through finishRefreshLoadMore and setEnableLoadMore.
 */
class MineFragment : TabFragment<FragmentTabMineBinding, MineViewModel>() {

    private val mTitles = listOf("角色", "动态", "收藏角色", "收藏动态", "推荐动态", "声音")

    /** One page per title, in the same order, so page i shows tab index i. */
    private val mFragments: List<MineChildFragment> = mTitles.indices.map { MineChildFragment.newInstance(it) }

    /**
     * Built in initTabs in mTitles order, so index i of this list is the tab for page i.
     */
    private val mTabViews = mutableListOf<TextView>()

    override fun getLayoutId(): Int = R.layout.fragment_tab_mine

    override fun getPageName(): String = "我的"

    override fun initView() {
        super.initView()
        initTabs()
        initHeader()

        // If no page is ready to load, the animation is ended here, since no list would report
        // back.
        binding.refreshLayout.setOnRefreshListener {
            loadUserInfo()
            val child = currentChild()
            if (child != null) child.loadData(true) else finishRefreshLoadMore()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            val child = currentChild()
            if (child != null) child.loadData(false) else finishRefreshLoadMore()
        }
        // Each list turns load-more on once it has loaded a full page.
        binding.refreshLayout.setEnableLoadMore(false)

        // Shows the stored user at once; the fuller detail with counts arrives from loadUserInfo
        // in onResume.
        bindUser()
    }

    override fun onResume() {
        super.onResume()
        // The page shown reloads its list itself when it resumes (MineChildFragment.onResume).
        loadUserInfo()
    }

    override fun onRefreshData() {
        super.onRefreshData()
        loadUserInfo()
    }

    /**
     * 结束下拉刷新和上拉加载动画
     */
    fun finishRefreshLoadMore() {
        // Requests may answer after the view is destroyed; returning early keeps the binding from
        // being read then.
        if (view == null) return
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * 是否还能上拉加载更多（由当前列表按返回条数决定）
     */
    fun setEnableLoadMore(enable: Boolean) {
        if (view == null) return
        binding.refreshLayout.setEnableLoadMore(enable)
    }

    private fun initTabs() {
        // getItemCount follows mFragments, and createFragment makes a MineChildFragment for the
        // position, so page i holds category i.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragments.size
            override fun createFragment(position: Int): Fragment = MineChildFragment.newInstance(position)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTab(position)
            }
        })

        // The tab row is rebuilt from scratch, so running initView again for a new view does not
        // double the tabs.
        mTabViews.clear()
        binding.llTabs.removeAllViews()
        mTitles.forEachIndexed { index, title ->
            val tab = TextView(requireContext()).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(12.dpToPx(), 8.dpToPx(), 12.dpToPx(), 8.dpToPx())
                // A tap only moves the pager; the style change comes from onPageSelected.
                setSingleClick { binding.viewPager.currentItem = index }
            }
            binding.llTabs.addView(
                tab,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            mTabViews.add(tab)
        }
        // Styles the tabs for the page already showing instead of waiting for a page change.
        updateTab(binding.viewPager.currentItem)
    }

    /**
     * The selected tab is white, bold and larger; the others grey.
     */
    private fun updateTab(position: Int) {
        // For position 2, 收藏角色 becomes white, bold and 16sp, and the other five tabs grey and
        // 14sp.
        mTabViews.forEachIndexed { index, tab ->
            val selected = index == position
            tab.setTextColor(if (selected) Color.WHITE else Color.parseColor("#999999"))
            tab.textSize = if (selected) 16f else 14f
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private fun initHeader() {
        binding.ivMenu.setSingleClick {
            SideMenuDialog.newInstance().show(childFragmentManager, "SideMenuDialog")
        }
        binding.ivAvatar.setSingleClick { "/app/EditUserActivity".navigation() }
        binding.tvEdit.setSingleClick { "/app/EditUserActivity".navigation() }
        binding.tvId.setSingleClick {
            val number = UserManager.userInfo.user_number
            // Nothing is copied and no toast shows when the number is null or empty.
            if (!number.isNullOrEmpty()) {
                number.copy()
                ToastHelper.show("复制成功")
            }
        }
        // type "1" opens the following list and "2" the fans list, each with its own title.
        binding.llFollow.setSingleClick {
            "/app/NewFollowActivity".withParams("tvTitle", "我的关注").withParams("type", "1").navigation()
        }
        binding.llFans.setSingleClick {
            "/app/NewFollowActivity".withParams("tvTitle", "我的粉丝").withParams("type", "2").navigation()
        }
    }

    /**
     * The page shown, or null while its view is not created yet (its own resume loads it then).
     */
    private fun currentChild(): MineChildFragment? {
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position, so the page at position 1 is found as "f1".
        val child = childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? MineChildFragment
            ?: return null
        return if (child.isAdded && child.view != null) child else null
    }

    /**
     * 先显示本地保存的用户信息，再请求主页数据（获赞、关注、粉丝数）
     */
    private fun bindUser() {
        val user = UserManager.userInfo
        binding.ivAvatar.loadImage(user.header_pic, placeholder = UserManager.getMineAvatar())
        // The name falls back to userName when wx_nick_name is null, and a missing number shows as
        // just "ID: ". Counts are not set here.
        binding.tvName.text = user.wx_nick_name ?: user.userName
        binding.tvId.text = "ID: ${user.user_number ?: ""}"
        bindSex(user.gender)
    }

    private fun loadUserInfo() {
        // Errors stay silent and only end the refresh animation; on success the animation is left
        // to the list, which reports through finishRefreshLoadMore.
        Request.userDetail(UserManager.userId).request(showToast = false, onError = {
            finishRefreshLoadMore()
        }) { detail ->
            detail?.let { bindDetail(it) } ?: bindUser()
        }
    }

    private fun bindDetail(detail: UserDetailBean) {
        binding.ivAvatar.loadImage(detail.header_pic, placeholder = UserManager.getMineAvatar())
        // Unlike bindUser there is no userName fallback here; each missing count shows 0.
        binding.tvName.text = detail.wx_nick_name
        binding.tvId.text = "ID: ${detail.user_number ?: ""}"
        binding.tvLikeCount.text = "${detail.like_counts ?: 0}"
        binding.tvFollowCount.text = "${detail.following_count ?: 0}"
        binding.tvFansCount.text = "${detail.fans_count ?: 0}"
        bindSex(detail.gender)
    }

    /**
     * Gender 1 to 3 shows its tag, as on the club home page; any other value hides it.
     */
    private fun bindSex(gender: Int?) {
        // For gender 2 the ic_sex_tag2 image is shown; null, 0 or 4 hide the view.
        val res = when (gender) {
            1 -> R.drawable.ic_sex_tag1
            2 -> R.drawable.ic_sex_tag2
            3 -> R.drawable.ic_sex_tag3
            else -> null
        }
        if (res == null) {
            binding.ivSex.visibility = View.GONE
        } else {
            binding.ivSex.visibility = View.VISIBLE
            binding.ivSex.setImageResource(res)
        }
    }
}
