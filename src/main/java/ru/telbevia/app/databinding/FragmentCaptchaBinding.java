/*
 * Binds the captcha screen, whose layout has a LinearLayout root holding a WebView. inflate builds
 * the tree from R.layout.fragment_captcha and passes it to bind. bind needs only the
 * captchaWebView id and exposes the root a second time as contentContainer.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView captchaWebView;

  /**
   * Same object as the root, set by a cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout contentContainer;

  private FragmentCaptchaBinding(@NonNull LinearLayout rootView, @NonNull WebView captchaWebView,
      @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.captchaWebView = captchaWebView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the root is attached by addView below if asked.
    View root = inflater.inflate(R.layout.fragment_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptchaBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.captchaWebView;
      // The only lookup. If it returns null, the block is left and the message names
      // captchaWebView.
      WebView captchaWebView = ViewBindings.findChildViewById(rootView, id);
      if (captchaWebView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not match the root itself; a root of another
      // class throws ClassCastException here.
      LinearLayout contentContainer = (LinearLayout) rootView;

      return new FragmentCaptchaBinding((LinearLayout) rootView, captchaWebView, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
