/*
 * Holds typed references to the children of the view_navigation_banner layout, so callers need not
 * repeat id lookups. inflate builds the layout without attaching it, adds it to the parent on
 * request, then hands the new view to bind. bind looks up each required child by id in a fixed
 * order and builds the instance only when every one is present, otherwise it throws. The root
 * LinearLayout is exposed both by getRoot and by the container field, which hold the same object.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewNavigationBannerBinding implements ViewBinding {
  private final LinearLayout root;

  public final AppCompatButton button;

  public final AppCompatTextView textView;

  public final ImageView imageView;

  public final View divider;

  /**
   * Same object as root; bind fills it by casting the root view, not by an id lookup.
   */
  public final LinearLayout container;

  public final AppCompatTextView label;

  private ViewNavigationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatTextView textView,
      @NonNull ImageView imageView, @NonNull View divider,
      @NonNull LinearLayout container, @NonNull AppCompatTextView label) {
    this.root = rootView;
    this.button = button;
    this.textView = textView;
    this.imageView = imageView;
    this.divider = divider;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewNavigationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_navigation_banner, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id always holds the id last tried, so a break reports the first child found missing; e.g. if
    // the button and text view are found but R.id.G is not, the message carries the resource name
    // of R.id.G.
    missingId: {
      id = R.id.l;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.G;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.I;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs before the label check, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.w0;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewNavigationBannerBinding((LinearLayout) rootView, button, textView, imageView,
          divider, container, label);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
