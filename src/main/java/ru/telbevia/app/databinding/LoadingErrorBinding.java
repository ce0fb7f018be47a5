/*
 * Wraps an already inflated error view and exposes its image, title, subtitle and retry button as
 * typed fields. Callers pass the view to bind. bind checks each required child by id in a fixed
 * order. It either returns a filled binding or throws naming the first id it could not find. There
 * is no inflate method here, so the view must already exist, for example inside an enclosing
 * layout.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LoadingErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and stores it under both
   * names.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView connectionErrorImage;

  @NonNull
  public final TextView connectionErrorSubtitle;

  @NonNull
  public final TextView connectionErrorTitle;

  @NonNull
  public final Button updateConnectionButton;

  private LoadingErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView connectionErrorImage, @NonNull TextView connectionErrorSubtitle,
      @NonNull TextView connectionErrorTitle, @NonNull Button updateConnectionButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.connectionErrorImage = connectionErrorImage;
    this.connectionErrorSubtitle = connectionErrorSubtitle;
    this.connectionErrorTitle = connectionErrorTitle;
    this.updateConnectionButton = updateConnectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException before any lookup if rootView is not a LinearLayout.
   */
  @NonNull
  public static LoadingErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // The code after the block turns that id into a readable resource name.
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.connectionErrorImage;
      ImageView connectionErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorImage == null) {
        break missingId;
      }

      id = R.id.connectionErrorSubtitle;
      TextView connectionErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.connectionErrorTitle;
      TextView connectionErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorTitle == null) {
        break missingId;
      }

      id = R.id.updateConnectionButton;
      Button updateConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (updateConnectionButton == null) {
        break missingId;
      }

      return new LoadingErrorBinding((LinearLayout) rootView, layout, connectionErrorImage,
          connectionErrorSubtitle, connectionErrorTitle, updateConnectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
