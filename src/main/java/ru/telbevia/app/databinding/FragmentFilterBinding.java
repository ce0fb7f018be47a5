/*
 * Binds the filter screen's layout to typed references for its app bar, apply button, list, close
 * icon, progress bar and title. Two entry points build the tree from R.layout.fragment_filter:
 * inflate, which uses no parent, and inflateInto, which takes a parent and an attach flag. Both
 * end in bind. bind resolves each view by id in a fixed order and throws a NullPointerException
 * naming the first id that is not found. filtersContainer is the root view itself and is taken by
 * cast.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarFilter;

  @NonNull
  public final FrameLayout applyButtonContainer;

  /**
   * Typed as HoffButton and filled from R.id.applyFilterHoffButton, an id that differs from this
   * field's name.
   */
  @NonNull
  public final HoffButton applyFilterButton;

  @NonNull
  public final ConstraintLayout filtersContainer;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressFilters;

  @NonNull
  public final TextView tvTitle;

  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarFilter, @NonNull FrameLayout applyButtonContainer,
      @NonNull HoffButton applyFilterButton, @NonNull ConstraintLayout filtersContainer,
      @NonNull RecyclerView filtersRecycler, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressFilters, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarFilter = appBarFilter;
    this.applyButtonContainer = applyButtonContainer;
    this.applyFilterButton = applyFilterButton;
    this.filtersContainer = filtersContainer;
    this.filtersRecycler = filtersRecycler;
    this.ivClose = ivClose;
    this.progressFilters = progressFilters;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater gives the root no LayoutParams, so the root's layout_
    // attributes in the XML take effect only when a container supplies its own params.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView attaches the view,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarFilter;
      AppBarLayout appBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (appBarFilter == null) {
        break missingId;
      }

      id = R.id.applyButtonContainer;
      FrameLayout applyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonContainer == null) {
        break missingId;
      }

      id = R.id.applyFilterHoffButton;
      HoffButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so filtersContainer and rootView end up as the
      // same object, and the ids checked before it have no bearing on this step.
      ConstraintLayout filtersContainer = (ConstraintLayout) rootView;

      id = R.id.filtersRecycler;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressFilters;
      ProgressBar progressFilters = ViewBindings.findChildViewById(rootView, id);
      if (progressFilters == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as filtersContainer, after a cast
      // that needs a ConstraintLayout root.
      return new FragmentFilterBinding((ConstraintLayout) rootView, appBarFilter,
          applyButtonContainer, applyFilterButton, filtersContainer, filtersRecycler, ivClose,
          progressFilters, tvTitle);
    }
    // Only a break reaches this line; for example, if ivClose is absent, id holds R.id.ivClose and
    // the message names it in package:id/ivClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
