/*
 * Binds the categories screen layout, a ConstraintLayout root holding a tab layout, a pager, a
 * progress bar, a scanner image and a button in its container, to typed fields. inflate creates
 * the layout and passes its root to bind. bind looks up each of the seven child views in order and
 * builds the binding only when all are present, otherwise throwing a NullPointerException that
 * names the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout findOnHoffContainer;

  @NonNull
  public final Button findOnHoff;

  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView scanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout findOnHoffContainer, @NonNull Button findOnHoff,
      @NonNull View lineView, @NonNull ProgressBar progress, @NonNull AppCompatImageView scanner,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.findOnHoffContainer = findOnHoffContainer;
    this.findOnHoff = findOnHoff;
    this.lineView = lineView;
    this.progress = progress;
    this.scanner = scanner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is inflated detached
   * and then added to it with addView.
   */
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The field name findOnHoffContainer does not follow this id, cvFindOnHoff, so search the
      // layout by the id, not by the field name.
      id = R.id.cvFindOnHoff;
      ConstraintLayout findOnHoffContainer = ViewBindings.findChildViewById(rootView, id);
      if (findOnHoffContainer == null) {
        break missingId;
      }

      id = R.id.find_on_hoff;
      Button findOnHoff = ViewBindings.findChildViewById(rootView, id);
      if (findOnHoff == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scanner;
      AppCompatImageView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException,
      // but only after all seven lookups have passed.
      return new FragmentCategoriesBinding((ConstraintLayout) rootView, findOnHoffContainer,
          findOnHoff, lineView, progress, scanner, tabLayout, viewPager);
    }
    // id still holds the lookup that failed, so the message names exactly that view, for example
    // one ending in id/view_pager when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
