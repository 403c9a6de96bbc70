/*
 * Holds typed references to the icon, message and action views of layout_empty_state under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand the result to bind. bind
 * looks up the three children by id and throws if any is absent, so a returned instance never
 * holds a null view.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xmxyxl.funverse.R;

/**
 * 列表空状态（layout_empty_state）：图标、文字、操作按钮。
 * Included with an id (for example emptyState), so the root is found by the include's id and
 * bound here; emptyContainer is the root itself.
 */
public final class LayoutEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyAction;

  private LayoutEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyText, @NonNull TextView emptyAction) {
    this.rootView = rootView;
    // Changing visibility on emptyContainer therefore shows or hides the icon, text and action
    // together.
    this.emptyContainer = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyAction = emptyAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: giving it the parent lets it build matching
    // layout params, and the view is added only when asked. With attachToParent true the parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStateBinding bind(@NonNull View rootView) {
    ImageView emptyIcon = rootView.findViewById(R.id.emptyIcon);
    TextView emptyText = rootView.findViewById(R.id.emptyText);
    TextView emptyAction = rootView.findViewById(R.id.emptyAction);
    // The nested choice names the first absent view in icon, text, action order; for example, a
    // found icon with a missing text reports the emptyText resource name.
    if (emptyIcon == null || emptyText == null || emptyAction == null) {
      String missingId = rootView.getResources().getResourceName(emptyIcon == null ? R.id.emptyIcon
          : emptyText == null ? R.id.emptyText : R.id.emptyAction);
      throw new NullPointerException("Missing required view in layout_empty_state: ".concat(missingId));
    }
    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new LayoutEmptyStateBinding((LinearLayout) rootView, emptyIcon, emptyText, emptyAction);
  }
}
