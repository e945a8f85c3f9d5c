/*
 * Fills three use case fields of the profile activity. injectMembers takes one value from each
 * stored provider, in the order house users, user info, house access, and passes each to its own
 * static inject method. The static methods can also be called alone to set one field with a value
 * already in hand. Each provider is asked once per injectMembers call, and no value is kept
 * between calls.
 */
package pt.edp.redy.view.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseGetHouseAccess;
import pt.edp.redy.domain.usermanagement.UseCaseGetHouseUsers;
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo;

public final class MyProfileActivityMembersInjector 
    implements MembersInjector<MyProfileActivity> {
  /**
   * firstProvider, secondProvider and thirdProvider map to the house users, user info and house
   * access fields in that order, matching the constructor arguments.
   */
  private final Provider<UseCaseGetHouseUsers> firstProvider;

  private final Provider<UseCaseGetUserInfo> secondProvider;

  private final Provider<UseCaseGetHouseAccess> thirdProvider;

  public MyProfileActivityMembersInjector(Provider<UseCaseGetHouseUsers> firstProvider,
      Provider<UseCaseGetUserInfo> secondProvider, Provider<UseCaseGetHouseAccess> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static MembersInjector<MyProfileActivity> create(Provider<UseCaseGetHouseUsers> firstProvider, Provider<UseCaseGetUserInfo> secondProvider, Provider<UseCaseGetHouseAccess> thirdProvider) {
    return new MyProfileActivityMembersInjector(firstProvider, secondProvider, thirdProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    injectFirstField(instance, firstProvider.get());
    injectSecondField(instance, secondProvider.get());
    injectThirdField(instance, thirdProvider.get());
  }

  public static void injectFirstField(MyProfileActivity myProfileActivity, UseCaseGetHouseUsers useCaseGetHouseUsers) {
    myProfileActivity.useCaseGetHouseUsers = useCaseGetHouseUsers;
  }

  public static void injectSecondField(MyProfileActivity myProfileActivity, UseCaseGetUserInfo useCaseGetUserInfo) {
    myProfileActivity.useCaseGetUserInfo = useCaseGetUserInfo;
  }

  public static void injectThirdField(MyProfileActivity myProfileActivity, UseCaseGetHouseAccess getHouseAccessUseCase) {
    myProfileActivity.getHouseAccessUseCase = getHouseAccessUseCase;
  }
}
