/*
 * Generic list adapter that binds each item to one data-binding variable, identified by beanId, of
 * a single row layout.
 */
package com.priretec.funverse.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

open class
MBMvvmAdapter<T, BD : ViewDataBinding>(var beanId: Int, layoutId: Int, data: MutableList<T>? = null)
    : BaseQuickAdapter<T, BaseDataBindingHolder<BD>>(layoutId, data) {

    // Nothing is bound when the holder has no binding; executePendingBindings applies the new item
    // right away, before the recycled row is drawn.
    override fun convert(holder: BaseDataBindingHolder<BD>, item: T) {
        holder.dataBinding?.setVariable(beanId, item)
        holder.dataBinding?.executePendingBindings()
    }
}
