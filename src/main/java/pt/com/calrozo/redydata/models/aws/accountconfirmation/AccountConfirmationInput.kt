package pt.com.calrozo.redydata.models.aws.accountconfirmation

/**
 * First sign-in: the temporary password (confirmationCode) is exchanged for the new password.
 */
data class AccountConfirmationInput(
    val email: String,
    val confirmationCode: String,
    val password: String
)
