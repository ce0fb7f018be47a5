/*
 * Binds the item_search_suggestion layout, whose root is a LinearLayout holding an icon at
 * R.id.searchIcon and a text view at R.id.titleTextView. inflate creates the tree and passes it to
 * bind. bind looks up the icon, then the title, and throws on the first absent one; otherwise it
 * returns a binding with final references to both.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSearchSuggestionBinding implements ViewBinding {
  /**
   * Unlike ItemSearchCategoryBinding, which uses the same two child ids, this root is a
   * LinearLayout, and getRoot returns it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemSearchSuggestionBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView searchIcon, @NonNull final AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws before bind ever runs.
    View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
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

      // The cast to LinearLayout runs only after both lookups succeed; a tree with both ids but
      // another root class fails here with ClassCastException.
      return new ItemSearchSuggestionBinding((LinearLayout) rootView, searchIcon, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
