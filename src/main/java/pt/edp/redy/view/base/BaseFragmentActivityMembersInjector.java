/*
 * A Dagger members injector that fills the fragmentInjector field of a BaseFragmentActivity.
 * create wraps a provider, and injectMembers takes one DispatchingAndroidInjector from that
 * provider on each call and hands it to the static injectFragmentInjector, which assigns the field
 * directly.
 */
package pt.edp.redy.view.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentActivityMembersInjector<VB extends ViewDataBinding> implements MembersInjector<BaseFragmentActivity<VB>> {
  /**
   * Read once per injectMembers call, so each injected activity gets whatever the provider returns
   * at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragmentActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static <VB extends ViewDataBinding> MembersInjector<BaseFragmentActivity<VB>> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseFragmentActivityMembersInjector<VB>(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity<VB> instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static <VB extends ViewDataBinding> void injectFragmentInjector(
      BaseFragmentActivity<VB> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // A direct field write, so fragmentInjector must be visible within this package.
    instance.fragmentInjector = fragmentInjector;
  }
}
