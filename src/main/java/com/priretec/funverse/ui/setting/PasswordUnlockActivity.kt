/*
 * Shows a PIN-style screen that asks for the secondary password stored for the current action,
 * drawing one dot per character. Text typed into field b fills the dots. Once its length equals
 * the stored length, the text is compared with the stored value, and a match posts true on the
 * "unlockSuccess" bus and closes with RESULT_OK. Failures are counted in DataStoreManager within a
 * three-minute window, so the count outlives this screen, and the sixth failure in a window locks
 * input and opens a reset dialog. Back presses are swallowed, so the screen closes only through
 * unlocking or that dialog.
 */
package com.priretec.funverse.ui.setting

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityPasswordUnlockBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.ui.dialog.SelectActionDialog
import unnamed.ToastHelper

@Route(path = "/app/PasswordUnlockActivity")
class PasswordUnlockActivity : MBBaseActivity<ActivityPasswordUnlockBinding, SettingViewModel>() {

    companion object {
        /**
         * 3 × 60 × 1000 = 180000 ms, measured from the first failure of a window.
         */
        private const val LOCK_TIME_MILLIS = 3 * 60 * 1000L
        /**
         * Failures allowed within one window; reaching this count locks the screen.
         */
        private const val MAX_ATTEMPTS = 6
    }

    @Autowired(name = "action")
    @JvmField
    var action: String = "secondPassword"

    /**
     * Read once in initView; it sizes the dots and the input filter and decides when to verify.
     * With no stored password it is 0, so no dots are drawn and LengthFilter(0) rejects all
     * typing, which means verification never starts.
     */
    private var passwordLength = 0

    /**
     * Only in memory; once set, taps and the delayed call no longer open the keyboard and full
     * input is not verified.
     */
    private var isLocked = false

    /**
     * Set when choice 1 is picked in the lock dialog, so the dialog's dismiss handler does not
     * also finish this screen.
     */
    private var isActionSelected = false

    override fun getLayoutId(): Int = R.layout.activity_password_unlock

    override fun initView() {
        super.initView()
        // Must run before initDots and initInput, which both read passwordLength.
        passwordLength =
            (DataStoreManager.secondaryPasswordMap[action] ?: "").length

        initDots()
        initInput()

        // Tapping area a reopens the keyboard after it was dismissed, unless the screen is locked.
        binding.a.setOnClickListener {
            if (!isLocked) showKeyboard()
        }
    }

    private fun initDots() {
        // Clears container c so it holds exactly passwordLength ImageViews, which updateDots
        // relies on when it casts each child.
        binding.c.removeAllViews()
        val dotSize = dp2px(16f)
        val margin = dp2px(12f)
        val params = LinearLayout.LayoutParams(dotSize, dotSize).apply {
            setMargins(margin, margin, margin, margin)
        }

        repeat(passwordLength) {
            val dot = ImageView(this).apply {
                layoutParams = params
                setImageResource(R.drawable.shape_password_dot_empty)
            }
            binding.c.addView(dot)
        }
    }

    private fun initInput() {
        // Typing is capped at the password length, so verification fires exactly when the last
        // character arrives.
        binding.b.filters = arrayOf(InputFilter.LengthFilter(passwordLength))

        binding.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                updateDots(input.length)

                // With a 6-character password, the sixth character calls verifyPassword. A failure
                // clears the field, which re-enters this callback with length 0.
                if (input.length == passwordLength && !isLocked) {
                    verifyPassword(input)
                }
            }
        })

        // Opens the keyboard 200 ms after setup, and only if the screen has not been locked by
        // then.
        binding.b.postDelayed({
            if (!isLocked) showKeyboard()
        }, 200)
    }

    private fun updateDots(currentLength: Int) {
        // Child i is filled when i < currentLength; with 3 of 6 typed, dots 0–2 are filled and 3–5
        // are empty.
        for (i in 0 until binding.c.childCount) {
            val dot = binding.c.getChildAt(i) as ImageView
            dot.setImageResource(
                if (i < currentLength) R.drawable.shape_password_dot_filled
                else R.drawable.shape_password_dot_empty
            )
        }
    }

    private fun verifyPassword(input: String) {
        // Looked up again at each check rather than cached, so it reflects the map at that moment.
        val realPassword =
            DataStoreManager.secondaryPasswordMap[action] ?: ""

        if (input == realPassword) {
            DataStoreManager.resetPasswordAttempts()
            // Listeners on the "unlockSuccess" bus receive true, and the caller also gets
            // RESULT_OK.
            LiveEventBus.get<Boolean>("unlockSuccess").post(true)
            setResult(RESULT_OK)
            finish()
        } else {
            handlePasswordError()
        }
    }

    /**
     * Tracks a count plus the time of the window's first failure. The first failure in a window
     * sets the count to 1 and shows 5 left. Failures within three minutes then show 4, 3, 2 and 1
     * left, and the sixth locks.
     */
    private fun handlePasswordError() {
        val now = System.currentTimeMillis()
        val last = DataStoreManager.passwordFirstFailTime
        val attempts = DataStoreManager.passwordAttempts

        // Expiry counts from the first failure, not the latest one; failing at 0 s and again at
        // 190 s starts over at count 1.
        if (last == 0L || now - last >= LOCK_TIME_MILLIS) {
            DataStoreManager.passwordAttempts = 1
            DataStoreManager.passwordFirstFailTime = now
            ToastHelper.show("密码错误! 还剩${MAX_ATTEMPTS - 1}次尝试机会")
            clearInput()
            return
        }

        val newAttempts = attempts + 1
        DataStoreManager.passwordAttempts = newAttempts

        // The persisted count is not reset here, so reopening the screen within the window and
        // failing once more locks it again at once.
        if (newAttempts >= MAX_ATTEMPTS) {
            isLocked = true
            hideKeyboard()
            binding.b.isEnabled = false
            DataStoreManager.isSecondaryPassword = false
            val dialog = SelectActionDialog.newInstance("登录重置")
            dialog.setBlock {
                // Only choice 1 ends the session and restarts at LoginActivity with
                // action=reset_password. Any other choice leaves isActionSelected false.
                if (it == 1) {
                    isActionSelected = true
                    UserManager.logout()
                    WebSocketManager.getInstance()?.disconnect()
                    ActivityManager.finishAllActivity()
                    "/app/LoginActivity".withParams("action", "reset_password")
                        .navigation()
                }
            }
            // Closing the dialog without choice 1 finishes this screen, since input is disabled
            // and back is swallowed.
            dialog.dismissDialog = {
                if (!isActionSelected) finish()
            }
            dialog.show(this)
        } else {
            ToastHelper.show("密码错误! 还剩${MAX_ATTEMPTS - newAttempts}次尝试机会")
            clearInput()
        }
    }

    private fun clearInput() {
        // Clearing the text also triggers afterTextChanged with empty input; updateDots(0) empties
        // the dots directly.
        binding.b.text?.clear()
        updateDots(0)
    }

    private fun showKeyboard() {
        binding.b.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.b, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.b.windowToken, 0)
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel; for example, 16 dp at density 1.3
     * gives 20.8, then 21.3, then 21.
     */
    private fun dp2px(dp: Float): Int =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getPageName() = "输入密码"

    /**
     * Left empty, so a back press does not close the screen.
     */
    override fun onBackPressed() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key; every other key goes to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
