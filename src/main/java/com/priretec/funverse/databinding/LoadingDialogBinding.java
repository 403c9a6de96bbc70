/*
 * Gives typed access to the progress bar and title text of the loading_dialog layout, whose root
 * is an EasyLinearLayout. Both inflate overloads end in bind. bind resolves the two children in
 * turn and either returns a complete binding or throws.
 */
package com.priretec.funverse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.fendavex.EasyLinearLayout;
import com.xmxyxl.funverse.R;

/**
 * View binding of loading_dialog, the custom loading dialog of MBBaseActivity. The title view has
 * the id xframeworkLoadingTitle, so LoadingDialogProvider writes the title into it.
 */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvTitle;

  private LoadingDialogBinding(@NonNull EasyLinearLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child not found.
   */
  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, a found progress bar with no title leaves id at
    // xframeworkLoadingTitle.
    missingId: {
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The field is named tvTitle, but the lookup uses the xframeworkLoadingTitle id.
      id = R.id.xframeworkLoadingTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws if the root is not an
      // EasyLinearLayout.
      return new LoadingDialogBinding((EasyLinearLayout) rootView, loadingProgress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
