/*
 * Extends UnsupportedEncodingException, so handlers for it or IOException also catch this.
 */
package pt.com.calrozo.redyaws.util

import java.io.UnsupportedEncodingException

class UnsupportedDataFormatRedyAWSException(error: String) : UnsupportedEncodingException(error)
