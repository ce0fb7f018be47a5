/*
 * Binds the fragment_splash_info layout to final typed fields: close and open-link buttons, a
 * progress container, a progress bar, loading status text, a content container, two images and
 * three more text views. inflate builds the layout and delegates to bind. bind looks up eleven
 * required children by id in a fixed order and casts the root to ConstraintLayout only when it
 * constructs the binding. No child is wrapped in another binding class, so every field holds the
 * view found by its id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentSplashInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. No other field holds the root under a second name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeScreenButton;

  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final ConstraintLayout containerSplashContent;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView info;

  /**
   * Found under id logo_hoff, so an error message names logo_hoff rather than the field name.
   */
  @NonNull
  public final AppCompatImageView logoHoff;

  @NonNull
  public final AppCompatButton openLinkButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView statusLoading;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so only bind builds instances, after all eleven lookups are non-null.
   */
  private FragmentSplashInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeScreenButton,
      @NonNull ConstraintLayout containerProgress,
      @NonNull ConstraintLayout containerSplashContent,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView info, @NonNull AppCompatImageView logoHoff,
      @NonNull AppCompatButton openLinkButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView statusLoading, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeScreenButton = closeScreenButton;
    this.containerProgress = containerProgress;
    this.containerSplashContent = containerSplashContent;
    this.descriptionText = descriptionText;
    this.image = image;
    this.info = info;
    this.logoHoff = logoHoff;
    this.openLinkButton = openLinkButton;
    this.progressBar = progressBar;
    this.statusLoading = statusLoading;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and false keeps the root detached
    // here.
    View root = inflater.inflate(R.layout.fragment_splash_info, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left at the id just searched. A complete run returns from
    // inside the block.
    missingId: {
      id = R.id.closeScreenButton;
      // The result is cast to the declared type on assignment, so a view with this id but of a
      // different class throws ClassCastException rather than breaking out.
      AppCompatImageButton closeScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (closeScreenButton == null) {
        break missingId;
      }

      id = R.id.containerProgress;
      ConstraintLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.containerSplashContent;
      ConstraintLayout containerSplashContent = ViewBindings.findChildViewById(rootView, id);
      if (containerSplashContent == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.logo_hoff;
      AppCompatImageView logoHoff = ViewBindings.findChildViewById(rootView, id);
      if (logoHoff == null) {
        break missingId;
      }

      id = R.id.openLinkButton;
      AppCompatButton openLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (openLinkButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusLoading;
      AppCompatTextView statusLoading = ViewBindings.findChildViewById(rootView, id);
      if (statusLoading == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eleven lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new FragmentSplashInfoBinding((ConstraintLayout) rootView, closeScreenButton,
          containerProgress, containerSplashContent, descriptionText, image, info, logoHoff,
          openLinkButton, progressBar, statusLoading, titleText);
    }
    // For example, a missing titleText yields "Missing required view with ID:
    // ru.telbevia.app:id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the id that failed last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
