/*
 * Binds the item_photo_reviews_block layout, a ConstraintLayout with a title text and a
 * RecyclerView of items. inflate creates the tree and calls bind, which finds both children and
 * either builds the binding or throws, naming the missing id.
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

public final class ItemPhotoReviewsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Looked up under R.id.rvItems rather than an id matching the field name, so renaming the field
   * does not change what gets bound.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * Found under R.id.tvTitle; when it is missing, the message gives that id's name, which differs
   * from the field name.
   */
  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemPhotoReviewsBlockBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView itemsRecyclerView, @NonNull AppCompatTextView titleTextView) {
    this.rootLayout = rootLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPhotoReviewsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_reviews_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoReviewsBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvItems is checked before tvTitle, so when both are missing the error names rvItems.
      id = R.id.rvItems;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemPhotoReviewsBlockBinding((ConstraintLayout) rootView, itemsRecyclerView,
          titleTextView);
    }
    // The message uses the resource name; for example, it ends in id/tvTitle when only the title
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
