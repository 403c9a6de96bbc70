package com.priretec.funverse.ui.chat

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.priretec.funverse.base.BaseBindingItemBinder

/**
 * The chat list adapters hold rows as BaseDataBindingHolder<*>, one holder type for every item
 * type. These forward such a holder to the binder's own convert; the item type decides the layout,
 * so the holder's binding is the binder's binding.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, VB : ViewDataBinding> BaseBindingItemBinder<T, VB>.convert(
    holder: BaseDataBindingHolder<*>,
    data: T
) = convert(holder as BaseDataBindingHolder<VB>, data)

@Suppress("UNCHECKED_CAST")
internal fun <T, VB : ViewDataBinding> BaseBindingItemBinder<T, VB>.convert(
    holder: BaseDataBindingHolder<*>,
    data: T,
    payloads: List<Any>
) = convert(holder as BaseDataBindingHolder<VB>, data, payloads)
