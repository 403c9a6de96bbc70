/*
 * Bottom-anchored picker for a robot avatar, backed by a RecyclerView of four RobotImgBean
 * entries. Tapping an entry records it as imageBean and passes its id to the adapter as the
 * selection. The buttons then either return that choice, return null to clear, or close without
 * reporting anything.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.databinding.DialogRobotImageBinding
import com.priretec.funverse.ui.airobot.adapter.RobotImageAdapter

/**
 * <pre>
 * desc   : 选择机器人头像 dialog
</pre> *
 */
class RobotImageDialog : MBBaseDialog<DialogRobotImageBinding>() {

    /**
     * Stays null until an item is tapped, so confirming without a tap passes null to block, the
     * same as clear.
     */
    var imageBean: RobotImgBean? = null //  选中的图片
    var block: ((RobotImgBean?) -> Unit)? = null

    var adapter: RobotImageAdapter? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_robot_image
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initListener() {
        adapter = RobotImageAdapter()
        // Four default-constructed beans fill the list; nothing else in this class supplies items.
        val list = arrayListOf(
            RobotImgBean(),
            RobotImgBean(),
            RobotImgBean(),
            RobotImgBean()
        )
        adapter?.setList(list)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            imageBean = this.adapter?.getItem(position)
            this.adapter?.selectId = imageBean?.id
            this.adapter?.notifyDataSetChanged()
        }
        // Close dismisses without calling block, so the caller receives no result at all.
        binding.btnClose.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.btnClear.setSingleClick {
            block?.invoke(null)
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setSingleClick {
            block?.invoke(imageBean)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): RobotImageDialog {
            val bundle = Bundle()
            val fragment = RobotImageDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
