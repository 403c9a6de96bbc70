/*
 * Holds the typed view references for the robot-selection dialog: a title, a close icon, a
 * pull-to-refresh container around a list, and an empty-state view.
 */
package com.priretec.funverse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.priretec.funverse.view.EmptyView;

public abstract class DialogSelectRobotBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;

    /**
     * The int goes straight to ViewDataBinding as the count of local observable fields. Views must
     * be passed in this order, which DialogSelectRobotBindingImpl follows.
     */
    public DialogSelectRobotBinding(Object obj, View view, int i, EmptyView emptyView2, ImageView imageView, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout, TextView textView) {
        super(obj, view, i);
        this.emptyView = emptyView2;
        this.closeButton = imageView;
        this.recyclerView = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
        this.titleText = textView;
    }
}
