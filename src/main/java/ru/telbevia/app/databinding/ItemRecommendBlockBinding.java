/*
 * Wraps the item_recommend_block layout. inflate builds it, and bind resolves a RecyclerView for
 * recommended products and a title TextView, failing with the first missing id if either is
 * absent. The result is a fixed pair of child references plus the root.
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

public final class ItemRecommendBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsRecommendedRecycler;

  /**
   * Bound to R.id.title_text_view, not to an id named titleText. Renaming that id in the layout
   * breaks the lookup even though this field name stays the same.
   */
  @NonNull
  public final TextView titleText;

  private ItemRecommendBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsRecommendedRecycler, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.productsRecommendedRecycler = productsRecommendedRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productsRecommendedRecycler;
      RecyclerView productsRecommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecommendedRecycler == null) {
        break missingId;
      }

      // The field name and the id name differ here, so a failure message shows title_text_view
      // rather than titleText.
      id = R.id.title_text_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Both children were already checked to
      // be non-null.
      return new ItemRecommendBlockBinding((ConstraintLayout) rootView, productsRecommendedRecycler,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
