/*
 * Gives typed access to the item_filter_list_new layout, a title TextView and a RecyclerView named
 * recyclerItems under a LinearLayout root. bind locates both by ID beneath the given root and
 * returns the holder, or throws if either is absent. inflate only produces the view tree first and
 * then delegates to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemFilterListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RecyclerView recyclerItems;

  private ItemFilterListNewBinding(@NonNull LinearLayout root, @NonNull TextView filterTitle,
      @NonNull RecyclerView recyclerItems) {
    this.root = root;
    this.filterTitle = filterTitle;
    this.recyclerItems = recyclerItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent fails at addView, after inflation has already
    // run.
    View root = inflater.inflate(R.layout.item_filter_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListNewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so the throw below reports the last ID tried; if only
    // the list is missing, that is recyclerItems.
    missingId: {
      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      return new ItemFilterListNewBinding((LinearLayout) rootView, filterTitle, recyclerItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
