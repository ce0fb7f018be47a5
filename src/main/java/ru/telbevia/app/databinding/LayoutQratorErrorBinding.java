/*
 * Builds a typed holder for a full-screen error layout with an icon, title, message, refresh
 * button, an inner linear error container, a more-info text and a progress bar. bind searches the
 * root for all seven children in order and constructs the holder only when every one is present,
 * otherwise it throws a NullPointerException naming the first missing ID. inflate creates the
 * layout from R.layout.layout_qrator_error, optionally adds it to a parent, and then delegates to
 * bind. Binding therefore happens on the new view in both cases.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.telbevia.app.R;

public final class LayoutQratorErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appErrorIcon;

  @NonNull
  public final TextView appErrorMessage;

  /**
   * Looked up under R.id.appErrorRefreshButton, a name that differs from the field.
   */
  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final TextView appErrorTitle;

  /**
   * Found by R.id.layoutError; this is a child container, separate from the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutQratorErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appErrorIcon, @NonNull TextView appErrorMessage,
      @NonNull MaterialButton refreshButton, @NonNull TextView appErrorTitle,
      @NonNull LinearLayout errorLayout, @NonNull TextView moreInfo,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appErrorIcon = appErrorIcon;
    this.appErrorMessage = appErrorMessage;
    this.refreshButton = refreshButton;
    this.appErrorTitle = appErrorTitle;
    this.errorLayout = errorLayout;
    this.moreInfo = moreInfo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQratorErrorBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share this exit. If progressError is the only view missing, the six views
    // already found are discarded and the message names R.id.progressError.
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
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.appErrorTitle;
      TextView appErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (appErrorTitle == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // This ID is snake_case while its neighbours are camelCase, so the field name moreInfo
      // cannot be used to search the layout.
      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.progressError;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException here, not as a missing-ID error.
      return new LayoutQratorErrorBinding((ConstraintLayout) rootView, appErrorIcon,
          appErrorMessage, refreshButton, appErrorTitle, errorLayout, moreInfo, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a fresh view tree and returns its binding. When attachToParent is true, parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutQratorErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params suited to
    // that parent without attaching the view yet. The view is then added explicitly below only
    // when requested.
    View root = inflater.inflate(R.layout.layout_qrator_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root whether or not it was attached, so a layout missing a required view
    // throws here, after the view may already have been added to parent.
    return bind(root);
  }
}
