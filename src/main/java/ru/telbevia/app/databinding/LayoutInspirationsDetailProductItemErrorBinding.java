/*
 * Wraps an error item layout whose root is a LinearLayoutCompat and whose only required child is a
 * retry button. bind finds the button by ID, returns a holder on success and otherwise throws a
 * NullPointerException naming the ID.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class LayoutInspirationsDetailProductItemErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field name differs from the layout ID R.id.btnRetry, so searching the layout for
   * retryButton finds nothing.
   */
  @NonNull
  public final HoffButton retryButton;

  private LayoutInspirationsDetailProductItemErrorBinding(@NonNull LinearLayoutCompat rootView,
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
  public static LayoutInspirationsDetailProductItemErrorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the error path always means btnRetry was not found under the
    // root.
    missingId: {
      id = R.id.btnRetry;
      HoffButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException if bind is given the root of a
      // layout with another root type.
      return new LayoutInspirationsDetailProductItemErrorBinding((LinearLayoutCompat) rootView,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
