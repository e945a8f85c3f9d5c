package pt.edp.redy.view.profile.manageuser;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usermanagement.AddUserHouseUseCase;

/**
 * Injects the add-user use case into the activity's useCaseAddUserHouse field, which must stay
 * non-private.
 */
public final class ManageUserActivityMembersInjector implements MembersInjector<ManageUserActivity> {
  private final Provider<AddUserHouseUseCase> dependencyProvider;

  public ManageUserActivityMembersInjector(Provider<AddUserHouseUseCase> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<ManageUserActivity> create(
      Provider<AddUserHouseUseCase> dependencyProvider) {
    return new ManageUserActivityMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(ManageUserActivity instance) {
    // Pulls from the provider on each injection, replacing any earlier value.
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(ManageUserActivity manageUserActivity, AddUserHouseUseCase useCaseAddUserHouse) {
    manageUserActivity.useCaseAddUserHouse = useCaseAddUserHouse;
  }
}
