/*
 * Dagger factory for TypologyListViewModel, delegating to TypologyListModule.provideViewModel with
 * the activity and its view binding. The view provider itself resolves to the same activity,
 * through TypologyListViewFactory. The static provideViewModel rejects a null result.
 */
package pt.edp.redy.view.survey.equipments.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TypologyListViewModelFactory implements Factory<TypologyListViewModel> {
  private final TypologyListModule module;

  private final Provider<TypologyListActivity> activityProvider;

  private final Provider<TypologyListView> viewProvider;

  public TypologyListViewModelFactory(TypologyListModule module,
      Provider<TypologyListActivity> activityProvider, Provider<TypologyListView> viewProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TypologyListViewModel get() {
    // Both providers are resolved on every get, but the module returns the activity-scoped
    // instance from ViewModelProviders.
    return provideViewModel(module, activityProvider.get(), viewProvider.get());
  }

  public static TypologyListViewModelFactory create(TypologyListModule module,
      Provider<TypologyListActivity> activityProvider, Provider<TypologyListView> viewProvider) {
    return new TypologyListViewModelFactory(module, activityProvider, viewProvider);
  }

  public static TypologyListViewModel provideViewModel(TypologyListModule instance,
      TypologyListActivity activity, TypologyListView view) {
    return Preconditions.checkNotNull(instance.provideViewModel(activity, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
