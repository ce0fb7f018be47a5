/*
 * Binds the item_search_category layout: a ConstraintLayout root with an icon at R.id.searchIcon
 * and a text view at R.id.titleTextView. inflate builds the tree and calls bind. bind looks up the
 * icon, then the title, and throws naming the first absent id; otherwise it returns a binding with
 * final references to both.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain ImageView, so an ImageView subclass such as AppCompatImageView at this id is
   * also accepted.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemSearchCategoryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView searchIcon, @NonNull final AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to inflate as false, so it returns the layout root; with true, bind
    // would search and cast parent instead.
    View root = inflater.inflate(R.layout.item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Uses the same two ids as ItemSearchSuggestionBinding, but this class needs the root to be
      // a ConstraintLayout.
      return new ItemSearchCategoryBinding((ConstraintLayout) rootView, searchIcon, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
