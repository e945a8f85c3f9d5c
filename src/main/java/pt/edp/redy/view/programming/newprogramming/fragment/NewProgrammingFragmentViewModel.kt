package pt.edp.redy.view.programming.newprogramming.fragment

import pt.edp.redy.view.base.BaseViewModel

/** View model of one NewProgrammingFragment page; the form's work is done by the activity's NewProgrammingViewModel. */
class NewProgrammingFragmentViewModel : BaseViewModel<NewProgrammingNavigator>()
