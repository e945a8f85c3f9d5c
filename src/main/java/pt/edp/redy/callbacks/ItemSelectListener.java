/*
 * Callback that reports a selected item's position along with its rule command.
 */
package pt.edp.redy.callbacks;

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;

public interface ItemSelectListener {
    void onItemSelected(int position, RuleCommand commandModel);
}
