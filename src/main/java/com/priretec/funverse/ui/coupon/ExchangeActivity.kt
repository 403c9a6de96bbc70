/*
 * Lets the user enter a redemption code and exchange it for a coupon. A text watcher keeps the
 * exchange button enabled only while the field passes the isNull check. The click handler repeats
 * that check and sends Request.exchangeCoupons through request. Its callback shows a toast, opens
 * the coupon list route and closes this screen.
 */
package com.priretec.funverse.ui.coupon

import android.text.Editable
import android.text.TextWatcher

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityExchangeBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.network.Request

import unnamed.ToastHelper

@Route(path = "/app/ExchangeActivity")
class ExchangeActivity : MBBaseActivity<ActivityExchangeBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_exchange

    override fun getPageName(): String = "兑换优惠券"

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick {
            finish()
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Reads the field itself rather than s, so the enabled state follows the full current
            // text after each change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //兑换码非空
                val hasCode = !binding.etCode.text.toString().isNull()
                binding.tvExchange.isEnabled=hasCode
            }
            override fun afterTextChanged(s: Editable?) = Unit

        })
        binding.tvExchange.setSingleClick {
            val code = binding.etCode.text.toString()
            // The button state already follows the same check; repeating it here makes the click
            // show a prompt rather than send a request.
            if (code.isNull()) {
                ToastHelper.show("请输入兑换码")
                return@setSingleClick
            }
            // Navigation and finish happen only inside this callback, so the screen stays open
            // unless the callback runs.
            request(Request.exchangeCoupons(code), viewModel) {
                ToastHelper.show("兑换成功")
                "/app/CouponActivity".navigation()
                finish()
            }
        }
    }
}
