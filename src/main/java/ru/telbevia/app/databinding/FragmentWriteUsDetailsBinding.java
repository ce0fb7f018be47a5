/*
 * Binds fragment_write_us_details under a ConstraintLayout root. The layout has text inputs for
 * the order number and articul, autocomplete inputs for city and shop, their four TextInputLayout
 * wrappers, a continue button, a scroll view and a toolbar. inflate builds the tree and passes it
 * to bind, which resolves eleven children in a fixed order and returns the holder only when every
 * one is present. Each public field is final and set once in the private constructor, so a holder
 * always refers to the views of one inflated tree.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.FixedTextInputEditText;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentWriteUsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final FixedTextInputEditText inputArticul;

  /**
   * Typed as AutoCompleteTextView, so callers can attach a suggestion adapter to it, unlike the
   * two FixedTextInputEditText fields.
   */
  @NonNull
  public final AutoCompleteTextView inputCity;

  /**
   * The TextInputLayout fields are looked up by their own IDs, independently of the edit texts
   * they contain.
   */
  @NonNull
  public final TextInputLayout inputLayoutArticul;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutOrderNumber;

  @NonNull
  public final TextInputLayout inputLayoutShop;

  @NonNull
  public final FixedTextInputEditText inputOrderNumber;

  @NonNull
  public final AutoCompleteTextView inputShop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private FragmentWriteUsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull FixedTextInputEditText inputArticul,
      @NonNull AutoCompleteTextView inputCity, @NonNull TextInputLayout inputLayoutArticul,
      @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutOrderNumber,
      @NonNull TextInputLayout inputLayoutShop, @NonNull FixedTextInputEditText inputOrderNumber,
      @NonNull AutoCompleteTextView inputShop, @NonNull ScrollView scrollView,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.inputArticul = inputArticul;
    this.inputCity = inputCity;
    this.inputLayoutArticul = inputLayoutArticul;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutOrderNumber = inputLayoutOrderNumber;
    this.inputLayoutShop = inputLayoutShop;
    this.inputOrderNumber = inputOrderNumber;
    this.inputShop = inputShop;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteUsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. The parent,
    // when given, only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_write_us_details, parent, false);
    if (attachToParent) {
      // Reaching this with attachToParent true and parent null throws NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteUsDetailsBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup; when a lookup returns null it still holds that view's ID.
    // The exception therefore names the first absent child in the order below. For example, if
    // both inputCity and scroll_view are absent, the message reports inputCity.
    int id;
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.inputArticul;
      FixedTextInputEditText inputArticul = ViewBindings.findChildViewById(rootView, id);
      if (inputArticul == null) {
        break missingId;
      }

      id = R.id.inputCity;
      AutoCompleteTextView inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutArticul;
      TextInputLayout inputLayoutArticul = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutArticul == null) {
        break missingId;
      }

      id = R.id.inputLayoutCity;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutOrderNumber;
      TextInputLayout inputLayoutOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOrderNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutShop;
      TextInputLayout inputLayoutShop = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutShop == null) {
        break missingId;
      }

      id = R.id.inputOrderNumber;
      FixedTextInputEditText inputOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputOrderNumber == null) {
        break missingId;
      }

      id = R.id.inputShop;
      AutoCompleteTextView inputShop = ViewBindings.findChildViewById(rootView, id);
      if (inputShop == null) {
        break missingId;
      }

      // The layout ID scroll_view maps to the camel-case field scrollView.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root type fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentWriteUsDetailsBinding((ConstraintLayout) rootView, continueButton,
          inputArticul, inputCity, inputLayoutArticul, inputLayoutCity, inputLayoutOrderNumber,
          inputLayoutShop, inputOrderNumber, inputShop, scrollView, toolbar);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
