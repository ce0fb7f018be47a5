/*
 * Binds a layout with a close image and a WebView, checking that both children exist before
 * building the binding and naming the first one absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentPreview360Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final WebView webView360;

  private FragmentPreview360Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull WebView webView360) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.webView360 = webView360;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreview360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_preview_360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreview360Binding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // id is set before each of the two lookups. If only the WebView is missing, closeImageView is
    // found and the exception names R.id.webView360.
    missingId: {
      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.webView360;
      WebView webView360 = ViewBindings.findChildViewById(rootView, id);
      if (webView360 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails after both
      // lookups succeed.
      return new FragmentPreview360Binding((ConstraintLayout) rootView, closeImageView, webView360);
    }
    // Only a break reaches this; the saved id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
