/*
 * Holds the Cognito and IoT settings the app reads. Each value except the region is picked once,
 * when the companion object is initialised, by comparing BuildConfig.FLAVOR with "dev" and then
 * "store". Any other flavor falls through to the last branch.
 */
package pt.com.calrozo.redyaws

import com.amazonaws.regions.Regions

class AWSRedyConstants {

    companion object {

        /**
         * The region is the same for every flavor. IOT_LOGIN_ID below writes eu-west-1 directly
         * into its strings, so changing this value also means editing those strings.
         */
        val COGNITO_REGION =  Regions.EU_WEST_1

        /**
         * The flavor check is an exact, case-sensitive string comparison, so a flavor named "Dev"
         * gets the default branch.
         */
        val COGNITO_CLIENT_ID : String =
            if(BuildConfig.FLAVOR.equals("dev")) "YOUR_DEV_CLIENT_ID"
            else if(BuildConfig.FLAVOR.equals("store")) "YOUR_STORE_CLIENT_ID"
            else  "YOUR_CLIENT_ID"

        val COGNITO_USER_POOL : String =
            if(BuildConfig.FLAVOR.equals("dev")) "YOUR_DEV_USER_POOL_ID"
            else if(BuildConfig.FLAVOR.equals("store")) "YOUR_STORE_USER_POOL_ID"
            else "YOUR_USER_POOL_ID"

        val COGNITO_POOL_ID : String =
            if(BuildConfig.FLAVOR.equals("dev")) "YOUR_DEV_IDENTITY_POOL_ID"
            else if(BuildConfig.FLAVOR.equals("store")) "YOUR_STORE_IDENTITY_POOL_ID"
            else "YOUR_IDENTITY_POOL_ID"

        val CUSTOMER_SPECIFIC_ENDPOINT : String =
            if(BuildConfig.FLAVOR.equals("dev")) "iot-dev.example"
            else if(BuildConfig.FLAVOR.equals("store")) "iot-store.example"
            else "iot.example"

        /**
         * Cognito login key in the form "cognito-idp.<region>.amazonaws.com/<user pool ID>"; keep
         * it in step with COGNITO_REGION and COGNITO_USER_POOL.
         */
        val IOT_LOGIN_ID : String =
            if(BuildConfig.FLAVOR.equals("dev")) "cognito-idp.eu-west-1.amazonaws.com/YOUR_DEV_USER_POOL_ID"
            else if(BuildConfig.FLAVOR.equals("store")) "cognito-idp.eu-west-1.amazonaws.com/YOUR_STORE_USER_POOL_ID"
            else "cognito-idp.eu-west-1.amazonaws.com/YOUR_USER_POOL_ID"

    }

}
