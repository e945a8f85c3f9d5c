/*
 * Plain Exception subclass carrying just the supplied error message text.
 */
package pt.com.calrozo.redyaws.util

class InvalidPasswordRedyAWSException(error: String) : Exception(error)
