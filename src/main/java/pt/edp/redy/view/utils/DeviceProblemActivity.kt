/*
 * Shows a full-screen device problem notice whose two exits, the close icon and the button, both
 * finish it and report whether to try again. A launch through start tags the intent with
 * PARAM_NAME, so the screen writes the choice into DashboardRefresher. A launch through
 * startItForResult instead returns the choice as a boolean extra in the result intent. Back
 * presses are swallowed, so one of the two exits must be used.
 */
package pt.edp.redy.view.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import pt.edp.edpc.redy.R
import pt.edp.redy.view.dashboard.DashboardRefresher

class DeviceProblemActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_problem)
        overridePendingTransition(R.anim.alpha_100_from_0, R.anim.alpha_0_from_100)
        // The close icon reports false, meaning no retry, while the button reports true.
        findViewById<ImageView>(R.id.imageViewClose)!!.setOnClickListener { finishScreenWithNoTryAgain() }
        findViewById<Button>(R.id.button)!!.setOnClickListener { finishScreen() }
    }

    private fun finishScreen() {
        // Only a launch through start sets the refresh flag; a launch through startItForResult
        // leaves it alone and hands the choice back through the result.
        if(withNoForResult()) {
            DashboardRefresher.setRefreshRequired(true)
        }
        finishIt(true)
    }

    private fun finishScreenWithNoTryAgain() {
        if(withNoForResult()) {
            DashboardRefresher.setRefreshRequired(false)
        }
        finishIt(false)
    }

    /**
     * Reuses the launching intent as the result data, so the caller's onActivityResult gets
     * RESULT_OK from either exit and reads PARAM_SHOULD_TRY_AGAIN from it.
     */
    private fun finishIt(tryAgain: Boolean = true) {
        intent?.let {
            it.putExtra(PARAM_SHOULD_TRY_AGAIN, tryAgain)
            setResult(RESULT_OK, it)
        }
        finish()
    }

    override fun onBackPressed() {
        // Ignore back
    }

    // True when the screen was opened through start rather than for a result
    private fun withNoForResult(): Boolean {
        // A result launch carries no PARAM_NAME extra, so the default 0 never equals 9876 and this
        // returns false.
        return intent.getIntExtra(PARAM_NAME, 0) == REQUEST_CODE
    }

    companion object {
        const val REQUEST_CODE = 9876
        const val PARAM_SHOULD_TRY_AGAIN = "PARAM_NOT_TRY_AGAIN"
        private const val PARAM_NAME = "PARAM_NAME"
        fun start(context: Context) {
            val intent = Intent(context, DeviceProblemActivity::class.java)
            intent.putExtra(PARAM_NAME, REQUEST_CODE)
            context.startActivity(intent)
        }
        fun startItForResult(context: Activity) {
            val intent = Intent(context, DeviceProblemActivity::class.java)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
