/*
 * Binds the bottom_promo_constructor_first_run_info layout: a CoordinatorLayout root holding an
 * apply button and a title text view. The one-argument inflate forwards with no parent, and the
 * three-argument form inflates and calls bind. bind builds the holder once both children are found
 * and exposes the root a second time as container.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomPromoConstructorFirstRunInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * Filled from R.id.title and typed as a plain TextView, so any TextView subclass with that id is
   * accepted.
   */
  @NonNull
  public final TextView titleText;

  private BottomPromoConstructorFirstRunInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull CoordinatorLayout container,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPromoConstructorFirstRunInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPromoConstructorFirstRunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_promo_constructor_first_run_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPromoConstructorFirstRunInfoBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Sits between the two lookups but cannot fail the null check, since it is the root cast; a
      // wrong root type throws ClassCastException before title is looked up.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomPromoConstructorFirstRunInfoBinding((CoordinatorLayout) rootView,
          applyButton, container, titleText);
    }
    // id here is R.id.applyButton or R.id.title, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
