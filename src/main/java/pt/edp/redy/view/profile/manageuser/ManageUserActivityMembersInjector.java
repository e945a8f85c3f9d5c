/*
 * Sets the single add-user use case field of the manage-user activity. injectMembers takes one
 * value from the stored provider and passes it to the static injectDependency, which can also be
 * called directly with a value already in hand.
 */
package pt.edp.redy.view.profile.manageuser;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseAddUserHouse;

public final class ManageUserActivityMembersInjector implements MembersInjector<ManageUserActivity> {
  private final Provider<UseCaseAddUserHouse> dependencyProvider;

  public ManageUserActivityMembersInjector(Provider<UseCaseAddUserHouse> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<ManageUserActivity> create(
      Provider<UseCaseAddUserHouse> dependencyProvider) {
    return new ManageUserActivityMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(ManageUserActivity instance) {
    // The provider is asked once per call, so injecting the activity again replaces the field.
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(ManageUserActivity manageUserActivity, UseCaseAddUserHouse useCaseAddUserHouse) {
    manageUserActivity.useCaseAddUserHouse = useCaseAddUserHouse;
  }
}
