/*
 * Binds an error layout with an icon, a title, a message, a refresh button, a layoutError
 * LinearLayout and a progressError ProgressBar under a ConstraintLayout root. Only bind exists
 * here, so callers must supply a root view that is already inflated. bind looks up all six
 * children in a fixed order and returns only when each one is found. Otherwise it throws, naming
 * the first view it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.telbevia.app.R;

public final class LayoutAppErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appErrorIcon;

  @NonNull
  public final TextView appErrorMessage;

  @NonNull
  public final MaterialButton appErrorRefreshButton;

  @NonNull
  public final TextView appErrorTitle;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final ProgressBar progressError;

  private LayoutAppErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appErrorIcon, @NonNull TextView appErrorMessage,
      @NonNull MaterialButton appErrorRefreshButton, @NonNull TextView appErrorTitle,
      @NonNull LinearLayout layoutError, @NonNull ProgressBar progressError) {
    this.rootView = rootView;
    this.appErrorIcon = appErrorIcon;
    this.appErrorMessage = appErrorMessage;
    this.appErrorRefreshButton = appErrorRefreshButton;
    this.appErrorTitle = appErrorTitle;
    this.layoutError = layoutError;
    this.progressError = progressError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the descendants of rootView, not rootView itself. If appErrorMessage is
   * absent, for example, the break leaves id at R.id.appErrorMessage, and the exception names it.
   */
  @NonNull
  public static LayoutAppErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appErrorIcon;
      ImageView appErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (appErrorIcon == null) {
        break missingId;
      }

      id = R.id.appErrorMessage;
      TextView appErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (appErrorMessage == null) {
        break missingId;
      }

      id = R.id.appErrorRefreshButton;
      MaterialButton appErrorRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (appErrorRefreshButton == null) {
        break missingId;
      }

      id = R.id.appErrorTitle;
      TextView appErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (appErrorTitle == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.progressError;
      ProgressBar progressError = ViewBindings.findChildViewById(rootView, id);
      if (progressError == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all six lookups succeed; a root of another type
      // fails here with ClassCastException.
      return new LayoutAppErrorBinding((ConstraintLayout) rootView, appErrorIcon, appErrorMessage,
          appErrorRefreshButton, appErrorTitle, layoutError, progressError);
    }
    // getResourceName turns the recorded id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
