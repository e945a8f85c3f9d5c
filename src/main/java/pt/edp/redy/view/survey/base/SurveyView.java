/*
 * Custom layout that shows a survey as a column of question rows. On construction it builds its
 * own SurveyViewModel and observes that model's questions with itself as lifecycle owner. Each new
 * list rebuilds all rows, and only while the view is attached. The setters choose which survey
 * source the view model loads. Each row gets the navigator that this view holds at the moment the
 * row is created.
 */
package pt.edp.redy.view.survey.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.SurveyBinding;
import pt.edp.redy.domain.question.Question;
import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.domain.chart.score.quiz.Quiz;

/**
 * Hosts the survey questions and is its own LifecycleOwner. The state starts at CREATED, goes to
 * STARTED on attach and back to CREATED on detach.
 */
public class SurveyView extends FrameLayout implements View.OnAttachStateChangeListener, LifecycleOwner {

    private LifecycleRegistry lifecycleRegistry;

    private SurveyViewModel viewModel;

    private SurveyBinding binding;

    private SurveyNavigator navigator;

    private List<PopupWindow> popupWindows = new ArrayList<>();

    // region Constructor

    public SurveyView(@NonNull Context context) {
        super(context);
        initialize();
    }


    public SurveyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
        readAttributes(attrs);
    }

    // endregion


    // region Init

    private void readAttributes(AttributeSet attr) {
    }

    private void initialize() {

        // In the layout editor only the plain layout is inflated, and lifecycle, binding and view
        // model stay null, so the setters must not run there.
        if (isInEditMode()) {

            LayoutInflater.from(getContext()).inflate(R.layout.view_survey, this, true);
            return;
        }

        lifecycleRegistry = new LifecycleRegistry(this);
        // LiveData observers count as active only from STARTED, so questions set before attach are
        // held back and rendered on attach.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

        addOnAttachStateChangeListener(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_survey, this, true);

        viewModel = new SurveyViewModel();
        viewModel.observeLifecycle(this);
        // Passes the value the navigator field has during construction; later setNavigator calls
        // update only the field.
        viewModel.setNavigator(navigator);
        viewModel.questions.observe(this, this::renderQuestions);
        binding.setViewModel(viewModel);
    }


    private void renderQuestions(List<Question> questions) {
        // Each new list replaces all rows; existing row views are discarded, not reused.
        binding.questionsContainer.removeAllViews();
        assert questions != null;
        for (Question question : questions) {
            binding.questionsContainer.addView(createQuestionView(question));
        }
    }

    // endregion


    // region Properties

    public void setNavigator(SurveyNavigator navigator) {
        // Affects only question rows created after this call.
        this.navigator = navigator;
    }

    public void setHouseSurvey(pt.edp.redy.domain.chart.score.quiz.Question houseSurvey) {
        viewModel.setHouseSurvey(houseSurvey);
    }

    public void setEquipmentSurvey(Item equipmentData) {
        viewModel.setEquipmentSurvey(equipmentData);
    }

    /**
     * Only Quiz instances are loaded; any other Assessment is ignored.
     */
    public void setSurvey(Assessment surveyData) {

        if (surveyData instanceof Quiz)
            viewModel.setAllEquipmentsSurvey((Quiz) surveyData);
    }

    // endregion

    // region Methods

    private SurveyQuestionView createQuestionView(Question question) {
        // Each row receives this view's navigator directly, not through the view model.
        SurveyQuestionView questionView = new SurveyQuestionView(getContext(), navigator);
        questionView.setQuestion(question);
        return questionView;
    }

    public void setLoading(boolean isVisible) {
        // Sets the view model's visible flag, which the bound layout reads.
        viewModel.visible.set(isVisible);
    }

    // endregion


    // region Callbacks

    @Override
    public void onViewAttachedToWindow(View view) {
        // Moving to STARTED makes the questions observer active and delivers any pending list.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

        // Open popups are dismissed before the lifecycle is stopped, so none outlives the
        // detached view.
        for (PopupWindow popup : popupWindows) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }

        // Back at CREATED the observer is inactive, so list updates wait until the next attach.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // endregion

}
