package pt.com.calrozo.redyaws.util

/**
 * Exception for an invalid password
 * @param error {String} - Description of invalid password
 */
class InvalidPasswordException(error: String) : Exception(error)
