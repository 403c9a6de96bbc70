/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no package registry serves: the
 * adapter base that the app's banner adapters extend. Only the members that the app calls are here.
 */
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A page adapter for [BannerViewPager]: a subclass names the page layout ([getLayoutId]) and
 * fills a page ([bindData]); the pager hands the data in through [setData].
 */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val mList = mutableListOf<T>()

    /**
     * The pages shown, in order.
     */
    val data: List<T>
        get() = mList

    fun setData(list: List<T>?) {
        mList.clear()
        list?.let { mList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Number of pages; the pager shows exactly these.
     */
    fun getListSize(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 needs every page to fill it.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        bindData(holder, mList[position], position, mList.size)
    }

    override fun getItemCount(): Int = mList.size

    /**
     * Fills the page at [position] of [pageSize] pages with [data].
     */
    protected abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    /**
     * The layout of a page.
     */
    abstract fun getLayoutId(viewType: Int): Int
}
