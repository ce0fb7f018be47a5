/*
 * Gives typed access to the sixteen child views of a card layout under a ConstraintLayout root.
 * The children are a CardView, three images, seven text views, an InCartOvalButton, a progress
 * bar, a ScrollingPagerIndicator, a NestedScrollableHost and a ViewPager2. inflate() builds the
 * tree and hands it to bind(). bind() resolves every child in one fixed order and fails fast on
 * the first id it cannot find, so a binding exists only when all sixteen were present. Callers
 * then work through the public final fields.
 */
package ru.telbevia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.telbevia.core_ui.NestedScrollableHost;
import ru.telbevia.core_ui.R;
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutMiniKtViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final InCartOvalButton inCartButton;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textSeventh;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow alphabetical field order, not the lookup order in bind(). A new view
   * therefore has to be slotted in consistently here, in the field list, and in the constructor
   * call at the end of bind().
   */
  private LayoutMiniKtViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull InCartOvalButton inCartButton,
      @NonNull NestedScrollableHost nestedScrollableHost,
      @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textFourth,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textSeventh,
      @NonNull AppCompatTextView textSixth, @NonNull AppCompatTextView textThird,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.inCartButton = inCartButton;
    this.nestedScrollableHost = nestedScrollableHost;
    this.pagerIndicator = pagerIndicator;
    this.progressBar = progressBar;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textThird = textThird;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniKtViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null. The root is inflated detached and
    // added afterwards, so bind() always starts from the layout root.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniKtViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Lookups run in a fixed sequence, from inCartButton first to viewPager last. If both
    // textThird and viewPager are absent, the exception names textThird's id, because textThird is
    // checked first.
    missingId: {
      id = R.id.a;
      // findChildViewById returns an unchecked generic type that is assigned straight to
      // InCartOvalButton. A view of another class under this id therefore fails with
      // ClassCastException at this assignment and never reaches the null check.
      InCartOvalButton inCartButton = ViewBindings.findChildViewById(rootView, id);
      if (inCartButton == null) {
        break missingId;
      }

      id = R.id.c;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.g;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.k;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.l;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.o;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.x;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.y;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.z;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.A;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.B;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.C;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.D;
      AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.K;
      // Only presence is checked, not placement. findChildViewById searches each direct child's
      // whole subtree, so the host and the pager are accepted at any depth below the root, but
      // never as the root itself.
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.L;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must match constructor order. The seven text views share one type, so swapping
      // any two would still compile and would silently attach the wrong text view to each field.
      return new LayoutMiniKtViewBinding((ConstraintLayout) rootView, cardView, imageFirst,
          imageSecond, imageThird, inCartButton, nestedScrollableHost, pagerIndicator, progressBar,
          textFifth, textFirst, textFourth, textSecond, textSeventh, textSixth, textThird, viewPager);
    }
    // This line is reached only through a break. By then id holds the last id assigned, which is
    // the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
