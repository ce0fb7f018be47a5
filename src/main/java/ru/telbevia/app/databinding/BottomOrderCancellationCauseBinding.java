/*
 * Binds the bottom_order_cancellation_cause layout, whose root is a CoordinatorLayout, to a holder
 * with seven public views. These are a button container, the cancel button, an app bar, a progress
 * bar, a recycler for cancellation causes, a top spacer view, and the root again as container. The
 * one-argument inflate forwards to the three-argument form with no parent, which inflates the tree
 * and passes it to bind. bind resolves each child by id in declaration order and throws a
 * NullPointerException naming the first id not found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;

public final class BottomOrderCancellationCauseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout applyButtonContainer;

  /**
   * Filled from the view whose id is R.id.cancelOrder; the field name differs from the id.
   */
  @NonNull
  public final AppCompatButton cancelOrderButton;

  /**
   * Holds the same object as the private rootView, so container and getRoot() always refer to one
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AppBarLayout itemCounterAppBar;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final RecyclerView recyclerCancellationCauses;

  @NonNull
  public final View topSpaceBottomSheet;

  private BottomOrderCancellationCauseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout applyButtonContainer, @NonNull AppCompatButton cancelOrderButton,
      @NonNull CoordinatorLayout container, @NonNull AppBarLayout itemCounterAppBar,
      @NonNull ProgressBar progressButton, @NonNull RecyclerView recyclerCancellationCauses,
      @NonNull View topSpaceBottomSheet) {
    this.rootView = rootView;
    this.applyButtonContainer = applyButtonContainer;
    this.cancelOrderButton = cancelOrderButton;
    this.container = container;
    this.itemCounterAppBar = itemCounterAppBar;
    this.progressButton = progressButton;
    this.recyclerCancellationCauses = recyclerCancellationCauses;
    this.topSpaceBottomSheet = topSpaceBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOrderCancellationCauseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not generated from any parent, and
    // attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOrderCancellationCauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_order_cancellation_cause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOrderCancellationCauseBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.applyButtonContainer;
      FrameLayout applyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonContainer == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      AppCompatButton cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      // The container is the root itself, not a looked-up child, so it needs no null check and
      // cannot reach the missing-view path. The cast fails with ClassCastException if the root is
      // not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.itemCounterAppBar;
      AppBarLayout itemCounterAppBar = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterAppBar == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.recyclerCancellationCauses;
      RecyclerView recyclerCancellationCauses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCancellationCauses == null) {
        break missingId;
      }

      // topSpaceBottomSheet is typed as plain View, so any view class carrying this id satisfies
      // the lookup.
      id = R.id.topSpaceBottomSheet;
      View topSpaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceBottomSheet == null) {
        break missingId;
      }

      return new BottomOrderCancellationCauseBinding((CoordinatorLayout) rootView,
          applyButtonContainer, cancelOrderButton, container, itemCounterAppBar, progressButton,
          recyclerCancellationCauses, topSpaceBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
