/*
 * Lets the user edit their nickname, avatar and age, prefilled from UserManager.userInfo. Picking
 * an album image shows it at once and records its path in imagePath with imageSet marking it as
 * pending. Saving checks the name, uploads the pending image through FileUtil first when there is
 * one, then sends Request.updateUser. On success it copies the new values into
 * UserManager.userInfo, stores them with updateUserInfo and closes the page.
 */
package com.priretec.funverse.ui.mine

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.ActivityEditUserBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.FileUtil
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper
import java.io.File

@Route(path = "/app/EditUserActivity")
class EditUserActivity : MBBaseActivity<ActivityEditUserBinding, MBBaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_edit_user
    override fun getPageName(): String = "编辑资料"
    override fun showTitleBar() = false
    override fun fitsSystemWindows() = false
    /**
     * Working copies of gender and age. They are written back to the server and to UserManager
     * only on save; mSex is only ever filled from the stored gender here.
     */
    var mSex: Int? = null
    var mAge: Int? = null
    private var imagePath: String? = null
    /**
     * True only while a picked image still awaits upload.
     */
    private var imageSet: Boolean? = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick {
            finish()
        }
        UserManager.userInfo.apply {
            // A null wx_nick_name falls back to userName.
            binding.etName.setText(wx_nick_name ?: userName)
            // Without a stored picture URL, the default avatar resource is shown instead.
            if (!header_pic.isNull())
                binding.ivAvatar.loadImage(header_pic, placeholder = UserManager.getMineAvatar())
            else binding.ivAvatar.setImageResource(UserManager.getMineAvatar())
            mSex = gender
            mAge = this.age
            binding.tvAge.text = mAge.toString()
            binding.llAge.setSingleClick {
                // The dialog opens on the current mAge, and its block callback receives the chosen
                // age.
                SelectAgeDialog.newInstance(mAge).apply {
                    block = {
                        mAge = it
                        // Inside apply, binding alone would be the dialog's.
                        this@EditUserActivity.binding.tvAge.text = mAge.toString()
                    }
                }.show()
            }
            binding.ivAvatar.setSingleClick {
                PictureManager.openAlbum(this@EditUserActivity) {
                    if (it.isNotEmpty()) {
                        // Only the first picked item's realPath is used. If that path is null,
                        // neither the preview nor imageSet changes.
                        imagePath = it.firstOrNull()?.realPath
                        "openAlbum imagePath = $imagePath".debugLog("imagePath")
                        imagePath?.let {
                            binding.ivAvatar.setImageURI(Uri.fromFile(File(it)))
                            imageSet = true
                        }
                    }
                }
            }

            binding.llTag.setSingleClick {
                SelectTagDialog.newInstance().show(supportFragmentManager,"SelectTagDialog")
            }
            binding.btnSave.setSingleClick {
                val name = binding.etName.text.toString()
                // The name must be non-empty and free of sensitive words before any request is
                // made.
                if (name.isNull()) {
                    ToastHelper.show("请输入姓名")
                    return@setSingleClick
                }
                if (SensitiveWordUtil.check(name)) {
                    ToastHelper.show("消息包含敏感内容，请重新输入")
                    return@setSingleClick
                }
                // imageSet is cleared before the upload starts and set again if the upload fails,
                // so a retry uploads the picked image again; later saves after a successful
                // upload send the stored header_pic instead.
                if (imageSet == true) {
                    imageSet = false
                    showLoading("图片上传中...")
                    FileUtil.uploadImg(imagePath, lifecycleScope, 50, callback = { newImgUrl ->
                        if (newImgUrl != null) {
                            // The server gets the URL returned by the upload, not the local path.
                            Request.updateUser(name, newImgUrl, mSex, mAge)
                                .request(
                                    viewModel
                                ) {
                                    ToastHelper.show("修改成功")
                                    // Local user data is updated only after the server call
                                    // succeeds, so a failed request leaves UserManager unchanged.
                                    UserManager.userInfo.let {
                                        it.wx_nick_name = name
                                        it.header_pic = newImgUrl
                                        it.age = mAge
                                        // A null mSex keeps the gender already stored.
                                        it.gender = mSex ?: it.gender
                                        UserManager.updateUserInfo(it)
                                    }
                                    dismissLoading()
                                    finish()
                                }
                        } else {
                            ToastHelper.show("图片上传失败")
                            imageSet = true
                            dismissLoading()
                        }

                    })

                } else
                    Request.updateUser(name, this.header_pic, mSex, mAge).request(
                        viewModel
                    ) {
                        ToastHelper.show("修改成功")
                        // This branch never touches header_pic, since the picture did not change.
                        UserManager.userInfo.let {
                            it.wx_nick_name = name
                            it.age = mAge
                            it.gender = mSex ?: it.gender
                            UserManager.updateUserInfo(it)
                        }
                        dismissLoading()
                        finish()
                    }
            }
        }
    }
}
