/*
 * Binds the views of the bottom_dialog_product_certificates layout, a list, a close button, two
 * images and two text views, to typed fields. inflate creates the view tree and hands it to bind.
 * bind locates each required child in a fixed order and constructs the binding only once all six
 * are found. A missing child ends the call with an exception carrying that child's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class BottomDialogProductCertificatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The adapter and layout manager are not set by this class, so the caller must supply them
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView certificatesRecycler;

  @NonNull
  public final HoffButton closeButton;

  @NonNull
  public final AppCompatImageView honestSignImageView;

  @NonNull
  public final AppCompatImageView iconLineSwipe;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private BottomDialogProductCertificatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView certificatesRecycler, @NonNull HoffButton closeButton,
      @NonNull AppCompatImageView honestSignImageView, @NonNull AppCompatImageView iconLineSwipe,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.certificatesRecycler = certificatesRecycler;
    this.closeButton = closeButton;
    this.honestSignImageView = honestSignImageView;
    this.iconLineSwipe = iconLineSwipe;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogProductCertificatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root layout params matching parent. If
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.bottom_dialog_product_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogProductCertificatesBinding bind(@NonNull View rootView) {
    int id;
    // The IDs here use snake_case resource names, while the fields use camelCase. id is set before
    // each lookup so that the exception after the block names the first lookup that failed.
    missingId: {
      id = R.id.certificates_recycler;
      RecyclerView certificatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (certificatesRecycler == null) {
        break missingId;
      }

      id = R.id.close_button;
      // The result is cast to HoffButton at assignment. A view with this ID of another type throws
      // ClassCastException instead of reaching the null check.
      HoffButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.honest_sign_image_view;
      AppCompatImageView honestSignImageView = ViewBindings.findChildViewById(rootView, id);
      if (honestSignImageView == null) {
        break missingId;
      }

      id = R.id.icon_line_swipe;
      AppCompatImageView iconLineSwipe = ViewBindings.findChildViewById(rootView, id);
      if (iconLineSwipe == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root must be a ConstraintLayout or
      // this cast throws.
      return new BottomDialogProductCertificatesBinding((ConstraintLayout) rootView,
          certificatesRecycler, closeButton, honestSignImageView, iconLineSwipe, subtitleTextView,
          titleTextView);
    }
    // Converts id to a resource name such as a package-qualified close_button entry, so the thrown
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
