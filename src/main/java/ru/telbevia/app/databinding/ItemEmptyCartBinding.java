/*
 * Binds the views of the item_empty_cart layout to typed fields so callers skip repeated id
 * lookups. inflate builds the layout without attaching it, adds it to the parent when asked, and
 * passes the root to bind. bind looks up the four children by id and only then calls the private
 * constructor, so every field of a returned binding is non-null. A missing child ends the lookup
 * with a NullPointerException that names its resource.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class ItemEmptyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final HoffButton goCatalogButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemEmptyCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cartImageView, @NonNull HoffButton goCatalogButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cartImageView = cartImageView;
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
  public static ItemEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always gets false for attaching, so the parent only supplies layout params
    // here and the addView below does the attaching; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // The lookups run in a fixed order and stop at the first child that is absent. If
    // go_catalog_button is missing, id still holds that value when the block is left, so the
    // message names it and the last two ids are never checked.
    missingId: {
      id = R.id.cart_image_view;
      ImageView cartImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartImageView == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // raises ClassCastException here instead of the missing-view error.
      return new ItemEmptyCartBinding((ConstraintLayout) rootView, cartImageView, goCatalogButton,
          subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
