/*
 * Wraps the item_goods_in_set_not_available layout, whose root is itself a single
 * AppCompatTextView, so the holder has no child views to look up.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemGoodsInSetNotAvailableBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  private ItemGoodsInSetNotAvailableBinding(@NonNull AppCompatTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoodsInSetNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_in_set_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInSetNotAvailableBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit test is the only check. Without it, a null
    // rootView would pass the cast below and yield a holder with a null root. A non-null root that
    // is not an AppCompatTextView still throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoodsInSetNotAvailableBinding((AppCompatTextView) rootView);
  }
}
