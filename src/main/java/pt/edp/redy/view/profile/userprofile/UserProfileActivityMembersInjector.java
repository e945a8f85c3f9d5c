/*
 * Fills four use case fields of the user profile activity: update user, update user house, house
 * access and delete user from house. injectMembers draws one value from each provider in that
 * order and writes it through a matching static inject method. Those methods can also set a single
 * field on their own. Nothing is stored beyond the four providers, and each is asked once per
 * injectMembers call.
 */
package pt.edp.redy.view.profile.userprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteUserFromHouse;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseGetHouseAccess;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateUser;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateUserHouse;

public final class UserProfileActivityMembersInjector 
    implements MembersInjector<UserProfileActivity> {
  /**
   * The four providers pair with the four fields in declaration order, and the constructor and
   * create take them in that same order. All four types differ, so the compiler rejects swapped
   * arguments.
   */
  private final Provider<UseCaseUpdateUser> firstProvider;

  private final Provider<UseCaseUpdateUserHouse> secondProvider;

  private final Provider<UseCaseGetHouseAccess> thirdProvider;
  
  private final Provider<UseCaseDeleteUserFromHouse> fourthProvider;

  public UserProfileActivityMembersInjector(
      Provider<UseCaseUpdateUser> firstProvider, Provider<UseCaseUpdateUserHouse> secondProvider,
      Provider<UseCaseGetHouseAccess> thirdProvider, Provider<UseCaseDeleteUserFromHouse> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<UseCaseUpdateUser> firstProvider,
      Provider<UseCaseUpdateUserHouse> secondProvider, Provider<UseCaseGetHouseAccess> thirdProvider,
      Provider<UseCaseDeleteUserFromHouse> fourthProvider) {
    return new UserProfileActivityMembersInjector(
        firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // Injecting the same activity again overwrites all four fields with fresh values from the
    // providers.
    injectFirstField(instance, firstProvider.get());
    injectSecondField(instance, secondProvider.get());
    injectThirdField(instance, thirdProvider.get());
    injectFourthField(instance, fourthProvider.get());
  }

  public static void injectFirstField(UserProfileActivity userProfileActivity, UseCaseUpdateUser updateUser) {
    userProfileActivity.updateUser = updateUser;
  }

  public static void injectSecondField(UserProfileActivity userProfileActivity, UseCaseUpdateUserHouse updateUserHouse) {
    userProfileActivity.updateUserHouse = updateUserHouse;
  }

  public static void injectThirdField(UserProfileActivity userProfileActivity, UseCaseGetHouseAccess getHouseAccessUseCase) {
    userProfileActivity.getHouseAccessUseCase = getHouseAccessUseCase;
  }

  public static void injectFourthField(UserProfileActivity userProfileActivity, UseCaseDeleteUserFromHouse deleteUserFromHouseUseCase) {
    userProfileActivity.deleteUserFromHouseUseCase = deleteUserFromHouseUseCase;
  }
}
