/*
 * Navigator for the how-to-use screen that adds nothing to BaseNavigator.
 */
package pt.edp.redy.view.help.howtouseredy

import pt.edp.redy.view.base.BaseNavigator

interface HowToUseRedyNavigator : BaseNavigator
