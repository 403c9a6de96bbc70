package com.priretec.funverse.ui.test

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityTestBinding
import com.priretec.funverse.manager.RouterManager
import com.priretec.funverse.ui.main.tab.TabTestFragment

/**
 * 测试页：承载蓝牙扫描与指令调试（与首页未知 Tab 的测试页相同），从开发工具进入
 */
@Route(path = RouterManager.ROUTER_TEST)
class TestActivity : MBBaseActivity<ActivityTestBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_test

    override fun getPageName(): String = "测试页"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        // Added once; after a re-creation the fragment manager restores it.
        if (supportFragmentManager.findFragmentById(R.id.testContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.testContainer, TabTestFragment("测试页"))
                .commitAllowingStateLoss()
        }
    }
}
