/*
 * Full-screen activity, reached through the "/app/NoticeActivity" route, with no base title bar
 * and without fitting system windows. initView makes a tap on `a` finish the activity and attaches
 * a new NoticeAdapter to `b`. It then requests the notice list through the view model and hands
 * the result to the adapter's setList.
 */
package com.priretec.funverse.ui.notice

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityNoticeBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

@Route(path = "/app/NoticeActivity")
class NoticeActivity : MBBaseActivity<ActivityNoticeBinding, NoticeViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_notice
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "系统通知"
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    private var mPage = 0
    private var noticeAdapter: NoticeAdapter? = null

    override fun initView() {
        super.initView()

        binding.a.setSingleClick { onBackClick(it) }

        noticeAdapter = NoticeAdapter()
        binding.b.adapter = noticeAdapter

        // The adapter is attached before the request is made, so the callback always has an
        // adapter to fill.
        Request.notice.request(viewModel) {
            noticeAdapter?.setList(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
