/*
 * Binds a toolbar layout to twelve typed child views: title and subtitle texts, a SearchView with
 * related text, image and ConstraintLayout views, and three Space views. bind looks them up by id
 * in alphabetical field order and builds the object only when all twelve are found. Otherwise it
 * throws a NullPointerException that names the first absent id. The root is kept as a plain View
 * and is never cast, so bind accepts a root of any view type.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, and getRoot returns it unchanged, so callers that
   * need ViewGroup methods must cast it themselves.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnCloseSearch;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatImageView closeSearchImageView;

  /**
   * The three Space fields are required like any other child: bind fails if one is absent, though
   * it does nothing with them beyond the lookup.
   */
  @NonNull
  public final Space menuIconPlaceholder;

  @NonNull
  public final Space navIconPlaceholder;

  @NonNull
  public final SearchView search;

  @NonNull
  public final ConstraintLayout searchConstraintLayout;

  @NonNull
  public final AppCompatTextView searchCountView;

  @NonNull
  public final AppCompatTextView searchTextView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Space titleTextAnchor;

  private ToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView btnCloseSearch,
      @NonNull AppCompatTextView btnSearch, @NonNull AppCompatImageView closeSearchImageView,
      @NonNull Space menuIconPlaceholder, @NonNull Space navIconPlaceholder,
      @NonNull SearchView search, @NonNull ConstraintLayout searchConstraintLayout,
      @NonNull AppCompatTextView searchCountView, @NonNull AppCompatTextView searchTextView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull Space titleTextAnchor) {
    this.rootView = rootView;
    this.btnCloseSearch = btnCloseSearch;
    this.btnSearch = btnSearch;
    this.closeSearchImageView = closeSearchImageView;
    this.menuIconPlaceholder = menuIconPlaceholder;
    this.navIconPlaceholder = navIconPlaceholder;
    this.search = search;
    this.searchConstraintLayout = searchConstraintLayout;
    this.searchCountView = searchCountView;
    this.searchTextView = searchTextView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleTextAnchor = titleTextAnchor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Twelve lookups run in declaration order, and each stores its id first. So when one returns
    // null, the throw below reports exactly that view, for example titleText if titleText alone is
    // absent.
    missingId: {
      // findChildViewById returns null when the root is not a ViewGroup, so a root without
      // children fails right here and the message names btnCloseSearch.
      id = R.id.btnCloseSearch;
      AppCompatImageView btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSearch == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.closeSearchImageView;
      AppCompatImageView closeSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchImageView == null) {
        break missingId;
      }

      id = R.id.menuIconPlaceholder;
      Space menuIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (menuIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.navIconPlaceholder;
      Space navIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (navIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.search;
      // The view type is inferred from the assignment. A view with id search that is not an
      // androidx SearchView therefore causes ClassCastException here, not a missing-view error.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchConstraintLayout;
      ConstraintLayout searchConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConstraintLayout == null) {
        break missingId;
      }

      id = R.id.searchCountView;
      AppCompatTextView searchCountView = ViewBindings.findChildViewById(rootView, id);
      if (searchCountView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      AppCompatTextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTextAnchor;
      Space titleTextAnchor = ViewBindings.findChildViewById(rootView, id);
      if (titleTextAnchor == null) {
        break missingId;
      }

      // rootView is passed without a cast, so no ClassCastException can come from the root itself.
      return new ToolbarBinding(rootView, btnCloseSearch, btnSearch, closeSearchImageView,
          menuIconPlaceholder, navIconPlaceholder, search, searchConstraintLayout, searchCountView,
          searchTextView, subtitleText, titleText, titleTextAnchor);
    }
    // id is whichever lookup failed last. getResourceName gives its readable name, for example
    // ending in id/searchCountView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
