/*
 * Holds one filter entry: a key, a label, an optional description, a display order, a changeable
 * selection flag and a list of conditions. Three flags mark the built-in all, favourite and
 * archived filters. Both public constructors leave those flags false and start an empty condition
 * list; the first takes pinned from the caller and the second forces it true. The static factories
 * go through the private constructor to set exactly one of the three flags, with pinned and
 * selected false, no description and order -1.
 */
package pt.edp.redy.domain.filter;

import java.util.ArrayList;
import java.util.List;

public class Filter {

  private final String key;
  private final String label;
  private final Boolean pinned;
  private final Boolean all;
  private final Boolean favourite;
  private final Boolean archived;
  private final String description;
  private final int order;
  private Boolean selected;
  /**
   * Every filter built here starts with its own empty list, and setConditions can later swap in
   * any other list.
   */
  private List<FilterCondition> conditions;

  public Filter(String key, String label, Boolean selected, String description,
      Boolean pinned, int order) {
    this.key = key;
    this.label = label;
    this.selected = selected;
    this.description = description;
    this.pinned = pinned;
    this.conditions = new ArrayList<>();
    this.order = order;
    all = false;
    favourite = false;
    archived = false;
  }

  public Filter(String key, String label, Boolean selected, String description, int order) {
    this.key = key;
    this.label = label;
    this.selected = selected;
    this.description = description;
    this.conditions = new ArrayList<>();
    this.order = order;
    pinned = true;
    all = false;
    favourite = false;
    archived = false;
  }

  private Filter(String key, String label, Boolean selected, String description,
      List<FilterCondition> conditions, Boolean pinned, Boolean all, Boolean favourite, Boolean archived, int order) {
    this.key = key;
    this.label = label;
    this.selected = selected;
    this.description = description;
    this.conditions = conditions;
    this.pinned = pinned;
    this.all = all;
    this.favourite = favourite;
    this.archived = archived;
    this.order = order;
  }

  public String getKey() {
    return key;
  }

  public String getLabel() {
    return label;
  }

  public Boolean getSelected() {
    return selected;
  }

  public String getDescription() {
    return description;
  }

  public void setSelected(Boolean selected) {
    this.selected = selected;
  }

  /**
   * Returns the live list, so changes made through it show up in hasConditions.
   */
  public List<FilterCondition> getConditions() {
    return conditions;
  }

  /**
   * Keeps the caller's list by reference, so later addCondition calls write into it; a null list
   * makes addCondition and hasConditions throw NullPointerException.
   */
  public void setConditions(List<FilterCondition> conditions) {
    this.conditions = conditions;
  }

  public void addCondition(FilterCondition condition) {
    conditions.add(condition);
  }

  public boolean hasConditions() {
    return !conditions.isEmpty();
  }

  public Boolean getPinned() {
    return pinned;
  }

  public Boolean getFavourite() {
    return favourite;
  }

  public Boolean getArchived() {
    return archived;
  }

  public Boolean getAll() {
    return all;
  }

  public int getOrder() {
    return order;
  }

  public static Filter createAll() {
    return new Filter("all", "all", false, null, new ArrayList<>(), false, true, false, false, -1);
  }

  public static Filter createFavourite() {
    return new Filter("favourite", "favourite", false, null, new ArrayList<>(),
        false, false, true, false, -1);
  }

  public static Filter createArchived() {
    return new Filter("archived", "archived", false, null, new ArrayList<>(),
        false, false, false, true, -1);
  }
}
