/*
 * Binds a search toolbar layout whose root FrameLayout holds a scanner image and a search button,
 * found under the ids scannerSearchPinned and searchButtonPinned. bind checks them in that order
 * and throws a NullPointerException naming the first one missing. The container field is the root
 * itself.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ViewSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView scannerSearch;

  @NonNull
  public final Button searchButton;

  private ViewSearchToolbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView scannerSearch, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.container = container;
    this.scannerSearch = scannerSearch;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other files, this cast runs first, so a root that is not a FrameLayout throws
      // ClassCastException before any child id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.scannerSearchPinned;
      AppCompatImageView scannerSearch = ViewBindings.findChildViewById(rootView, id);
      if (scannerSearch == null) {
        break missingId;
      }

      id = R.id.searchButtonPinned;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new ViewSearchToolbarBinding((FrameLayout) rootView, container, scannerSearch,
          searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
