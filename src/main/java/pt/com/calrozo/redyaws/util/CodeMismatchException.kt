/*
 * Exception subclass that carries only the message passed in as error.
 */
package pt.com.calrozo.redyaws.util

class CodeMismatchException(error: String) : Exception(error)
