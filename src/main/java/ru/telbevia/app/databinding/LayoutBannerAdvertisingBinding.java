/*
 * Wraps a layout whose root is itself an AppCompatTextView, so the binding holds that text view
 * and nothing else. inflate builds it detached, attaches it on request and passes it to bind,
 * which only checks for null and casts. BannerItemRedesignBinding.bind calls bind on its
 * bannerAdvertising view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

/**
 * Binds layout_banner_advertising, the advertising label over a banner. It has no bound children.
 */
public final class LayoutBannerAdvertisingBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private LayoutBannerAdvertisingBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdvertisingBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is rootView. A non-null
    // view of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutBannerAdvertisingBinding((AppCompatTextView) rootView);
  }
}
