/*
 * Holds typed references to the splash screen content: an inner ConstraintLayout container and a
 * logo image, inside a ConstraintLayout root. inflate creates the layout and calls bind. bind
 * finds both children in order and builds the holder. A missing child raises NullPointerException
 * with the resource name of the first absent ID.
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

public final class ContentSplashLoadActvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by ID inside the root, distinct from the root and root fields.
   */
  @NonNull
  public final ConstraintLayout containerSplashContent;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Same object as rootView and getRoot, taken from the root by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private ContentSplashLoadActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSplashContent, @NonNull AppCompatImageView logo,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.containerSplashContent = containerSplashContent;
    this.logo = logo;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ContentSplashLoadActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSplashLoadActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, because
    // attaching is done by hand after an unattached inflate.
    View root = inflater.inflate(R.layout.content_splash_load_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSplashLoadActvityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // id is set before each lookup so a break leaves it naming the absent child; if both are
    // missing, containerSplashContent is reported.
    missingId: {
      id = R.id.containerSplashContent;
      ConstraintLayout containerSplashContent = ViewBindings.findChildViewById(rootView, id);
      if (containerSplashContent == null) {
        break missingId;
      }

      // The logo field is filled from an ID whose name differs from the field's, so searching the
      // layout by field name will not find it.
      id = R.id.logo_hoff;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it cannot be reported as a missing ID; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ContentSplashLoadActvityBinding((ConstraintLayout) rootView,
          containerSplashContent, logo, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
