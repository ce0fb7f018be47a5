/*
 * Binds the item_ar_onboarding_instruction layout: an image, a title, the arTryInRoom button, a
 * next button, back buttons in a full and a small form, and, where the layout has them, a button
 * panel and a full title. bind requires six children and throws naming the first missing one. The
 * panel and full title are looked up without a check and may be null, so callers must null-check
 * buttonPanel and titleFull before use. The root is kept as a plain View, so a root of any class
 * is accepted.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.telbevia.app.R;

public final class ItemArOnboardingInstructionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton arTryInRoom;

  /**
   * Null when the inflated layout has no btn_panel view; bind does not fail for it.
   */
  @Nullable
  public final LinearLayout buttonPanel;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatButton backButtonFull;

  @NonNull
  public final AppCompatImageButton backButtonSmall;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView title;

  /**
   * Read from tv_title_full. Like buttonPanel, it is null whenever that view is absent.
   */
  @Nullable
  public final TextView titleFull;

  private ItemArOnboardingInstructionBinding(
      @NonNull View rootView,
      @NonNull MaterialButton arTryInRoom,
      @Nullable LinearLayout buttonPanel,
      @NonNull ShapeableImageView image,
      @NonNull AppCompatButton backButtonFull,
      @NonNull AppCompatImageButton backButtonSmall,
      @NonNull AppCompatButton nextButton,
      @NonNull TextView title,
      @Nullable TextView titleFull
  ) {
    this.rootView = rootView;
    this.arTryInRoom = arTryInRoom;
    this.buttonPanel = buttonPanel;
    this.image = image;
    this.backButtonFull = backButtonFull;
    this.backButtonSmall = backButtonSmall;
    this.nextButton = nextButton;
    this.title = title;
    this.titleFull = titleFull;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArOnboardingInstructionBinding bind(View view) {
    // The optional lookups below pass their ids inline and leave id unchanged, so the failure
    // message only ever names one of the six required ids.
    int id;
    missed:
    {
        id = R.id.arTryInRoom;
        MaterialButton arTryInRoom = ViewBindings.findChildViewById(view, id);
        if (arTryInRoom == null) {
            break missed;
        }

        // Optional: not present in every layout variant
        LinearLayout buttonPanel = ViewBindings.findChildViewById(view, R.id.btn_panel);

        // Lookup order decides which id is reported. With both iv_image and tv_title missing, only
        // iv_image appears in the message.
        id = R.id.iv_image;
        ShapeableImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
            break missed;
        }

        id = R.id.onBoardingBackButtonFull;
        AppCompatButton backButtonFull = ViewBindings.findChildViewById(view, id);
        if (backButtonFull == null) {
            break missed;
        }

        id = R.id.onBoardingBackButtonSmall;
        AppCompatImageButton backButtonSmall = ViewBindings.findChildViewById(view, id);
        if (backButtonSmall == null) {
            break missed;
        }

        id = R.id.onBoardingNextButton;
        AppCompatButton nextButton = ViewBindings.findChildViewById(view, id);
        if (nextButton == null) {
            break missed;
        }

        id = R.id.tv_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            break missed;
        }

        // Optional: not present in every layout variant
        TextView titleFull = ViewBindings.findChildViewById(view, R.id.tv_title_full);

        // view is passed uncast because rootView is typed as View, so the only type checks in bind
        // are the ones on child lookups.
        return new ItemArOnboardingInstructionBinding(
            view,
            arTryInRoom,
            buttonPanel,
            image,
            backButtonFull,
            backButtonSmall,
            nextButton,
            title,
            titleFull
        );
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemArOnboardingInstructionBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent,
      final boolean attachToParent
  ) {
    // Inflated detached so inflate returns this page's own root rather than parent, then attached
    // only if attachToParent is true.
    final View view = inflater.inflate(R.layout.item_ar_onboarding_instruction, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }
}
