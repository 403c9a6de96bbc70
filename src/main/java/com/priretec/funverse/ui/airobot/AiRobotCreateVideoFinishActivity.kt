/*
 * Last step of setting a robot video, with one view shown only inside the robot-creation flow.
 * Back simply closes the screen. The other button opens AiRobotActivity for robotId with type 1
 * and then closes this screen.
 */
package com.priretec.funverse.ui.airobot

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityAiRobotCreateVideoFinishBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams

@Route(path = "/app/AiRobotCreateVideoFinishActivity")
class AiRobotCreateVideoFinishActivity : MBBaseActivity<ActivityAiRobotCreateVideoFinishBinding, AiRobotViewModel>() {

    @Autowired
    @JvmField
    var robotId: String = ""

    @Autowired
    @JvmField
    var fromCreateRobot: Boolean = false

    /**
     * 函数 - 初始化界面
     */
    override fun initView() {
        super.initView()
        // AiRobotCreateVideoActivity passes fromCreateRobot through, so this view appears only
        // when the user came from creating a robot.
        binding.e.visibility = if (fromCreateRobot) View.VISIBLE else View.GONE
    }

    /**
     * 函数 - 初始化点击监听
     */
    override fun initListener() {
        super.initListener()

        binding.b.setSingleClick {
            finish()
        }

        binding.g.setSingleClick {
            "/app/AiRobotActivity"
                .withParams("id", robotId)
                .withParams("type", 1)
                .navigation()
            // Finishing after navigating takes this screen off the back stack, so going back from
            // the robot page does not return here.
            finish()
        }
    }

    /**
     * 函数 - 获取当前页面的标题
     */
    override fun getPageName(): String {
        return "完成创建"
    }

    /**
     * 函数 - 是否显示标题栏
     */
    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * 函数 - Activity 的布局 ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_ai_robot_create_video_finish
    }

    /**
     * 函数 - 不撑开状态栏
     */
    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
