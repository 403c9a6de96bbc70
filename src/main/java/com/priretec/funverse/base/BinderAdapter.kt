/*
 * A multi-type binder adapter over an optional list of any item type, with load-more support
 * added.
 */
package com.priretec.funverse.base

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class BinderAdapter(
    var list: MutableList<Any>? = null,
) : BaseBinderAdapter(
    list
), LoadMoreModule
