/*
 * A settings view model with no members beyond those inherited from BaseViewModel.
 */
package pt.edp.redy.view.settings;

import pt.edp.redy.view.base.BaseViewModel;

public class SettingsViewModel extends BaseViewModel {
}
