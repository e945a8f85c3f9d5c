package pt.edp.redy.view.survey.equipments.survey

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import pt.edp.redy.domain.errors.analytics.InvalidQuestionAnswerException
import pt.edp.redy.domain.model.characterization.house.Equipment
import pt.edp.redy.domain.model.characterization.house.EquipmentCategory
import pt.edp.redy.domain.model.characterization.house.SurveyableEquipmentCategory
import pt.edp.redy.domain.model.characterization.survey.Option
import pt.edp.redy.domain.model.characterization.survey.Survey
import pt.edp.redy.view.survey.base.BaseSurveyViewModel
import java.util.Objects
import kotlin.math.abs

class EquipmentSurveyViewModel : BaseSurveyViewModel<EquipmentSurveyNavigator>() {
    val title: ObservableField<String> = ObservableField()
    val isDirty: ObservableBoolean = ObservableBoolean(false)
    val isSingleEquipment: ObservableBoolean = ObservableBoolean(false)
    val hasMultipleEquipments: ObservableBoolean = ObservableBoolean(false)
    val applyToAllEquipments: ObservableBoolean = ObservableBoolean(false)
    val equimentCategory: EquipmentCategory?
        get() = mEquipmentCategory
    val categoryName: String
        get() = Objects.requireNonNull<EquipmentCategory>(equipmentCategory.value).name
    private var mEquipmentCategory: SurveyableEquipmentCategory? = null

    fun getEquipmentCategory(): EquipmentCategory? {
        return equipmentCategory.value
    }

    var equipmentCategory: MutableLiveData<EquipmentCategory>
    var equipmentCount: MutableLiveData<Int>
    var maxEquipmentCount: MutableLiveData<Int>
    var equipments: MutableLiveData<List<Equipment>>
    private var mOriginalEquipmentCount = 0
    private var mEquipmentsToDelete: MutableList<Equipment>? = null
    private var mOriginal: State? = null
    private var mCurrent: State? = null
    /**
     * Keeps the count between the original equipment count and maxEquipmentCount,
     * then adds or removes equipments to match it.
     */
    fun setEquipmentCount(count: Int) {
        assert(maxEquipmentCount.value != null && equipmentCount.value != null)
        var equipmentCount = count
        // Clamps to the range [mOriginalEquipmentCount, maxEquipmentCount], with the maximum
        // checked first. With original 2 and max 5, a request of 7 becomes 5 and a request of 1
        // becomes 2.
        if (equipmentCount > maxEquipmentCount.value!!) {
            equipmentCount = maxEquipmentCount.value!!
        } else if (equipmentCount < mOriginalEquipmentCount) {
            equipmentCount = mOriginalEquipmentCount
        }

        // The value is posted even when unchanged, so observers are re-notified with the clamped
        // number.
        if (equipmentCount == this.equipmentCount.value) {
            this.equipmentCount.postValue(equipmentCount)
            return
        }

        // A negative diff means equipments are added. For example, current 2 and target 4 give -2,
        // so two are inserted.
        val diff = this.equipmentCount.value!! - equipmentCount
        if (diff < 0) {
            val category = mEquipmentCategory
            if (category != null) {
                val count = abs(diff)
                val toInsert: MutableList<Equipment> = mutableListOf()
                // Each new equipment takes the next unused number. With "Fridge 1" and "Fridge 3"
                // and a max of 4, the list is ["2", "4"].
                val availableIndexes : List<String> = getAvailableIndexes(category.equipments)
                for (i in 0 until count) {
                    toInsert.add(Equipment.fromQuiz(category, availableIndexes[i]))
                }
                category.equipments.addAll(toInsert)
            }
        } else {

            val count = abs(diff)
            val category = mEquipmentCategory
            if (category != null) {
                for (i in 0 until count) {
                    // Removes from the end, so the most recently appended equipments go first.
                    category.equipments.removeAt(category.equipments.size - 1)
                }
            }
        }
        mEquipmentCategory?.let { updateApplySurveyToAllEquipments(it) }
    }

    // Numbers from 1 to maxEquipmentCount not yet used as the trailing number of an equipment name
    private fun getAvailableIndexes(equipments: List<Equipment>): List<String> {
        if (maxEquipmentCount.value == null) {
            return emptyList()
        }
        val allIndexes : MutableList<Int> = (1..maxEquipmentCount.value!!).toMutableList()
        for (item in equipments) {
            // Only names with at least two space-separated words ending in an integer count.
            // "Fridge" and "Fridge A" are skipped.
            val equipmentIndex = item.name.split(" ").takeIf { it.size >= 2 }?.last()?.toIntOrNull()
            if (equipmentIndex == null) {
                continue
            }
            // Removes by value; numbers outside 1..maxEquipmentCount leave the list unchanged.
            allIndexes.remove(equipmentIndex)
        }
        return allIndexes.map { it.toString() }
    }


