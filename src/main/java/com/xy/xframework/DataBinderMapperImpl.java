/*
 * Lets the data-binding runtime turn views inflated from base_web_view_native_layout into their
 * binding class, and translate between layout tags, layout ids and variable ids. The runtime also
 * consults the mappers returned by collectDependencies. A layout id first maps to a local
 * constant, and the view's root tag must match the layout's tag string before a binding is
 * created.
 */
package com.xy.xframework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xy.xframework.databinding.BaseWebViewNativeLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the framework's layouts to their binding classes, as the data-binding compiler would.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BASEWEBVIEWNATIVELAYOUT = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and the
     * lookup below tests for > 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.xy.xframework.R.layout.base_web_view_native_layout, LAYOUT_BASEWEBVIEWNATIVELAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layout ids from other modules get 0 and fall through to null, which lets the runtime try
        // other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_BASEWEBVIEWNATIVELAYOUT: {
                    // Any other tag throws rather than returning null, so a view with a mismatched
                    // tag is not bound.
                    if ("layout/base_web_view_native_layout_0".equals(tag)) {
                        return new BaseWebViewNativeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_web_view_native_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the framework's layouts has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags map to 0, which the runtime treats as no layout.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than the two registered below, 0 and 5, return null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the data-binding library's base adapters mapper, so the runtime also resolves its
        // ids.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/base_web_view_native_layout_0", com.xy.xframework.R.layout.base_web_view_native_layout);
        }
    }
}
