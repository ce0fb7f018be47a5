/*
 * Binds the favorites screen's layout to typed references for its views. inflate builds the tree
 * from R.layout.fragment_favorites and hands the root to bind, which resolves every required view
 * by id in declaration order. Three ids point at included layouts, which are wrapped at once in
 * LoadingErrorBinding, LoadingProgressBinding and WarningLayoutBinding. contentLayout is not
 * looked up at all; it is the root view itself. The first lookup that returns null ends the
 * labelled block, and the method throws a NullPointerException naming that id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.drawover.DrawOverRecyclerView;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included connection error layout; the views inside it belong to that object,
   * and its getRoot returns the container found under R.id.connectionFavoritesContainer.
   */
  @NonNull
  public final LoadingErrorBinding connectionFavoritesContainer;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view; a
   * change made through either reference shows in both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView favoritesLayout;

  @NonNull
  public final LinearLayout favoritesLinearLayout;

  /**
   * Typed as DrawOverRecyclerView rather than a plain RecyclerView, so the view declared under
   * R.id.favoritesRecyclerView in the layout must be that class.
   */
  @NonNull
  public final DrawOverRecyclerView favoritesRecyclerView;

  @NonNull
  public final FrameLayout filters;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final ConstraintLayout lastViewedContainer;

  @NonNull
  public final ProgressBar lastViewedProgress;

  @NonNull
  public final RecyclerView lastViewedRecycler;

  @NonNull
  public final TextView lastViewedTitle;

  /**
   * Binding for the included loading layout found under R.id.progressFavorites, kept separate from
   * lastViewedProgress, which is a plain ProgressBar.
   */
  @NonNull
  public final LoadingProgressBinding progressFavorites;

  @NonNull
  public final LinearLayout sort;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final ConstraintLayout vgFilters;

  /**
   * Binding for the included warning layout found under R.id.warning_container; its inner views
   * are reached through this object.
   */
  @NonNull
  public final WarningLayoutBinding warningContainer;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorBinding connectionFavoritesContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView favoritesLayout,
      @NonNull LinearLayout favoritesLinearLayout,
      @NonNull DrawOverRecyclerView favoritesRecyclerView, @NonNull FrameLayout filters,
      @NonNull TextView filtersTitle, @NonNull ConstraintLayout lastViewedContainer,
      @NonNull ProgressBar lastViewedProgress, @NonNull RecyclerView lastViewedRecycler,
      @NonNull TextView lastViewedTitle, @NonNull LoadingProgressBinding progressFavorites,
      @NonNull LinearLayout sort, @NonNull TextView sortTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarViewBase toolbar,
      @NonNull ConstraintLayout vgFilters, @NonNull WarningLayoutBinding warningContainer) {
    this.rootView = rootView;
    this.connectionFavoritesContainer = connectionFavoritesContainer;
    this.contentLayout = contentLayout;
    this.favoritesLayout = favoritesLayout;
    this.favoritesLinearLayout = favoritesLinearLayout;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.filters = filters;
    this.filtersTitle = filtersTitle;
    this.lastViewedContainer = lastViewedContainer;
    this.lastViewedProgress = lastViewedProgress;
    this.lastViewedRecycler = lastViewedRecycler;
    this.lastViewedTitle = lastViewedTitle;
    this.progressFavorites = progressFavorites;
    this.sort = sort;
    this.sortTitle = sortTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.vgFilters = vgFilters;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attachToRoot false so layout params come from the parent, then
    // attaches only on request; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup past the labelled block, so the exception message names
    // the first missing view.
    int id;
    missingId: {
      id = R.id.connectionFavoritesContainer;
      View connectionFavoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionFavoritesContainer == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, so an error in its own required
      // views surfaces before the later ids here are tried.
      LoadingErrorBinding binding_connectionFavoritesContainer = LoadingErrorBinding.bind(connectionFavoritesContainer);

      // Taken by cast, not by lookup, because this view is the root; no id is set, so it can never
      // be the one reported as missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.favoritesLayout;
      NestedScrollView favoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLayout == null) {
        break missingId;
      }

      id = R.id.favoritesLinearLayout;
      LinearLayout favoritesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLinearLayout == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      DrawOverRecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filters;
      FrameLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.filtersTitle;
      TextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.lastViewedContainer;
      ConstraintLayout lastViewedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastViewedContainer == null) {
        break missingId;
      }

      id = R.id.lastViewedProgress;
      ProgressBar lastViewedProgress = ViewBindings.findChildViewById(rootView, id);
      if (lastViewedProgress == null) {
        break missingId;
      }

      id = R.id.lastViewedRecycler;
      RecyclerView lastViewedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lastViewedRecycler == null) {
        break missingId;
      }

      id = R.id.lastViewedTitle;
      TextView lastViewedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastViewedTitle == null) {
        break missingId;
      }

      id = R.id.progressFavorites;
      View progressFavorites = ViewBindings.findChildViewById(rootView, id);
      if (progressFavorites == null) {
        break missingId;
      }
      // For example, if the included loading layout lacks one of its own required views, that
      // nested bind throws, and sort and every later id are never checked.
      LoadingProgressBinding binding_progressFavorites = LoadingProgressBinding.bind(progressFavorites);

      id = R.id.sort;
      LinearLayout sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortTitle;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vgFilters;
      ConstraintLayout vgFilters = ViewBindings.findChildViewById(rootView, id);
      if (vgFilters == null) {
        break missingId;
      }

      // The field is warningContainer but the id is warning_container; the id string, not the
      // field name, must match the layout.
      id = R.id.warning_container;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      // Casts the root a second time for the private rootView field; a root that is not a
      // ConstraintLayout would already have failed at the contentLayout cast above.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView,
          binding_connectionFavoritesContainer, contentLayout, favoritesLayout,
          favoritesLinearLayout, favoritesRecyclerView, filters, filtersTitle, lastViewedContainer,
          lastViewedProgress, lastViewedRecycler, lastViewedTitle, binding_progressFavorites, sort,
          sortTitle, swipeRefreshLayout, toolbar, vgFilters, binding_warningContainer);
    }
    // Reached only by a break; the resource name has the form package:id/entry, so a missing
    // sortTitle yields a name ending in id/sortTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
