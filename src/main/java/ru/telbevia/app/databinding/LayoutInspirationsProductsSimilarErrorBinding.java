/*
 * Wraps an error layout for similar products, with a LinearLayoutCompat root and one required
 * retry button found under the ID btnRetry. bind returns a holder when the button exists and
 * otherwise throws a NullPointerException naming that ID.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class LayoutInspirationsProductsSimilarErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HoffButton retryButton;

  /**
   * Only bind calls this, and it passes a non-null button, so callers can use retryButton without
   * null checks.
   */
  private LayoutInspirationsProductsSimilarErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HoffButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationsProductsSimilarErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID name differs from the field name retryButton, so both must be kept in step with the
      // layout file.
      id = R.id.btnRetry;
      HoffButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new LayoutInspirationsProductsSimilarErrorBinding((LinearLayoutCompat) rootView,
          retryButton);
    }
    // Only btnRetry can be missing here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
