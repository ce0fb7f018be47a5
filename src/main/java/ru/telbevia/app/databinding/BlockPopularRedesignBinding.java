/*
 * Binds a ConstraintLayout block holding a categories RecyclerView and a title text view. inflate
 * inflates the layout and passes the result to bind. bind resolves the list first and then the
 * title, stopping at the first missing view and throwing with that view's resource name. Fields
 * are named categoriesList and titleText, while the lookups use the layout ids recyclerCategories
 * and tvTitleBlock.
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

public final class BlockPopularRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final AppCompatTextView titleText;

  private BlockPopularRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesList, @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.categoriesList = categoriesList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockPopularRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block_popular_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockPopularRedesignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error names
      // recyclerCategories, since the second lookup is never reached.
      id = R.id.recyclerCategories;
      RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.tvTitleBlock;
      // findChildViewById returns the view as the declared type; a view with this id that is not
      // an AppCompatTextView throws ClassCastException here.
      AppCompatTextView tvTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlock == null) {
        break missingId;
      }

      // Reached only once both lookups have succeeded, so every field of the new binding is
      // non-null.
      return new BlockPopularRedesignBinding((ConstraintLayout) rootView, recyclerCategories,
          tvTitleBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
