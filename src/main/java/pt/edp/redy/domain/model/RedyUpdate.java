package pt.edp.redy.domain.model;

/**
 * An app update the dashboard offers; updatesCount is the action code the update popup shows.
 */
public interface RedyUpdate {
    Integer getUpdatesCount();
}
