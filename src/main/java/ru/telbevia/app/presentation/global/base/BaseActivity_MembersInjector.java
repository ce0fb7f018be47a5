/*
 * Static setters that populate twelve BaseActivity fields: navigation, network, permissions,
 * storage, shared basket and profile models, screens, background work, init data, bonus card
 * policy, response mapping and captcha handling. Each method is a single assignment with no
 * validation, so injection order does not matter and any null passed in is stored.
 */
package ru.telbevia.app.presentation.global.base;

import androidx.work.WorkManager;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.mappers.InitResponseMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager;
import ru.telbevia.app.presentation.uijava.global.PermissionManager;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.domain.models.presentation.BasketGlobalModel;
import ru.telbevia.navigation_api.Screens;

public abstract class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public static void injectRouter(BaseActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectApiService(BaseActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectPermissionManager(BaseActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Takes the concrete SharedPreferenceStorage type, whereas the CartFragment and
   * BaseContainerFragment injectors take the PreferenceStorage interface.
   */
  public static void injectPreferenceStorage(BaseActivity instance,
      SharedPreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  /**
   * The basket object here, like the profile in the next setter, is stored by reference, so any
   * other holder of the same instance sees the same changes.
   */
  public static void injectBasketGlobal(BaseActivity instance, BasketGlobalModel basketGlobal) {
    instance.basketGlobal = basketGlobal;
  }

  public static void injectProfileGlobal(BaseActivity instance, ProfileGlobal profileGlobal) {
    instance.profileGlobal = profileGlobal;
  }

  public static void injectScreens(BaseActivity instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectWorkManager(BaseActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * InitHolder is also injected into CartFragment and BaseContainerFragment. Whether they share
   * one instance depends on how it is bound.
   */
  public static void injectInitHolder(BaseActivity instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  public static void injectBonusCardPolicyChecks(BaseActivity instance,
      BonusCardPolicyChecks bonusCardPolicyChecks) {
    instance.bonusCardPolicyChecks = bonusCardPolicyChecks;
  }

  public static void injectInitResponseMapper(BaseActivity instance,
      InitResponseMapper initResponseMapper) {
    instance.initResponseMapper = initResponseMapper;
  }

  public static void injectCaptchaManager(BaseActivity instance, CaptchaManager captchaManager) {
    instance.captchaManager = captchaManager;
  }
}
