package pt.edp.redy.domain.model.filter;

/**
 * A filter that selects by one flag.
 */
public interface FlagFilter {
    String getFlag();
}
