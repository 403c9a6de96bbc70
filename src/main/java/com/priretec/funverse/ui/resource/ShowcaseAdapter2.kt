/*
 * Base for showcase adapters whose subclasses each supply a data-binding layout containing clRoot,
 * ivIcon, pagView and ivTag. Each bound ModuleBean is marked shown. Its root view is then sized
 * from the image's encoded dimensions against a 375 baseline. The image shows as a PAG animation
 * or a static image depending on the URL, and a tag overlay appears when equityMaskImage is set. A
 * click resolves a tracked link and navigates to it. Subclasses can override getImageUrl and
 * setLayoutWH to change which image is used and how it is sized.
 */
package com.priretec.funverse.ui.resource

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.constant.isPagUrl
import com.priretec.funverse.ext.decodeArray
import com.priretec.funverse.ext.loadImage
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.BusinessManager
import org.libpag.PAGView

abstract class ShowcaseAdapter2<D : ViewDataBinding>(layoutResId: Int) :
    BaseAdapter<ModuleBean, D>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<D>, item: ModuleBean) {

        itemShow(item)

        val clRoot = holder.getView<View>(R.id.clRoot)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val pagView = holder.getView<PAGView>(R.id.pagView)
        val ivTag = holder.getView<ImageView>(R.id.ivTag)

        // Looked up by layoutPosition through getImageUrl rather than read from item, so a
        // subclass can substitute a different URL.
        val pageUrl = getImageUrl(holder.layoutPosition)
        setLayoutWH(clRoot, pageUrl)
        // Only one of the two image views is visible at a time, chosen by the URL type.
        if (pageUrl.isPagUrl()) {
            ivIcon.visibility = View.GONE
            pagView.visibility = View.VISIBLE
            pagView.loadImage(pageUrl, 3)
        } else {
            ivIcon.visibility = View.VISIBLE
            pagView.visibility = View.GONE
            ivIcon.loadImage(pageUrl)
        }

        if (!item.equityMaskImage.isNullOrBlank()) {
            ivTag.visibility = View.VISIBLE
            ivTag.loadImage(item.equityMaskImage)
        } else {
            ivTag.visibility = View.GONE
        }

        // The click passes this adapter along so navigateItem can call its private itemClick
        // callback.
        holder.itemView.setSingleClick {
            navigateItem(item, this, it)
        }
    }

    private fun itemClick(data: ModuleBean) {
        // 点击回调，暂无处理
    }

    private fun itemShow(data: ModuleBean) {
        if (!data.isShow) {
            data.isShow = true

        }
    }

    companion object {
        private fun navigateItem(bean: ModuleBean, adapter: ShowcaseAdapter2<*>, view: View) {
            // The link is tagged with source "2" before navigating; a null result skips navigation
            // but itemClick still runs.
            BusinessManager.trackFromUrl(bean.linkUrl, "2")?.navigation()
            adapter.itemClick(bean)
        }
    }

    open fun getImageUrl(position: Int): String? {
        return data[position].imageUrl
    }

    open fun setLayoutWH(view: View, imageUrl: String?) {
        // A null URL or an undecodable size leaves the layout unchanged.
        val array = imageUrl?.decodeArray() ?: return
        // Width 225 on a 1080 px screen gives 225/3/375*1080 = 216, and the height follows the
        // image ratio, 216*h/225.
        val width = (array[0] / 3f / 375f) * context.getScreenWidth()
        view.layoutParams.width = width.toInt()
        view.layoutParams.height = (width * array[1] / array[0]).toInt()
    }
}
