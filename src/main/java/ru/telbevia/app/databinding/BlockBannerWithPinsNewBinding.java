/*
 * Maps the block_banner_with_pins_new layout to a binding that holds two ViewPager2 widgets and a
 * title AppCompatTextView under a ConstraintLayout root. inflate produces the tree and routes it
 * through bind. bind resolves bannersPager, tvTitleBlock and viewPager in that order, so a layout
 * lacking several of them reports only the first.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.telbevia.app.R;

public final class BlockBannerWithPinsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both pagers are ViewPager2, so only the id tells them apart; swapping the two ids in the
   * layout would swap the fields without any error.
   */
  @NonNull
  public final ViewPager2 bannersPager;

  @NonNull
  public final AppCompatTextView tvTitleBlock;

  @NonNull
  public final ViewPager2 viewPager;

  private BlockBannerWithPinsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannersPager, @NonNull AppCompatTextView tvTitleBlock,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannersPager = bannersPager;
    this.tvTitleBlock = tvTitleBlock;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBannerWithPinsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached, then added to parent when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.block_banner_with_pins_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBannerWithPinsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannersPager;
      ViewPager2 bannersPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersPager == null) {
        break missingId;
      }

      id = R.id.tvTitleBlock;
      AppCompatTextView tvTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlock == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, and getRoot later returns it without further
      // checks.
      return new BlockBannerWithPinsNewBinding((ConstraintLayout) rootView, bannersPager, tvTitleBlock, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
