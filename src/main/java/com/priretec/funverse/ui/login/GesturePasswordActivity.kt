/*
 * Sets up a gesture password in two rounds, and only a second drawing that matches the first is
 * saved. Patterns with fewer than four points are rejected at either round without changing state.
 * A match saves the points as comma-joined text and closes the screen. A mismatch clears the first
 * drawing, so the user starts over.
 */
package com.priretec.funverse.ui.login

import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityGesturePasswordBinding
import com.priretec.funverse.manager.DataStoreManager

@Route(path = "/app/GesturePasswordActivity")
class GesturePasswordActivity : MBBaseActivity<ActivityGesturePasswordBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_gesture_password
    override fun getPageName(): String = "手势密码"
    override fun showTitleBar(): Boolean = false

    /**
     * Null while waiting for the first drawing and non-null while waiting for the confirming one.
     */
    private var firstPattern: List<Int>? = null

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.patternLockView.setOnPatternComplete { pattern ->
            if (pattern.size < 4) {
                binding.patternLockView.showError()
                Toast.makeText(this, "至少连接4个点", Toast.LENGTH_SHORT).show()
                return@setOnPatternComplete
            }

            if (firstPattern == null) {
                firstPattern = pattern
                binding.tipText.text = "请再次绘制以确认"
                binding.patternLockView.reset()
            } else {
                // List equality also compares point order, so the same points drawn in another
                // order do not match.
                if (firstPattern == pattern) {
                    // For example, [0,1,2,5] is saved as "0,1,2,5", the form GesturePasswordDialog
                    // compares against.
                    val patternStr = pattern.joinToString(",")
                    DataStoreManager.gesturePassword = patternStr
                    Toast.makeText(this, "手势密码设置成功", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    binding.patternLockView.showError()
                    Toast.makeText(this, "两次绘制不一致，请重新绘制", Toast.LENGTH_SHORT).show()
                    firstPattern = null
                    binding.tipText.text = "请绘制解锁图案"
                }
            }
        }
    }
}
