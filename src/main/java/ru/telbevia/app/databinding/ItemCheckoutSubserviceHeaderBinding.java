/*
 * Gives typed access to a header text, a price text and an image view named progressBar inside a
 * ConstraintLayout root. inflate produces the tree and hands it to bind. bind checks the three ids
 * in order and throws on the first absent one; otherwise it builds the holder from all three.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutSubserviceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatImageView progressBar;

  private ItemCheckoutSubserviceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull TextView price, @NonNull AppCompatImageView progressBar) {
    this.rootView = rootView;
    this.header = header;
    this.price = price;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutSubserviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_subservice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutSubserviceHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The view with this id is cast to AppCompatImageView on assignment, so a different widget
      // type there fails with ClassCastException rather than the missing-view error.
      id = R.id.progress_bar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemCheckoutSubserviceHeaderBinding((ConstraintLayout) rootView, header, price,
          progressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
