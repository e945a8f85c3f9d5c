/*
 * Assigns four fields of a SplashActivity from the same four provider types the login injector
 * uses, but into different field names, so a change to one class does not carry over to the other.
 * injectMembers resolves the providers in declaration order and routes each result through a
 * static setter that writes the field directly, with no null check.
 */
package pt.edp.redy.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses;
import pt.edp.redy.domain.usecase.miscellaneous.VersionCheckUseCase;
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables;
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<VersionCheckUseCase> sessionProvider;
  private final Provider<UseCaseGetHouses> configProvider;
  private final Provider<UseCaseGetModulesStateVariables> trackerProvider;
  /**
   * Feeds injectUserUseCase, which stores the UseCaseGetUserInfo in houseRepository.
   */
  private final Provider<UseCaseGetUserInfo> userUseCaseProvider;

  public SplashActivityMembersInjector(
      Provider<VersionCheckUseCase> sessionProvider,
      Provider<UseCaseGetHouses> configProvider,
      Provider<UseCaseGetModulesStateVariables> trackerProvider,
      Provider<UseCaseGetUserInfo> userUseCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<VersionCheckUseCase> sessionProvider,
      Provider<UseCaseGetHouses> configProvider,
      Provider<UseCaseGetModulesStateVariables> trackerProvider,
      Provider<UseCaseGetUserInfo> userUseCaseProvider) {
    return new SplashActivityMembersInjector(
        sessionProvider, configProvider, trackerProvider, userUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Makes one get() call per provider per injectMembers call; an exception from a provider
    // propagates and stops the remaining assignments.
    injectSession(instance, sessionProvider.get());
    injectConfig(instance, configProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUserUseCase(instance, userUseCaseProvider.get());
  }

  public static void injectSession(
      SplashActivity instance, VersionCheckUseCase updateChecker) {
    // The VersionCheckUseCase from sessionProvider is stored as updateChecker.
    instance.updateChecker = updateChecker;
  }

  public static void injectConfig(
      SplashActivity instance, UseCaseGetHouses userInfoProvider) {
    // The UseCaseGetHouses from configProvider is stored as userInfoProvider.
    instance.userInfoProvider = userInfoProvider;
  }

  /**
   * UseCaseGetModulesStateVariables goes into configRepository.
   */
  public static void injectTracker(
      SplashActivity instance, UseCaseGetModulesStateVariables configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectUserUseCase(
      SplashActivity instance, UseCaseGetUserInfo houseRepository) {
    // The UseCaseGetUserInfo from userUseCaseProvider is stored as houseRepository.
    instance.houseRepository = houseRepository;
  }
}
