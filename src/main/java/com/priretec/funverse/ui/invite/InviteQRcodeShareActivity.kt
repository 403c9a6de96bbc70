/*
 * Shows an invite poster carrying the user's invitation code and lets the user save that poster to
 * the photo album. The code comes from the stored user info, or from an admin info request when
 * none is stored. Saving first asks for album permissions, then turns the poster view into a
 * bitmap on the main thread and writes it to the album on the IO dispatcher.
 */
package com.priretec.funverse.ui.invite

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityInviteShareBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.toBitmap
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.SaveUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PermissionHelper

/**
 * Opened through ARouter by this path string, so callers must use exactly the same path.
 */
@Route(path = "/app/InviteQRCodeShareActivity")
class InviteQRcodeShareActivity : MBBaseActivity<ActivityInviteShareBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_invite_share
    override fun getPageName(): String = "分享海报"
    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        super.initListener()
        binding.backButton.setSingleClick { onBackClicked(it) }
        binding.saveButton.setSingleClick { onSaveClicked(it) }
    }

    override fun initView() {
        super.initView()
        // Fall back to the admin info request when the user has no invitation code yet
        if(UserManager.userInfo.user_invitation_code.isNullOrEmpty()){
             // If the callback gets a null bean, the text view is set to null and shows no code.
             Request.adminInfo().request { bean ->
                binding.inviteCodeText.text = bean?.user_invitation_code
            }
        } else {
            binding.inviteCodeText.text = UserManager.userInfo.user_invitation_code
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSaveClicked(view: View) {
        // Nothing happens when permission is refused; the granted and denied lists are not used.
        PermissionHelper.from(this)
            .permissions(SaveUtils.albumPermissions())
            .request { isGranted, granted, denied ->
                if (isGranted) {
                    // The coroutine is tied to lifecycleScope, so it is cancelled if the activity
                    // is destroyed while saving.
                    lifecycleScope.launch {
                        try {
                            // Capture the poster layout as an image
                            val bitmap = binding.posterLayout.toBitmap()

                            // Only the album write leaves the main thread; the bitmap is taken
                            // from the view before this switch.
                            withContext(Dispatchers.IO) {
                                SaveUtils.saveBitmapToAlbum(this@InviteQRcodeShareActivity, bitmap)
                            }

                        } catch (e: Exception) {
                            // Failures are only logged, and the user sees no message.
                            e.printStackTrace()
                        }
                    }
                }
            }
    }
}
