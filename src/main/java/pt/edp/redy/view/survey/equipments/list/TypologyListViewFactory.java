/*
 * Dagger factory for the TypologyListView binding, delegating to TypologyListModule.provideView.
 * Each get call fetches the activity from its provider and passes it to the module. The static
 * provideView checks that the module did not return null.
 */
package pt.edp.redy.view.survey.equipments.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TypologyListViewFactory implements Factory<TypologyListView> {
  private final TypologyListModule module;

  private final Provider<TypologyListActivity> activityProvider;

  public TypologyListViewFactory(TypologyListModule module,
      Provider<TypologyListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TypologyListView get() {
    return provideView(module, activityProvider.get());
  }

  public static TypologyListViewFactory create(TypologyListModule module,
      Provider<TypologyListActivity> activityProvider) {
    return new TypologyListViewFactory(module, activityProvider);
  }

  public static TypologyListView provideView(TypologyListModule instance,
      TypologyListActivity activity) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
