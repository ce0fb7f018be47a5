/*
 * Binds a ConstraintLayout block holding one RecyclerView for categories. inflate inflates the
 * layout and delegates to bind, which finds the list by id and throws with the resource name if it
 * is absent. The field name categoriesList differs from the layout id recyclerCategories, which is
 * the name the lookup depends on.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BlockPopularBentoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView categoriesList;

  private BlockPopularBentoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesList) {
    this.root = rootView;
    this.categoriesList = categoriesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockPopularBentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-based layout params without attaching;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.block_popular_bento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockPopularBentoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BlockPopularBentoBinding((ConstraintLayout) rootView, recyclerCategories);
    }
    // Reached only through the break, so id is R.id.recyclerCategories here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
