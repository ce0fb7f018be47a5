/*
 * Binds the item_parent_goods_in_set layout, a LinearLayout root holding two buttons, three
 * recycler views and a title text view. inflate creates the tree, adds it to the parent only on
 * request, then always passes it to bind. bind checks the six child ids one at a time. The first
 * lookup that returns null jumps past the constructor to the throw, so an instance exists only
 * when every reference is non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemParentGoodsInSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton allFilterProductsButton;

  @NonNull
  public final AppCompatButton allProductsButton;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final RecyclerView goodsHintsRecyclerView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemParentGoodsInSetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton allFilterProductsButton, @NonNull AppCompatButton allProductsButton,
      @NonNull RecyclerView filtersRecyclerView, @NonNull RecyclerView goodsHintsRecyclerView,
      @NonNull RecyclerView productsRecyclerView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.allFilterProductsButton = allFilterProductsButton;
    this.allProductsButton = allProductsButton;
    this.filtersRecyclerView = filtersRecyclerView;
    this.goodsHintsRecyclerView = goodsHintsRecyclerView;
    this.productsRecyclerView = productsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentGoodsInSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives root layout params built for that
    // parent type. The manual addView then attaches it only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_parent_goods_in_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentGoodsInSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.allFilterProductsButton;
      // findChildViewById searches the views below rootView, not rootView itself, so each of these
      // ids must belong to a descendant of the root.
      AppCompatButton allFilterProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (allFilterProductsButton == null) {
        break missingId;
      }

      id = R.id.allProductsButton;
      AppCompatButton allProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (allProductsButton == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      // The RecyclerView lookups only confirm that the views exist. Nothing here sets an adapter
      // or layout manager, so callers must attach them before the lists show anything.
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsHintsRecyclerView;
      RecyclerView goodsHintsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsHintsRecyclerView == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. The two
      // buttons share a type, and so do the three RecyclerViews, so swapping two of them would
      // still compile but would put the wrong view in a field.
      return new ItemParentGoodsInSetBinding((LinearLayout) rootView, allFilterProductsButton,
          allProductsButton, filtersRecyclerView, goodsHintsRecyclerView, productsRecyclerView,
          titleTextView);
    }
    // id is whichever id was assigned last before the break. For example, if productsRecyclerView
    // and titleTextView are both absent, the loop of checks stops at productsRecyclerView, and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
