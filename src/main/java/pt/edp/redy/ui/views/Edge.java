/*
 * Four edge choices: all, left, right, none.
 */
package pt.edp.redy.ui.views;

public enum Edge
{
    all, left, right, none
}
