/*
 * Signs in three times with one RedyLoginManager and a navigator that records callbacks: a wrong
 * password must yield UnAuthRedyAWSException, an unknown email UserNotFoundRedyAWSException, and
 * correct credentials a success. After the success, the reported email must match, the manager
 * must report a signed-in session, and its token must equal the one passed to onLoginSuccess.
 */
package pt.com.calrozo.redyaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pt.com.calrozo.redyaws.cognito.RedyLoginManager;
import pt.com.calrozo.redyaws.cognito.RedyLoginNavigator;
import pt.com.calrozo.redyaws.util.UnAuthRedyAWSException;
import pt.com.calrozo.redyaws.util.UserNotFoundRedyAWSException;

/** Sign-in through RedyLoginManager against the sign-in stand-in's users (stubs/backend/house.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedyLoginManagerTest {

    /**
     * Keeps only the last error and the token and email of the last success; the other login
     * details are dropped.
     */
    private static final class Result implements RedyLoginNavigator {
        String email;
        String token;
        Exception error;

        @Override
        public void onLoginSuccess(String token, String name, String phone, String email, String familyName, String sub) {
            this.token = token;
            this.email = email;
        }

        @Override
        public void onLoginError(Exception exception) {
            this.error = exception;
        }
    }

    @Test
    public void goodPasswordGivesASessionWithItsTokenAndBadOnesTheirErrors() {
        Result result = new Result();
        RedyLoginManager manager = new RedyLoginManager(RuntimeEnvironment.getApplication(), result);

        manager.login("ana.silva@example.pt", "wrong");
        assertTrue(result.error instanceof UnAuthRedyAWSException);
        // Each failing call overwrites the error field, so this assertion checks the second
        // failure on its own.
        manager.login("nobody@example.pt", "Redy#2026");
        assertTrue(result.error instanceof UserNotFoundRedyAWSException);

        manager.login("ana.silva@example.pt", "Redy#2026");
        assertEquals("ana.silva@example.pt", result.email);
        assertTrue(manager.hasSignedIn());
        assertEquals(result.token, manager.getToken());
    }
}
