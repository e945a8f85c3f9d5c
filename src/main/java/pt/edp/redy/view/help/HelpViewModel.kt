package pt.edp.redy.view.help

import pt.edp.redy.view.base.BaseViewModel

/**
 * Clicks of the help screen's back button and four cards, bound by HelpActivityBinding.
 */
class HelpViewModel : BaseViewModel<HelpNavigator>() {

    fun onBackClick() {
        requireNavigator().onBack()
    }

    fun onFirstCardClick() {
        requireNavigator().openVideoTutorials()
    }

    fun onSecondCardClick() {
        requireNavigator().openDeviceProblem()
    }

    fun onThirdCardClick() {
        requireNavigator().openInfo()
    }

    fun onFourthCardClick() {
        requireNavigator().openWalkthrough()
    }
}
