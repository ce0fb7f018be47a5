/*
 * Binds the views of the fragment_order_pay_with_card layout: a LinearLayout root with card entry
 * fields and their title texts, order text views, a pay button, a RecyclerView and a toolbar.
 * inflate builds the tree from the layout and passes its root to bind. bind looks up all sixteen
 * required children by ID in a fixed order and only then calls the private constructor. A binding
 * therefore exists only with every field filled; the first absent view stops the lookups and
 * raises an exception that names it. No nested binding is created, so every field is a direct view
 * reference.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentOrderPayWithCardBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputCvc;

  @NonNull
  public final AppCompatTextView inputCvcTitle;

  @NonNull
  public final EditText inputCardValidity;

  @NonNull
  public final AppCompatTextView inputCardValidityTitle;

  @NonNull
  public final EditText inputClientCardNumber;

  @NonNull
  public final AppCompatTextView inputClientCardNumberTitle;

  @NonNull
  public final EditText inputClientName;

  @NonNull
  public final AppCompatTextView inputClientNameTitle;

  @NonNull
  public final AppCompatTextView orderNumberText;

  @NonNull
  public final Button orderPayButton;

  @NonNull
  public final AppCompatTextView orderPayPrivacyPolicyText;

  @NonNull
  public final AppCompatTextView orderPayTimerText;

  @NonNull
  public final AppCompatTextView orderPayTotalCostText;

  @NonNull
  public final AppCompatTextView orderPayTotalText;

  /**
   * Only the view is held; this class attaches no adapter, so the caller must supply one before
   * rows can show.
   */
  @NonNull
  public final RecyclerView recyclerTotalPrice;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Called only from bind, after every lookup has returned a non-null view, so each field is set
   * exactly once to a real view.
   */
  private FragmentOrderPayWithCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputCvc, @NonNull AppCompatTextView inputCvcTitle,
      @NonNull EditText inputCardValidity, @NonNull AppCompatTextView inputCardValidityTitle,
      @NonNull EditText inputClientCardNumber,
      @NonNull AppCompatTextView inputClientCardNumberTitle, @NonNull EditText inputClientName,
      @NonNull AppCompatTextView inputClientNameTitle, @NonNull AppCompatTextView orderNumberText,
      @NonNull Button orderPayButton, @NonNull AppCompatTextView orderPayPrivacyPolicyText,
      @NonNull AppCompatTextView orderPayTimerText, @NonNull AppCompatTextView orderPayTotalCostText,
      @NonNull AppCompatTextView orderPayTotalText, @NonNull RecyclerView recyclerTotalPrice,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.inputCvc = inputCvc;
    this.inputCvcTitle = inputCvcTitle;
    this.inputCardValidity = inputCardValidity;
    this.inputCardValidityTitle = inputCardValidityTitle;
    this.inputClientCardNumber = inputClientCardNumber;
    this.inputClientCardNumberTitle = inputClientCardNumberTitle;
    this.inputClientName = inputClientName;
    this.inputClientNameTitle = inputClientNameTitle;
    this.orderNumberText = orderNumberText;
    this.orderPayButton = orderPayButton;
    this.orderPayPrivacyPolicyText = orderPayPrivacyPolicyText;
    this.orderPayTimerText = orderPayTimerText;
    this.orderPayTotalCostText = orderPayTotalCostText;
    this.orderPayTotalText = orderPayTotalText;
    this.recyclerTotalPrice = recyclerTotalPrice;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, typed narrowly so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPayWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the inflater returns the layout root, which bind
    // expects, while the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_order_pay_with_card, parent, false);
    // With a true flag the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPayWithCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookup order decides which ID is reported when several views are missing: with both
    // orderPayButton and toolbar absent, the lookups stop at orderPayButton and the message names
    // it, never reaching toolbar.
    missingId: {
      // The layout IDs spell CVC in capitals while the fields use inputCvc, so a text search by
      // one spelling will not find the other.
      id = R.id.inputCVC;
      EditText inputCvc = ViewBindings.findChildViewById(rootView, id);
      if (inputCvc == null) {
        break missingId;
      }

      id = R.id.inputCVCTitle;
      AppCompatTextView inputCvcTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputCvcTitle == null) {
        break missingId;
      }

      id = R.id.inputCardValidity;
      EditText inputCardValidity = ViewBindings.findChildViewById(rootView, id);
      if (inputCardValidity == null) {
        break missingId;
      }

      id = R.id.inputCardValidityTitle;
      AppCompatTextView inputCardValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputCardValidityTitle == null) {
        break missingId;
      }

      id = R.id.inputClientCardNumber;
      EditText inputClientCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputClientCardNumber == null) {
        break missingId;
      }

      id = R.id.inputClientCardNumberTitle;
      AppCompatTextView inputClientCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputClientCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.inputClientName;
      EditText inputClientName = ViewBindings.findChildViewById(rootView, id);
      if (inputClientName == null) {
        break missingId;
      }

      id = R.id.inputClientNameTitle;
      AppCompatTextView inputClientNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputClientNameTitle == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      AppCompatTextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.orderPayButton;
      // Assigning the result to a Button variable means that a view of another type under this ID
      // fails here with ClassCastException rather than later at first use.
      Button orderPayButton = ViewBindings.findChildViewById(rootView, id);
      if (orderPayButton == null) {
        break missingId;
      }

      id = R.id.orderPayPrivacyPolicyText;
      AppCompatTextView orderPayPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.orderPayTimerText;
      AppCompatTextView orderPayTimerText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTimerText == null) {
        break missingId;
      }

      id = R.id.orderPayTotalCostText;
      AppCompatTextView orderPayTotalCostText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTotalCostText == null) {
        break missingId;
      }

      id = R.id.orderPayTotalText;
      AppCompatTextView orderPayTotalText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTotalText == null) {
        break missingId;
      }

      id = R.id.recyclerTotalPrice;
      RecyclerView recyclerTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTotalPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentOrderPayWithCardBinding((LinearLayout) rootView, inputCvc, inputCvcTitle,
          inputCardValidity, inputCardValidityTitle, inputClientCardNumber,
          inputClientCardNumberTitle, inputClientName, inputClientNameTitle, orderNumberText,
          orderPayButton, orderPayPrivacyPolicyText, orderPayTimerText, orderPayTotalCostText,
          orderPayTotalText, recyclerTotalPrice, toolbar);
    }
    // The id variable still holds the ID whose check failed, so the message names exactly one
    // view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
