/*
 * Holds ten child views of a ConstraintLayout root: text views, two LinearLayouts, a nested
 * ConstraintLayout, a button and an image. bind is the only way to create instances, so callers
 * must supply a view tree already inflated elsewhere. bind looks up all ten children in a fixed
 * order and throws on the first absent id, so a returned binding never holds a null view. All
 * fields are final and set once in the private constructor.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBonusNextEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accrualBonusLabel;

  @NonNull
  public final AppCompatTextView accrualBonusValue;

  @NonNull
  public final LinearLayout accrualContainer;

  @NonNull
  public final AppCompatTextView expirationBonusLabel;

  @NonNull
  public final AppCompatTextView expirationBonusValue;

  @NonNull
  public final LinearLayout expirationContainer;

  @NonNull
  public final AppCompatButton hoffBonusInfoButton;

  @NonNull
  public final AppCompatImageView infoButton;

  /**
   * A ConstraintLayout distinct from the root; both are held, so getRoot and this field refer to
   * different views.
   */
  @NonNull
  public final ConstraintLayout nextEventsContainer;

  @NonNull
  public final AppCompatTextView nextEventsLabel;

  private ItemBonusNextEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accrualBonusLabel, @NonNull AppCompatTextView accrualBonusValue,
      @NonNull LinearLayout accrualContainer, @NonNull AppCompatTextView expirationBonusLabel,
      @NonNull AppCompatTextView expirationBonusValue,
      @NonNull LinearLayout expirationContainer, @NonNull AppCompatButton hoffBonusInfoButton,
      @NonNull AppCompatImageView infoButton, @NonNull ConstraintLayout nextEventsContainer,
      @NonNull AppCompatTextView nextEventsLabel) {
    this.rootView = rootView;
    this.accrualBonusLabel = accrualBonusLabel;
    this.accrualBonusValue = accrualBonusValue;
    this.accrualContainer = accrualContainer;
    this.expirationBonusLabel = expirationBonusLabel;
    this.expirationBonusValue = expirationBonusValue;
    this.expirationContainer = expirationContainer;
    this.hoffBonusInfoButton = hoffBonusInfoButton;
    this.infoButton = infoButton;
    this.nextEventsContainer = nextEventsContainer;
    this.nextEventsLabel = nextEventsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to obtain an instance. With no inflate method here, the caller is responsible for
   * inflating and attaching rootView.
   */
  @NonNull
  public static ItemBonusNextEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Ten lookups run in constructor-argument order. A layout lacking both infoButton and
    // nextEventsLabel reports infoButton, since the block exits at the first null before later ids
    // are tried.
    missingId: {
      id = R.id.accrualBonusLabel;
      AppCompatTextView accrualBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (accrualBonusLabel == null) {
        break missingId;
      }

      id = R.id.accrualBonusValue;
      AppCompatTextView accrualBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (accrualBonusValue == null) {
        break missingId;
      }

      id = R.id.accrualContainer;
      LinearLayout accrualContainer = ViewBindings.findChildViewById(rootView, id);
      if (accrualContainer == null) {
        break missingId;
      }

      id = R.id.expirationBonusLabel;
      AppCompatTextView expirationBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationBonusLabel == null) {
        break missingId;
      }

      id = R.id.expirationBonusValue;
      AppCompatTextView expirationBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (expirationBonusValue == null) {
        break missingId;
      }

      id = R.id.expirationContainer;
      LinearLayout expirationContainer = ViewBindings.findChildViewById(rootView, id);
      if (expirationContainer == null) {
        break missingId;
      }

      id = R.id.hoffBonusInfoButton;
      AppCompatButton hoffBonusInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (hoffBonusInfoButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.nextEventsContainer;
      ConstraintLayout nextEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextEventsContainer == null) {
        break missingId;
      }

      id = R.id.nextEventsLabel;
      AppCompatTextView nextEventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextEventsLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout; a different root type raises ClassCastException instead of the
      // missing-view error.
      return new ItemBonusNextEventsBinding((ConstraintLayout) rootView, accrualBonusLabel,
          accrualBonusValue, accrualContainer, expirationBonusLabel, expirationBonusValue,
          expirationContainer, hoffBonusInfoButton, infoButton, nextEventsContainer,
          nextEventsLabel);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
