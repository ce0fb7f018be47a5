/*
 * Wraps the item_recommend_block_empty layout, whose FrameLayout root holds one included
 * sub-layout. bind finds that child by id and hands it to
 * LayoutShimmerRecommendProductsBinding.bind. As a result, the single public field is a nested
 * binding rather than a raw view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemRecommendBlockEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named shimmerProducts but found under R.id.progressRecommendsNotEmptyState. The error path
   * reports that id name, not the field name.
   */
  @NonNull
  public final LayoutShimmerRecommendProductsBinding shimmerProducts;

  private ItemRecommendBlockEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutShimmerRecommendProductsBinding shimmerProducts) {
    this.rootView = rootView;
    this.shimmerProducts = shimmerProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBlockEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_block_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBlockEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressRecommendsNotEmptyState;
      View progressRecommendsNotEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (progressRecommendsNotEmptyState == null) {
        break missingId;
      }
      // The nested binding receives the found child, not rootView, as its root view.
      LayoutShimmerRecommendProductsBinding shimmerProducts = LayoutShimmerRecommendProductsBinding.bind(progressRecommendsNotEmptyState);

      // This cast needs a FrameLayout root, unlike the ConstraintLayout roots the other bindings
      // here cast to.
      return new ItemRecommendBlockEmptyBinding((FrameLayout) rootView, shimmerProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
