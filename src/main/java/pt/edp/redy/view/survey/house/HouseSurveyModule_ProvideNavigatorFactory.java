/*
 * Dagger factory for HouseSurveyModule.provideNavigator, built by create from the module and an
 * activity provider. get delegates to provideNavigator, which resolves the activity and calls the
 * static proxy. The proxy invokes the module method and rejects a null result. Because the module
 * returns the activity it receives, the navigator is the same object as the activity.
 */
package pt.edp.redy.view.survey.house;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and a caller must cast it to
 * HouseSurveyNavigator.
 */
public final class HouseSurveyModule_ProvideNavigatorFactory implements Factory {
    private final HouseSurveyModule moduleProvider;

    private final Provider<HouseSurveyActivity> activityProvider;

    @Override
    public Object get() {
        return provideNavigator();
    }

    public HouseSurveyModule_ProvideNavigatorFactory(HouseSurveyModule moduleProvider, Provider<HouseSurveyActivity> activityProvider) {
        this.moduleProvider = moduleProvider;

        this.activityProvider = activityProvider;
    }

    public HouseSurveyNavigator provideNavigator() {
        return proxyProvideNavigator(moduleProvider, activityProvider.get());
    }

    public static HouseSurveyModule_ProvideNavigatorFactory create(HouseSurveyModule moduleProvider, Provider<HouseSurveyActivity> activityProvider) {
        return new HouseSurveyModule_ProvideNavigatorFactory(moduleProvider, activityProvider);
    }

    public static HouseSurveyNavigator proxyProvideNavigator(HouseSurveyModule instance, HouseSurveyActivity activity) {
        // A null from the module method makes checkNotNull throw NullPointerException with this
        // message, because the provider method is not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
