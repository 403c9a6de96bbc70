/*
 * Shows an incoming connection invite built from a RemoteShareBean.Info, which newInstance packs
 * into arguments and initView reads back. Either button reports accept or refuse through block and
 * then closes the dialog. An event on the dismissConnectInviteDialog channel also closes it.
 * Because cancelable returns false, the dialog does not close through the usual cancel actions.
 */
package com.priretec.funverse.ui.remote.dialog

import android.os.Bundle
import android.view.Gravity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.databinding.DialogConnectInviteBinding
import com.priretec.funverse.manager.UserManager

class ConnectInviteDialog : MBBaseDialog<DialogConnectInviteBinding>() {

    var block: ((isAccept: Boolean, id: String) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_connect_invite

    override fun initView() {
        super.initView()
        // Bundle.getInt returns 0 for a missing key, so -1 appears only when arguments is null.
        val roomId = arguments?.getInt("id") ?: -1
        val userName = arguments?.getString("name") ?: ""
        val avatar = arguments?.getString("avatar") ?: ""
        val sex = arguments?.getInt("gender") ?: -1
        binding.o.text = "ID:$roomId"
        binding.p.text = userName
        binding.m.text = getString(R.string.remote_control_invite_content_top, userName)
        binding.h.loadImage(avatar, placeholder = UserManager.getMineAvatar())
        // Only the values 1, 2 and 3 set a drawable; any other value leaves that view as it was.
        when (sex) {
            1 -> binding.i.setImageResource(R.drawable.ic_sex_tag1)
            2 -> binding.i.setImageResource(R.drawable.ic_sex_tag2)
            3 -> binding.i.setImageResource(R.drawable.ic_sex_tag3)
        }
        // Using this dialog as the owner ties the subscription to the dialog's lifecycle.
        LiveEventBus.get<String>("dismissConnectInviteDialog").observe(this) { dismiss() }
    }

    override fun initListener() {
        binding.a.setSingleClick { //拒绝
            block?.invoke(false, "")
            dismiss()
        }
        binding.b.setSingleClick { //接受
            block?.invoke(true, "")
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = false

    companion object {

        fun newInstance(info: RemoteShareBean.Info): ConnectInviteDialog {
            val bundle = Bundle()
            // A null id falls back to -1 and a null gender falls back to 1, so a missing gender
            // shows the first tag.
            bundle.putInt("id", info.id ?: -1)
            bundle.putString("name", info.wx_nick_name)
            bundle.putString("avatar", info.header_pic)
            bundle.putInt("gender", info.gender ?: 1)
            return ConnectInviteDialog().apply { arguments = bundle }
        }
    }
}
