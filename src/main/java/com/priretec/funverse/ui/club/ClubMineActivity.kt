/*
 * Shows a user's profile page for the given userId, with two fragment pages in a ViewPager2 and a
 * follow toggle. initView first injects userId through ARouter, so every later use of it (fragment
 * arguments, visibility checks, requests) depends on that call coming first. It then builds the
 * pager, routes tab clicks and page changes to updateTab, and starts loadUserInfo. The detail
 * response fills the header and stores userNumber. For another user's profile it also fetches the
 * follow state, which isFollowed and updateFollowState then keep in step on view b.
 */
package com.priretec.funverse.ui.club

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.fendavex.EasyTextView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.copy
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.ActivityClubMineBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.ColorUtil
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ToastHelper

@Route(path = "/app/ClubMineActivity")
class ClubMineActivity : MBBaseActivity<ActivityClubMineBinding, MBBaseViewModel>() {

    /**
     * Filled from the "userId" extra when initView calls inject. If the extra is absent it stays
     * null, and both fragments then receive "0".
     */
    @Autowired
    @JvmField
    var userId: String? = null

    /**
     * List index is the page index: 0 holds ClubMineRolesFragment and 1 holds ClubChildFragment,
     * matching the setCurrentItem calls on r and s.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTitles = arrayListOf(
        "主页",
        "收藏",
    )

    /**
     * Set from the getIsFollow result and again after each follow or unfollow callback; it decides
     * which request the next click on b sends.
     */
    private var isFollowed = false

    /** ID number of the user shown, set when the detail request returns; copied by f. */
    private var userNumber: String? = null
    override fun getPageName(): String = "ClubMine"

    override fun getLayoutId(): Int = R.layout.activity_club_mine

    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()

        // Must run before any line below that reads userId, or userId would still be null there.
        ARouter.getInstance().inject(this)

        binding.e.setSingleClick {
            finish()
        }
        // First guess from comparing ids; loadUserInfo sets b's visibility again once the detail
        // arrives.
        binding.b.visibility = if (userId != UserManager.userId) View.VISIBLE else View.GONE

        mFragments.add(ClubMineRolesFragment.newInstance(userId ?: "0"))
        mFragments.add(ClubChildFragment.newInstance(3, userId ?: "0"))

        // createFragment hands back the prebuilt instance from mFragments instead of constructing
        // one, so each position always maps to the same fragment object.
        binding.t.adapter = object : FragmentStateAdapter(this@ClubMineActivity) {
            override fun getItemCount(): Int = mFragments.size
            override fun createFragment(position: Int): Fragment = mFragments[position]
        }

        // Fires both for swipes and for the setCurrentItem calls from r and s, so updateTab covers
        // both paths.
        binding.t.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTab(position)
            }
        })

        binding.r.setSingleClick { binding.t.setCurrentItem(0) }
        binding.s.setSingleClick { binding.t.setCurrentItem(1) }

        loadUserInfo()
    }

    override fun initListener() {
        super.initListener()
        // Nothing happens until the detail request has set userNumber.
        binding.f.setSingleClick {
            // The number shown on this page (o), not the signed-in user's own.
            userNumber?.let {
                it.copy()
                ToastHelper.show(resources.getString(R.string.copy_success))
            }
        }

        binding.b.setSingleClick {
            // isFollowed and the view change only inside the request callbacks, not at click time,
            // so a second click before the callback sends the same request again.
            if (isFollowed) {
                Request.getUnFollow(userId).request {
                    isFollowed = false
                    updateFollowState(binding.b, false)
                }
            } else {
                Request.getFollow(userId).request {
                    isFollowed = true
                    updateFollowState(binding.b, true)
                }
            }
        }
    }

    private fun loadUserInfo() {

        // A null response leaves the header fields, userNumber and follow state untouched.
        Request.userDetail(userId).request {
            if (it != null) {
                binding.d.loadImage(it.header_pic, placeholder = UserManager.getMineAvatar())
                binding.q.text = it.wx_nick_name
                userNumber = it.user_number
                binding.o.text = "ID: ${it.user_number}"
                binding.n.text = "${it.like_counts}"
                binding.m.text = "${it.following_count}"
                binding.p.text = "${it.fans_count}"
                // Gender values 1 to 3 map to tag drawables. Any other value gives null, and g
                // keeps whatever image it had.
                val sex = when (it.gender) {
                    1 -> R.drawable.ic_sex_tag1
                    2 -> R.drawable.ic_sex_tag2
                    3 -> R.drawable.ic_sex_tag3
                    else -> null
                }
                sex?.let {
                    binding.g.setImageResource(sex)
                }

                val isMine = userId == UserManager.userId
                // On one's own profile b is hidden and the follow state is never requested.
                if (isMine) {
                    binding.b.visibility = View.GONE
                    binding.a.visibility = View.VISIBLE
                } else {
                    binding.b.visibility = View.VISIBLE
                    binding.a.visibility = View.GONE

                    // 检查是否关注
                    Request.getIsFollow(null, userId).request { isFollow ->
                        isFollowed = isFollow == true
                        updateFollowState(binding.b, isFollowed)
                    }

                }
            }
        }
    }

    /**
     * Followed sets selected, text "已关注" and grey #747678 for text and stroke. Not followed clears
     * selected and uses "关注" with #FFE500.
     */
    private fun updateFollowState(textView: EasyTextView, isFollowing: Boolean) {
        textView.isSelected = isFollowing
        if (isFollowing) {
            textView.text = "已关注"
            textView.setTextColor(ColorUtil.parseColor("#747678"))
            textView.setStrokeColor(ColorUtil.parseColor("#747678"))
        } else {
            textView.text = "关注"
            textView.setTextColor(ColorUtil.parseColor("#FFE500"))
            textView.setStrokeColor(ColorUtil.parseColor("#FFE500"))
        }
    }

    /**
     * The selected tab gets white 16sp bold text with its i or j shown, and the other gets #999999
     * 14sp regular with it hidden. Any position other than 0 or 1 styles both as unselected.
     */
    private fun updateTab(position: Int) {
        val colorGray = Color.parseColor("#999999")

        // Tab 0
        binding.r.setTextColor(if (position == 0) Color.WHITE else colorGray)
        binding.r.textSize = if (position == 0) 16f else 14f
        binding.r.typeface = if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.i.visibility = if (position == 0) View.VISIBLE else View.GONE

        // Tab 1
        binding.s.setTextColor(if (position == 1) Color.WHITE else colorGray)
        binding.s.textSize = if (position == 1) 16f else 14f
        binding.s.typeface = if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.j.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    companion object {
        fun start(context: Context, userId: String) {
            val intent = Intent(context, ClubMineActivity::class.java)
            // Uses the "userId" key, the same key the injector reads.
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
