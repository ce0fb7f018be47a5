/*
 * Binds the item_checkout_service_header layout, which has two required AppCompatTextView
 * children, header and warning. inflate builds the layout and passes its root to bind. bind looks
 * up both children and wraps them with the root, which must be a ConstraintLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView warning;

  private ItemCheckoutServiceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView header, @NonNull AppCompatTextView warning) {
    this.rootView = rootView;
    this.header = header;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the header root for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutServiceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // header is looked up first, so if both views are absent the exception names header, and
    // warning is never checked.
    missingId: {
      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails here with ClassCastException after
      // both lookups succeeded.
      return new ItemCheckoutServiceHeaderBinding((ConstraintLayout) rootView, header, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
