/*
 * Binds the fragment_help layout. inflate builds the hierarchy and passes its root to bind, which
 * looks up eight buttons and the toolbar by id in a fixed order and returns a binding that holds
 * them in final fields. None of these children is wrapped in a nested binding, so every field is a
 * plain view. If a lookup fails, bind stops there with a NullPointerException naming that id, and
 * the later ids are never checked.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aboutAppButton;

  @NonNull
  public final Button aboutCompanyButton;

  @NonNull
  public final Button buyInCreditButton;

  @NonNull
  public final Button findShopsButton;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final Button designButton;

  @NonNull
  public final Button paybackButton;

  @NonNull
  public final Button servicesButton;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull Button aboutAppButton,
      @NonNull Button aboutCompanyButton, @NonNull Button buyInCreditButton,
      @NonNull Button findShopsButton, @NonNull Button helpButton, @NonNull Button designButton,
      @NonNull Button paybackButton, @NonNull Button servicesButton,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.aboutAppButton = aboutAppButton;
    this.aboutCompanyButton = aboutCompanyButton;
    this.buyInCreditButton = buyInCreditButton;
    this.findShopsButton = findShopsButton;
    this.helpButton = helpButton;
    this.designButton = designButton;
    this.paybackButton = paybackButton;
    this.servicesButton = servicesButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent, so bind receives the
    // layout's own root; parent is dereferenced when attachToParent is true, so it must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.about_app;
      // findChildViewById is generic, so the Button type is checked only by the implicit cast on
      // this assignment; a view of another type under this id throws ClassCastException rather
      // than yielding null.
      Button aboutAppButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppButton == null) {
        break missingId;
      }

      id = R.id.about_company;
      Button aboutCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyButton == null) {
        break missingId;
      }

      id = R.id.buy_in_credit;
      Button buyInCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (buyInCreditButton == null) {
        break missingId;
      }

      id = R.id.find_shops;
      Button findShopsButton = ViewBindings.findChildViewById(rootView, id);
      if (findShopsButton == null) {
        break missingId;
      }

      id = R.id.help;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The field name and the id differ here, and the missing-view message shows the id's
      // resource name, not the field name.
      id = R.id.hoff_design;
      Button designButton = ViewBindings.findChildViewById(rootView, id);
      if (designButton == null) {
        break missingId;
      }

      id = R.id.payback;
      Button paybackButton = ViewBindings.findChildViewById(rootView, id);
      if (paybackButton == null) {
        break missingId;
      }

      id = R.id.services;
      Button servicesButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, but only after all nine
      // lookups have succeeded.
      return new FragmentHelpBinding((LinearLayout) rootView, aboutAppButton, aboutCompanyButton,
          buyInCreditButton, findShopsButton, helpButton, designButton, paybackButton,
          servicesButton, toolbar);
    }
    // The labeled block is left early only by break; getResourceName turns the last id tried into
    // its full resource name, so a layout lacking payback reports payback after six successful
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
