/*
 * Binds the bonus card screen: inflate builds the view tree from R.layout.fragment_bonus_card and
 * passes it to bind, which looks up sixteen child views by id and hands them, with the root, to
 * the private constructor. Three of those views are kept not as plain views but as their own
 * binding objects, so their inner views are reached through those objects' fields. A binding is
 * returned only when every field has been filled; if any id is absent, bind throws instead of
 * returning a partial object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.telbevia.app.R;

public final class FragmentBonusCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to CoordinatorLayout, so a layout whose top element
   * is any other class fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the binding of the included barcode container, not the view itself; bind builds it from
   * the view with id barCodeContainer, and its children are reached through this object.
   */
  @NonNull
  public final BottomContainerBarcodeBinding barCodeContainer;

  @NonNull
  public final AppCompatButton barcodeButton;

  @NonNull
  public final View bgBlackout;

  @NonNull
  public final AppCompatTextView bonusBalance;

  @NonNull
  public final AppCompatTextView bonusesAvailableLabel;

  @NonNull
  public final ConstraintLayout cardInfoContainer;

  @NonNull
  public final AppCompatTextView cardNumber;

  @NonNull
  public final FrameLayout fullSizeProgress;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final AppCompatImageView icBonuses;

  /**
   * Binding built from the view with id nextEvents, so the upcoming-events block's own views come
   * through this object rather than through lookups here.
   */
  @NonNull
  public final ItemBonusNextEventsBinding nextEvents;

  @NonNull
  public final ConstraintLayout overallBonusBalanceContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat topPart;

  /**
   * Wrapped the same way as barCodeContainer, from the view with id
   * upcomingEventMoreInfoContainer.
   */
  @NonNull
  public final BottomUpcomingEventsMoreInfoBinding upcomingEventMoreInfoContainer;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument; the
   * constructor only stores them.
   */
  private FragmentBonusCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BottomContainerBarcodeBinding barCodeContainer,
      @NonNull AppCompatButton barcodeButton, @NonNull View bgBlackout,
      @NonNull AppCompatTextView bonusBalance, @NonNull AppCompatTextView bonusesAvailableLabel,
      @NonNull ConstraintLayout cardInfoContainer, @NonNull AppCompatTextView cardNumber,
      @NonNull FrameLayout fullSizeProgress, @NonNull RecyclerView historyRecycler,
      @NonNull AppCompatImageView icBonuses, @NonNull ItemBonusNextEventsBinding nextEvents,
      @NonNull ConstraintLayout overallBonusBalanceContainer, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayoutCompat topPart,
      @NonNull BottomUpcomingEventsMoreInfoBinding upcomingEventMoreInfoContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barCodeContainer = barCodeContainer;
    this.barcodeButton = barcodeButton;
    this.bgBlackout = bgBlackout;
    this.bonusBalance = bonusBalance;
    this.bonusesAvailableLabel = bonusesAvailableLabel;
    this.cardInfoContainer = cardInfoContainer;
    this.cardNumber = cardNumber;
    this.fullSizeProgress = fullSizeProgress;
    this.historyRecycler = historyRecycler;
    this.icBonuses = icBonuses;
    this.nextEvents = nextEvents;
    this.overallBonusBalanceContainer = overallBonusBalanceContainer;
    this.toolbar = toolbar;
    this.topPart = topPart;
    this.upcomingEventMoreInfoContainer = upcomingEventMoreInfoContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent serve only to build the right layout parameters; attaching is
    // done separately with addView when asked.
    View root = inflater.inflate(R.layout.fragment_bonus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBonusCardBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the match under the earliest child if an id repeats. id is set before each
      // lookup so the failure path knows which one was absent.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barCodeContainer;
      View barCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barCodeContainer == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, before any later id is looked up, so
      // anything it throws comes out ahead of a later missing view.
      BottomContainerBarcodeBinding barCodeContainerBinding = BottomContainerBarcodeBinding.bind(barCodeContainer);

      id = R.id.barcodeButton;
      AppCompatButton barcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButton == null) {
        break missingId;
      }

      id = R.id.bgBlackout;
      View bgBlackout = ViewBindings.findChildViewById(rootView, id);
      if (bgBlackout == null) {
        break missingId;
      }

      id = R.id.bonusBalance;
      AppCompatTextView bonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (bonusBalance == null) {
        break missingId;
      }

      id = R.id.bonusesAvailableLabel;
      AppCompatTextView bonusesAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesAvailableLabel == null) {
        break missingId;
      }

      id = R.id.cardInfoContainer;
      ConstraintLayout cardInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoContainer == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      AppCompatTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.fullSizeProgress;
      FrameLayout fullSizeProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullSizeProgress == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.icBonuses;
      AppCompatImageView icBonuses = ViewBindings.findChildViewById(rootView, id);
      if (icBonuses == null) {
        break missingId;
      }

      id = R.id.nextEvents;
      View nextEvents = ViewBindings.findChildViewById(rootView, id);
      if (nextEvents == null) {
        break missingId;
      }
      ItemBonusNextEventsBinding nextEventsBinding = ItemBonusNextEventsBinding.bind(nextEvents);

      id = R.id.overallBonusBalanceContainer;
      ConstraintLayout overallBonusBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (overallBonusBalanceContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPart;
      LinearLayoutCompat topPart = ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }

      id = R.id.upcomingEventMoreInfoContainer;
      View upcomingEventMoreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEventMoreInfoContainer == null) {
        break missingId;
      }
      BottomUpcomingEventsMoreInfoBinding upcomingEventMoreInfoContainerBinding = BottomUpcomingEventsMoreInfoBinding.bind(upcomingEventMoreInfoContainer);

      // Reached only when all sixteen lookups succeeded.
      return new FragmentBonusCardBinding((CoordinatorLayout) rootView, appBar,
          barCodeContainerBinding, barcodeButton, bgBlackout, bonusBalance, bonusesAvailableLabel,
          cardInfoContainer, cardNumber, fullSizeProgress, historyRecycler, icBonuses,
          nextEventsBinding, overallBonusBalanceContainer, toolbar, topPart,
          upcomingEventMoreInfoContainerBinding);
    }
    // Converts the first absent id, in lookup order, to its full resource name. For example, with
    // barcodeButton and toolbar both absent, the block breaks at barcodeButton, and only that name
    // reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported by throwing rather than by returning null, so callers never
    // receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
