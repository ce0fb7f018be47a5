/*
 * Gives typed access to the four views of the fragment_delivery_info layout. inflate builds the
 * tree, and bind finds each ID in order, casts the root to ConstraintLayout and calls the private
 * constructor, throwing a NullPointerException for the first ID it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their IDs: tabLayout comes from tlTabs, toolbar from tlToolbar,
   * divider from vDivider and viewPager from vpContent.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Typed as plain View, so any view class placed under vDivider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ToolbarViewBase toolbar, @NonNull View divider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets parent's layout parameters;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is tlTabs, tlToolbar, vDivider, vpContent; only the first absent one is reported.
   */
  @NonNull
  public static FragmentDeliveryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tlTabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tlToolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so every field is non-null.
      return new FragmentDeliveryInfoBinding((ConstraintLayout) rootView, tabLayout, toolbar,
          divider, viewPager);
    }
    // id holds the missing ID, for example "ru.telbevia.app:id/vpContent" once rendered.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
