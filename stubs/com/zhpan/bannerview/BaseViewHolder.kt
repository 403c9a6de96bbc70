/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no package registry serves: the
 * view holder of a banner page. Only the members that the app calls are here.
 */
package com.zhpan.bannerview

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one banner page; [findViewById] looks a view up in the page.
 */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <V : View> findViewById(@IdRes viewId: Int): V? = itemView.findViewById(viewId)
}
