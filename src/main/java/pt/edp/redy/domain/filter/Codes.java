/*
 * Integer codes for filter and layout modes; the two groups reuse the values 0 and 1.
 */
package pt.edp.redy.domain.filter;

public interface Codes {

  int FILTER_NONE = 0;
  int FILTER_ALL = 1;
  
  int LAYOUT_LIST = 0;
  int LAYOUT_GRID = 1;
  int LAYOUT_COMPACT = 2;
  int LAYOUT_WIDE = 3;
  
}
