package pt.edp.redy.domain.question;

/**
 * One option of an enumerated question: the label shown and the value sent back.
 */
public class ChoiceOption {
    private final String label;
    private final String value;

    public ChoiceOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
