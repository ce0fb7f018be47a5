/*
 * Wraps the item_goods_in_set_block layout, whose root is itself the single text view, so bind
 * only checks for null and casts, with no child lookups.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemGoodsInSetBlockBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemGoodsInSetBlockBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInSetBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_in_set_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInSetBlockBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just rootView, because
    // the cast below would accept null and build a binding around it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoodsInSetBlockBinding((AppCompatTextView) rootView);
  }
}
