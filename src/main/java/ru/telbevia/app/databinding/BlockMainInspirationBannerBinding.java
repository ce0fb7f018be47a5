/*
 * Binds block_main_inspiration_banner, a ConstraintLayout root with a static banner image, a
 * ShimmerFrameLayout and a LottieAnimationView, to typed fields. inflate builds the views and
 * passes the root to bind. bind requires all three children, checking bannerImage, bannerShimmer
 * and lavBannerImage in that order, and throws with the first missing resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class BlockMainInspirationBannerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final ShimmerFrameLayout bannerShimmer;

  @NonNull
  public final LottieAnimationView lavBannerImage;

  private BlockMainInspirationBannerBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView bannerImage, @NonNull ShimmerFrameLayout bannerShimmer,
      @NonNull LottieAnimationView lavBannerImage) {
    this.root = root;
    this.bannerImage = bannerImage;
    this.bannerShimmer = bannerShimmer;
    this.lavBannerImage = lavBannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockMainInspirationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the banner root itself; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.block_main_inspiration_banner, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMainInspirationBannerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below with id still naming that view.
    missingId: {
      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerShimmer;
      ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      id = R.id.lavBannerImage;
      LottieAnimationView lavBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (lavBannerImage == null) {
        break missingId;
      }

      // Reached only if all three children were found; a root that is not a ConstraintLayout
      // throws ClassCastException in this cast.
      return new BlockMainInspirationBannerBinding((ConstraintLayout) rootView, bannerImage,
          bannerShimmer, lavBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
