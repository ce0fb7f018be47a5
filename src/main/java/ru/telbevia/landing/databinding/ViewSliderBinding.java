/*
 * Binds the view_slider layout, a ConstraintLayout root with a CardView, a ScrollingPagerIndicator
 * from the scrollingpagerindicator library and a RecyclerView. inflate builds the layout without
 * attaching it, adds it to the parent on request, and calls bind. bind looks up the three children
 * in order and throws on the first one missing. No field here refers to the root besides the one
 * getRoot returns.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ViewSliderBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CardView card;

  public final ScrollingPagerIndicator indicator;

  public final RecyclerView sliderList;

  private ViewSliderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView sliderList) {
    this.root = rootView;
    this.card = card;
    this.indicator = indicator;
    this.sliderList = sliderList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the ConstraintLayout itself, the view bind casts
    // as its root.
    View root = inflater.inflate(R.layout.view_slider, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The ids are checked in the order card, indicator, list; since id keeps the last one tried, a
    // missing indicator yields an error naming R.id.J even if the list is missing too.
    missingId: {
      id = R.id.n;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.J;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.j0;
      RecyclerView sliderList = ViewBindings.findChildViewById(rootView, id);
      if (sliderList == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would be.
      return new ViewSliderBinding((ConstraintLayout) rootView, card, indicator, sliderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
