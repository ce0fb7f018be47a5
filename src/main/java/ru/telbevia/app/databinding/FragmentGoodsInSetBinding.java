/*
 * Binds the layout that lists the goods in a set to typed references for a snack view, an included
 * loading layout, a list and a toolbar. inflate builds the tree from
 * R.layout.fragment_goods_in_set and hands it to bind. bind resolves each view by id in that
 * order. If a lookup fails, bind throws a NullPointerException that names the missing id.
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
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.HoffSnackView;

public final class FragmentGoodsInSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as HoffSnackView, so the view declared under R.id.favoritesSnackView in the layout must
   * be that class.
   */
  @NonNull
  public final HoffSnackView favoritesSnackView;

  @NonNull
  public final LoadingProgressBinding goodsInSetProgress;

  @NonNull
  public final RecyclerView goodsInSetRecyclerView;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentGoodsInSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull HoffSnackView favoritesSnackView,
      @NonNull LoadingProgressBinding goodsInSetProgress,
      @NonNull RecyclerView goodsInSetRecyclerView, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.favoritesSnackView = favoritesSnackView;
    this.goodsInSetProgress = goodsInSetProgress;
    this.goodsInSetRecyclerView = goodsInSetRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsInSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching happens through addView; attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_goods_in_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsInSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoritesSnackView;
      HoffSnackView favoritesSnackView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSnackView == null) {
        break missingId;
      }

      id = R.id.goodsInSetProgress;
      View goodsInSetProgress = ViewBindings.findChildViewById(rootView, id);
      if (goodsInSetProgress == null) {
        break missingId;
      }
      // The included loading layout is bound right after it is found, so an error in its own views
      // is raised before the list and toolbar lookups.
      LoadingProgressBinding binding_goodsInSetProgress = LoadingProgressBinding.bind(goodsInSetProgress);

      id = R.id.goodsInSetRecyclerView;
      RecyclerView goodsInSetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsInSetRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all four lookups return
      // non-null.
      return new FragmentGoodsInSetBinding((ConstraintLayout) rootView, favoritesSnackView,
          binding_goodsInSetProgress, goodsInSetRecyclerView, toolbar);
    }
    // Reached only by a break; id still holds the failed lookup, so a missing list yields a name
    // ending in id/goodsInSetRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
