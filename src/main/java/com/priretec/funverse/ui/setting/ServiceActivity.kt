package com.priretec.funverse.ui.setting

import android.Manifest
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityServiceBinding
import com.priretec.funverse.ext.toBitmap
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.util.SaveUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PermissionHelper

@Route(path = "/app/ServiceActivity")
class ServiceActivity : MBBaseActivity<ActivityServiceBinding, SettingViewModel>() {

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getLayoutId() = R.layout.activity_service

    override fun initView() {
        super.initView()

        binding.a.setSingleClick { finish() }
        // 保存二维码
        binding.c.setSingleClick {
            // Write-storage permission is requested before the download choice is offered. If any
            // permission is denied, nothing happens.
            PermissionHelper
                .from(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Both buttons run the same block, which saves whatever binding.b
                        // currently shows.
                        CommonDialog.newInstance("下载二维码","请选择下载商城客服 or APP客服","商城客服","APP客服")
                            .setBtnBlock {
                                // Rendering and saving run on the IO dispatcher. Failures are only
                                // printed, and the user sees no message.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    try {
                                        val bitmap = binding.b.toBitmap()
                                        SaveUtils.saveBitmapToAlbum(this@ServiceActivity, bitmap)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                        }.show()
                    }
                }
        }

    }

    override fun getPageName() = "联系客服"

}
