/*
 * Wraps a layout that has a required applyButton under a CoordinatorLayout root. bind checks the
 * button, throws with its resource name if it is absent, and otherwise returns the binding. There
 * is no inflate method, so the caller supplies an already inflated root.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomBonusesAvailabilityInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  /**
   * This field refers to the same object as rootView, because the root itself carries the content
   * layout id.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  private BottomBonusesAvailabilityInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull CoordinatorLayout contentLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static BottomBonusesAvailabilityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The root is used as contentLayout as it is, with no lookup, so this can never break to the
      // missing-id path; it fails only by ClassCastException on a root of another type.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      return new BottomBonusesAvailabilityInfoBinding((CoordinatorLayout) rootView, applyButton,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
