/*
 * Fragment shown at the fourth position of HighPlayActivity's pager; it inflates
 * fragment_high_play_shake and adds nothing to the base class's view setup.
 */
package com.priretec.funverse.ui.device

import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.FragmentHighPlayShakeBinding

class HighPlayShakeFragment : MBBaseFragment<FragmentHighPlayShakeBinding, MBBaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_high_play_shake
    }

    override fun initView() {
        super.initView()
    }
}
