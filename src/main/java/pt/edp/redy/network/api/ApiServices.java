/*
 * Gives access to four API groups, one getter for each.
 */
package pt.edp.redy.network.api;

public interface ApiServices {
    MacrosGroupApi getMacrosGroupApi();


    ProgrammingMacroApi getProgrammingMacroApi();


    CoreApi getCoreApi();


    ReservedApi getReservedApi();
}
