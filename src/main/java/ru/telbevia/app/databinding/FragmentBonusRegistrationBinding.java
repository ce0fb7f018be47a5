/*
 * Binds the bonus registration screen: inflate builds the tree from
 * R.layout.fragment_bonus_registration and passes it to bind. bind looks up an app bar, a list, a
 * progress view and a toolbar, and keeps the progress view wrapped in its own
 * LoadingProgressBinding. If any id is absent it throws, naming the first missing one, so a
 * returned binding always has all four fields set.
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

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentBonusRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding built from the view with id screenProgress; the progress layout's inner views are
   * reached through it.
   */
  @NonNull
  public final LoadingProgressBinding screenProgress;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentBonusRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull LoadingProgressBinding screenProgress, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.screenProgress = screenProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.fragment_bonus_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusRegistrationBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      // The layout id is app_bar while the field is appBar, so a failure message shows app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screenProgress;
      View screenProgress = ViewBindings.findChildViewById(rootView, id);
      if (screenProgress == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so anything it throws comes out ahead of a
      // missing toolbar.
      LoadingProgressBinding screenProgressBinding = LoadingProgressBinding.bind(screenProgress);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new FragmentBonusRegistrationBinding((ConstraintLayout) rootView, appBar, recyclerView,
          screenProgressBinding, toolbar);
    }
    // id still holds the lookup that failed, so only the first absent view in the order above is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
