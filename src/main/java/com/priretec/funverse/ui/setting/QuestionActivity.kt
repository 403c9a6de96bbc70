/*
 * Lists question articles with a button that opens FeedbackActivity. Request.getArticle("3") runs
 * through the view model's request helper, and its result fills a QuestionAdapter bound to list d.
 * Button b closes the screen.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityQuestionBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

@Route(path = "/app/QuestionActivity")
class QuestionActivity : MBBaseActivity<ActivityQuestionBinding, SettingViewModel>() {

    /**
     * Nullable because it is created in initView; the request callback reaches it through ?.
     */
    private var questionAdapter: QuestionAdapter? = null

    override fun getLayoutId() = R.layout.activity_question

    override fun initView() {
        super.initView()
        binding.b.setSingleClick { finish() }

        questionAdapter = QuestionAdapter()
        binding.d.adapter = questionAdapter
        binding.c.setSingleClick { "/app/FeedbackActivity".navigation() }

        // The list stays empty until this request delivers, and setList replaces any earlier
        // items.
        Request.getArticle("3").request(viewModel) {
            questionAdapter?.setList(it)
        }
    }

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getPageName() = "用户反馈"

}
