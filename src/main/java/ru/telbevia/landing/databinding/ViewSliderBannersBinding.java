/*
 * Binds the view_slider_banners layout, a FrameLayout root holding one required RecyclerView.
 * inflate creates the view without attaching it, adds it to the parent on request, and passes it
 * to bind. bind returns the binding when the list child exists and otherwise throws naming its id.
 * The container field and getRoot return the same FrameLayout.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewSliderBannersBinding implements ViewBinding {
  private final FrameLayout root;

  public final FrameLayout container;

  public final RecyclerView bannerList;

  private ViewSliderBannersBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView bannerList) {
    this.root = rootView;
    this.container = container;
    this.bannerList = bannerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSliderBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens only through the branch
    // below.
    View root = inflater.inflate(R.layout.view_slider_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderBannersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before id is assigned, so a wrong root type throws ClassCastException at
      // once; only the list lookup below can reach the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.i0;
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      // This null check is the only way to reach the error below, so its message always names
      // R.id.i0.
      if (bannerList == null) {
        break missingId;
      }

      return new ViewSliderBannersBinding((FrameLayout) rootView, container, bannerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
