/*
 * Supplies a base list item binder in which subclasses only declare a layout id. Each view holder
 * is built by inflating that layout against the parent and wrapping the view in a data-binding
 * holder.
 */
package com.priretec.funverse.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import java.util.Objects

abstract class BaseBindingItemBinder<T, VB : ViewDataBinding> :
    BaseItemBinder<T, BaseDataBindingHolder<VB>>() {

    val TAG = this.javaClass.simpleName

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so the RecyclerView adds the view itself, while the parent still
        // supplies layout params; requireNonNull throws if inflation returns null.
        val view: View =
            Objects.requireNonNull(layoutInflater.inflate(getLayoutId(), parent, false))
        return BaseDataBindingHolder(view)
    }
}
