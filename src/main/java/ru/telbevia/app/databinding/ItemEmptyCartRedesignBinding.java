/*
 * Binds the views of the item_empty_cart_redesign layout to typed fields in the same way as the
 * plain empty-cart binding. That binding's image slot is replaced here by discountsTextView.
 * inflate builds the detached root, attaches it only on request, and hands it to bind. bind
 * resolves all four children before the constructor runs, so no field of a returned binding is
 * null. Any absent id stops construction with an exception naming that resource.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class ItemEmptyCartRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountsTextView;

  @NonNull
  public final HoffButton goCatalogButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemEmptyCartRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountsTextView, @NonNull HoffButton goCatalogButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.discountsTextView = discountsTextView;
    this.goCatalogButton = goCatalogButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCartRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching happens at most once, through the
    // addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_cart_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCartRedesignBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Each lookup searches only below rootView, in the order discounts, button, subtitle, title.
    // The first null leaves the block with id set to the child that failed; for example, a missing
    // subtitle_text_view yields a message with that resource name, and title_text_view is never
    // looked up.
    missingId: {
      id = R.id.discounts_text_view;
      TextView discountsTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountsTextView == null) {
        break missingId;
      }

      id = R.id.go_catalog_button;
      HoffButton goCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (goCatalogButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the four children may be any
      // views matching their declared types.
      return new ItemEmptyCartRedesignBinding((ConstraintLayout) rootView, discountsTextView,
          goCatalogButton, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
