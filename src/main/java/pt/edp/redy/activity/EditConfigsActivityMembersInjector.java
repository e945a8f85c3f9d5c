/*
 * Sets three fields of an EditConfigsActivity from three providers kept since construction.
 * injectMembers reads each provider once per call and passes the result to a static setter that
 * does a plain field write, so the setters can also be called directly with values obtained
 * elsewhere.
 */
package pt.edp.redy.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.screen.ScreenRegistry;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;
import pt.edp.redy.domain.usecase.notifications.UseCaseUnsubscribeFromNotifications;

public final class EditConfigsActivityMembersInjector implements MembersInjector<EditConfigsActivity> {
  /**
   * Wiring follows parameter types rather than names: this ScreenRegistry provider feeds
   * injectRepository, which writes pushRecipientsApi.
   */
  private final Provider<ScreenRegistry> repositoryProvider;
  private final Provider<UseCaseSubscribeToNotifications> calendarProvider;
  private final Provider<UseCaseUnsubscribeFromNotifications> scheduleProvider;

  public EditConfigsActivityMembersInjector(
      Provider<ScreenRegistry> repositoryProvider,
      Provider<UseCaseSubscribeToNotifications> calendarProvider,
      Provider<UseCaseUnsubscribeFromNotifications> scheduleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.calendarProvider = calendarProvider;
    this.scheduleProvider = scheduleProvider;
  }

  public static MembersInjector<EditConfigsActivity> create(
      Provider<ScreenRegistry> repositoryProvider,
      Provider<UseCaseSubscribeToNotifications> calendarProvider,
      Provider<UseCaseUnsubscribeFromNotifications> scheduleProvider) {
    return new EditConfigsActivityMembersInjector(
        repositoryProvider, calendarProvider, scheduleProvider);
  }

  @Override
  public void injectMembers(EditConfigsActivity instance) {
    // Each get() runs just before its setter, so if a provider throws, the fields already set keep
    // their new values and the later ones are left untouched.
    injectRepository(instance, repositoryProvider.get());
    injectCalendarUseCase(instance, calendarProvider.get());
    injectScheduleUseCase(instance, scheduleProvider.get());
  }

  public static void injectRepository(
      EditConfigsActivity instance, ScreenRegistry pushRecipientsApi) {
    instance.pushRecipientsApi = pushRecipientsApi;
  }

  public static void injectCalendarUseCase(
      EditConfigsActivity instance, UseCaseSubscribeToNotifications sensorNotificationsUseCase) {
    // The UseCaseSubscribeToNotifications from calendarProvider lands in
    // sensorNotificationsUseCase.
    instance.sensorNotificationsUseCase = sensorNotificationsUseCase;
  }

  public static void injectScheduleUseCase(
      EditConfigsActivity instance, UseCaseUnsubscribeFromNotifications pushNotificationsUseCase) {
    // The UseCaseUnsubscribeFromNotifications from scheduleProvider lands in
    // pushNotificationsUseCase.
    instance.pushNotificationsUseCase = pushNotificationsUseCase;
  }
}
