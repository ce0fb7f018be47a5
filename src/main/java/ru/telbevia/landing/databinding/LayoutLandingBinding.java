/*
 * Binds the landing screen layout, a ConstraintLayout root holding a bottom_dialog_ad section, a
 * CoordinatorLayout, a NestedScrollView and a LinearLayout content container. inflate creates
 * layout_landing and delegates to bind. bind looks up the four parts in order and throws
 * NullPointerException naming the first missing id. The bottom_dialog_ad section is wrapped in its
 * own BottomDialogAdBinding, so its views are reached through bottomDialogAd and not directly.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class LayoutLandingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomDialogAdBinding bottomDialogAd;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Bound from R.id.content_container, not from an id named content_layout, so a search for that
   * field name in the layout will not find it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private LayoutLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomDialogAdBinding bottomDialogAd,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomDialogAd = bottomDialogAd;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent, if given, only supplies layout
    // parameters. addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_dialog_ad;
      View bottomDialogAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogAd == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from
      // BottomDialogAdBinding.bind surfaces before coordinator_layout, content_container or
      // scroll_view are checked.
      BottomDialogAdBinding binding_bottomDialogAd = BottomDialogAdBinding.bind(bottomDialogAd);

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The ConstraintLayout cast means bind accepts only the layout's own root, not a child such
      // as the CoordinatorLayout.
      return new LayoutLandingBinding((ConstraintLayout) rootView, binding_bottomDialogAd,
          coordinatorLayout, contentLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
