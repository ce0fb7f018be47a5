/*
 * Holds the views of an item_product_colors_block layout: a ConstraintLayout root with a
 * RecyclerView for items and two text views for a title and its label. inflate creates the tree
 * and passes it to bind. bind resolves all three children in a fixed order, and the private
 * constructor stores them only after every lookup succeeds. A binding therefore exists only when
 * each view was found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * A view binding representing an item in the {@code item_product_colors_block.xml} layout file.
 */
public final class ItemProductColorsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding for the {@code rvItems} view.
   */
  @NonNull
  public final RecyclerView itemsList;

  /**
   * The binding for the {@code tvTitle} view.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The binding for the {@code tvTitleLabel} view.
   */
  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * Private, so bind is the sole caller and every argument it passes has already passed a null
   * check.
   */
  private ItemProductColorsBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsList, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.title = title;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColorsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params here; the view joins parent on the next
    // lines and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_colors_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductColorsBlockBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // rvItems and tvTitle are also looked up by another binding here. The search is limited to
      // this rootView's descendants, so the same id in another layout does not clash.
      id = R.id.rvItems;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ItemProductColorsBlockBinding((ConstraintLayout) rootView, itemsList, title,
          titleLabel);
    }
    // id holds the last value assigned before the break, which is the first missing view in lookup
    // order. If tvTitle and tvTitleLabel are both absent, only tvTitle is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
