/*
 * Holds typed references to the item_split_pay_plate layout: four lists, each with a title, a
 * service-availability text, a spacer, and a nested binding for an included plate widget. bind
 * resolves each required child beneath the root in a fixed order. It builds the nested
 * WidgetPlateBinding as soon as the include is found, then passes everything to the private
 * constructor. inflate creates the layout and delegates to bind. A missing child ends bind with a
 * NullPointerException naming that child, so no holder is returned with a null field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSplitPayPlateBinding implements ViewBinding {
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
   * A nested binding built over the view with ID incPlateWidget, rather than the included view
   * itself.
   */
  @NonNull
  public final WidgetPlateBinding plateWidget;

  @NonNull
  public final RecyclerView requirementsList;

  @NonNull
  public final AppCompatTextView requirementsTitle;

  @NonNull
  public final AppCompatTextView serviceAvailableInfo;

  /**
   * Typed as plain View, so any view class carrying the ID space satisfies the lookup.
   */
  @NonNull
  public final View space;

  /**
   * Parameters run mostly as list-then-title pairs, which is not the lookup order in bind. Several
   * parameters share a type, so passing them in the wrong order compiles and silently swaps
   * fields.
   */
  private ItemSplitPayPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView advantagesList, @NonNull AppCompatTextView advantagesTitle,
      @NonNull RecyclerView conditionsList, @NonNull AppCompatTextView conditionsTitle,
      @NonNull RecyclerView howToBuyList, @NonNull AppCompatTextView howToBuyTitle,
      @NonNull WidgetPlateBinding plateWidget, @NonNull RecyclerView requirementsList,
      @NonNull AppCompatTextView requirementsTitle,
      @NonNull AppCompatTextView serviceAvailableInfo, @NonNull View space) {
    this.rootView = rootView;
    this.advantagesList = advantagesList;
    this.advantagesTitle = advantagesTitle;
    this.conditionsList = conditionsList;
    this.conditionsTitle = conditionsTitle;
    this.howToBuyList = howToBuyList;
    this.howToBuyTitle = howToBuyTitle;
    this.plateWidget = plateWidget;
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
  public static ItemSplitPayPlateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. Attaching is done by the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_split_pay_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSplitPayPlateBinding.bind(root);
  }

  @NonNull
  public static ItemSplitPayPlateBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The include is checked first. If it is missing, it is reported ahead of any list or title.
      id = R.id.incPlateWidget;
      View incPlateWidget = ViewBindings.findChildViewById(rootView, id);
      if (incPlateWidget == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups. Anything it throws therefore
      // propagates before the lists and titles are checked.
      WidgetPlateBinding binding_incPlateWidget = WidgetPlateBinding.bind(incPlateWidget);

      // The four RecyclerView lookups run before the title lookups. If, say, rvInfoConditions and
      // tvAdvantagesTitle are both absent, the error names rvInfoConditions.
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

      // The spacer is required like every other child. Removing it from the layout makes bind
      // throw.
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

      id = R.id.tvServiceAvailableInfo;
      AppCompatTextView tvServiceAvailableInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAvailableInfo == null) {
        break missingId;
      }

      // Locals are passed in the constructor's pairing, not their lookup order.
      // binding_incPlateWidget goes to plateWidget, and space comes last.
      return new ItemSplitPayPlateBinding((ConstraintLayout) rootView, rvInfoAdvantages,
          tvAdvantagesTitle, rvInfoConditions, tvСonditionsTitle, rvInfoHowToBuy, tvHowToBuyTitle,
          binding_incPlateWidget, rvInfoRequirements, tvRequirementsTitle, tvServiceAvailableInfo,
          space);
    }
    // Reached only through a break, with id still holding the first ID whose lookup returned null.
    // Later missing children go unreported until this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
