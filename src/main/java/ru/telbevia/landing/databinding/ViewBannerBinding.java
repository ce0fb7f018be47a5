/*
 * Binds the banner view, a FrameLayout holding one required image, through inflate on view_banner
 * or through bind on an existing root.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewBannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * The same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final FrameLayout bannerLayout;

  private ViewBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull FrameLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // Looks up R.id.image, the same id ViewImageBinding uses. Here the result must be an
    // AppCompatImageView, or the assignment throws ClassCastException.
    int id = R.id.image;
    AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
    if (bannerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast comes after the image check, so a root that is not a FrameLayout fails with
    // ClassCastException only once the image is found.
    FrameLayout bannerLayout = (FrameLayout) rootView;

    return new ViewBannerBinding((FrameLayout) rootView, bannerImage, bannerLayout);
  }
}
