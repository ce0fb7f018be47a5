/*
 * Binds the fragment_subscriptions layout: a ConstraintLayout root holding a divider view, an
 * included loading layout, a RecyclerView and a ToolbarViewBase. inflate creates the tree and
 * passes its root to bind. bind resolves each child in a fixed order and either returns a complete
 * binding or throws for the first missing id.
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

public final class FragmentSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only the base View API for it unless they cast.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the binding of the included loading layout rather than the view itself.
   */
  @NonNull
  public final LoadingProgressBinding progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentSubscriptionsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LoadingProgressBinding progressLoading, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; the root is added below only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      View progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      // Wraps the view found just above only after its null check; the recyclerView and toolbar
      // lookups after this can still fail.
      LoadingProgressBinding binding_progressLoading = LoadingProgressBinding.bind(progressLoading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSubscriptionsBinding((ConstraintLayout) rootView, divider,
          binding_progressLoading, recyclerView, toolbar);
    }
    // Reports only the first of the four lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
