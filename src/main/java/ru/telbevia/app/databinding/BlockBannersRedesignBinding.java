/*
 * Holds typed references into the block_banners_redesign layout: its ConstraintLayout root, a
 * RecyclerView and a title AppCompatTextView. The views come either from inflate, which builds the
 * tree and optionally attaches it, or from bind on an existing tree. bind accepts the tree only if
 * both children are present; otherwise it throws, naming the missing id.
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

public final class BlockBannersRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitleBlock;

  private BlockBannersRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvTitleBlock) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitleBlock = tvTitleBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBannersRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's top view. The addView call afterwards attaches
    // it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.block_banners_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBannersRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order recyclerView, then tvTitleBlock. The id variable tracks the current
    // one, so the thrown message can name the view that was absent.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitleBlock;
      AppCompatTextView tvTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlock == null) {
        break missingId;
      }

      return new BlockBannersRedesignBinding((ConstraintLayout) rootView, recyclerView, tvTitleBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