    private fun handleCategoryLoaded(category: EquipmentCategory) {
        mEquipmentsToDelete = mutableListOf()
        this.equipmentCategory.value = category
        this.title.set(category.name)
        this.maxEquipmentCount.value = category.maxCount
        // Sets the lower bound for setEquipmentCount, so loaded equipments cannot be removed by
        // lowering the count.
        this.mOriginalEquipmentCount = category.totalCount2

        if (category is SurveyableEquipmentCategory) {
            mEquipmentCategory = category
            updateApplySurveyToAllEquipments(category)
        }

        this.mOriginal = State(category.totalCount2, listOf(), applyToAllEquipments.get(), null)
        this.mCurrent = State(category.totalCount2, listOf(), applyToAllEquipments.get(), null)
        Timber.d("Ready")
    }

    private fun updateApplySurveyToAllEquipments(category: SurveyableEquipmentCategory) {
        // A category with no equipments closes the screen instead of showing an empty survey.
        if (category.equipments.isEmpty()) {
            navigator.onBackPressed()
            return
        }

        // When the category allows only one equipment, that equipment is shown directly and
        // apply-to-all is turned off.
        if (category.maxCount == 1) {
            isSingleEquipment.set(true)
            hasMultipleEquipments.set(false)
            this.applyToAllEquipments.set(false)
            val size = category.equipments.size

            this.equipments.value = category.equipments
            this.equipmentCount.value = size

            navigator.showEquipment(category.equipments[0])
            return
        }

        if (category.equipments.size == 1) {
            isSingleEquipment.set(false)
            hasMultipleEquipments.set(false)
            this.applyToAllEquipments.set(false)
            this.equipments.value = category.equipments
            this.equipmentCount.value = category.equipments.size

            navigator.showEquipment(category.equipments[0])
            return
        }

        // Apply-to-all starts checked only when every pair of equipments has matching answers.
        val apply = allEquipmentsHaveSameAnswers(category)
        this.applyToAllEquipments.set(apply)
        this.isSingleEquipment.set(category.maxCount == 1)
        // This line is reached only with maxCount above 1 and at least two equipments, so these
        // flags resolve to false and true.
        hasMultipleEquipments.set(category.maxCount > 1 && category.equipments.size > 1)
        val size = category.equipments.size

        this.equipments.value = category.equipments
        this.equipmentCount.value = size

        navigator.showEquipments(size, 0, category)
    }

    private fun allEquipmentsHaveSameAnswers(category: SurveyableEquipmentCategory): Boolean {
        // Compares every pair, including each equipment with itself, and stops at the first
        // mismatch.
        category.equipments.forEach {
            category.equipments.forEach { another ->
                if (!it.stats.matchesAnswers(another.stats)) {
                    return false
                }
            }
        }
        return true
    }

    fun deleteEquipmentInPosition(position: Int) {
        isDirty.set(true)
        val items = mEquipmentCategory!!.equipments
        val item = items[position]
        // An equipment without a key is simply dropped. A keyed one is queued in
        // mEquipmentsToDelete and lowers the minimum count by one.
        if (item.key == null) {
            mEquipmentCategory!!.equipments.removeAt(position)
        } else {
            this.mOriginalEquipmentCount--
            mEquipmentsToDelete!!.add(mEquipmentCategory!!.equipments.removeAt(position))
        }
        // May navigate back if this deletion emptied the list.
        this.updateApplySurveyToAllEquipments(mEquipmentCategory!!)
    }

    override fun getTag(): String {
        return "EquipmentSurvey"
    }

    override fun requestBack(view: View) {
        if (isDirty.get()) {
            navigator.confirmDiscard()
        } else {
            navigator.onBackPressed()
        }
    }

    override fun submitSurvey(view: View) {
        // Copies the category survey answers onto every equipment. Equipments processed before an
        // invalid answer keep their new answers.
        if (this.applyToAllEquipments.get()) {
            for (item in mEquipmentCategory!!.equipments) {
                for (question in mEquipmentCategory!!.survey.questions) {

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

    override fun requestConfirm(view: View) {

    }

    /**
     * Unlike onFreeQuestionAnswered, an invalid answer here is passed to the caller.
     */
    @Throws(InvalidQuestionAnswerException::class)
    override fun onOptionBasedQuestionAnswered(questionId: Int?, option: List<Option>) {
        isDirty.set(true)
        mEquipmentCategory?.let { it.survey.answerQuestion(questionId, option) }
    }

    override fun onFreeQuestionAnswered(questionId: Int?, value: Any) {
        isDirty.set(true)
        try {
            mEquipmentCategory?.let { it.survey.answerQuestion(questionId, value) }
        } catch (e: InvalidQuestionAnswerException) {
            navigator.onError(e)
        }

    }

    fun applyToAllEquipments(checked: Boolean) {
        this.applyToAllEquipments.set(checked)
        this.isDirty.set(true)
    }

    init {
        equipmentCategory = MutableLiveData()
        equipmentCount = MutableLiveData()
        maxEquipmentCount = MutableLiveData()
        equipments = MutableLiveData()
    }

    private inner class State(protected val count: Int, protected val equipments: List<String>, protected val isApplyAll: Boolean?, protected var categorySurvey: Survey?) {
        fun areDifferent(state: State): Boolean {
            // Only the counts are compared.
            return count != state.count
        }
    }
}
