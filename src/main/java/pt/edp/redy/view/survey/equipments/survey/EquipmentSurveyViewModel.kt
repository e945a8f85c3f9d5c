/*
 * Runs a survey screen for one category of equipments. The category's answers list is the working
 * set of equipments: count changes, deletions and question answers all edit it or its summary
 * survey. After each change to that list, updateApplySurveyToAllEquipments refreshes the flags and
 * LiveData and tells the navigator to show one equipment, the list, or to go back when nothing is
 * left. isDirty records unsaved edits, so onHelpClick asks to discard them. When apply-to-all is
 * on, onInfoClick copies the summary answers onto every equipment.
 */
package pt.edp.redy.view.survey.equipments.survey

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException
import pt.edp.redy.domain.chart.score.quiz.Item as Equipment
import pt.edp.redy.domain.chart.score.quiz.Quiz as EquipmentCategory
import pt.edp.redy.domain.chart.score.quiz.Quiz as SurveyableEquipmentCategory
import pt.edp.redy.domain.question.ChoiceOption as Option
import pt.edp.redy.domain.question.Questionnaire as Survey
import pt.edp.redy.view.survey.base.BaseSurveyViewModel
import java.util.Objects
import kotlin.math.abs

class EquipmentSurveyViewModel : BaseSurveyViewModel<EquipmentSurveyNavigator>() {
    val title: ObservableField<String> = ObservableField()
    @get:JvmName("getIsDirty")
    val isDirty: ObservableBoolean = ObservableBoolean(false)
    @get:JvmName("getIsSingleEquipment")
    val isSingleEquipment: ObservableBoolean = ObservableBoolean(false)
    val hasMultipleEquipments: ObservableBoolean = ObservableBoolean(false)
    val applyToAllEquipments: ObservableBoolean = ObservableBoolean(false)
    val equimentCategory: EquipmentCategory?
        get() = mEquipmentCategory
    /**
     * requireNonNull throws a NullPointerException if no category has been published to
     * equipmentCount's sibling LiveData equipmentCategory yet.
     */
    val categoryName: String
        get() = Objects.requireNonNull<EquipmentCategory>(equipmentCategory.value).title
    /**
     * The same object as equipmentCategory.value once loaded, since both alias names refer to
     * Quiz; every edit in this class goes through it.
     */
    private var mEquipmentCategory: SurveyableEquipmentCategory? = null

    @JvmName("getEquipmentCategoryValue")
    fun getEquipmentCategory(): EquipmentCategory? {
        return equipmentCategory.value
    }

    var equipmentCategory: MutableLiveData<EquipmentCategory>
    var equipmentCount: MutableLiveData<Int>
    var maxEquipmentCount: MutableLiveData<Int>
    var equipments: MutableLiveData<List<Equipment>>
    /**
     * Lower bound for setEquipmentCount, taken from totalCount2 on load and lowered by one for
     * each keyed equipment deleted.
     */
    private var mOriginalEquipmentCount = 0
    /**
     * Keyed equipments taken out of the list by deleteEquipmentInPosition; recreated empty on
     * every load.
     */
    private var mEquipmentsToDelete: MutableList<Equipment>? = null
    private var mOriginal: State? = null
    /**
     * Snapshot pair built identically on load; State.areDifferent compares only the count.
     */
    private var mCurrent: State? = null
    /**
     * Keeps the count between the original equipment count and maxEquipmentCount,
     * then adds or removes equipments to match it.
     */
    fun setEquipmentCount(count: Int) {
        assert(maxEquipmentCount.value != null && equipmentCount.value != null)
        var equipmentCount = count
        // Example: with maxEquipmentCount 5 and original count 2, a request of 7 becomes 5 and a
        // request of 1 becomes 2.
        if (equipmentCount > maxEquipmentCount.value!!) {
            equipmentCount = maxEquipmentCount.value!!
        } else if (equipmentCount < mOriginalEquipmentCount) {
            equipmentCount = mOriginalEquipmentCount
        }

        // Reposting the unchanged value lets observers snap an out-of-range input back to the
        // clamped number.
        if (equipmentCount == this.equipmentCount.value) {
            this.equipmentCount.postValue(equipmentCount)
            return
        }

        isDirty.set(true)
        // A negative diff means growing: current 2 and target 4 give diff -2, so two new
        // equipments are appended, named with the first two free indexes.
        val diff = this.equipmentCount.value!! - equipmentCount
        if (diff < 0) {
            val category = mEquipmentCategory
            if (category != null) {
                val count = abs(diff)
                val toInsert: MutableList<Equipment> = mutableListOf()
                val availableIndexes : List<String> = getAvailableIndexes(category.answers)
                for (i in 0 until count) {
                    toInsert.add(Equipment.fromQuiz(category, availableIndexes[i]))
                }
                category.answers.addAll(toInsert)
            }
        } else {

            val count = abs(diff)
            val category = mEquipmentCategory
            if (category != null) {
                for (i in 0 until count) {
                    // Shrinking always removes from the end of the list.
                    category.answers.removeAt(category.answers.size - 1)
                }
            }
        }
        // Rebuilds LiveData and the shown view from the edited list.
        mEquipmentCategory?.let { updateApplySurveyToAllEquipments(it) }
    }

