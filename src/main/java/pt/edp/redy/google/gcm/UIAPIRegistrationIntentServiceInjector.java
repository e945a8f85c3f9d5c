/*
 * Sets the UseCaseSubscribeToNotifications field of UIAPIRegistrationIntentService, taking one
 * provider value per injectMembers call through a static helper that writes the package-private
 * field directly.
 */
package pt.edp.redy.google.gcm;

import javax.inject.Provider;

import dagger.MembersInjector;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;

public final class UIAPIRegistrationIntentServiceInjector implements MembersInjector<UIAPIRegistrationIntentService> {
  private final Provider<UseCaseSubscribeToNotifications> registrationRepositoryProvider;

  public UIAPIRegistrationIntentServiceInjector(
      Provider<UseCaseSubscribeToNotifications> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  public static MembersInjector<UIAPIRegistrationIntentService> create(
      Provider<UseCaseSubscribeToNotifications> registrationRepositoryProvider) {
    // Static factory equivalent to the constructor.
    return new UIAPIRegistrationIntentServiceInjector(registrationRepositoryProvider);
  }

  @Override
  public void injectMembers(UIAPIRegistrationIntentService instance) {
    // A fresh get() per injection; sharing depends on the provider's scope.
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
  }

  public static void injectRegistrationRepository(
      UIAPIRegistrationIntentService instance,
      UseCaseSubscribeToNotifications registrationRepository) {
    // Same-package access is what lets this assignment reach the field.
    instance.registrationRepository = registrationRepository;
  }
}
