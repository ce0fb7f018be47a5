/*
 * Binds the bottom_dialog_yandex_bonuses_info layout, a ConstraintLayout root with an OK button, a
 * banner image, a handle image and title and description text views. inflate creates the tree and
 * passes its root to bind. bind looks the five children up by id in declaration order and calls
 * the private constructor only when every lookup succeeded.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogYandexBonusesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * Shares its type with imgHandle; the two are told apart only by their ids, imgBanner and
   * imgHandle.
   */
  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgHandle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomDialogYandexBonusesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView imgHandle, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgBanner = imgBanner;
    this.imgHandle = imgHandle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used for LayoutParams during inflation and gets the root only by addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static BottomDialogYandexBonusesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_yandex_bonuses_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogYandexBonusesInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // Lookups run in the order btnOk, imgBanner, imgHandle, tvDescription, tvTitle. If, say,
    // imgBanner and tvTitle are both absent, only imgBanner is reported, because the block is left
    // at the first null.
    missingId: {
      id = R.id.btnOk;
      // The typed assignment throws ClassCastException if the view with this id is not an
      // AppCompatButton.
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgHandle;
      AppCompatImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BottomDialogYandexBonusesInfoBinding((ConstraintLayout) rootView, btnOk, imgBanner,
          imgHandle, tvDescription, tvTitle);
    }
    // The full resource name of the failed id, for example one ending in id/imgBanner, is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
