/*
 * Shows a two-option language picker (English and Chinese) and applies the chosen code in one of
 * two ways. On start it reads the current language from LanguageManager and highlights the
 * matching option. A tap checks the routed `type` value: with "2" it only sets the chat language
 * in AiChatManager and closes this page. Otherwise it saves the code to DataStoreManager, applies
 * it as the app locale, closes every open activity and reopens the main route.
 */
package com.priretec.funverse.ui.setting

import android.os.Build
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityLanguageBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.LanguageManager
import kotlin.jvm.JvmField

@Route(path = "/app/LanguageActivity")
class LanguageActivity : MBBaseActivity<ActivityLanguageBinding, SettingViewModel>() {
    /**
     * ARouter injects this from the navigation extras, and only the value "2" changes what a
     * selection does.
     */
    @Autowired
    @JvmField
    var type: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "语言"
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView() {
        super.initView()
        //返回按钮事件
        binding.btnBack.setSingleClick {
            finish()
        }

        // Only an exact "en" marks English as checked; any other returned value falls to the else
        // branch and marks Chinese.
        val currentLanguage = LanguageManager.getCurrentLanguage(this)
        if(currentLanguage == "en") {
            binding.checkEnglish.setBackgroundResource(R.drawable.common_check_selected)
            binding.checkChinese.setBackgroundResource(R.drawable.common_check_normal)
        } else {
            binding.checkEnglish.setBackgroundResource(R.drawable.common_check_normal)
            binding.checkChinese.setBackgroundResource(R.drawable.common_check_selected)
        }

        binding.layoutChinese.setSingleClick {
            // In mode "2" the app locale and stored setting stay untouched, and only the chat
            // language changes before returning to the caller.
            if (type == "2") {
                AiChatManager.languageCode = "zh_cn"
                finish()
            } else {
                // The code is stored and the locale set before all activities are closed, so the
                // newly opened main page starts under the new language.
                DataStoreManager.languageCode = "zh_cn"
                LanguageManager.setLocale(this, "zh_cn")
                ActivityManager.finishAllActivity()
                "/app/MainActivity".navigation()
            }
        }

        // Follows the Chinese handler step for step, with the code "en".
        binding.layoutEnglish.setSingleClick {
            if (type == "2") {
                AiChatManager.languageCode = "en"
                finish()
            } else {
                DataStoreManager.languageCode = "en"
                LanguageManager.setLocale(this, "en")
                ActivityManager.finishAllActivity()
                "/app/MainActivity".navigation()
            }
        }
    }
}
