/*
 * Binds the advices screen layout, rooted in a ConstraintLayout, to a progress indicator binding,
 * a RecyclerView, a toolbar and a divider view. inflate creates and optionally attaches the root,
 * then bind checks four ids in order and returns a binding only when all are present.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentAdvicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by LoadingProgressBinding.bind from the view found under incProgress.
   */
  @NonNull
  public final LoadingProgressBinding incProgress;

  @NonNull
  public final RecyclerView rvAdvices;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final View divider;

  private FragmentAdvicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingProgressBinding incProgress, @NonNull RecyclerView rvAdvices,
      @NonNull ToolbarViewBase toolbar, @NonNull View divider) {
    this.rootView = rootView;
    this.incProgress = incProgress;
    this.rvAdvices = rvAdvices;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.incProgress;
      View incProgress = ViewBindings.findChildViewById(rootView, id);
      if (incProgress == null) {
        break missingId;
      }
      // Created before rvAdvices is looked up, so an error raised inside the nested bind
      // propagates as-is and skips the missing-id message below.
      LoadingProgressBinding binding_incProgress = LoadingProgressBinding.bind(incProgress);

      id = R.id.rvAdvices;
      RecyclerView rvAdvices = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvices == null) {
        break missingId;
      }

      // Field names differ from their ids here: toolbar comes from tlToolbar and divider from
      // vDivider, so layout id changes must be mirrored in bind.
      id = R.id.tlToolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred until every child is found, so a root of another
      // type throws ClassCastException only at this point.
      return new FragmentAdvicesBinding((ConstraintLayout) rootView, binding_incProgress, rvAdvices,
          toolbar, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
