/*
 * A generic base for list adapters whose item views use data binding, with holders typed to
 * binding D and data allowed to start as null.
 */
package com.priretec.funverse.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseAdapter<T, D : ViewDataBinding>(
    layoutResId: Int, data: MutableList<T>? = null
) :
    BaseQuickAdapter<T, BaseDataBindingHolder<D>>(layoutResId, data)
