/*
 * Drives a real-name verification screen where the user enters a name and an ID number. initView
 * installs the masking transformation, an input filter with an 18-character limit on the ID field,
 * focus listeners that draw a gradient stroke around the focused field, and click handlers. On
 * submit the name and ID are checked locally, then Request.authIDCard is sent behind a loading
 * indicator. A successful response leads to an age check on the returned birth date before the
 * screen closes. isIdNumVisible is shared between initView's masked starting state and
 * toggleIdNumVisibility, and both must agree that masked means false with the eye icon at 0.4
 * alpha.
 */
package com.priretec.funverse.ui.idcrad

import android.text.InputFilter
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.setEvStrokeGradient
import com.priretec.funverse.databinding.ActivityRealNameAuthBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import unnamed.ToastHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RealNameAuthActivity : MBBaseActivity<ActivityRealNameAuthBinding, MBBaseViewModel>() {
    // 用于控制身份证号码显示状态的变量
    private var isIdNumVisible = false

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false // 允许内容延伸至状态栏区域
    }

    override fun getLayoutId(): Int = R.layout.activity_real_name_auth

    override fun getPageName(): String = "实名认证"

    override fun initView() {
        super.initView()
        // 返回按钮点击事件
        binding.backIcon.setSingleClick {
            onBackClick(it)
        }

        // 设置初始状态为隐藏
        binding.idNumEdit.transformationMethod = IdCardTransformationMethod()
        // The hidden state starts with the eye icon dimmed, which matches isIdNumVisible being
        // false.
        binding.eyeIcon.alpha = 0.4f

        binding.nameLayout.setStrokeWidth(0f)
        // Both fields start with a zero-width, fully transparent stroke, so nothing is drawn until
        // a field gains focus.
        binding.nameLayout.setEvStrokeGradient("#00000000","#00000000")
        binding.nameLayout.invalidate()

        binding.idNumLayout.setStrokeWidth(0f)
        binding.idNumLayout.setEvStrokeGradient("#00000000","#00000000")
        binding.idNumLayout.invalidate()

        val idCardInputFilter = InputFilter { source, start, end, _, _, _ ->
            filterIdCardInput(source, start, end)
        }

        // 设置输入过滤器
        binding.idNumEdit.filters = arrayOf(idCardInputFilter, InputFilter.LengthFilter(18))

        // 眼睛图标点击事件
        binding.eyeIcon.setSingleClick {
            toggleIdNumVisibility(it)
        }

        binding.nameEdit.setOnFocusChangeListener { view, hasFocus ->
            onNameFocusChanged(view, hasFocus)
        }

        // 身份证号码输入框焦点监听
        binding.idNumEdit.setOnFocusChangeListener { view, hasFocus ->
            onIdNumFocusChanged(view, hasFocus)
        }

        // 提交按钮点击事件
        binding.submitButton.setSingleClick {
            onSubmitClick(it)
        }
    }

    /**
     * 校验姓名和身份证号，通过后提交实名认证
     */
    private fun onSubmitClick(view: View) {
        val name = binding.nameEdit.text.toString().trim()
        val idNum = binding.idNumEdit.text.toString().trim()
        // 姓名验证：非空且长度不超过 20 个字符
        if (name.isEmpty() || name.length > 20) {
            ToastHelper.show("请输入正确的姓名")
            return
        }

        // 身份证号验证（简单认证，不需要精确）
        // 1. 非空
        // 2. 长度为 18 位（标准身份证号长度）
        // 3. 基本格式（前 6 位为地区码，中间 8 位为出生日期，最后 4 位为顺序码和校验码）
        if (idNum.isEmpty() || idNum.length != 18) {
            ToastHelper.show("请输入正确的身份证号")
            return
        }

        // 进一步格式验证（这里只做简单的格式验证，不需要精确的校验码验证）

        // 姓名和身份证号都验证通过
        if (idNum.isNotEmpty() && idNum.matches(Regex("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$"))) {
            showLoading()
            Request.authIDCard(name, idNum).request(
                error = ::onAuthError,
            ) {
                dismissLoading()
                // Only idcard_status 2 moves on to the age check; a null body or any other status
                // shows the failure toast and keeps the screen open.
                if (it != null && it.idcard_status == 2) {
                    val gua = isAdult(it.idcard_birth_date)
                    if (!gua) {
                        //不满18岁
                        UnRealAuthDialog.newInstance().show()
                        // The screen closes in both age branches once verification passes; only
                        // the message shown differs.
                        finish()
                    } else {
                        //大于等于18岁，通过
                        ToastHelper.show("认证成功")
                        finish()
                    }
                } else {
                    ToastHelper.show("认证未通过，请检查后重试")
                }
            }
        } else {
            ToastHelper.show("请输入正确的身份证号")
        }
    }

    /**
     * 判断是否大于等于18岁
     * @param birthDateString 生日字符串，格式为 "YYYY-MM-DD"
     * @return 如果大于等于18岁返回 true，否则返回 false
     */
    fun isAdult(birthDateString: String?): Boolean {
        // 检查输入是否为空
        if (birthDateString.isNullOrEmpty()) {
            // Null, empty and unparseable strings all count as not adult.
            return false
        }

        try {
            // 定义日期格式
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // 解析生日字符串为日期对象
            val birthDate = dateFormat.parse(birthDateString) ?: return false

            // 使用 Calendar 来处理日期计算
            val calendar = Calendar.getInstance()
            // Adding 18 years to the birth date gives the first day of adulthood. Because the
            // parsed date sits at midnight and Date() carries the current time, on the 18th
            // birthday itself the shifted date is earlier than now, so after() is false and the
            // result is true.
            calendar.time = birthDate

            // 将出生年份加上18年
            calendar.add(Calendar.YEAR, 18)

            // 获取当前日期
            val today = Date()

            // 判断是否大于等于18岁（即出生年份加上18年后的日期不晚于当前日期）
            return !calendar.time.after(today)
        } catch (e: Exception) {
            // 处理解析错误等异常
            return false
        }
    }

    private fun onAuthError(error: ResponseThrowable) {
        // This handler itself only clears the loading indicator that onSubmitClick showed.
        dismissLoading()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 身份证号码输入过滤逻辑，只允许数字和大写字母
     */
    private fun filterIdCardInput(
        source: CharSequence, start: Int, end: Int
    ): CharSequence? {
        val sb = StringBuilder()
        for (i in start until end) {
            val ch = source[i]
            if (ch.isDigit() || ch in 'A'..'Z') {
                // 直接添加有效的字符
                sb.append(ch)
            } else if (ch in 'a'..'z') {
                // 将小写字母转换为大写字母并添加
                sb.append(ch.uppercaseChar())
            }
            // 忽略其他字符
        }
        // 如果过滤后的字符与原始输入完全相同，则返回 null（允许输入）
        // 否则，返回过滤后的字符串（去掉无效字符并将小写字母转为大写）
        return if (sb.toString() == source.subSequence(start, end).toString()) {
            null // 允许输入所有字符
        } else {
            sb.toString() // 返回过滤后的字符串（阻止某些字符的输入）
        }
    }

    private fun onIdNumFocusChanged(view: View, hasFocus: Boolean) {
        // Focus adds a stroke of width 1 with the gradient, and losing focus zeroes the width and
        // clears the foreground; invalidate then forces the redraw.
        if (hasFocus) {
            binding.idNumLayout.setStrokeWidth(1f)
            binding.idNumLayout.setEvStrokeGradient("#F3D5FC","#FEF044")
        } else {
            binding.idNumLayout.setStrokeWidth(0f)
            binding.idNumLayout.foreground = null
        }
        // 重新绘制布局以更新描边
        binding.idNumLayout.invalidate()
    }

    private fun onNameFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.nameLayout.setStrokeWidth(1f)
            binding.nameLayout.setEvStrokeGradient("#F3D5FC","#FEF044")
        } else {
            binding.nameLayout.setStrokeWidth(0f)
            binding.nameLayout.foreground = null
        }
        // 重新绘制布局以更新描边
        binding.nameLayout.invalidate()
    }

    /**
     * The selection is saved before the transformation method is swapped and restored afterwards,
     * so the cursor stays where the user left it. A null method shows the raw text, and a new
     * IdCardTransformationMethod masks it again.
     */
    private fun toggleIdNumVisibility(view: View) {
        // 切换显示状态
        isIdNumVisible = !isIdNumVisible
        // 获取当前输入的位置
        val selectionStart = binding.idNumEdit.selectionStart
        val selectionEnd = binding.idNumEdit.selectionEnd
        if (isIdNumVisible) {
            // 显示文本
            binding.idNumEdit.transformationMethod = null
            // 设置图标 alpha 为不透明
            binding.eyeIcon.alpha = 1f
        } else {
            // 隐藏文本
            binding.idNumEdit.transformationMethod = IdCardTransformationMethod()
            // 设置图标 alpha 为半透明
            binding.eyeIcon.alpha = 0.4f
        }
        // 恢复输入位置
        binding.idNumEdit.setSelection(selectionStart, selectionEnd)
    }

}
