/*
 * Lets the user pick between two age groups and sends the choice to the server. The selection
 * lives in the mutable `type` field: initView seeds it from DataStoreManager.youngAgeType, and
 * each option tap changes it and calls setYoungAge to restyle both buttons. Confirm sends
 * chooseAdult(type). Only on success is the choice stored, a "SelectRobot" event posted, the
 * screen finished and, when fromType is "1", MainActivity opened with url. The system back action
 * calls exitApp, while the on-screen back icon takes the superclass back handling.
 */
package com.priretec.funverse.ui.young

import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityYoungAgeBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import extension.exitApp
import kotlin.jvm.JvmField

/**
 * 青少年年龄选择
 */


@Route(path = "/app/YoungAgeActivity")
class YoungAgeActivity : MBBaseActivity<ActivityYoungAgeBinding, MBBaseViewModel>() {

    @Autowired
    @JvmField
    var fromType: String? = null

    @Autowired
    @JvmField
    var url: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_young_age
    }

    override fun getPageName(): String {
        return "选择年龄"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // Cleared on every entry, before any choice is confirmed.
        DataStoreManager.firstYoungAge = false
        type = DataStoreManager.youngAgeType
        setYoungAge()

        binding.ivBack.setSingleClick {
            // Calls the superclass handler directly, bypassing this class's onBackPressed override
            // that calls exitApp.
            super.onBackPressed()
        }

        binding.tvAdult.setSingleClick {
            type = 1
            setYoungAge()
        }

        binding.tvMinor.setSingleClick {
            type = 2
            setYoungAge()
        }

        binding.tvConfirm.setSingleClick {
            goAction()
        }
    }

    private fun goAction() {
        // The stored type and the navigation change only inside onSuccess, so after a failed
        // request the previous stored value stays and finish is not called here.
        Request.chooseAdult(type).request(
            viewModel,
            onSuccess = {
                DataStoreManager.youngAgeType = type
                //年龄选择成功
                LiveEventBus.get<Boolean>("SelectRobot").post(true)
                finish()
                if (fromType == "1") {
                    "/app/MainActivity".withParams("url", url).navigation()
                }
            }
        )
    }

    override fun onBackPressed() {
        exitApp()
    }

    /**
     * Read by setYoungAge and sent by goAction. Any value other than 1 is styled as the under-18
     * option.
     */
    var type = 1//青少年年龄 1 18+ 2 18以下

    private fun setYoungAge() {
        // Both branches apply the same two highlight and dim styles, swapped between the two
        // buttons, so exactly one option looks selected.
        if (type == 1) {
            binding.tvAdult.setTextColor(Color.parseColor("#FFE500"))
            binding.tvAdult.setBackgroundResource(R.drawable.shape_1affe500_50)
            binding.tvMinor.setTextColor(Color.parseColor("#B4B5B6"))
            binding.tvMinor.setBackgroundResource(R.drawable.shape_1affffff_50)
        } else {
            binding.tvMinor.setTextColor(Color.parseColor("#FFE500"))
            binding.tvMinor.setBackgroundResource(R.drawable.shape_1affe500_50)
            binding.tvAdult.setTextColor(Color.parseColor("#B4B5B6"))
            binding.tvAdult.setBackgroundResource(R.drawable.shape_1affffff_50)
        }
    }

}
