/*
 * Wraps the layout item_product_relations_block, whose root view is a RecyclerView, and exposes it
 * only through getRoot. There are no child fields, because bind performs no lookups beyond the
 * null check and the cast.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemProductRelationsBlockBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemProductRelationsBlockBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRelationsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_relations_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRelationsBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Once the null check has passed, only the cast can fail: a root of any other type raises
    // ClassCastException.
    return new ItemProductRelationsBlockBinding((RecyclerView) rootView);
  }
}
