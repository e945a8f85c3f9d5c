/*
 * Fills the view model and ScreenRegistry fields of a HelpActivity from two providers.
 * injectMembers asks each provider once per call, first the view model and then the registry, and
 * hands the results to static setters that write the fields directly, so those fields must not be
 * private and must be visible from this package.
 */
package pt.edp.redy.view.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.screen.ScreenRegistry;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpViewModel> viewModelProvider;

  private final Provider<ScreenRegistry> repositoryProvider;

  public HelpActivityMembersInjector(
      Provider<HelpViewModel> viewModelProvider, Provider<ScreenRegistry> repositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<HelpViewModel> viewModelProvider, Provider<ScreenRegistry> repositoryProvider) {
    return new HelpActivityMembersInjector(viewModelProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // The ScreenRegistry goes into the activity field named repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectViewModel(HelpActivity instance, HelpViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRepository(HelpActivity instance, ScreenRegistry repository) {
    instance.repository = repository;
  }
}
