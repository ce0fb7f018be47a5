/*
 * Binds the fragment_delivery_destination layout to typed fields, including two nested bindings:
 * one for a loading-progress view and one for a warning view. Callers either inflate the layout,
 * optionally without a parent, or bind an existing tree. Both paths end in bind, which resolves
 * sixteen children by id in a fixed order and throws on the first one it cannot find. A built
 * instance holds only final references, with getRoot exposing the ConstraintLayout root.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentDeliveryDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chooseDeliveryDateTitle;

  @NonNull
  public final AppCompatTextView chooseServiceDateTitle;

  @NonNull
  public final ConstraintLayout deliveryDate;

  @NonNull
  public final ConstraintLayout deliveryDateContainer;

  /**
   * Bound from R.id.editBtn and typed as an ImageView, not a Button.
   */
  @NonNull
  public final ImageView editButton;

  /**
   * Bound from R.id.icon.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView infoView;

  /**
   * Nested binding built from the view at R.id.progressDeliveryDestination, not from an id named
   * after the field.
   */
  @NonNull
  public final LoadingProgressBinding loadingProgress;

  @NonNull
  public final AppCompatButton saveChangesButton;

  /**
   * Bound from R.id.services. This is the container, while the list inside it is servicesRecycler.
   */
  @NonNull
  public final ConstraintLayout servicesContainer;

  @NonNull
  public final RecyclerView servicesRecycler;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final CardView updatedContainer;

  /**
   * Nested binding that bind builds through WarningLayoutBinding.bind from the view at
   * R.id.warningLayout.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  private FragmentDeliveryDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chooseDeliveryDateTitle,
      @NonNull AppCompatTextView chooseServiceDateTitle,
      @NonNull ConstraintLayout deliveryDate, @NonNull ConstraintLayout deliveryDateContainer,
      @NonNull ImageView editButton, @NonNull ImageView iconView,
      @NonNull ImageView infoView, @NonNull LoadingProgressBinding loadingProgress,
      @NonNull AppCompatButton saveChangesButton, @NonNull ConstraintLayout servicesContainer,
      @NonNull RecyclerView servicesRecycler, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull ToolbarViewBase toolbar,
      @NonNull CardView updatedContainer, @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.chooseDeliveryDateTitle = chooseDeliveryDateTitle;
    this.chooseServiceDateTitle = chooseServiceDateTitle;
    this.deliveryDate = deliveryDate;
    this.deliveryDateContainer = deliveryDateContainer;
    this.editButton = editButton;
    this.iconView = iconView;
    this.infoView = infoView;
    this.loadingProgress = loadingProgress;
    this.saveChangesButton = saveChangesButton;
    this.servicesContainer = servicesContainer;
    this.servicesRecycler = servicesRecycler;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.updatedContainer = updatedContainer;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params derived from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches here; attaching is done
    // by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryDestinationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For a layout lacking R.id.infoView, the six lookups before it succeed and id stays at
    // R.id.infoView. None of the nine later lookups run, so neither nested binding is built.
    missingId: {
      id = R.id.chooseDeliveryDateTitle;
      AppCompatTextView chooseDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.chooseServiceDateTitle;
      AppCompatTextView chooseServiceDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseServiceDateTitle == null) {
        break missingId;
      }

      id = R.id.deliveryDate;
      ConstraintLayout deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.deliveryDateContainer;
      ConstraintLayout deliveryDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateContainer == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.infoView;
      ImageView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // Found as a plain View and null-checked before LoadingProgressBinding.bind, so its absence
      // is reported under this outer id rather than from inside the nested bind.
      id = R.id.progressDeliveryDestination;
      View progressDeliveryDestination = ViewBindings.findChildViewById(rootView, id);
      if (progressDeliveryDestination == null) {
        break missingId;
      }
      LoadingProgressBinding loadingProgress =
          LoadingProgressBinding.bind(progressDeliveryDestination);

      id = R.id.saveChangesButton;
      AppCompatButton saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.services;
      ConstraintLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      id = R.id.servicesRecycler;
      RecyclerView servicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecycler == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updatedContainer;
      CardView updatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (updatedContainer == null) {
        break missingId;
      }

      // Same pattern as the progress view: the outer id is checked here, then the found view goes
      // to WarningLayoutBinding.bind. Its result is stored as binding_warningLayout because the
      // local name warningLayout already holds the View.
      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // Arguments follow the constructor's order. deliveryDate, deliveryDateContainer and
      // servicesContainer share the ConstraintLayout type, and four fields are AppCompatTextView,
      // so a swap among them compiles silently. The cast also requires the layout root to be a
      // ConstraintLayout.
      return new FragmentDeliveryDestinationBinding((ConstraintLayout) rootView,
          chooseDeliveryDateTitle, chooseServiceDateTitle, deliveryDate, deliveryDateContainer,
          editButton, iconView, infoView, loadingProgress, saveChangesButton, servicesContainer,
          servicesRecycler, subtitle, title, toolbar, updatedContainer, binding_warningLayout);
    }
    // id is the first failed lookup, such as R.id.infoView in the case above, converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
