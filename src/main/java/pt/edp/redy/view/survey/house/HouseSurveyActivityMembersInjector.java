/*
 * Dagger members injector that sets HouseSurveyActivity.viewModel. injectMembers asks the provider
 * for a value on every call and hands it to the static injectViewModel, which writes the
 * package-private field directly.
 */
package pt.edp.redy.view.survey.house;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseSurveyActivityMembersInjector implements MembersInjector<HouseSurveyActivity> {
    private final Provider<HouseSurveyViewModel> viewModelProvider;

    public HouseSurveyActivityMembersInjector(Provider<HouseSurveyViewModel> viewModelProvider) {

        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<HouseSurveyActivity> create(Provider<HouseSurveyViewModel> viewModelProvider) {
        return new HouseSurveyActivityMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(HouseSurveyActivity instance) {

        // With HouseSurveyModule behind the provider, the value comes from the activity's
        // ViewModel store.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(HouseSurveyActivity instance, HouseSurveyViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
