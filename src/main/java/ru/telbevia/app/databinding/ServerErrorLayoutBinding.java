/*
 * Wraps a server error layout with a LinearLayout root and two HoffButton children. bind finds
 * goCatalogButton and then updateScreenButton by id. It throws NullPointerException naming the
 * first one that is absent, and getRoot returns the root it was given.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class ServerErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HoffButton goCatalogButton;

  @NonNull
  public final HoffButton updateScreenButton;

  private ServerErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HoffButton goCatalogButton, @NonNull HoffButton updateScreenButton) {
    this.rootView = rootView;
    this.goCatalogButton = goCatalogButton;
    this.updateScreenButton = updateScreenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerErrorLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase, so a failure message names
      // go_catalog_button or update_screen_button, not the field.
      id = R.id.go_catalog_button;
      HoffButton goCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (goCatalogButton == null) {
        break missingId;
      }

      id = R.id.update_screen_button;
      HoffButton updateScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (updateScreenButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of the wrong type that still has
      // both buttons fails with ClassCastException.
      return new ServerErrorLayoutBinding((LinearLayout) rootView, goCatalogButton,
          updateScreenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
