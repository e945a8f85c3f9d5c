package pt.com.calrozo.redydata.model;

/**
 * Historic variables of a module (DeviceModule.metadata).
 */
public class HistoricVariables {
}
