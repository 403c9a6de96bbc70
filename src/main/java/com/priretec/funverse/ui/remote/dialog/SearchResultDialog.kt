/*
 * Shows a found user's ID, name, avatar and gender tag, taken from the arguments that newInstance
 * writes. On confirm, it calls block and then closes. Here the ID is carried as a string, whereas
 * ConnectInviteDialog carries it as an int.
 */
package com.priretec.funverse.ui.remote.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.DialogSearchResultBinding
import com.priretec.funverse.manager.UserManager

class SearchResultDialog : MBBaseDialog<DialogSearchResultBinding>() {

    var block: ((isSuccess: Boolean, id: String) -> Unit)? = null

    fun setBlock(block: (isSuccess: Boolean, id: String) -> Unit) = apply { this.block = block }

    override fun getLayoutId(): Int = R.layout.dialog_search_result

    override fun initView() {
        super.initView()
        // Missing strings become empty; an empty ID makes the label read "ID:" with nothing after
        // it.
        val roomId = arguments?.getString("id") ?: ""
        val userName = arguments?.getString("name") ?: ""
        val avatar = arguments?.getString("avatar") ?: ""
        // getInt returns 0 for a missing key, and sex is null only when arguments is null. In
        // either case the when below matches nothing.
        val sex = arguments?.getInt("sex")
        binding.e.text = "ID:$roomId"
        binding.f.text = userName
        // The current user's avatar is passed as the placeholder for loading the found user's
        // image.
        binding.b.loadImage(avatar, placeholder = UserManager.getMineAvatar())
        when (sex) {
            1 -> binding.c.setImageResource(R.drawable.ic_sex_tag1)
            2 -> binding.c.setImageResource(R.drawable.ic_sex_tag2)
            3 -> binding.c.setImageResource(R.drawable.ic_sex_tag3)
        }
    }

    override fun initListener() {
        binding.d.setSingleClick {
            block?.invoke(true, "")
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = true

    companion object {
        /**
         * Every parameter is required, so callers must supply a gender code. Only 1 to 3 select a
         * tag.
         */
        fun newInstance(id: String, name: String, avatar: String, sex: Int) =
            SearchResultDialog().apply {
                val bundle = Bundle()
                bundle.putString("id", id)
                bundle.putString("name", name)
                bundle.putString("avatar", avatar)
                bundle.putInt("sex", sex)
                arguments = bundle
            }
    }
}
