/*
 * Exception subclass that stores nothing beyond the given error message.
 */
package pt.com.calrozo.redyaws.util

class UnAuthRedyAWSException(error: String) : Exception(error)
