/*
 * Binds the item_sort_type layout, which pairs an image view with a sort name text under a
 * ConstraintLayout root. inflate builds the tree detached, attaches it on request, and passes the
 * root to bind. bind checks sortCheckImage first, then sortName, and throws naming the first that
 * is absent; otherwise it builds the binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSortTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the item_sort binding, which pairs the name with a RadioButton, this layout pairs it
   * with an image view.
   */
  @NonNull
  public final AppCompatImageView sortCheckImage;

  @NonNull
  public final TextView sortNameText;

  private ItemSortTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sortCheckImage, @NonNull TextView sortNameText) {
    this.rootView = rootView;
    this.sortCheckImage = sortCheckImage;
    this.sortNameText = sortNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this layout's root; attachToParent decides
    // separately whether the parent receives it.
    View root = inflater.inflate(R.layout.item_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Resolved first, so a layout lacking both views reports sortCheckImage.
      id = R.id.sortCheckImage;
      AppCompatImageView sortCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (sortCheckImage == null) {
        break missingId;
      }

      id = R.id.sortName;
      TextView sortNameText = ViewBindings.findChildViewById(rootView, id);
      if (sortNameText == null) {
        break missingId;
      }

      // Both children are non-null at this point; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemSortTypeBinding((ConstraintLayout) rootView, sortCheckImage, sortNameText);
    }
    // id is left at the value set just before the failed lookup, which identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
