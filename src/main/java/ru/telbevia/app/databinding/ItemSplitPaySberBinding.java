/*
 * Binds the item_split_pay_sber layout into typed fields: four titled lists, a
 * service-availability text, a spacer, a LinearLayout, and a nested SberSplitLayoutBinding for an
 * included layout. inflate creates the view tree and hands its root to bind. bind checks every
 * required child in a fixed order and binds the include as soon as it is found. Only when every
 * lookup succeeds does it call the private constructor. The first absent ID becomes a
 * NullPointerException message, so callers never see a partly filled holder.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSplitPaySberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView advantagesList;

  @NonNull
  public final AppCompatTextView advantagesTitle;

  @NonNull
  public final RecyclerView conditionsList;

  @NonNull
  public final AppCompatTextView conditionsTitle;

  @NonNull
  public final RecyclerView howToBuyList;

  @NonNull
  public final AppCompatTextView howToBuyTitle;

  /**
   * A nested binding for the include with ID incSberSplitPay. Its own children are reached through
   * this object rather than through this class.
   */
  @NonNull
  public final SberSplitLayoutBinding sberSplitLayout;

  /**
   * Filled from the child with ID llWebInfo, which must be a LinearLayout for the lookup's cast to
   * hold.
   */
  @NonNull
  public final LinearLayout webInfoLayout;

  @NonNull
  public final RecyclerView requirementsList;

  @NonNull
  public final AppCompatTextView requirementsTitle;

  @NonNull
  public final AppCompatTextView serviceAvailableInfo;

  /**
   * Plain View type, so the spacer can be any view class as long as it carries the ID space.
   */
  @NonNull
  public final View space;

  /**
   * Besides the pairs of a list and its title, the nested binding and the LinearLayout sit
   * together in the middle of the list. Same-typed arguments swapped at a call site would still
   * compile.
   */
  private ItemSplitPaySberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advantagesList, @NonNull AppCompatTextView advantagesTitle,
      @NonNull RecyclerView conditionsList, @NonNull AppCompatTextView conditionsTitle,
      @NonNull RecyclerView howToBuyList, @NonNull AppCompatTextView howToBuyTitle,
      @NonNull SberSplitLayoutBinding sberSplitLayout, @NonNull LinearLayout webInfoLayout,
      @NonNull RecyclerView requirementsList, @NonNull AppCompatTextView requirementsTitle,
      @NonNull AppCompatTextView serviceAvailableInfo, @NonNull View space) {
    this.rootView = rootView;
    this.advantagesList = advantagesList;
    this.advantagesTitle = advantagesTitle;
    this.conditionsList = conditionsList;
    this.conditionsTitle = conditionsTitle;
    this.howToBuyList = howToBuyList;
    this.howToBuyTitle = howToBuyTitle;
    this.sberSplitLayout = sberSplitLayout;
    this.webInfoLayout = webInfoLayout;
    this.requirementsList = requirementsList;
    this.requirementsTitle = requirementsTitle;
    this.serviceAvailableInfo = serviceAvailableInfo;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitPaySberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached, so bind receives the item
    // root whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.item_split_pay_sber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSplitPaySberBinding.bind(root);
  }

  @NonNull
  public static ItemSplitPaySberBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The include is checked before everything else, so its absence is the error reported first.
      id = R.id.incSberSplitPay;
      View incSberSplitPay = ViewBindings.findChildViewById(rootView, id);
      if (incSberSplitPay == null) {
        break missingId;
      }
      // Built right after the include is found. An exception from the nested bind propagates
      // before the later lookups run.
      SberSplitLayoutBinding binding_incSberSplitPay = SberSplitLayoutBinding.bind(incSberSplitPay);

      id = R.id.llWebInfo;
      // The generic lookup takes its type from the local. A view of another class under llWebInfo
      // fails with ClassCastException here, not with the missing-ID error.
      LinearLayout llWebInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWebInfo == null) {
        break missingId;
      }

      // The lists are checked before their titles, in the same sequence as the plate layout's
      // bind.
      id = R.id.rvInfoAdvantages;
      RecyclerView rvInfoAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoAdvantages == null) {
        break missingId;
      }

      id = R.id.rvInfoConditions;
      RecyclerView rvInfoConditions = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoConditions == null) {
        break missingId;
      }

      id = R.id.rvInfoHowToBuy;
      RecyclerView rvInfoHowToBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoHowToBuy == null) {
        break missingId;
      }

      id = R.id.rvInfoRequirements;
      RecyclerView rvInfoRequirements = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoRequirements == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAdvantagesTitle;
      AppCompatTextView tvAdvantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantagesTitle == null) {
        break missingId;
      }

      id = R.id.tvHowToBuyTitle;
      AppCompatTextView tvHowToBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToBuyTitle == null) {
        break missingId;
      }

      id = R.id.tvСonditionsTitle;
      AppCompatTextView tvСonditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvСonditionsTitle == null) {
        break missingId;
      }

      id = R.id.tvRequirementsTitle;
      AppCompatTextView tvRequirementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirementsTitle == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every required child was found.
      id = R.id.tvServiceAvailableInfo;
      AppCompatTextView tvServiceAvailableInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAvailableInfo == null) {
        break missingId;
      }

      // Arguments are rearranged from lookup order into the constructor's order.
      // binding_incSberSplitPay and llWebInfo are passed together after the how-to-buy pair.
      return new ItemSplitPaySberBinding((ConstraintLayout) rootView, rvInfoAdvantages,
          tvAdvantagesTitle, rvInfoConditions, tvСonditionsTitle, rvInfoHowToBuy, tvHowToBuyTitle,
          binding_incSberSplitPay, llWebInfo, rvInfoRequirements, tvRequirementsTitle,
          tvServiceAvailableInfo, space);
    }
    // Only a break reaches this point. id names the earliest failed lookup, and getResourceName
    // makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
