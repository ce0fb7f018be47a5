/*
 * Wraps the bottom_ar_info layout, exposing four required child views and two optional ones as
 * typed fields. bind checks the required views in order and throws on the first one missing,
 * naming its resource. The guideline and tv_info views are fetched without any check, so their
 * fields may be null. The root is kept as a plain View with no cast, so any root type is accepted.
 * Instances come only from bind, either directly or through inflate.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.telbevia.app.R;

public final class BottomArInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton arTryInRoom;

  @NonNull
  public final AppCompatButton btnLearnHowToUseAr;

  /**
   * This field is null when the inflated layout has no R.id.guideline view, so callers must check
   * it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView handleArInfo;

  @NonNull
  public final ImageView imageArInfo;

  @NonNull
  public final AppCompatTextView titleArInfo;

  /**
   * This field is null when the layout has no R.id.tv_info view, and it needs the same null check
   * as guideline.
   */
  @Nullable
  public final TextView tvInfo;

  private BottomArInfoBinding(@NonNull View rootView, @NonNull MaterialButton arTryInRoom,
      @NonNull AppCompatButton btnLearnHowToUseAr, @Nullable Guideline guideline,
      @NonNull AppCompatImageView handleArInfo, @NonNull ImageView imageArInfo,
      @NonNull AppCompatTextView titleArInfo, @Nullable TextView tvInfo) {
    this.rootView = rootView;
    this.arTryInRoom = arTryInRoom;
    this.btnLearnHowToUseAr = btnLearnHowToUseAr;
    this.guideline = guideline;
    this.handleArInfo = handleArInfo;
    this.imageArInfo = imageArInfo;
    this.titleArInfo = titleArInfo;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static BottomArInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id set to the required view that was not found. The
    // optional lookups neither set id nor break.
    missingId: {
      id = R.id.arTryInRoom;
      MaterialButton arTryInRoom = ViewBindings.findChildViewById(rootView, id);
      if (arTryInRoom == null) {
        break missingId;
      }

      id = R.id.btnLearnHowToUseAr;
      AppCompatButton btnLearnHowToUseAr = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnHowToUseAr == null) {
        break missingId;
      }

      // Optional view, may be null
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // After the optional guideline lookup, id is set again before the next required check, so a
      // missing handleArInfo is reported under its own name.
      id = R.id.handleArInfo;
      AppCompatImageView handleArInfo = ViewBindings.findChildViewById(rootView, id);
      if (handleArInfo == null) {
        break missingId;
      }

      id = R.id.imageArInfo;
      ImageView imageArInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageArInfo == null) {
        break missingId;
      }

      id = R.id.titleArInfo;
      AppCompatTextView titleArInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleArInfo == null) {
        break missingId;
      }

      // Optional view, may be null
      TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tv_info);

      // Only the four required views are known to be non-null here; guideline and tvInfo pass
      // through as whatever the lookup returned.
      return new BottomArInfoBinding(rootView, arTryInRoom, btnLearnHowToUseAr, guideline,
          handleArInfo, imageArInfo, titleArInfo, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomArInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_ar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
