package pt.com.calrozo.redyaws

/**
 * The Cognito identity and IoT settings RedyIoT connects with, taken from AWSRedyConstants.
 */
object RedyAws {
    val region = AWSRedyConstants.COGNITO_REGION
    val identityPoolId = AWSRedyConstants.COGNITO_POOL_ID
    val identityProviderName = AWSRedyConstants.IOT_LOGIN_ID
    val customerSpecificEndpoint = AWSRedyConstants.CUSTOMER_SPECIFIC_ENDPOINT
}
