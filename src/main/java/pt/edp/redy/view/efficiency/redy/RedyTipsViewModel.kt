/*
 * Loads the tariff tips for the account's country each time the screen resumes, and exposes up to
 * two of them to the layout. onResume shows loading and runs the tips use case through
 * executeSilently. It wraps each DTO that is present in a RedyTip. handleRedyTips then sets the
 * flag, keeps the list and pushes each tip to the LiveData for its type. The use case must be set
 * before the first onResume.
 */
package pt.edp.redy.view.efficiency.redy

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.filter.RedyTip
import pt.edp.redy.domain.flags.UseCaseGetRedyTips
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.efficiency.redy.cards.RedyTipCardNavigator

class RedyTipsViewModel : BaseViewModel<RedyTipCardNavigator>() {


    /**
     * Set by setGetRedyTipsUseCase; reading it in onResume before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getRedyTipsUseCase: UseCaseGetRedyTips

    val cycleTip = MutableLiveData<RedyTip>()
    val powerTip = MutableLiveData<RedyTip>()
    val hasRedyTips = ObservableBoolean(false)

    private var redyTips: List<RedyTip> = mutableListOf()


    fun setGetRedyTipsUseCase(getRedyTipsUseCase: UseCaseGetRedyTips) {
        this.getRedyTipsUseCase = getRedyTipsUseCase
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        navigator.showLoading()

        executeSilently(
            getRedyTipsUseCase,
            EdpRedyApplication.getRedyAccountManagerInstance().country,
            Consumer { resRedyTipsDto ->
                if (resRedyTipsDto != null) {
                    val tips = mutableListOf<RedyTip>()

                    // With neither tip present this clears hasRedyTips through handleRedyTips and
                    // returns.
                    if (resRedyTipsDto.tariffTips.cycleDto == null && resRedyTipsDto.tariffTips.powerDto == null) {
                        handleRedyTips(tips)
                        navigator.hideLoading()
                        return@Consumer
                    }

                    if (resRedyTipsDto.tariffTips.cycleDto != null) {
                        // Each RedyTip wraps one DTO and leaves the other slot null, so a response
                        // with both yields two entries, cycle first.
                        tips.add(RedyTip(resRedyTipsDto.tariffTips.cycleDto, null))
                    }

                    if (resRedyTipsDto.tariffTips.powerDto != null) {
                        tips.add(RedyTip(null, resRedyTipsDto.tariffTips.powerDto))
                    }

                    handleRedyTips(tips)

                    navigator.hideLoading()
                }
            })
    }


    private fun handleRedyTips(tips: List<RedyTip>) {
        // True when at least one tip exists. An empty list clears it but leaves both LiveData
        // values untouched: their observers take only a tip.
        hasRedyTips.set(tips.isNotEmpty())
        redyTips = tips

        for (redyTip in tips) {
            // type 0 is a cycle tip, type 1 a power tip
            when (redyTip.type) {
                // postValue queues the update for the main thread, whereas the power tip is set at
                // once, which LiveData allows only on the main thread.
                0 -> cycleTip.postValue(redyTip)
                1 -> powerTip.value = redyTip
                else -> {
                }
            }
        }
    }
}
