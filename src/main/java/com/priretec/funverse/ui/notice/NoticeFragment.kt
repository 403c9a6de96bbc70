/*
 * Shows the notice list inside a fragment. initView creates a NoticeAdapter and attaches it to the
 * list `a` with a vertical LinearLayoutManager. It then requests the notices through the view
 * model and passes them to setList.
 */
package com.priretec.funverse.ui.notice

import androidx.recyclerview.widget.LinearLayoutManager
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.databinding.FragmentNoticeBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

class NoticeFragment : MBBaseFragment<FragmentNoticeBinding, NoticeViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_notice
    }

    private var noticeAdapter: NoticeAdapter? = null

    override fun initView() {
        noticeAdapter = NoticeAdapter()
        binding.a.apply {
            // The qualified this takes the fragment's context, because a bare context inside apply
            // on `a` would resolve to the view's own.
            layoutManager = LinearLayoutManager(this@NoticeFragment.context)
            adapter = noticeAdapter
        }

        Request.notice.request(viewModel) {
            noticeAdapter?.setList(it)
        }
    }
}
