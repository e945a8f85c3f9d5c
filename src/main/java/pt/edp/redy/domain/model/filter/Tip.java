/*
 * Holds one tip's display data. Only the status can change after construction, and the constructor
 * checks no argument for null.
 */
package pt.edp.redy.domain.model.filter;

import pt.edp.redy.domain.filter.TaskStatus;

/**
 * A house tip as its details page shows it. Its flag is the key its status is stored under.
 */
public class Tip implements FlagFilter {
    private final String flag;
    private final String title;
    private final String description;
    private final String link;
    private final String imageUrl;
    /**
     * Not final, unlike the other fields, because setStatus replaces it on the existing object.
     */
    private TaskStatus status;

    public Tip(String flag, String title, String description, String link, String imageUrl, TaskStatus status) {
        this.flag = flag;
        this.title = title;
        this.description = description;
        this.link = link;
        this.imageUrl = imageUrl;
        this.status = status;
    }

    @Override
    public String getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public TaskStatus getStatus() {
        return status;
    }

    /**
     * Changes this instance in place, so every holder of this same Tip sees the new status without
     * a new object being built.
     */
    public void setStatus(TaskStatus status) {
        this.status = status;
    }
}
