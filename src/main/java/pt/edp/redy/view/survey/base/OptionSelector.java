/*
 * Contract for editing and querying a list of chosen options: add, remove, membership test and
 * clear.
 */
package pt.edp.redy.view.survey.base;

import pt.edp.redy.domain.question.ChoiceOption;

public interface OptionSelector {

    void addOption(ChoiceOption option);
    void removeOption(ChoiceOption option);
    boolean containsOption(ChoiceOption option);
    void clearOptions();

}
