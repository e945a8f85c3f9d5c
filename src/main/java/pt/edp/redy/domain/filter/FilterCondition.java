package pt.edp.redy.domain.filter;

/**
 * One condition a Filter holds.
 */
public interface FilterCondition {
}
