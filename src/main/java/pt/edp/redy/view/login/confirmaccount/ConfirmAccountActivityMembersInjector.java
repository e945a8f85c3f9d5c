/*
 * Fills six use-case fields of a ConfirmAccountActivity, one field per provider. The constructor
 * and create take the providers in the same order. injectMembers asks each provider once per call,
 * in that order, and passes each result to a static setter that assigns the activity field
 * directly. Each field name is paired with a different use-case type, for example accountManager
 * holds a VersionCheckUseCase, so match providers to fields by type when editing.
 */
package pt.edp.redy.view.login.confirmaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;
import pt.edp.redy.domain.usecase.miscellaneous.VersionCheckUseCase;
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseConfirmationAccount;

public final class ConfirmAccountActivityMembersInjector implements MembersInjector<ConfirmAccountActivity> {
  /**
   * Supplies the VersionCheckUseCase that is written to the activity's accountManager field.
   */
  private final Provider<VersionCheckUseCase> accountManagerProvider;

  /**
   * Supplies the UseCaseGetHouses that is written to the session field.
   */
  private final Provider<UseCaseGetHouses> sessionProvider;

  /**
   * Supplies a UseCaseGetModulesStateVariables.
   */
  private final Provider<UseCaseGetModulesStateVariables> navigatorProvider;

  /**
   * Supplies the UseCaseGetUserInfo that is written to the preferences field.
   */
  private final Provider<UseCaseGetUserInfo> preferencesProvider;

  /**
   * Supplies the UseCaseGetReportAuthCredentials that is written to the settings field.
   */
  private final Provider<UseCaseGetReportAuthCredentials> settingsProvider;

  /**
   * Supplies the UseCaseConfirmationAccount that is written to the analytics field.
   */
  private final Provider<UseCaseConfirmationAccount> analyticsProvider;

  /**
   * Arguments follow the field order. All six provider types differ, so swapping two of them fails
   * to compile and the mistake shows up at build time.
   */
  public ConfirmAccountActivityMembersInjector(
      Provider<VersionCheckUseCase> accountManagerProvider, Provider<UseCaseGetHouses> sessionProvider,
      Provider<UseCaseGetModulesStateVariables> navigatorProvider,
      Provider<UseCaseGetUserInfo> preferencesProvider,
      Provider<UseCaseGetReportAuthCredentials> settingsProvider,
      Provider<UseCaseConfirmationAccount> analyticsProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ConfirmAccountActivity> create(
      Provider<VersionCheckUseCase> accountManagerProvider, Provider<UseCaseGetHouses> sessionProvider,
      Provider<UseCaseGetModulesStateVariables> navigatorProvider,
      Provider<UseCaseGetUserInfo> preferencesProvider,
      Provider<UseCaseGetReportAuthCredentials> settingsProvider,
      Provider<UseCaseConfirmationAccount> analyticsProvider) {
    return new ConfirmAccountActivityMembersInjector(
        accountManagerProvider, sessionProvider, navigatorProvider, preferencesProvider,
        settingsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ConfirmAccountActivity instance) {
    // Each get() call happens here, so a provider that builds a new object on every call gives
    // this activity a fresh instance on each injection.
    injectAccountManager(instance, accountManagerProvider.get());
    injectSession(instance, sessionProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAccountManager(ConfirmAccountActivity instance,
      VersionCheckUseCase accountManager) {
    // This setter is static so component code can set the field without an injector instance, and
    // it makes no null check.
    instance.accountManager = accountManager;
  }

  public static void injectSession(ConfirmAccountActivity instance, UseCaseGetHouses session) {
    instance.session = session;
  }

  public static void injectNavigator(ConfirmAccountActivity instance,
      UseCaseGetModulesStateVariables navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferences(ConfirmAccountActivity instance,
      UseCaseGetUserInfo preferences) {
    instance.preferences = preferences;
  }

  public static void injectSettings(ConfirmAccountActivity instance,
      UseCaseGetReportAuthCredentials settings) {
    instance.settings = settings;
  }

  public static void injectAnalytics(ConfirmAccountActivity instance,
      UseCaseConfirmationAccount analytics) {
    instance.analytics = analytics;
  }
}
