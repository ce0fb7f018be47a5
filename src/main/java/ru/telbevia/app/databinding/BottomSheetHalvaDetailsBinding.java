/*
 * Binds the bottom_sheet_halva_details layout, whose root is a LinearLayout, to a continue button,
 * a RecyclerView and five TextViews. inflate builds the tree and forwards it to bind. bind either
 * returns a binding with every field set or throws, naming the first id it cannot find. No field
 * can change after construction, so one binding stays tied to one inflated tree.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSheetHalvaDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Only found by id here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView halvaPaymentBottomRecycler;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final TextView tvAlert;

  private BottomSheetHalvaDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueBtn, @NonNull TextView descriptionTextView,
      @NonNull RecyclerView halvaPaymentBottomRecycler, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull TextView totalPriceTextView,
      @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.descriptionTextView = descriptionTextView;
    this.halvaPaymentBottomRecycler = halvaPaymentBottomRecycler;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.totalPriceTextView = totalPriceTextView;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHalvaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no container-specific params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHalvaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value; passing attachToParent through
    // would return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.bottom_sheet_halva_details, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHalvaDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the constructor;
    // the block ends in a return, so code after it runs only through a break.
    missingId: {
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.halvaPaymentBottomRecycler;
      RecyclerView halvaPaymentBottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (halvaPaymentBottomRecycler == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, even when all seven
      // child views exist.
      return new BottomSheetHalvaDetailsBinding((LinearLayout) rootView, continueBtn,
          descriptionTextView, halvaPaymentBottomRecycler, subtitleTextView, titleTextView,
          totalPriceTextView, tvAlert);
    }
    // Example: with only tvAlert absent, six lookups succeed, id ends as R.id.tvAlert and the
    // message ends with :id/tvAlert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
