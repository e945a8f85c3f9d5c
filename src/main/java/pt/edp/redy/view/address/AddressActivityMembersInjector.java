/*
 * Sets AddressActivity's useCaseUpdateHouseInfo field from a Dagger provider, either through
 * injectMembers or by calling the static injectAddressUseCase directly with a value already in
 * hand.
 */
package pt.edp.redy.view.address;

import dagger.MembersInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateHouseInfo;

public final class AddressActivityMembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<UseCaseUpdateHouseInfo> addressUseCaseProvider;

  public AddressActivityMembersInjector(Provider<UseCaseUpdateHouseInfo> addressUseCaseProvider) {
    this.addressUseCaseProvider = addressUseCaseProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<UseCaseUpdateHouseInfo> addressUseCaseProvider) {
    return new AddressActivityMembersInjector(addressUseCaseProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // The provider is asked once per injection. Whether repeated injections share one use-case
    // object depends on how that provider is bound.
    injectAddressUseCase(instance, addressUseCaseProvider.get());
  }

  public static void injectAddressUseCase(AddressActivity instance,
      UseCaseUpdateHouseInfo addressUseCase) {
    instance.useCaseUpdateHouseInfo = addressUseCase;
  }
}
