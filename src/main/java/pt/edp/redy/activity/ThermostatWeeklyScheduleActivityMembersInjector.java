/*
 * Gives a ThermostatWeeklyScheduleActivity its scheduleManager, a UseCaseGetAllScheduleRule pulled
 * from scheduleProvider each time injectMembers runs.
 */
package pt.edp.redy.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule;

public final class ThermostatWeeklyScheduleActivityMembersInjector implements MembersInjector<ThermostatWeeklyScheduleActivity> {
  private final Provider<UseCaseGetAllScheduleRule> scheduleProvider;

  public ThermostatWeeklyScheduleActivityMembersInjector(Provider<UseCaseGetAllScheduleRule> scheduleProvider) {
    this.scheduleProvider = scheduleProvider;
  }

  public static MembersInjector<ThermostatWeeklyScheduleActivity> create(Provider<UseCaseGetAllScheduleRule> scheduleProvider) {
    return new ThermostatWeeklyScheduleActivityMembersInjector(scheduleProvider);
  }

  @Override
  public void injectMembers(ThermostatWeeklyScheduleActivity instance) {
    injectScheduleRepository(instance, scheduleProvider.get());
  }

  /**
   * Writes the field directly with no check, so it can also set or replace scheduleManager without
   * going through a provider; the field must be visible from this package.
   */
  public static void injectScheduleRepository(ThermostatWeeklyScheduleActivity instance, UseCaseGetAllScheduleRule scheduleManager) {
    instance.scheduleManager = scheduleManager;
  }
}
