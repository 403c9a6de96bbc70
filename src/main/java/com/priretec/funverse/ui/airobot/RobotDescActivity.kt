/*
 * Edits a robot's background story as one block of text and returns it to whichever page observes
 * "robotDesc". The opener passes the avatar and any existing story. A live counter tracks the text
 * length. Saving trims the text, enforces the minimum length and the sensitive-word check, then
 * posts and finishes. Going back posts nothing.
 */
package com.priretec.funverse.ui.airobot

import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.databinding.ActivityRobotDescBinding
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

/**
 * 背景故事：编辑角色背景故事全文，保存时经 LiveEventBus "robotDesc" 交回打开它的页面。
 *
 * 路由参数 robotAvatar、desc（已有的内容）。
 */
@Route(path = "/app/RobotDescActivity")
class RobotDescActivity : MBBaseActivity<ActivityRobotDescBinding, AiRobotViewModel>() {

    @Autowired
    @JvmField
    var robotAvatar: String? = null

    @Autowired
    @JvmField
    var desc: String? = null

    override fun getLayoutId(): Int = R.layout.activity_robot_desc

    override fun getPageName(): String = "背景故事"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivAvatar.loadTopImage(robotAvatar)
        // The listener is attached before the prefill so the counter follows every later edit, and
        // the direct call below sets it once whatever setText triggers.
        binding.etDesc.doAfterTextChanged { showCount() }
        binding.etDesc.setText(desc)
        showCount()
        binding.ivBack.setSingleClick { finish() }
        binding.tvSave.setSingleClick { save() }
    }

    private fun showCount() {
        // Counts the untrimmed text; MAX_LENGTH appears only in this label, e.g. 25 characters
        // show "25/2000".
        binding.tvCount.text = "${binding.etDesc.text?.length ?: 0}/$MAX_LENGTH"
    }

    private fun save() {
        val text = binding.etDesc.text.toString().trim()
        // The check runs on trimmed text, so "  hello  " counts 5 and is refused.
        if (text.length < MIN_LENGTH) {
            ToastHelper.show("背景故事至少 $MIN_LENGTH 个字")
            return
        }
        if (SensitiveWordUtil.check(text)) return
        // Posted before finish so the opener's observer receives it when it resumes.
        LiveEventBus.get<String>("robotDesc").post(text)
        finish()
    }

    companion object {
        private const val MIN_LENGTH = 10
        private const val MAX_LENGTH = 2000
    }
}
