/*
 * Wraps the item_checkout_payment_method layout in an object whose final fields give typed access
 * to its views. inflate builds the layout and passes its root to bind. bind looks up each required
 * child by id in a fixed order and, only when all are found, calls the private constructor with
 * the complete set. Two of the children, halvaDetailsLayout and sberSplitBlock, are included
 * layouts, so their fields hold nested bindings instead of plain views. The root must be a
 * ConstraintLayout, and a built instance only holds references.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.api.view.YPayInfoWidgetView;

import ru.telbevia.app.R;

public final class ItemCheckoutPaymentMethodBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, typed as ConstraintLayout; getRoot hands it
   * back and no other field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountNextStepTextView;

  @NonNull
  public final LinearLayout halvaDetailsBlock;

  /**
   * Holds the binding of an included layout, not its root view, so the views inside that include
   * are reached through this object's own fields.
   */
  @NonNull
  public final HalvaDetailsLayoutBinding halvaDetailsLayout;

  @NonNull
  public final YPayInfoWidgetView infoWidget;

  @NonNull
  public final LinearLayout payTypeCardsContainer;

  @NonNull
  public final AppCompatTextView payTypeDescText;

  @NonNull
  public final AppCompatImageView payTypeImage;

  @NonNull
  public final AppCompatTextView payTypeNameText;

  @NonNull
  public final AppCompatRadioButton payTypeRadio;

  @NonNull
  public final ConstraintLayout paymentAttachmentsContainer;

  @NonNull
  public final RecyclerView paymentAttachmentsRecycler;

  @NonNull
  public final ConstraintLayout paymentTypeContainer;

  @NonNull
  public final RecyclerView recyclerSuggestions;

  /**
   * Like halvaDetailsLayout, this field is a nested binding built from the included view found
   * under sberSplitBlock, not the view itself.
   */
  @NonNull
  public final SberSplitLayoutBinding sberSplitBlock;

  @NonNull
  public final TextView sberSplitDescriptionTextView;

  @NonNull
  public final AppCompatTextView splitDiscountLabel;

  @NonNull
  public final FrameLayout suggestionsContainer;

  @NonNull
  public final LinearLayout titlesContainer;

  @NonNull
  public final LinearLayout yandexSplitContainer;

  /**
   * Private, so every instance comes out of bind; the constructor only stores references and
   * checks nothing, so the non-null promise on each field rests entirely on bind's lookups.
   */
  private ItemCheckoutPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountNextStepTextView, @NonNull LinearLayout halvaDetailsBlock,
      @NonNull HalvaDetailsLayoutBinding halvaDetailsLayout,
      @NonNull YPayInfoWidgetView infoWidget, @NonNull LinearLayout payTypeCardsContainer,
      @NonNull AppCompatTextView payTypeDescText, @NonNull AppCompatImageView payTypeImage,
      @NonNull AppCompatTextView payTypeNameText, @NonNull AppCompatRadioButton payTypeRadio,
      @NonNull ConstraintLayout paymentAttachmentsContainer,
      @NonNull RecyclerView paymentAttachmentsRecycler,
      @NonNull ConstraintLayout paymentTypeContainer, @NonNull RecyclerView recyclerSuggestions,
      @NonNull SberSplitLayoutBinding sberSplitBlock,
      @NonNull TextView sberSplitDescriptionTextView,
      @NonNull AppCompatTextView splitDiscountLabel, @NonNull FrameLayout suggestionsContainer,
      @NonNull LinearLayout titlesContainer, @NonNull LinearLayout yandexSplitContainer) {
    this.rootView = rootView;
    this.discountNextStepTextView = discountNextStepTextView;
    this.halvaDetailsBlock = halvaDetailsBlock;
    this.halvaDetailsLayout = halvaDetailsLayout;
    this.infoWidget = infoWidget;
    this.payTypeCardsContainer = payTypeCardsContainer;
    this.payTypeDescText = payTypeDescText;
    this.payTypeImage = payTypeImage;
    this.payTypeNameText = payTypeNameText;
    this.payTypeRadio = payTypeRadio;
    this.paymentAttachmentsContainer = paymentAttachmentsContainer;
    this.paymentAttachmentsRecycler = paymentAttachmentsRecycler;
    this.paymentTypeContainer = paymentTypeContainer;
    this.recyclerSuggestions = recyclerSuggestions;
    this.sberSplitBlock = sberSplitBlock;
    this.sberSplitDescriptionTextView = sberSplitDescriptionTextView;
    this.splitDiscountLabel = splitDiscountLabel;
    this.suggestionsContainer = suggestionsContainer;
    this.titlesContainer = titlesContainer;
    this.yandexSplitContainer = yandexSplitContainer;
  }

  /**
   * Returns the root that was inflated or passed to bind, which lets callers such as a
   * RecyclerView holder or a parent add it to the hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null and the returned view stays detached.
   */
  @NonNull
  public static ItemCheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_checkout_payment_method, parent, false);
    // Attaching here, after inflation, gives the same end result as inflating with attachToRoot
    // true while keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout. It searches below the root for 19 children,
   * and any absence ends in the NullPointerException at the bottom rather than a null field.
   */
  @NonNull
  public static ItemCheckoutPaymentMethodBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up at that moment, so after a break it still names the
    // view that was not found.
    int id;
    // Any break leaves the block and falls through to the throw; the return at the end of the
    // block is the only other way out. Example: if payTypeImage is absent, the six lookups before
    // it succeed, id equals R.id.payTypeImage at the break, and the message names that entry.
    missingId: {
      id = R.id.discount_next_step_text_view;
      // A view with this id but a different class is not null here; it fails with
      // ClassCastException at this assignment instead of reaching the missing-view message.
      TextView discountNextStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountNextStepTextView == null) {
        break missingId;
      }

      id = R.id.halvaDetailsBlock;
      LinearLayout halvaDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (halvaDetailsBlock == null) {
        break missingId;
      }

      id = R.id.halvaDetailsLayout;
      // Looked up as a plain View because the include is bound by its own class; it only has to
      // exist here, and its inner views are checked next.
      View halvaDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (halvaDetailsLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws for a view
      // missing inside the include propagates out of this method first, ahead of later missing
      // views of this layout.
      HalvaDetailsLayoutBinding binding_halvaDetailsLayout = HalvaDetailsLayoutBinding.bind(halvaDetailsLayout);

      id = R.id.infoWidget;
      YPayInfoWidgetView infoWidget = ViewBindings.findChildViewById(rootView, id);
      if (infoWidget == null) {
        break missingId;
      }

      id = R.id.payTypeCardsContainer;
      LinearLayout payTypeCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (payTypeCardsContainer == null) {
        break missingId;
      }

      id = R.id.payTypeDescText;
      AppCompatTextView payTypeDescText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeDescText == null) {
        break missingId;
      }

      id = R.id.payTypeImage;
      AppCompatImageView payTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImage == null) {
        break missingId;
      }

      id = R.id.payTypeNameText;
      AppCompatTextView payTypeNameText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeNameText == null) {
        break missingId;
      }

      id = R.id.payTypeRadio;
      AppCompatRadioButton payTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRadio == null) {
        break missingId;
      }

      id = R.id.paymentAttachmentsContainer;
      ConstraintLayout paymentAttachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentAttachmentsContainer == null) {
        break missingId;
      }

      id = R.id.paymentAttachmentsRecycler;
      RecyclerView paymentAttachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentAttachmentsRecycler == null) {
        break missingId;
      }

      // Several ids are in snake_case (payment_type_container, titles_container,
      // yandex_split_container, discount_next_step_text_view) while their fields are camelCase, so
      // search by the id, not the field name, when editing the layout.
      id = R.id.payment_type_container;
      ConstraintLayout paymentTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeContainer == null) {
        break missingId;
      }

      id = R.id.recyclerSuggestions;
      RecyclerView recyclerSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuggestions == null) {
        break missingId;
      }

      id = R.id.sberSplitBlock;
      View sberSplitBlock = ViewBindings.findChildViewById(rootView, id);
      if (sberSplitBlock == null) {
        break missingId;
      }
      // As with halvaDetailsLayout, a failure inside this nested bind propagates unchanged and
      // stops the remaining lookups.
      SberSplitLayoutBinding binding_sberSplitBlock = SberSplitLayoutBinding.bind(sberSplitBlock);

      id = R.id.sberSplitDescriptionTextView;
      TextView sberSplitDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sberSplitDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.splitDiscountLabel;
      AppCompatTextView splitDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (splitDiscountLabel == null) {
        break missingId;
      }

      id = R.id.suggestionsContainer;
      FrameLayout suggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsContainer == null) {
        break missingId;
      }

      id = R.id.titles_container;
      LinearLayout titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }

      id = R.id.yandex_split_container;
      LinearLayout yandexSplitContainer = ViewBindings.findChildViewById(rootView, id);
      if (yandexSplitContainer == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even when all children exist.
      return new ItemCheckoutPaymentMethodBinding((ConstraintLayout) rootView, discountNextStepTextView,
          halvaDetailsBlock, binding_halvaDetailsLayout, infoWidget, payTypeCardsContainer,
          payTypeDescText, payTypeImage, payTypeNameText, payTypeRadio, paymentAttachmentsContainer,
          paymentAttachmentsRecycler, paymentTypeContainer, recyclerSuggestions,
          binding_sberSplitBlock, sberSplitDescriptionTextView, splitDiscountLabel,
          suggestionsContainer, titlesContainer, yandexSplitContainer);
    }
    // getResourceName returns package:type/entry, so the message reads like "Missing required view
    // with ID: ru.telbevia.app:id/infoWidget". Throwing instead of returning null means callers never
    // get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
