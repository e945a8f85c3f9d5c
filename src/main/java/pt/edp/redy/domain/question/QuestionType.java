/*
 * Lists the supported question kinds, each paired with the label it is looked up by. An unknown or
 * null label resolves to Unsupported, and an ordinal index gives direct access by declaration
 * order.
 */
package pt.edp.redy.domain.question;

import timber.log.Timber;

public enum QuestionType {
    SingleChoice("enumerated_single_choice"), MultipleChoice("enumerated_multiple_choice"), Text("text"), Integer("integer"), Float("float"), Unsupported("unsupported");

    public final String label;

    QuestionType(String label) {
        this.label = label;
    }

    /**
     * The match is exact and case-sensitive, so "float" gives Float but "Float" is logged and
     * gives Unsupported.
     */
    public static QuestionType fromLabel(String label) {
        if(label == null)
            return Unsupported;
        else {
            for (QuestionType type : values()) {
                if(type.label.equals(label))
                    return type;
            }
            Timber.e("Unsupported question type <%s>", label);
            return Unsupported;
        }
    }

    public static QuestionType fromIndex(int index) {
        // Indexes follow declaration order, so SingleChoice is 0 and Unsupported is 5. Reordering
        // the constants changes the mapping, and an index outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return values()[index];
    }
}
