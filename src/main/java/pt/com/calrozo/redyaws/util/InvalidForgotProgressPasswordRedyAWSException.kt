/*
 * Exception subclass whose only data is the error message given.
 */
package pt.com.calrozo.redyaws.util

class InvalidForgotProgressPasswordRedyAWSException(error: String) : Exception(error)
