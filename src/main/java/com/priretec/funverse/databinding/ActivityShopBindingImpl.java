/*
 * Fills ActivityShopBinding from an inflated layout: thirteen ids get slots 1 to 13, mapBindings
 * collects the views into a fourteen-slot array with the root at 0, and the private constructor
 * casts slots into the parent's parameter order. No variables or observed fields exist, so binding
 * only clears a dirty flag.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.BR;
import com.xmxyxl.funverse.R;

public class ActivityShopBindingImpl extends ActivityShopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots in layout order, and each gender tab uses three in a row, e.g. llGenderFemale
    // 6, tvGenderFemale 7, vGenderFemale 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.llGenderMale, 3);
    sViewsWithIds.put(R.id.tvGenderMale, 4);
    sViewsWithIds.put(R.id.vGenderMale, 5);
    sViewsWithIds.put(R.id.llGenderFemale, 6);
    sViewsWithIds.put(R.id.tvGenderFemale, 7);
    sViewsWithIds.put(R.id.vGenderFemale, 8);
    sViewsWithIds.put(R.id.llGenderCouple, 9);
    sViewsWithIds.put(R.id.tvGenderCouple, 10);
    sViewsWithIds.put(R.id.vGenderCouple, 11);
    sViewsWithIds.put(R.id.rvCategory, 12);
    sViewsWithIds.put(R.id.rvGoods, 13);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root slot plus thirteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // banner (slot 2) goes to a and ivBack (1) to b, followed by the Views 5, 8, 11, the
    // RecyclerViews 12, 13, the TextViews 4, 7, 10 and the LinearLayouts 3, 6, 9. The
    // BannerViewPager cast cannot check its type argument at run time.
    super(bindingComponent, root, 0
        , (com.zhpan.bannerview.BannerViewPager<com.priretec.funverse.bean.BannerBean>) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves bit 0 set and a rebind scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true until the scheduled pass clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
