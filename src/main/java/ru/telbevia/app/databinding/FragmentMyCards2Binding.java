/*
 * Holds typed references to the views of the fragment_my_cards2 layout so callers can reach them
 * without repeated id lookups. An instance comes either from inflate, which builds the layout and
 * then delegates, or from bind, which works on a root that is already inflated. bind resolves each
 * required id in a fixed order and wraps each included sub-layout in its own binding class. It
 * then passes all results to the private constructor, so an instance exists only when every listed
 * view was found. All fields are final and set once, and the root must be a CoordinatorLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

/**
 * Implements the ViewBinding interface, whose getRoot lets code written against that interface
 * reach the root without knowing this concrete type; the views themselves are read straight from
 * the public final fields.
 */
public final class FragmentMyCards2Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the interface's View return type to
   * CoordinatorLayout so callers get the concrete root type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView accrualsButton;

  @NonNull
  public final TextView activeBonusesCountText;

  /**
   * Not a view but the binding of an included sub-layout, built in bind from the view with id
   * availabilityBonusesContainer; views inside that sub-layout are reached through this object's
   * own fields rather than from this class.
   */
  @NonNull
  public final BottomBonusesAvailabilityInfoBinding availabilityBonusesContainer;

  /**
   * Binding of the included sub-layout with id barCodeContainer, distinct from the
   * barcodeImageView and barcodeSmall fields, which are looked up directly under their own ids.
   */
  @NonNull
  public final BottomContainerBarcodeBinding barCodeContainer;

  @NonNull
  public final AppCompatImageView barcodeImageView;

  @NonNull
  public final ConstraintLayout barcodeSmall;

  /**
   * Declared as plain View, so bind accepts whatever widget type carries the bgBlackout id and no
   * type check beyond View applies.
   */
  @NonNull
  public final View bgBlackout;

  /**
   * Another included sub-layout binding, created from the view with id
   * bonusCardRegSuccessContainer.
   */
  @NonNull
  public final BottomBonusCardRegSuccessBinding bonusCardRegSuccessContainer;

  @NonNull
  public final View bonusesContainerSeparator;

  @NonNull
  public final ConstraintLayout bonusesHistoryContainer;

  @NonNull
  public final TextView bonusesHistoryTitle;

  @NonNull
  public final TextView bonusesTitle;

  /**
   * Held only as a RecyclerView reference; adapter and layout manager are not set here and must be
   * supplied by the code using this binding.
   */
  @NonNull
  public final RecyclerView cardHistoryRecycler;

  @NonNull
  public final ConstraintLayout cardNumberContainer;

  @NonNull
  public final AppCompatTextView cardNumberTextView;

  @NonNull
  public final AppCompatTextView cardOnRegistrationText;

  /**
   * Included sub-layout binding created from the view with id cardPickerContainer.
   */
  @NonNull
  public final BottomCardPickerContainerBinding cardPickerContainer;

  @NonNull
  public final AppCompatTextView cardTotalBonusesText;

  @NonNull
  public final AppCompatTextView cardTotalBonusesTitle;

  @NonNull
  public final AppCompatTextView cardWithdrawBonusesText;

  @NonNull
  public final AppCompatTextView cardWithdrawBonusesTitle;

  @NonNull
  public final ConstraintLayout cardWithdrawInfoContainer;

  @NonNull
  public final AppCompatTextView combustionButton;

  @NonNull
  public final ConstraintLayout currentCardContainer;

  /**
   * Included sub-layout binding created from the view with id emptyMyCardsLayout.
   */
  @NonNull
  public final ItemEmptyMyCardsBinding emptyMyCardsLayout;

  @NonNull
  public final LinearLayout filtersContainer;

  /**
   * A FrameLayout with its own id, separate from the ProgressBar in progressMyCards; the two are
   * independent views and toggling one does not affect the other.
   */
  @NonNull
  public final FrameLayout fullSizeProgressMyCards;

  /**
   * Filled from the view with id hoffBonusInfoButton, not from an id matching this field's name,
   * so renaming the id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final AppCompatButton bonusInfoButton;

  /**
   * The NestedScrollView with id parentNestedView; holding it lets callers scroll or query the
   * scroll position of the content it contains.
   */
  @NonNull
  public final NestedScrollView parentNestedView;

  @NonNull
  public final ProgressBar progressMyCards;

  @NonNull
  public final AppCompatImageButton showTotalBonusesInfo;

  @NonNull
  public final AppCompatImageButton showWithdrawBonuses;

  /**
   * Included sub-layout binding created from the view with id solveProblemContainer.
   */
  @NonNull
  public final BottomSolveProblemCardBinding solveProblemContainer;

  /**
   * Included sub-layout binding created from the view with id soonAvailableContainer.
   */
  @NonNull
  public final BottomSoonAvailableBonusesBinding soonAvailableContainer;

  /**
   * Typed as the project's own ToolbarViewBase, so the view carrying the toolbar id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final AppCompatTextView transactionsEmptyView;

  /**
   * Binding of the included layout with id warningContainer; warningLayout below is a separate
   * FrameLayout found under its own id, so the two names refer to different views.
   */
  @NonNull
  public final WarningLayoutBinding warningContainer;

  @NonNull
  public final FrameLayout warningLayout;

  @NonNull
  public final AppCompatTextView writeOffButton;

  @NonNull
  public final AppCompatTextView zoomBarcode;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field
   * carry NonNull. Many neighbouring parameters share a type, for example the four consecutive
   * AppCompatTextView card bonus fields. Swapping two arguments at the call site would therefore
   * still compile but bind each field to the wrong view, so the argument order in bind must follow
   * this parameter list exactly.
   */
  private FragmentMyCards2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView accrualsButton, @NonNull TextView activeBonusesCountText,
      @NonNull BottomBonusesAvailabilityInfoBinding availabilityBonusesContainer,
      @NonNull BottomContainerBarcodeBinding barCodeContainer,
      @NonNull AppCompatImageView barcodeImageView, @NonNull ConstraintLayout barcodeSmall,
      @NonNull View bgBlackout,
      @NonNull BottomBonusCardRegSuccessBinding bonusCardRegSuccessContainer,
      @NonNull View bonusesContainerSeparator, @NonNull ConstraintLayout bonusesHistoryContainer,
      @NonNull TextView bonusesHistoryTitle, @NonNull TextView bonusesTitle,
      @NonNull RecyclerView cardHistoryRecycler, @NonNull ConstraintLayout cardNumberContainer,
      @NonNull AppCompatTextView cardNumberTextView,
      @NonNull AppCompatTextView cardOnRegistrationText,
      @NonNull BottomCardPickerContainerBinding cardPickerContainer,
      @NonNull AppCompatTextView cardTotalBonusesText,
      @NonNull AppCompatTextView cardTotalBonusesTitle,
      @NonNull AppCompatTextView cardWithdrawBonusesText,
      @NonNull AppCompatTextView cardWithdrawBonusesTitle,
      @NonNull ConstraintLayout cardWithdrawInfoContainer,
      @NonNull AppCompatTextView combustionButton, @NonNull ConstraintLayout currentCardContainer,
      @NonNull ItemEmptyMyCardsBinding emptyMyCardsLayout,
      @NonNull LinearLayout filtersContainer, @NonNull FrameLayout fullSizeProgressMyCards,
      @NonNull AppCompatButton bonusInfoButton, @NonNull NestedScrollView parentNestedView,
      @NonNull ProgressBar progressMyCards, @NonNull AppCompatImageButton showTotalBonusesInfo,
      @NonNull AppCompatImageButton showWithdrawBonuses,
      @NonNull BottomSolveProblemCardBinding solveProblemContainer,
      @NonNull BottomSoonAvailableBonusesBinding soonAvailableContainer,
      @NonNull ToolbarViewBase toolbar, @NonNull AppCompatTextView transactionsEmptyView,
      @NonNull WarningLayoutBinding warningContainer, @NonNull FrameLayout warningLayout,
      @NonNull AppCompatTextView writeOffButton, @NonNull AppCompatTextView zoomBarcode) {
    this.rootView = rootView;
    this.accrualsButton = accrualsButton;
    this.activeBonusesCountText = activeBonusesCountText;
    this.availabilityBonusesContainer = availabilityBonusesContainer;
    this.barCodeContainer = barCodeContainer;
    this.barcodeImageView = barcodeImageView;
    this.barcodeSmall = barcodeSmall;
    this.bgBlackout = bgBlackout;
    this.bonusCardRegSuccessContainer = bonusCardRegSuccessContainer;
    this.bonusesContainerSeparator = bonusesContainerSeparator;
    this.bonusesHistoryContainer = bonusesHistoryContainer;
    this.bonusesHistoryTitle = bonusesHistoryTitle;
    this.bonusesTitle = bonusesTitle;
    this.cardHistoryRecycler = cardHistoryRecycler;
    this.cardNumberContainer = cardNumberContainer;
    this.cardNumberTextView = cardNumberTextView;
    this.cardOnRegistrationText = cardOnRegistrationText;
    this.cardPickerContainer = cardPickerContainer;
    this.cardTotalBonusesText = cardTotalBonusesText;
    this.cardTotalBonusesTitle = cardTotalBonusesTitle;
    this.cardWithdrawBonusesText = cardWithdrawBonusesText;
    this.cardWithdrawBonusesTitle = cardWithdrawBonusesTitle;
    this.cardWithdrawInfoContainer = cardWithdrawInfoContainer;
    this.combustionButton = combustionButton;
    this.currentCardContainer = currentCardContainer;
    this.emptyMyCardsLayout = emptyMyCardsLayout;
    this.filtersContainer = filtersContainer;
    this.fullSizeProgressMyCards = fullSizeProgressMyCards;
    this.bonusInfoButton = bonusInfoButton;
    this.parentNestedView = parentNestedView;
    this.progressMyCards = progressMyCards;
    this.showTotalBonusesInfo = showTotalBonusesInfo;
    this.showWithdrawBonuses = showWithdrawBonuses;
    this.solveProblemContainer = solveProblemContainer;
    this.soonAvailableContainer = soonAvailableContainer;
    this.toolbar = toolbar;
    this.transactionsEmptyView = transactionsEmptyView;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
    this.writeOffButton = writeOffButton;
    this.zoomBarcode = zoomBarcode;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, so attaching it to a window or
   * container shows exactly the views held in the fields.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_my_cards2 and binds it in one step. When attachToParent is true, parent must
   * be non-null, because addView is then called on it. With attachToParent false, parent may be
   * null, and the result is a detached root that the caller places itself.
   */
  @NonNull
  public static FragmentMyCards2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. The parent,
    // when given, is still used to build the root's layout params, and bind below needs that root,
    // not the container.
    View root = inflater.inflate(R.layout.fragment_my_cards2, parent, false);
    // Adding the view by hand after inflation keeps the returned root as the layout's
    // CoordinatorLayout whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout that lacks any required id fails here with the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView, wraps the included layouts in their bindings and
   * returns a new instance. The only other exits are exceptions: a NullPointerException naming the
   * first missing id, or a ClassCastException if a view has an unexpected type or the root is not
   * a CoordinatorLayout.
   */
  @NonNull
  public static FragmentMyCards2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed,
    // which the error message after the block reads.
    int id;
    // Every lookup failure leaves this block with break. The successful path ends in a return
    // inside it, so the code after the block runs only when some id was missing.
    missingId: {
      // Ids are checked in the order written here, so when several are absent only the first one
      // in this sequence is reported. For example, if both toolbar and zoomBarcode are missing,
      // the error names toolbar.
      id = R.id.accrualsButton;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view under this id that is not an AppCompatTextView raises
      // ClassCastException here rather than returning null.
      AppCompatTextView accrualsButton = ViewBindings.findChildViewById(rootView, id);
      if (accrualsButton == null) {
        break missingId;
      }

      id = R.id.activeBonusesCountText;
      TextView activeBonusesCountText = ViewBindings.findChildViewById(rootView, id);
      if (activeBonusesCountText == null) {
        break missingId;
      }

      id = R.id.availabilityBonusesContainer;
      // Included layouts are first found as plain View under the include's id, since their
      // concrete root type is left to the sub-binding.
      View availabilityBonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBonusesContainer == null) {
        break missingId;
      }
      // The sub-binding is built as soon as its view is found, before later ids are checked; if a
      // later id is missing, this object is simply discarded.
      BottomBonusesAvailabilityInfoBinding binding_availabilityBonusesContainer = BottomBonusesAvailabilityInfoBinding.bind(availabilityBonusesContainer);

      id = R.id.barCodeContainer;
      View barCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barCodeContainer == null) {
        break missingId;
      }
      BottomContainerBarcodeBinding binding_barCodeContainer = BottomContainerBarcodeBinding.bind(barCodeContainer);

      id = R.id.barcodeImageView;
      AppCompatImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.barcodeSmall;
      ConstraintLayout barcodeSmall = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSmall == null) {
        break missingId;
      }

      id = R.id.bgBlackout;
      View bgBlackout = ViewBindings.findChildViewById(rootView, id);
      if (bgBlackout == null) {
        break missingId;
      }

      id = R.id.bonusCardRegSuccessContainer;
      View bonusCardRegSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardRegSuccessContainer == null) {
        break missingId;
      }
      BottomBonusCardRegSuccessBinding binding_bonusCardRegSuccessContainer = BottomBonusCardRegSuccessBinding.bind(bonusCardRegSuccessContainer);

      id = R.id.bonusesContainerSeparator;
      View bonusesContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainerSeparator == null) {
        break missingId;
      }

      id = R.id.bonusesHistoryContainer;
      ConstraintLayout bonusesHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHistoryContainer == null) {
        break missingId;
      }

      id = R.id.bonusesHistoryTitle;
      TextView bonusesHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHistoryTitle == null) {
        break missingId;
      }

      id = R.id.bonusesTitle;
      TextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.id.cardHistoryRecycler;
      RecyclerView cardHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.cardNumberContainer;
      ConstraintLayout cardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberContainer == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      AppCompatTextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardOnRegistrationText;
      AppCompatTextView cardOnRegistrationText = ViewBindings.findChildViewById(rootView, id);
      if (cardOnRegistrationText == null) {
        break missingId;
      }

      id = R.id.cardPickerContainer;
      View cardPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPickerContainer == null) {
        break missingId;
      }
      BottomCardPickerContainerBinding binding_cardPickerContainer = BottomCardPickerContainerBinding.bind(cardPickerContainer);

      id = R.id.cardTotalBonusesText;
      AppCompatTextView cardTotalBonusesText = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBonusesText == null) {
        break missingId;
      }

      id = R.id.cardTotalBonusesTitle;
      AppCompatTextView cardTotalBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBonusesTitle == null) {
        break missingId;
      }

      id = R.id.cardWithdrawBonusesText;
      AppCompatTextView cardWithdrawBonusesText = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawBonusesText == null) {
        break missingId;
      }

      id = R.id.cardWithdrawBonusesTitle;
      AppCompatTextView cardWithdrawBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawBonusesTitle == null) {
        break missingId;
      }

      id = R.id.cardWithdrawInfoContainer;
      ConstraintLayout cardWithdrawInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawInfoContainer == null) {
        break missingId;
      }

      id = R.id.combustionButton;
      AppCompatTextView combustionButton = ViewBindings.findChildViewById(rootView, id);
      if (combustionButton == null) {
        break missingId;
      }

      id = R.id.currentCardContainer;
      ConstraintLayout currentCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentCardContainer == null) {
        break missingId;
      }

      id = R.id.emptyMyCardsLayout;
      View emptyMyCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMyCardsLayout == null) {
        break missingId;
      }
      ItemEmptyMyCardsBinding binding_emptyMyCardsLayout = ItemEmptyMyCardsBinding.bind(emptyMyCardsLayout);

      id = R.id.filtersContainer;
      LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.fullSizeProgressMyCards;
      FrameLayout fullSizeProgressMyCards = ViewBindings.findChildViewById(rootView, id);
      if (fullSizeProgressMyCards == null) {
        break missingId;
      }

      // The id looked up is hoffBonusInfoButton, while the local variable and field are named
      // bonusInfoButton; the error message reports the id name, not the field name.
      id = R.id.hoffBonusInfoButton;
      AppCompatButton bonusInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfoButton == null) {
        break missingId;
      }

      id = R.id.parentNestedView;
      NestedScrollView parentNestedView = ViewBindings.findChildViewById(rootView, id);
      if (parentNestedView == null) {
        break missingId;
      }

      id = R.id.progressMyCards;
      ProgressBar progressMyCards = ViewBindings.findChildViewById(rootView, id);
      if (progressMyCards == null) {
        break missingId;
      }

      id = R.id.showTotalBonusesInfo;
      AppCompatImageButton showTotalBonusesInfo = ViewBindings.findChildViewById(rootView, id);
      if (showTotalBonusesInfo == null) {
        break missingId;
      }

      id = R.id.showWithdrawBonuses;
      AppCompatImageButton showWithdrawBonuses = ViewBindings.findChildViewById(rootView, id);
      if (showWithdrawBonuses == null) {
        break missingId;
      }

      id = R.id.solveProblemContainer;
      View solveProblemContainer = ViewBindings.findChildViewById(rootView, id);
      if (solveProblemContainer == null) {
        break missingId;
      }
      BottomSolveProblemCardBinding binding_solveProblemContainer = BottomSolveProblemCardBinding.bind(solveProblemContainer);

      id = R.id.soonAvailableContainer;
      View soonAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (soonAvailableContainer == null) {
        break missingId;
      }
      BottomSoonAvailableBonusesBinding binding_soonAvailableContainer = BottomSoonAvailableBonusesBinding.bind(soonAvailableContainer);

      // A view with the toolbar id that is not a ToolbarViewBase fails on this assignment with
      // ClassCastException.
      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionsEmptyView;
      AppCompatTextView transactionsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsEmptyView == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      // The included layout is found as a plain View under warningContainer; the FrameLayout under
      // warningLayout is looked up separately below.
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.writeOffButton;
      AppCompatTextView writeOffButton = ViewBindings.findChildViewById(rootView, id);
      if (writeOffButton == null) {
        break missingId;
      }

      // Last lookup; zoomBarcode is the final id that can set id before a break.
      id = R.id.zoomBarcode;
      AppCompatTextView zoomBarcode = ViewBindings.findChildViewById(rootView, id);
      if (zoomBarcode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout, and a different root type throws
      // ClassCastException here. Nested fields receive the binding_ objects, not the raw included
      // views.
      return new FragmentMyCards2Binding((CoordinatorLayout) rootView, accrualsButton,
          activeBonusesCountText, binding_availabilityBonusesContainer, binding_barCodeContainer,
          barcodeImageView, barcodeSmall, bgBlackout, binding_bonusCardRegSuccessContainer,
          bonusesContainerSeparator, bonusesHistoryContainer, bonusesHistoryTitle, bonusesTitle,
          cardHistoryRecycler, cardNumberContainer, cardNumberTextView, cardOnRegistrationText,
          binding_cardPickerContainer, cardTotalBonusesText, cardTotalBonusesTitle,
          cardWithdrawBonusesText, cardWithdrawBonusesTitle, cardWithdrawInfoContainer,
          combustionButton, currentCardContainer, binding_emptyMyCardsLayout, filtersContainer,
          fullSizeProgressMyCards, bonusInfoButton, parentNestedView, progressMyCards,
          showTotalBonusesInfo, showWithdrawBonuses, binding_solveProblemContainer,
          binding_soonAvailableContainer, toolbar, transactionsEmptyView,
          binding_warningContainer, warningLayout, writeOffButton, zoomBarcode);
    }
    // getResourceName yields the full "package:type/entry" form, such as "ru.telbevia.app:id/toolbar".
    // The error therefore names the exact missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The local missingId shares its name with the label, which Java
    // allows because labels live in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