    // Numbers from 1 to maxEquipmentCount not yet used as the trailing number of an equipment name
    private fun getAvailableIndexes(equipments: List<Equipment>): List<String> {
        if (maxEquipmentCount.value == null) {
            return emptyList()
        }
        val allIndexes : MutableList<Int> = (1..maxEquipmentCount.value!!).toMutableList()
        for (item in equipments) {
            // "Fridge 3" gives 3; a one-word name or a non-numeric last word is skipped. With max
            // 4 and names ending 1 and 3, the result is ["2", "4"].
            val equipmentIndex = item.text.split(" ").takeIf { it.size >= 2 }?.last()?.toIntOrNull()
            if (equipmentIndex == null) {
                continue
            }
            allIndexes.remove(equipmentIndex)
        }
        return allIndexes.map { it.toString() }
    }


    private fun handleCategoryLoaded(category: EquipmentCategory) {
        // Each load starts a fresh deletion list and publishes title, maximum and the lower bound
        // for counts.
        mEquipmentsToDelete = mutableListOf()
        this.equipmentCategory.value = category
        this.title.set(category.title)
        this.maxEquipmentCount.value = category.maxCount
        this.mOriginalEquipmentCount = category.totalCount2

        if (category is SurveyableEquipmentCategory) {
            mEquipmentCategory = category
            updateApplySurveyToAllEquipments(category)
        }

        this.mOriginal = State(category.totalCount2, listOf(), applyToAllEquipments.get(), null)
        this.mCurrent = State(category.totalCount2, listOf(), applyToAllEquipments.get(), null)
        Timber.d("Ready")
    }

    /**
     * Checks run in order: empty list goes back, a maximum of one shows single-equipment mode, a
     * single answer shows that equipment, and anything else shows the list.
     */
    private fun updateApplySurveyToAllEquipments(category: SurveyableEquipmentCategory) {
        if (category.answers.isEmpty()) {
            navigator.onBackPressed2()
            return
        }

        if (category.maxCount == 1) {
            isSingleEquipment.set(true)
            hasMultipleEquipments.set(false)
            this.applyToAllEquipments.set(false)
            val size = category.answers.size

            this.equipments.value = category.answers
            this.equipmentCount.value = size

            navigator.showEquipment(category.answers[0])
            return
        }

        if (category.answers.size == 1) {
            isSingleEquipment.set(false)
            hasMultipleEquipments.set(false)
            this.applyToAllEquipments.set(false)
            this.equipments.value = category.answers
            this.equipmentCount.value = category.answers.size

            navigator.showEquipment(category.answers[0])
            return
        }

        // Apply-to-all starts checked only when every equipment already holds the same answers.
        val apply = allEquipmentsHaveSameAnswers(category)
        this.applyToAllEquipments.set(apply)
        // A maxCount of 1 already returned above, so this ends false here.
        this.isSingleEquipment.set(category.maxCount == 1)
        hasMultipleEquipments.set(category.maxCount > 1 && category.answers.size > 1)
        val size = category.answers.size

        this.equipments.value = category.answers
        this.equipmentCount.value = size

        navigator.showEquipments(size, 0, category)
    }

