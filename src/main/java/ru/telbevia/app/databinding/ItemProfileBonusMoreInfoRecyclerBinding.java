/*
 * Wraps the item_profile_bonus_more_info_recycler layout, whose root view is itself a
 * RecyclerView, so no child lookup is needed; inflate builds the tree and bind only checks for
 * null and casts it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemProfileBonusMoreInfoRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView recycler;

  private ItemProfileBonusMoreInfoRecyclerBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileBonusMoreInfoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_bonus_more_info_recycler, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps the returned view the
    // layout root whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBonusMoreInfoRecyclerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the recycler, so root and recycler are the same object; a root of any
    // other type makes the cast throw ClassCastException.
    RecyclerView recycler = (RecyclerView) rootView;
    return new ItemProfileBonusMoreInfoRecyclerBinding((RecyclerView) rootView, recycler);
  }
}
