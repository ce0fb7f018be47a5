/*
 * Wraps the item_kt3_block_kitchen_ytp layout, whose root is itself a RecyclerView with no child
 * views bound by id, so the binding carries only that root.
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

public final class ItemKt3BlockKitchenYtpBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemKt3BlockKitchenYtpBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockKitchenYtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflating with false and attaching separately keeps the
    // RecyclerView, not the parent, as the bound root.
    View root = inflater.inflate(R.layout.item_kt3_block_kitchen_ytp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockKitchenYtpBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on a null root, this explicit check is the only null guard; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException.
    return new ItemKt3BlockKitchenYtpBinding((RecyclerView) rootView);
  }
}
