/*
 * Binds a list section whose LinearLayoutCompat root holds a title TextView and a RecyclerView,
 * rvRecommendedProducts. inflate creates the layout detached, attaches it when asked, and calls
 * bind. bind looks up both children and builds the holder, or throws naming whichever id was
 * missing first.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemRecommendedProductsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvRecommendedProducts;

  @NonNull
  public final TextView textTitle;

  private ItemRecommendedProductsListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvRecommendedProducts, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rvRecommendedProducts = rvRecommendedProducts;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added explicitly afterwards; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_recommended_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedProductsListBinding bind(@NonNull View rootView) {
    int id;
    // rvRecommendedProducts is checked before textTitle, so if both are missing only
    // rvRecommendedProducts appears in the error.
    missingId: {
      id = R.id.rvRecommendedProducts;
      RecyclerView rvRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemRecommendedProductsListBinding((LinearLayoutCompat) rootView,
          rvRecommendedProducts, textTitle);
    }
    // id still holds the failed lookup's id here; getResourceName gives its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
