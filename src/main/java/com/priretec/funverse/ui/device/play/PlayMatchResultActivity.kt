/*
 * Shows the random role match result. initBase requests a random plot detail, the observer stores
 * it in detail and fills the views, and the profile button reads that stored detail. Shaking again
 * reopens the match page, and both actions finish this page.
 */
package com.priretec.funverse.ui.device.play

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.PlotDetailBean
import com.priretec.funverse.databinding.ActivityPlayMatchResultBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

/**
 * 匹配结果：摇一摇后随机匹配到的剧情角色；可查看角色详情，或再摇一次。
 */
@Route(path = "/app/PlayMatchResultActivity")
class PlayMatchResultActivity : MBBaseActivity<ActivityPlayMatchResultBinding, DeviceViewModel>() {

    /**
     * The latest matched role; null before the response and when no role was matched.
     */
    private var detail: PlotDetailBean? = null

    override fun getLayoutId(): Int = R.layout.activity_play_match_result

    override fun getPageName(): String = "匹配结果"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initBase() {
        super.initBase()
        viewModel.getRandomPlotDetail()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvAgain.setSingleClick {
            "/app/PlayMatchActivity".navigation()
            finish()
        }
        binding.tvProfile.setSingleClick {
            // Taps before a role has loaded, or after an empty match, do nothing.
            val bean = detail ?: return@setSingleClick
            "/app/PlayRoleProfileActivity"
                .withParams("id", bean.id?.toString())
                .withParams("plotTypeId", bean.plot_type_id)
                .navigation()
            // The page finishes after opening the profile, so going back from the profile skips
            // this result.
            finish()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.plotDetailLiveData.observe(this) { bean ->
            detail = bean
            // A null result shows fallback name and intro texts instead of role data.
            binding.tvName.text = bean?.name ?: "暂时没有匹配到角色"
            binding.tvIntro.text = bean?.intro ?: "换个姿势再摇一次试试"
            binding.ivAvatar.loadImage(bean?.avatar, placeholder = R.drawable.ic_star_avatar)
            // The profile button is hidden when no role was matched, which matches the early
            // return in its click handler.
            binding.tvProfile.isVisible = bean != null
        }
    }
}
