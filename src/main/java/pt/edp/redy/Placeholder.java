/*
 * Declares an empty public class with no declared members.
 */
package pt.edp.redy;

public class Placeholder {
}
