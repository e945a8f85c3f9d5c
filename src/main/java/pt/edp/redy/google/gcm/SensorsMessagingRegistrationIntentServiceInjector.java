/*
 * Sets the UseCaseSubscribeToNotifications field of SensorsMessagingRegistrationIntentService.
 * injectMembers takes one value from the provider per call and assigns it through the static
 * helper, which writes the package-private field directly from this same package.
 */
package pt.edp.redy.google.gcm;

import javax.inject.Provider;

import dagger.MembersInjector;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;

public final class SensorsMessagingRegistrationIntentServiceInjector implements MembersInjector<SensorsMessagingRegistrationIntentService> {
  private final Provider<UseCaseSubscribeToNotifications> registrationRepositoryProvider;

  public SensorsMessagingRegistrationIntentServiceInjector(
      Provider<UseCaseSubscribeToNotifications> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  public static MembersInjector<SensorsMessagingRegistrationIntentService> create(
      Provider<UseCaseSubscribeToNotifications> registrationRepositoryProvider) {
    // Equivalent to the constructor, returned as the MembersInjector interface.
    return new SensorsMessagingRegistrationIntentServiceInjector(registrationRepositoryProvider);
  }

  @Override
  public void injectMembers(SensorsMessagingRegistrationIntentService instance) {
    // A fresh get() per injection; the provider's scope decides whether instances are shared.
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
  }

  public static void injectRegistrationRepository(
      SensorsMessagingRegistrationIntentService instance,
      UseCaseSubscribeToNotifications registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }
}
