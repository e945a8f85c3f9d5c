/*
 * Exception subclass carrying only the supplied error message string.
 */
package pt.com.calrozo.redyaws.util

class UserNotFoundRedyAWSException(error: String) : Exception(error)
