/*
 * Binds the item_products_count layout, a LinearLayout root with a single required TextView, so
 * callers can set that text without a lookup. inflate builds the layout and calls bind, and bind
 * throws a NullPointerException naming the id if the text view is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProductsCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.available_count_text_view, whose form differs from the field name, so search for
   * that id when editing the layout.
   */
  @NonNull
  public final TextView availableCountTextView;

  private ItemProductsCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableCountTextView) {
    this.rootView = rootView;
    this.availableCountTextView = availableCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_products_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsCountBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.available_count_text_view;
      TextView availableCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableCountTextView == null) {
        break missingId;
      }

      return new ItemProductsCountBinding((LinearLayout) rootView, availableCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
