/*
 * Holds typed references for the message list fragment: an included empty-state binding, a list
 * inside a pull-to-refresh layout, and a read-all label.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageActivityBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view, so the empty state's views are reached through this
     * binding object.
     */
    public final ViewEmptyBinding emptyBinding;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView readAllText;

    public FragmentMessageActivityBinding(Object obj, View view, int i, ViewEmptyBinding emptyBinding2, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout, TextView textView) {
        super(obj, view, i);
        this.emptyBinding = emptyBinding2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
        this.readAllText = textView;
    }
}
