/*
 * Hosts the house survey screen: onCreate wires the injected HouseSurveyViewModel into the data
 * binding and the survey view, and each Question posted to the view model's answer LiveData is
 * pushed into that view. The view model calls back through the SurveyNavigator and
 * HouseSurveyNavigator methods. Those methods use the first-time flag from the base class to
 * choose between moving on to the typology list and finishing. createIntent builds the launching
 * Intent and carries that flag as the EXTRA_FIRST_TIME extra.
 */
package pt.edp.redy.view.survey.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.ActivitySurveyHouseBinding;
import pt.edp.redy.domain.chart.score.quiz.Question;
import pt.edp.redy.view.base.BaseViewModel;
import pt.edp.redy.view.survey.base.BaseSurveyActivity;
import pt.edp.redy.view.survey.base.SurveyNavigator;
import pt.edp.redy.view.survey.equipments.list.TypologyListActivity;
import pt.edp.redy.view.utils.DrawableLoader;

public class HouseSurveyActivity extends BaseSurveyActivity implements SurveyNavigator, HouseSurveyNavigator {
    /**
     * Passed as the request code when the typology list is started, and compared with the result
     * code in onActivityResult to decide whether this screen finishes.
     */
    public static final Integer REQUEST_CODE = 666;

    /**
     * Package-private so HouseSurveyActivityMembersInjector.injectViewModel, in the same package,
     * can assign it directly.
     */
    @Inject
    HouseSurveyViewModel viewModel;
    private ActivitySurveyHouseBinding binding;

    @Override
    public String getAnalyticsScreenName() {
        return "Questionário Caracterização da Casa";
    }

    @Override
    public int getBindingVariable() {
        return 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_house;
    }

    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast holds only while getLayoutId() returns activity_survey_house, whose generated
        // binding class is ActivitySurveyHouseBinding.
        binding = (ActivitySurveyHouseBinding) getViewDataBinding();
        binding.setSurveyPresenter(viewModel);
        binding.surveyView.setNavigator(this);

        // Observing with the activity as lifecycle owner means showAnswer runs only while the
        // activity is started, and runs again with the latest Question after the activity is
        // recreated.
        viewModel.answer.observe(this, this::showAnswer);

        // On a first run the view model is told so, which makes onHelpClick skip the discard
        // dialog, and the button shows a forward arrow; otherwise it shows a check icon.
        if (isFirstTime()) {
            getViewModel().createErrorHandler(true);
            binding.backButton.setImageDrawable(DrawableLoader.getDefaultTintedDrawable(this, R.drawable.ic_arrow_forward));
        } else {
            binding.backButton.setImageDrawable(DrawableLoader.getDefaultTintedDrawable(this, R.drawable.ic_check));
        }
    }

    public HouseSurveyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Loads the view according to the given {@link Question}.
     *
     * @param answer the question to show
     */
    private void showAnswer(Question answer) {
        binding.surveyView.setHouseSurvey(answer);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The screen finishes when the started activity reports REQUEST_CODE as its result code,
        // so the survey closes together with the typology list.
        if (resultCode == REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void onBackPressed2() {
        // In the first-time flow, back handling is passed to the view model as a listener;
        // otherwise the normal back behaviour runs at once.
        if (isFirstTime()) {
            viewModel.setOnBackListener(this::onBackPressed);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void openTypologyList() {
        // A first run opens the typology list in first-time mode and waits for its result; a
        // returning user just leaves the survey.
        if (isFirstTime()) {
            startActivityForResult(TypologyListActivity.createIntent(getBaseContext(), true), REQUEST_CODE);
        } else {
            finish();
        }
    }

    @Override
    public void confirmDiscard() {
        // Choosing leave finishes the screen; choosing cancel runs doNothing, so the screen stays
        // as it is.
        showConfirmationDialogWithLabels(getString(R.string.discard_characterization), getString(R.string.discard_characterization_rationale),
                getString(R.string.leave), getString(R.string.cancel), this::finish, HouseSurveyActivity::doNothing);
    }

    private static void doNothing() {
        // does NOTHING!
    }

    /**
     * Defaults to the returning-user flow, with the first-time flag set to false.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, boolean isFirstTime) {
        return new Intent(context, HouseSurveyActivity.class).putExtra("EXTRA_FIRST_TIME", isFirstTime);
    }
}
