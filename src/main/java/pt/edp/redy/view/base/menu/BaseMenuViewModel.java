package pt.edp.redy.view.base.menu;

import pt.edp.redy.view.base.BaseViewModel;
import pt.edp.redy.view.base.Navigator;

/**
 * View model of a screen reached from the side menu.
 */
public abstract class BaseMenuViewModel<N extends Navigator> extends BaseViewModel<N> {
}
