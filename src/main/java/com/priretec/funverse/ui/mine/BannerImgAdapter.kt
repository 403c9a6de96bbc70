package com.priretec.funverse.ui.mine

import androidx.fragment.app.FragmentManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.BannerBean
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.util.RobotCreationHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import android.widget.ImageView

/**
 * Shows one image per banner and routes its tap by link_url.
 */
class BannerImgAdapter: BaseBannerAdapter<BannerBean>() {
    var fragmentManager: FragmentManager? = null
    var viewModel:MBBaseViewModel? = null
    override fun bindData(
        holder: BaseViewHolder<BannerBean>,
        data: BannerBean,
        position: Int,
        pageSize: Int
    ) {
        val ivImg: ImageView? = holder?.findViewById(R.id.ivImg)
        ivImg?.run {
            loadImage(data?.mobile_img_url)
            setSingleClick {
                // The create-robot link first checks the creation limit through RobotCreationHelper
                // and opens the page only when it allows; the host must have set fragmentManager,
                // else the tap does nothing. Any other link, including a null one, goes through
                // navigation() or is skipped.
                if (data?.link_url == "/app/CreateRobotActivity") {
                    fragmentManager?.let {
                        RobotCreationHelper.checkLimitAndCreate(viewModel) { allowed ->
                            if (allowed) "/app/CreateRobotActivity".navigation()
                        }
                    }
                }
                else data?.link_url?.navigation()
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_img
    }

}
