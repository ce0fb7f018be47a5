/*
 * Wraps a camera toolbar layout whose root is itself a Toolbar, with three Space children. bind
 * looks up the two icon placeholders, takes the root as the toolbar field, and then looks up the
 * title container. It throws a NullPointerException that names the first absent id.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ToolbarCameraBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Space menuIconPlaceholder;

  @NonNull
  public final Space navIconPlaceholder;

  /**
   * Holds the root itself, the same instance that getRoot returns; it is not found by id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Space toolbarTitleContainer;

  private ToolbarCameraBinding(@NonNull Toolbar rootView, @NonNull Space menuIconPlaceholder,
      @NonNull Space navIconPlaceholder, @NonNull Toolbar toolbar,
      @NonNull Space toolbarTitleContainer) {
    this.rootView = rootView;
    this.menuIconPlaceholder = menuIconPlaceholder;
    this.navIconPlaceholder = navIconPlaceholder;
    this.toolbar = toolbar;
    this.toolbarTitleContainer = toolbarTitleContainer;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCameraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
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

      // The cast sits between lookups and does not change id. A root that is not a Toolbar but has
      // both placeholders throws ClassCastException here, before toolbarTitleContainer is ever
      // checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarTitleContainer;
      Space toolbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleContainer == null) {
        break missingId;
      }

      return new ToolbarCameraBinding((Toolbar) rootView, menuIconPlaceholder, navIconPlaceholder,
          toolbar, toolbarTitleContainer);
    }
    // Only the three Space ids can reach here, so the toolbar field is never the one named as
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