    /**
     * Compares every ordered pair, each item with itself included, so n equipments cost n² calls;
     * it returns at the first mismatch and gives true for zero or one item.
     */
    private fun allEquipmentsHaveSameAnswers(category: SurveyableEquipmentCategory): Boolean {
        category.answers.forEach {
            category.answers.forEach { another ->
                if (!it.stats.matchesAnswers(another.stats)) {
                    return false
                }
            }
        }
        return true
    }

    fun deleteEquipmentInPosition(position: Int) {
        isDirty.set(true)
        // Requires a loaded category and a valid position, otherwise it throws.
        val items = mEquipmentCategory!!.answers
        val item = items[position]
        // An equipment without a key is simply dropped; a keyed one is queued in
        // mEquipmentsToDelete and the lower bound drops by one, so the count may later go that
        // low.
        if (item.key == null) {
            mEquipmentCategory!!.answers.removeAt(position)
        } else {
            this.mOriginalEquipmentCount--
            mEquipmentsToDelete!!.add(mEquipmentCategory!!.answers.removeAt(position))
        }
        this.updateApplySurveyToAllEquipments(mEquipmentCategory!!)
    }

    override fun getScreenName(): String {
        return "EquipmentSurvey"
    }

    override fun onHelpClick(view: View) {
        // Unsaved edits lead to a discard confirmation instead of leaving right away.
        if (isDirty.get()) {
            navigator.confirmDiscard()
        } else {
            navigator.onBackPressed2()
        }
    }

    override fun onInfoClick(view: View) {
        // Copies each summary question's answer onto every equipment; the first invalid answer is
        // reported and stops the loop, leaving equipments already handled updated.
        if (this.applyToAllEquipments.get()) {
            for (item in mEquipmentCategory!!.answers) {
                for (question in mEquipmentCategory!!.summary.questions) {

                    try {
                        item.stats.answerQuestion(question.position, question.answer)
                    } catch (e: InvalidQuestionAnswerException) {
                        navigator.onError(e)
                        return
                    }

                }
            }
        }
    }

    /**
     * Skip does nothing on this screen.
     */
    override fun onSkipClick(view: View) {

    }

    /**
     * Unlike submitAnswer, an invalid answer here is passed to the caller.
     */
    @Throws(InvalidQuestionAnswerException::class)
    override fun submitListAnswer(questionId: Int?, option: List<Option>) {
        // The exception from answerQuestion is not caught here, so the dirty flag is already set
        // when it propagates.
        isDirty.set(true)
        mEquipmentCategory?.let { it.summary.answerQuestion(questionId, option) }
    }

    override fun submitAnswer(questionId: Int?, value: Any) {
        isDirty.set(true)
        try {
            // The error is reported through the navigator instead of being thrown.
            mEquipmentCategory?.let { it.summary.answerQuestion(questionId, value) }
        } catch (e: InvalidQuestionAnswerException) {
            navigator.onError(e)
        }

    }

    fun applyToAllEquipments(checked: Boolean) {
        // Only records the choice; the answers are copied later in onInfoClick.
        this.applyToAllEquipments.set(checked)
        this.isDirty.set(true)
    }

    init {
        // These LiveData fields have no initializers, so they get their instances here at
        // construction.
        equipmentCategory = MutableLiveData()
        equipmentCount = MutableLiveData()
        maxEquipmentCount = MutableLiveData()
        equipments = MutableLiveData()
    }

    private inner class State(protected val count: Int, protected val equipments: List<String>, protected val isApplyAll: Boolean?, protected var categorySurvey: Survey?) {
        /**
         * Two states differ only by equipment count; the list, apply-all flag and survey are not
         * compared.
         */
        fun areDifferent(state: State): Boolean {
            return count != state.count
        }
    }
}
