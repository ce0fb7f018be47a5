/*
 * Binds a ConstraintLayout root holding one required ImageView under R.id.image, created by
 * inflate on view_image or wrapped by bind.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private ViewImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent give only layout parameters. addView below then needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageBinding bind(@NonNull View rootView) {
    int id = R.id.image;
    // Typed as a plain ImageView, so any ImageView subclass under this id binds. ViewBannerBinding
    // looks up the same id but requires AppCompatImageView.
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast means bind accepts only a ConstraintLayout root.
    return new ViewImageBinding((ConstraintLayout) rootView, image);
  }
}
