/*
 * Gives a ContactUsDialogFragment its Analytics and InitHolder through two direct field writes;
 * each call replaces whatever the field held.
 */
package ru.telbevia.app.presentation.ui.profile.profilemenu;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.global.models.InitHolder;

public abstract class ContactUsDialogFragment_MembersInjector implements MembersInjector<ContactUsDialogFragment> {
  public static void injectAnalytics(ContactUsDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores null if null is passed.
   */
  public static void injectInitHolder(ContactUsDialogFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }
}
