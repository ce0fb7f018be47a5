/*
 * Wraps a layout whose root is a CoordinatorLayout, exposing its single required applyButton
 * through bind. No inflate method exists here, so the caller inflates the view and hands its root
 * to bind.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomBonusCardRegSuccessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  private BottomBonusCardRegSuccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
  }

  @NonNull
  public static BottomBonusCardRegSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      // If applyButton is absent, the block exits and the exception names R.id.applyButton.
      if (applyButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new BottomBonusCardRegSuccessBinding((CoordinatorLayout) rootView, applyButton);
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
