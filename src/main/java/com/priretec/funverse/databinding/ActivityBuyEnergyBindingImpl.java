/*
 * Concrete binding for the buy-energy screen, which also embeds a view_empty layout as a child
 * binding (viewEmpty). The constructor resolves eighteen views, registers viewEmpty as a contained
 * binding and calls invalidateAll. Bit 0x2 drives this screen's own status bar margin, and bit 0x1
 * records changes reported by viewEmpty. Invalidation, the pending check and the lifecycle owner
 * are passed on to viewEmpty, and every executeBindings also runs the child's bindings.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.xmxyxl.funverse.R;

public class ActivityBuyEnergyBindingImpl extends ActivityBuyEnergyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 18 matches the size of the bindings array; slot 2 (llBalance) holds the include, whose
    // view_empty layout becomes the child binding in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(2, 
            new String[] {"view_empty"},
            new int[] {3},
            new int[] {R.layout.view_empty});
    // Lists slots 4 through 17 by id; slots 0 to 3 come from the root, the included layout and
    // llBalance and are set up in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.tvCardTitle, 5);
    sViewsWithIds.put(R.id.llTags, 6);
    sViewsWithIds.put(R.id.tvBalanceLabel, 7);
    sViewsWithIds.put(R.id.tvCoinBalance, 8);
    sViewsWithIds.put(R.id.tvTabCoin, 9);
    sViewsWithIds.put(R.id.tvTabDiamond, 10);
    sViewsWithIds.put(R.id.rvProducts, 11);
    sViewsWithIds.put(R.id.clBottom, 12);
    sViewsWithIds.put(R.id.tvSelectedTitle, 13);
    sViewsWithIds.put(R.id.tvSelectedPrice, 14);
    sViewsWithIds.put(R.id.tvSelectedPriceOrign, 15);
    sViewsWithIds.put(R.id.ivSelectedCurrency, 16);
    sViewsWithIds.put(R.id.btnRecharge, 17);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llBalance;

  public ActivityBuyEnergyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public ActivityBuyEnergyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves local field 0 for watching the included viewEmpty binding, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (com.github.fendavex.EasyTextView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.priretec.funverse.databinding.ViewEmptyBinding) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // Registers viewEmpty so its changes are routed back here through onFieldChange with local
    // field 0.
    setContainedBinding(this.viewEmpty);
    this.flRoot.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.llBalance = (android.widget.LinearLayout) bindings[2];
    this.llBalance.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x2, the bit for this layout's own bindings; 0x1 is left for viewEmpty changes.
      mDirtyFlags = 0x2L;
    }
    // The child keeps its own dirty flags, so it must be invalidated separately or its views would
    // not refresh.
    viewEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the included one still has dirty flags.
    if (viewEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the child on the same lifecycle owner as this binding, so both observe under one
    // owner.
    viewEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewEmpty((com.priretec.funverse.databinding.ViewEmptyBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Example: fieldId 0 sets bit 0x1 and returns true to mark a change, while fieldId 5 returns
   * false and leaves the flags alone.
   */
  public final boolean onChangeViewEmpty(com.priretec.funverse.databinding.ViewEmptyBinding ViewEmpty, int fieldId) {
    // field id 0 stands for all properties of the included binding
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so bits set during the bind survive for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
          com.priretec.funverse.base.MBBindingAdapterKt.setStatueBarMarginTop(this.flRoot, true);
    }
    // Runs on every pass, whatever the flags, so the included layout's own bindings execute
    // whenever this one does.
    executeBindingsOn(viewEmpty);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
