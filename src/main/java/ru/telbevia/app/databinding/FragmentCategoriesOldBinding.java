/*
 * Binds the fragment_categories_old layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id in a fixed order. bind then either
 * constructs the binding or throws, naming the first id it could not find. A built instance holds
 * only final references: callers reach the card, buttons, tabs and pager through its public fields
 * and the root through getRoot.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;

public final class FragmentCategoriesOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.current_sale; the field name and the id differ, so renaming that id in the
   * layout breaks this lookup.
   */
  @NonNull
  public final CardView currentSaleCard;

  @NonNull
  public final Button findOnHoffButton;

  @NonNull
  public final ImageButton scannerButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCategoriesOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView currentSaleCard, @NonNull Button findOnHoffButton,
      @NonNull ImageButton scannerButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.currentSaleCard = currentSaleCard;
    this.findOnHoffButton = findOnHoffButton;
    this.scannerButton = scannerButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make layout params and does not attach the root; attaching
    // happens through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_categories_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesOldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both R.id.scanner and R.id.view_pager were absent, the first two lookups succeed, id
    // stops at R.id.scanner, and view_pager is never checked.
    missingId: {
      id = R.id.current_sale;
      CardView currentSaleCard = ViewBindings.findChildViewById(rootView, id);
      if (currentSaleCard == null) {
        break missingId;
      }

      id = R.id.find_on_hoff;
      Button findOnHoffButton = ViewBindings.findChildViewById(rootView, id);
      if (findOnHoffButton == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageButton scannerButton = ViewBindings.findChildViewById(rootView, id);
      if (scannerButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentCategoriesOldBinding((ConstraintLayout) rootView, currentSaleCard,
          findOnHoffButton, scannerButton, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into a name of the form package:id/scanner for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
