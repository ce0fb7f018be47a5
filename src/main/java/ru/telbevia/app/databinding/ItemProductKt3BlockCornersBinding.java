/*
 * Binds an item_product_kt3_block_corners layout: a ConstraintLayout root holding a RecyclerView
 * of items and two TextViews, one for the current corner and one for a title. inflate creates the
 * views and always finishes in bind. bind checks the three ids in order and calls the private
 * constructor only when all are present. getRoot gives callers the root to attach or return.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding representing an item in the {@code item_product_kt3_block_corners.xml} layout file.
 */
public final class ItemProductKt3BlockCornersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding for the {@code rvItems} view.
   */
  @NonNull
  public final RecyclerView itemsList;

  /**
   * The binding for the {@code tvCurrentCorner} view.
   */
  @NonNull
  public final TextView currentCorner;

  /**
   * The binding for the {@code tvTitle} view.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so the only instances are those bind builds after every lookup succeeded.
   */
  private ItemProductKt3BlockCornersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsList, @NonNull TextView currentCorner, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.currentCorner = currentCorner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKt3BlockCornersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached below just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_product_kt3_block_corners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKt3BlockCornersBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // rvItems and tvTitle are ids shared with another binding here. Each search is scoped to
      // this rootView, so the layouts do not interfere.
      id = R.id.rvItems;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.tvCurrentCorner;
      TextView currentCorner = ViewBindings.findChildViewById(rootView, id);
      if (currentCorner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new ItemProductKt3BlockCornersBinding((ConstraintLayout) rootView, itemsList,
          currentCorner, title);
    }
    // Reached only by break. The message names the first missing id in lookup order, so with
    // rvItems absent it names rvItems even if tvTitle is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
