/*
 * Binds the views of R.layout.fragment_order_gift_card_apply to typed final fields, so callers
 * reach them without their own lookups. inflate builds the view tree and passes its root to bind,
 * and bind may also be called directly on a root inflated elsewhere. bind looks up twenty-seven
 * required ids under the root in a fixed order. It wraps five of the found views in their own
 * binding classes as it goes. It returns an instance only when all ids are present, and otherwise
 * throws a NullPointerException naming the first absent one.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentOrderGiftCardApplyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. outerLayout is a separate ConstraintLayout
   * found by searching below this root, so the two fields refer to different objects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addGiftCardButton;

  @NonNull
  public final FrameLayout addGiftCardLayout;

  /**
   * A sub-binding built by LayoutGiftCardContactsBinding.bind from the view with id contacts. It
   * is distinct from contactsLayout, which is a plain LinearLayoutCompat found by its own id.
   */
  @NonNull
  public final LayoutGiftCardContactsBinding contacts;

  @NonNull
  public final LinearLayoutCompat contactsLayout;

  @NonNull
  public final TextView contactsTitle;

  @NonNull
  public final LinearLayoutCompat costLayout;

  @NonNull
  public final LinearLayoutCompat giftCardLayout;

  @NonNull
  public final RecyclerView giftCardRecyclerView;

  @NonNull
  public final TextView giftCardTitle;

  /**
   * inBasketContainer and inBasketContainerFree are bound with two different binding classes, so
   * their inner views must be reached through InBasketContainerBinding and
   * InBasketFreeContainerBinding respectively.
   */
  @NonNull
  public final InBasketContainerBinding inBasketContainer;

  @NonNull
  public final InBasketFreeContainerBinding inBasketContainerFree;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final FrameLayout paymentFrameLayout;

  @NonNull
  public final LinearLayoutCompat paymentLayout;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final AppCompatTextView paymentType;

  /**
   * A LoadingProgressBinding built from the view with id progress.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final LinearLayoutCompat receivingLayout;

  @NonNull
  public final TextView receivingTitle;

  @NonNull
  public final RecyclerView recyclerTotalPrice;

  /**
   * Bound with LayoutGiftCardReceivingBinding, not a class named after this id, so its inner views
   * are reached through that type.
   */
  @NonNull
  public final LayoutGiftCardReceivingBinding restoreBasketContainer;

  @NonNull
  public final TextView textLinks;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final ConstraintLayout totalCostLayout;

  @NonNull
  public final TextView totalCostPrice;

  @NonNull
  public final TextView totalCostText;

  private FragmentOrderGiftCardApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addGiftCardButton, @NonNull FrameLayout addGiftCardLayout,
      @NonNull LayoutGiftCardContactsBinding contacts,
      @NonNull LinearLayoutCompat contactsLayout, @NonNull TextView contactsTitle,
      @NonNull LinearLayoutCompat costLayout, @NonNull LinearLayoutCompat giftCardLayout,
      @NonNull RecyclerView giftCardRecyclerView, @NonNull TextView giftCardTitle,
      @NonNull InBasketContainerBinding inBasketContainer,
      @NonNull InBasketFreeContainerBinding inBasketContainerFree,
      @NonNull NestedScrollView nestedScrollContainer, @NonNull ConstraintLayout outerLayout,
      @NonNull FrameLayout paymentFrameLayout, @NonNull LinearLayoutCompat paymentLayout,
      @NonNull TextView paymentTitle, @NonNull AppCompatTextView paymentType,
      @NonNull LoadingProgressBinding progress, @NonNull LinearLayoutCompat receivingLayout,
      @NonNull TextView receivingTitle, @NonNull RecyclerView recyclerTotalPrice,
      @NonNull LayoutGiftCardReceivingBinding restoreBasketContainer,
      @NonNull TextView textLinks, @NonNull ToolbarViewBase toolbar,
      @NonNull ConstraintLayout totalCostLayout, @NonNull TextView totalCostPrice,
      @NonNull TextView totalCostText) {
    this.rootView = rootView;
    this.addGiftCardButton = addGiftCardButton;
    this.addGiftCardLayout = addGiftCardLayout;
    this.contacts = contacts;
    this.contactsLayout = contactsLayout;
    this.contactsTitle = contactsTitle;
    this.costLayout = costLayout;
    this.giftCardLayout = giftCardLayout;
    this.giftCardRecyclerView = giftCardRecyclerView;
    this.giftCardTitle = giftCardTitle;
    this.inBasketContainer = inBasketContainer;
    this.inBasketContainerFree = inBasketContainerFree;
    this.nestedScrollContainer = nestedScrollContainer;
    this.outerLayout = outerLayout;
    this.paymentFrameLayout = paymentFrameLayout;
    this.paymentLayout = paymentLayout;
    this.paymentTitle = paymentTitle;
    this.paymentType = paymentType;
    this.progress = progress;
    this.receivingLayout = receivingLayout;
    this.receivingTitle = receivingTitle;
    this.recyclerTotalPrice = recyclerTotalPrice;
    this.restoreBasketContainer = restoreBasketContainer;
    this.textLinks = textLinks;
    this.toolbar = toolbar;
    this.totalCostLayout = totalCostLayout;
    this.totalCostPrice = totalCostPrice;
    this.totalCostText = totalCostText;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false in every case, so parent is used only to build the root's
   * layout params and the returned view is the layout root rather than parent; attaching is then
   * done separately by addView.
   */
  @NonNull
  public static FragmentOrderGiftCardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_gift_card_apply, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains these ids below it. The root itself must be a ConstraintLayout,
   * since the cast happens only in the final constructor call, after every lookup has already run.
   */
  @NonNull
  public static FragmentOrderGiftCardApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any null check breaks to the code after it, so a single throw covers all
    // lookups, and the success path returns inside the block before reaching it.
    missingId: {
      id = R.id.addGiftCardButton;
      AppCompatButton addGiftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardButton == null) {
        break missingId;
      }

      id = R.id.addGiftCardLayout;
      FrameLayout addGiftCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardLayout == null) {
        break missingId;
      }

      id = R.id.contacts;
      View contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }
      // The sub-binding is created right after its view is found and before contactsLayout is
      // looked up, so lookups and sub-bindings run strictly in source order.
      LayoutGiftCardContactsBinding binding_contacts = LayoutGiftCardContactsBinding.bind(contacts);

      id = R.id.contactsLayout;
      LinearLayoutCompat contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.contactsTitle;
      TextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.costLayout;
      LinearLayoutCompat costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.giftCardLayout;
      LinearLayoutCompat giftCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardLayout == null) {
        break missingId;
      }

      id = R.id.giftCardRecyclerView;
      RecyclerView giftCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.giftCardTitle;
      TextView giftCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTitle == null) {
        break missingId;
      }

      id = R.id.inBasketContainer;
      View inBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (inBasketContainer == null) {
        break missingId;
      }
      InBasketContainerBinding binding_inBasketContainer = InBasketContainerBinding.bind(inBasketContainer);

      id = R.id.inBasketContainerFree;
      View inBasketContainerFree = ViewBindings.findChildViewById(rootView, id);
      if (inBasketContainerFree == null) {
        break missingId;
      }
      InBasketFreeContainerBinding binding_inBasketContainerFree = InBasketFreeContainerBinding.bind(inBasketContainerFree);

      id = R.id.nestedScrollContainer;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.outerLayout;
      // The search covers only views below rootView, so this finds an inner ConstraintLayout with
      // id outerLayout and never the root itself.
      ConstraintLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.paymentFrameLayout;
      FrameLayout paymentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFrameLayout == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayoutCompat paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.paymentType;
      AppCompatTextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.progress;
      // A missing progress view stops the lookup here; views after it, such as receivingLayout and
      // toolbar, are not searched at all.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.receivingLayout;
      LinearLayoutCompat receivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivingLayout == null) {
        break missingId;
      }

      id = R.id.receivingTitle;
      TextView receivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivingTitle == null) {
        break missingId;
      }

      id = R.id.recyclerTotalPrice;
      RecyclerView recyclerTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTotalPrice == null) {
        break missingId;
      }

      id = R.id.restoreBasketContainer;
      View restoreBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (restoreBasketContainer == null) {
        break missingId;
      }
      LayoutGiftCardReceivingBinding binding_restoreBasketContainer = LayoutGiftCardReceivingBinding.bind(restoreBasketContainer);

      id = R.id.textLinks;
      TextView textLinks = ViewBindings.findChildViewById(rootView, id);
      if (textLinks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalCostLayout;
      ConstraintLayout totalCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLayout == null) {
        break missingId;
      }

      id = R.id.totalCostPrice;
      TextView totalCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalCostPrice == null) {
        break missingId;
      }

      id = R.id.totalCostText;
      TextView totalCostText = ViewBindings.findChildViewById(rootView, id);
      if (totalCostText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter list exactly: many parameters share TextView or LinearLayoutCompat, so a swap
      // would compile but bind the wrong view to a field.
      return new FragmentOrderGiftCardApplyBinding((ConstraintLayout) rootView, addGiftCardButton,
          addGiftCardLayout, binding_contacts, contactsLayout, contactsTitle, costLayout,
          giftCardLayout, giftCardRecyclerView, giftCardTitle, binding_inBasketContainer,
          binding_inBasketContainerFree, nestedScrollContainer, outerLayout, paymentFrameLayout,
          paymentLayout, paymentTitle, paymentType, binding_progress, receivingLayout,
          receivingTitle, recyclerTotalPrice, binding_restoreBasketContainer, textLinks, toolbar,
          totalCostLayout, totalCostPrice, totalCostText);
    }
    // id still holds the id whose lookup failed. For example, if the view with id toolbar is
    // missing, the block breaks while id equals R.id.toolbar, and getResourceName gives a
    // package:id/toolbar style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
