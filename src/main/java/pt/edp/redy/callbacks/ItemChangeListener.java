/*
 * Callback that reports a changed item's position along with its rule command.
 */
package pt.edp.redy.callbacks;

import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand;

public interface ItemChangeListener {
    void onItemChanged(int position, RuleCommand commandModel);
}
