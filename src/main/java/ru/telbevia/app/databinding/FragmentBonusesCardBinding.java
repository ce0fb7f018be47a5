/*
 * Binds the bonus card entry screen: a ConstraintLayout root holding a scroll view, a card/phone
 * pair of check boxes, a registration-number input with clear and scanner icons, a next button
 * with a progress bar, a toolbar and two warning views. inflate builds the tree and forwards it to
 * bind, which resolves sixteen children by id in the order of the fields and takes contentRoot
 * from the root itself. One child, warning_container, is an included layout stored as a nested
 * WarningLayoutBinding, while warningLayout is a separate FrameLayout found by a different id. Any
 * missing id aborts with a NullPointerException naming it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.app.presentation.utills.MonitoringEditText;

public final class FragmentBonusesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found by id among the root's descendants, so it is not the root itself, unlike contentRoot.
   */
  @NonNull
  public final ConstraintLayout bonusesCardContainer;

  @NonNull
  public final ScrollView bonusesCardScroll;

  /**
   * btnChooseCard and btnChoosePhone are CheckBox widgets, so each keeps its own checked state;
   * nothing in this class links them, and any one-of-two behaviour must be enforced by the caller.
   */
  @NonNull
  public final CheckBox btnChooseCard;

  @NonNull
  public final CheckBox btnChoosePhone;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final LinearLayout chooseBonusPaySegment;

  /**
   * Same object as rootLayout, obtained in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView inputClearImage;

  @NonNull
  public final MonitoringEditText inputRegistrationNumber;

  @NonNull
  public final ImageView inputScannerImage;

  /**
   * Typed as plain View since bind looks it up without a narrower class, so any view type under
   * that id satisfies it.
   */
  @NonNull
  public final View lineNoSelect;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar nextProgress;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Nested binding for the layout included under R.id.warning_container; its own fields reach the
   * views inside.
   */
  @NonNull
  public final WarningLayoutBinding warningContainer;

  /**
   * A FrameLayout found under R.id.warningLayout, separate from the included warning layout above
   * despite the similar name.
   */
  @NonNull
  public final FrameLayout warningLayout;

  private FragmentBonusesCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bonusesCardContainer, @NonNull ScrollView bonusesCardScroll,
      @NonNull CheckBox btnChooseCard, @NonNull CheckBox btnChoosePhone,
      @NonNull ImageView cardImage, @NonNull LinearLayout chooseBonusPaySegment,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView descriptionText,
      @NonNull ImageView inputClearImage,
      @NonNull MonitoringEditText inputRegistrationNumber, @NonNull ImageView inputScannerImage,
      @NonNull View lineNoSelect, @NonNull Button nextButton, @NonNull ProgressBar nextProgress,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutBinding warningContainer,
      @NonNull FrameLayout warningLayout) {
    this.rootLayout = rootLayout;
    this.bonusesCardContainer = bonusesCardContainer;
    this.bonusesCardScroll = bonusesCardScroll;
    this.btnChooseCard = btnChooseCard;
    this.btnChoosePhone = btnChoosePhone;
    this.cardImage = cardImage;
    this.chooseBonusPaySegment = chooseBonusPaySegment;
    this.contentRoot = contentRoot;
    this.descriptionText = descriptionText;
    this.inputClearImage = inputClearImage;
    this.inputRegistrationNumber = inputRegistrationNumber;
    this.inputScannerImage = inputScannerImage;
    this.lineNoSelect = lineNoSelect;
    this.nextButton = nextButton;
    this.nextProgress = nextProgress;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBonusesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; addView below attaches the view when attachToParent is
    // true and then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_bonuses_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bonusesCardContainer;
      ConstraintLayout bonusesCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCardContainer == null) {
        break missingId;
      }

      id = R.id.bonusesCardScroll;
      ScrollView bonusesCardScroll = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCardScroll == null) {
        break missingId;
      }

      id = R.id.btnChooseCard;
      CheckBox btnChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCard == null) {
        break missingId;
      }

      id = R.id.btnChoosePhone;
      CheckBox btnChoosePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePhone == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.chooseBonusPaySegment;
      LinearLayout chooseBonusPaySegment = ViewBindings.findChildViewById(rootView, id);
      if (chooseBonusPaySegment == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so it cannot trigger the missingId exit; if the
      // root is not a ConstraintLayout this throws ClassCastException before the remaining lookups
      // run.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.inputClearImage;
      ImageView inputClearImage = ViewBindings.findChildViewById(rootView, id);
      if (inputClearImage == null) {
        break missingId;
      }

      id = R.id.inputRegistrationNumber;
      MonitoringEditText inputRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.inputScannerImage;
      ImageView inputScannerImage = ViewBindings.findChildViewById(rootView, id);
      if (inputScannerImage == null) {
        break missingId;
      }

      id = R.id.lineNoSelect;
      View lineNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (lineNoSelect == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextProgress;
      ProgressBar nextProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_container;
      // Example: if every view up to toolbar exists but warning_container does not, the break
      // leaves id at R.id.warning_container and the message names it.
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      // The nested bind runs before warningLayout is looked up, so anything it throws escapes
      // directly instead of through the missingId exit.
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      return new FragmentBonusesCardBinding((ConstraintLayout) rootView, bonusesCardContainer,
          bonusesCardScroll, btnChooseCard, btnChoosePhone, cardImage, chooseBonusPaySegment,
          contentRoot, descriptionText, inputClearImage, inputRegistrationNumber,
          inputScannerImage, lineNoSelect, nextButton, nextProgress, toolbar,
          binding_warningContainer, warningLayout);
    }
    // Reached only via break; getResourceName converts the failing numeric id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
