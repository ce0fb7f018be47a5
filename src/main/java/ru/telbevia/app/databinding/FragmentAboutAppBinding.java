/*
 * Binds the about-app screen layout, rooted in a ScrollView, to typed references for its toolbar,
 * icon, app name, description, version, OS, device model and region texts, a divider and two link
 * buttons. inflate produces the view, optionally attaches it, and hands it to bind. bind resolves
 * fifteen child ids strictly in the order listed and gives up at the first absent one, reporting
 * that id's resource name. Only a layout containing all of them yields a binding, so callers can
 * use every field without null checks.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVer;

  @NonNull
  public final TextView appVerText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView deviceModelText;

  /**
   * Typed only as View, so callers get no widget-specific methods, and any view type under
   * dividerItem is accepted.
   */
  @NonNull
  public final View dividerItem;

  /**
   * Filled from the hoff_icon id, not an id named after the field, so renaming either side must
   * keep this lookup in step with the layout.
   */
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView osVer;

  @NonNull
  public final TextView osVerText;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final Button termsOfUse;

  /**
   * Assigned from the view with id toolbar. The lookup is generic, so a view of another class
   * under that id fails with ClassCastException at the assignment rather than with the
   * missing-view message.
   */
  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentAboutAppBinding(@NonNull ScrollView rootView, @NonNull TextView appName,
      @NonNull TextView appVer, @NonNull TextView appVerText, @NonNull TextView description,
      @NonNull TextView deviceModel, @NonNull TextView deviceModelText,
      @NonNull View dividerItem, @NonNull ImageView appIcon, @NonNull TextView osVer,
      @NonNull TextView osVerText, @NonNull Button privacyPolicy, @NonNull TextView region,
      @NonNull TextView regionText, @NonNull Button termsOfUse, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVer = appVer;
    this.appVerText = appVerText;
    this.description = description;
    this.deviceModel = deviceModel;
    this.deviceModelText = deviceModelText;
    this.dividerItem = dividerItem;
    this.appIcon = appIcon;
    this.osVer = osVer;
    this.osVerText = osVerText;
    this.privacyPolicy = privacyPolicy;
    this.region = region;
    this.regionText = regionText;
    this.termsOfUse = termsOfUse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. parent must
    // be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_ver;
      TextView appVer = ViewBindings.findChildViewById(rootView, id);
      if (appVer == null) {
        break missingId;
      }

      id = R.id.app_ver_text;
      TextView appVerText = ViewBindings.findChildViewById(rootView, id);
      if (appVerText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.device_model_text;
      TextView deviceModelText = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelText == null) {
        break missingId;
      }

      id = R.id.dividerItem;
      View dividerItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerItem == null) {
        break missingId;
      }

      id = R.id.hoff_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.os_ver;
      TextView osVer = ViewBindings.findChildViewById(rootView, id);
      if (osVer == null) {
        break missingId;
      }

      id = R.id.os_ver_text;
      TextView osVerText = ViewBindings.findChildViewById(rootView, id);
      if (osVerText == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.region_text;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      Button termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the toolbar and app_name reports app_name, the
      // first in order.
      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter order exactly. Several neighbours
      // share the TextView type, so a swap would compile yet bind the wrong views.
      return new FragmentAboutAppBinding((ScrollView) rootView, appName, appVer, appVerText,
          description, deviceModel, deviceModelText, dividerItem, appIcon, osVer, osVerText,
          privacyPolicy, region, regionText, termsOfUse, toolbar);
    }
    // getResourceName turns the stored int into the entry's full name, which is what the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
