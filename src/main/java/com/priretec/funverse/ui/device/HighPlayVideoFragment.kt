/*
 * Fragment shown at the first position of HighPlayActivity's pager; it inflates
 * fragment_high_play_video and adds nothing to the base class's view setup.
 */
package com.priretec.funverse.ui.device

import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.FragmentHighPlayVideoBinding

class HighPlayVideoFragment: MBBaseFragment<FragmentHighPlayVideoBinding, MBBaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_high_play_video
    }

    override fun initView() {
        super.initView()
    }
}
