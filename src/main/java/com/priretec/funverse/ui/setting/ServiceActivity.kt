package com.priretec.funverse.ui.setting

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
import kotlinx.coroutines.withContext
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
            // The album's permissions are asked for before the download choice is offered; if
            // they are denied, nothing happens.
            PermissionHelper
                .from(this)
                .permissions(SaveUtils.albumPermissions())
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Both buttons run the same block, which saves whatever binding.b
                        // currently shows.
                        CommonDialog.newInstance("下载二维码","请选择下载商城客服 or APP客服","商城客服","APP客服")
                            .setBtnBlock {
                                // Rendering runs on the main thread, saving on the IO dispatcher.
                                // SaveUtils tells the user whether the album took the image; an
                                // exception while rendering is only printed.
                                lifecycleScope.launch {
                                    try {
                                        val bitmap = binding.b.toBitmap()
                                        withContext(Dispatchers.IO) { SaveUtils.saveBitmapToAlbum(this@ServiceActivity, bitmap) }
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
