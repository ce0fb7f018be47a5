/*
 * Binds the item_goods_hints layout, a LinearLayout root holding a LinearLayout container and a
 * text title, and exposes both children as final fields. Callers either inflate the layout through
 * inflate, which then calls bind, or pass an already inflated root to bind. Both return an
 * instance only when every required child is found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemGoodsHintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hintsContainerLayout;

  @NonNull
  public final AppCompatTextView hintsTitle;

  private ItemGoodsHintsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hintsContainerLayout, @NonNull AppCompatTextView hintsTitle) {
    this.rootView = rootView;
    this.hintsContainerLayout = hintsContainerLayout;
    this.hintsTitle = hintsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsHintsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters, but false keeps the inflater from
    // attaching it; attaching is left to the flag below. bind runs after addView, so if bind
    // throws, the root is already in parent.
    View root = inflater.inflate(R.layout.item_goods_hints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsHintsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hintsContainerLayout;
      LinearLayout hintsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintsContainerLayout == null) {
        break missingId;
      }

      id = R.id.hintsTitle;
      AppCompatTextView hintsTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintsTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemGoodsHintsBinding((LinearLayout) rootView, hintsContainerLayout, hintsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
