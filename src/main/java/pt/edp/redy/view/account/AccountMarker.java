/*
 * Empty interface with no members or behaviour of its own.
 */
package pt.edp.redy.view.account;

public interface AccountMarker {
}
