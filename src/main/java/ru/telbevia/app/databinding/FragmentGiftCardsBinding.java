/*
 * Binds the gift card list screen's layout to typed references. inflate builds the tree from
 * R.layout.fragment_gift_cards and passes it to bind, which finds two buttons, a list, a toolbar
 * and two included layouts by id, in a fixed order. The included layouts are wrapped in their own
 * binding classes. If a lookup comes back null, bind stops and throws a NullPointerException
 * naming that id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.views.HoffButton;

public final class FragmentGiftCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HoffButton addCardButton;

  @NonNull
  public final HoffButton continueButton;

  @NonNull
  public final RecyclerView giftCardRecyclerView;

  /**
   * Binding for the included popup layout found under R.id.layout_popup; its own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutCheckoutNotificationPopupBinding layoutPopup;

  /**
   * Binding for the included loading layout found under R.id.progress, the same id name the gift
   * card entry screen uses in its own layout.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentGiftCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HoffButton addCardButton, @NonNull HoffButton continueButton,
      @NonNull RecyclerView giftCardRecyclerView,
      @NonNull LayoutCheckoutNotificationPopupBinding layoutPopup,
      @NonNull LoadingProgressBinding progress, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.continueButton = continueButton;
    this.giftCardRecyclerView = giftCardRecyclerView;
    this.layoutPopup = layoutPopup;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a null parent combined
    // with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.add_card_button;
      HoffButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      HoffButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.giftCardRecyclerView;
      RecyclerView giftCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_popup;
      View layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }
      // The popup's own bind runs before progress and toolbar are looked up, so a failure inside
      // the popup layout is raised ahead of them.
      LayoutCheckoutNotificationPopupBinding binding_layoutPopup = LayoutCheckoutNotificationPopupBinding.bind(layoutPopup);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is only reached once all six lookups have
      // succeeded.
      return new FragmentGiftCardsBinding((ConstraintLayout) rootView, addCardButton,
          continueButton, giftCardRecyclerView, binding_layoutPopup, binding_progress, toolbar);
    }
    // Only a break reaches this line; if the toolbar is missing, id equals R.id.toolbar and the
    // message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
