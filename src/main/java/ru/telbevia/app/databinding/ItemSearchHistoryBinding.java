/*
 * Binds the item_search_history layout: a ConstraintLayout root holding a nested ConstraintLayout,
 * an image at R.id.removeImageView, an icon at R.id.timeIcon and a title text. inflate builds the
 * tree and hands it to bind. bind resolves the four ids in order and throws naming the first
 * absent one; otherwise it returns a binding whose final fields keep those four views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child ConstraintLayout found under R.id.layout_clickable, so it is a separate view
   * from what getRoot returns, even though both have the same class.
   */
  @NonNull
  public final ConstraintLayout layoutClickable;

  @NonNull
  public final AppCompatImageView removeImageView;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemSearchHistoryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout layoutClickable,
      @NonNull final AppCompatImageView removeImageView, @NonNull final ImageView timeIcon,
      @NonNull final AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.layoutClickable = layoutClickable;
    this.removeImageView = removeImageView;
    this.timeIcon = timeIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent; when attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The resource id is layout_clickable with an underscore while the field is layoutClickable,
      // and an error message uses the resource form.
      id = R.id.layout_clickable;
      ConstraintLayout layoutClickable = ViewBindings.findChildViewById(rootView, id);
      if (layoutClickable == null) {
        break missingId;
      }

      id = R.id.removeImageView;
      AppCompatImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeImageView == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root of the wrong class throws
      // ClassCastException even when every child exists.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, layoutClickable,
          removeImageView, timeIcon, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing id among layout_clickable, removeImageView, timeIcon
    // and titleTextView, checked in that order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
