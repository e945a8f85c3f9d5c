/*
 * Populates six fields of a LoginActivity, each from its own provider, in the fixed order that
 * injectMembers calls them. Each static inject method is a bare field assignment with no null
 * check, so passing null simply clears that field. Provider, method and field names do not follow
 * the injected types, so the wiring has to be read from the parameter types: for example
 * configProvider yields a UseCaseGetHouses, which injectConfig stores in signInUseCase.
 */
package pt.edp.redy.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials;
import pt.edp.redy.domain.usecase.miscellaneous.VersionCheckUseCase;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseAcceptPrivacyPolicy;
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Feeds injectSession, which stores the VersionCheckUseCase in updateChecker.
   */
  private final Provider<VersionCheckUseCase> sessionProvider;
  /**
   * Feeds injectConfig, which stores the UseCaseGetHouses in signInUseCase.
   */
  private final Provider<UseCaseGetHouses> configProvider;
  private final Provider<UseCaseGetModulesStateVariables> trackerProvider;
  private final Provider<UseCaseGetUserInfo> userUseCaseProvider;
  /**
   * Feeds injectAuth, which stores the UseCaseGetReportAuthCredentials in deviceRepository.
   */
  private final Provider<UseCaseGetReportAuthCredentials> authProvider;
  private final Provider<UseCaseAcceptPrivacyPolicy> loginUseCaseProvider;

  public LoginActivityMembersInjector(
      Provider<VersionCheckUseCase> sessionProvider,
      Provider<UseCaseGetHouses> configProvider,
      Provider<UseCaseGetModulesStateVariables> trackerProvider,
      Provider<UseCaseGetUserInfo> userUseCaseProvider,
      Provider<UseCaseGetReportAuthCredentials> authProvider,
      Provider<UseCaseAcceptPrivacyPolicy> loginUseCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.authProvider = authProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<VersionCheckUseCase> sessionProvider,
      Provider<UseCaseGetHouses> configProvider,
      Provider<UseCaseGetModulesStateVariables> trackerProvider,
      Provider<UseCaseGetUserInfo> userUseCaseProvider,
      Provider<UseCaseGetReportAuthCredentials> authProvider,
      Provider<UseCaseAcceptPrivacyPolicy> loginUseCaseProvider) {
    return new LoginActivityMembersInjector(
        sessionProvider,
        configProvider,
        trackerProvider,
        userUseCaseProvider,
        authProvider,
        loginUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get() is called afresh on every injectMembers call, so whether two activities end up sharing
    // one instance depends on how each provider is scoped, not on this class.
    injectSession(instance, sessionProvider.get());
    injectConfig(instance, configProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectAuth(instance, authProvider.get());
    // Runs last; if any earlier get() throws, this field and any others not yet reached keep their
    // previous values.
    injectLoginUseCase(instance, loginUseCaseProvider.get());
  }

  public static void injectSession(
      LoginActivity instance, VersionCheckUseCase updateChecker) {
    instance.updateChecker = updateChecker;
  }

  public static void injectConfig(
      LoginActivity instance, UseCaseGetHouses signInUseCase) {
    instance.signInUseCase = signInUseCase;
  }

  /**
   * UseCaseGetModulesStateVariables goes into sessionUseCase.
   */
  public static void injectTracker(
      LoginActivity instance, UseCaseGetModulesStateVariables sessionUseCase) {
    instance.sessionUseCase = sessionUseCase;
  }

  public static void injectUserUseCase(
      LoginActivity instance, UseCaseGetUserInfo userRepository) {
    // The UseCaseGetUserInfo from userUseCaseProvider is stored as userRepository.
    instance.userRepository = userRepository;
  }

  public static void injectAuth(
      LoginActivity instance, UseCaseGetReportAuthCredentials deviceRepository) {
    // The UseCaseGetReportAuthCredentials from authProvider is stored as deviceRepository.
    instance.deviceRepository = deviceRepository;
  }

  /**
   * UseCaseAcceptPrivacyPolicy goes into profileRepository.
   */
  public static void injectLoginUseCase(
      LoginActivity instance, UseCaseAcceptPrivacyPolicy profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
