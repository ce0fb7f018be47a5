/*
 * Binds the fragment_goods_in_stores layout to typed view references. inflate builds the hierarchy
 * and hands its root to bind, which finds the list, the progress include, the toolbar and the
 * divider by id and keeps them in final fields. The included progress layout is wrapped in its own
 * LoadingProgressBinding. Callers reach the root through getRoot and the children through the
 * public fields.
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

public final class FragmentGoodsInStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shopsRecyclerView;

  @NonNull
  public final LoadingProgressBinding storesProgressBinding;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final View dividerView;

  private FragmentGoodsInStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shopsRecyclerView,
      @NonNull LoadingProgressBinding storesProgressBinding, @NonNull ToolbarViewBase toolbar,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.shopsRecyclerView = shopsRecyclerView;
    this.storesProgressBinding = storesProgressBinding;
    this.toolbar = toolbar;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsInStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new layout root rather than parent, which is
    // what bind needs, while parent still supplies layout parameters; attaching is then done by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods_in_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsInStoresBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.shopsRV;
      RecyclerView shopsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shopsRecyclerView == null) {
        break missingId;
      }

      id = R.id.storesProgress;
      View storesProgress = ViewBindings.findChildViewById(rootView, id);
      if (storesProgress == null) {
        break missingId;
      }
      // Runs only after the null check; if the included layout lacks one of its own ids, this
      // nested bind throws with that inner id instead.
      LoadingProgressBinding storesProgressBinding = LoadingProgressBinding.bind(storesProgress);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentGoodsInStoresBinding((ConstraintLayout) rootView, shopsRecyclerView,
          storesProgressBinding, toolbar, dividerView);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, a
    // layout without vDivider reports that name after the first three children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
