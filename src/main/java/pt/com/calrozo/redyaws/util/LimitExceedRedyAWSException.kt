/*
 * Exception subclass holding only the error message from its constructor.
 */
package pt.com.calrozo.redyaws.util

class LimitExceedRedyAWSException(error: String) : Exception(error)
