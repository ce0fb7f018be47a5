/*
 * Binds the block_inspiration_banner layout, a ConstraintLayout root with one banner image, to a
 * typed field. With a single required child, bind checks it directly instead of using a labeled
 * block, and throws naming the ID if it is absent.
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

import ru.telbevia.app.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("unused")
public final class BlockInspirationBannerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView bannerImage;

  private BlockInspirationBannerBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView bannerImage) {
    this.root = root;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockInspirationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself, which bind
    // needs; attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.block_inspiration_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockInspirationBannerBinding bind(@NonNull View rootView) {
    int id = R.id.bannerImage;
    AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
    if (bannerImage == null) {
        // Turns the numeric ID into its resource name so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new BlockInspirationBannerBinding((ConstraintLayout) rootView, bannerImage
              );
  }
}
