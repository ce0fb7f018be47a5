/*
 * Binds the empty-favorites layout, whose root is a LinearLayout, to a holder of its image, two
 * texts and catalog button. inflate creates the view unattached, optionally adds it to the parent,
 * then defers to bind. bind checks each child id in order and throws on the first absent one.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class EmptyFavoritesContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind casts the root and stores it here as well, so it is not a
   * separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final Button goToCatalogButton;

  private EmptyFavoritesContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView emptyImage, @NonNull TextView emptyText1,
      @NonNull TextView emptyText2, @NonNull Button goToCatalogButton) {
    this.rootView = rootView;
    this.container = container;
    this.emptyImage = emptyImage;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.goToCatalogButton = goToCatalogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFavoritesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, while
    // passing parent still lets it supply layout params. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.empty_favorites_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFavoritesContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error. No id is ever looked up for container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText1;
      TextView emptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.emptyText2;
      TextView emptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.goToCatalogButton;
      Button goToCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCatalogButton == null) {
        break missingId;
      }

      return new EmptyFavoritesContainerBinding((LinearLayout) rootView, container, emptyImage,
          emptyText1, emptyText2, goToCatalogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
