/*
 * Entry activity that routes the user onward each time it resumes. If its intent carries both a
 * house id and a report parameter, it opens reports for the matching stored house, or opens the
 * dashboard with an error flag when no house matches. Otherwise it opens the dashboard, or
 * finishes itself when the shared isLast flag is set. isLast is set by the no-match fallback and
 * cleared by getStartIntent or by the finish branch.
 */
package pt.edp.redy.view.dashboard

import android.content.Context
import android.content.Intent
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityStartBinding
import pt.edp.redy.utils.extensions.hideIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseActivity
import pt.edp.redy.view.energy.reports.ReportsActivity
import pt.com.calrozo.redydata.model.HouseInfo as House

class StartActivity : BaseActivity<ActivityStartBinding>()
{
    companion object
    {
        // Process-wide flag shared by all instances. When true, the next resume without report
        // extras finishes this activity instead of reopening the dashboard.
        @JvmStatic
        var isLast = false

        @JvmStatic
        fun getStartIntent(mContext: Context): Intent
        {
            return getStartIntent(mContext, false)
        }

        @JvmStatic
        fun getStartIntent(context: Context, clearStack: Boolean): Intent
        {
            val intent = Intent(context, StartActivity::class.java)
            // Clearing the flag here means an activity started from this intent goes to the
            // dashboard on resume rather than finishing.
            isLast = false
            if (clearStack)
            {
                // With clearStack, activities above an existing StartActivity are removed, and
                // that instance is reused instead of a new one being created.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            return intent
        }
    }

    override fun getLayoutId(): Int
    {
        return R.layout.activity_start
    }

    override fun getAnalyticsScreenName(): String
    {
        return "Entrada"
    }

    override fun onResume()
    {
        super.onResume()
        mViewDataBinding.progressBar.showIt()

        if (intent.hasExtra("HOUSE_ID") && intent.hasExtra("REPORT_PARAM"))
        {
            var theHouse: House? = null
            val hsId = intent.getStringExtra("HOUSE_ID")
            val settingsRepository = EdpRedyApplication.getStorageManagerInstance()
            val houseList = settingsRepository.getContractList()

            // Linear search in which the first house with an equal id wins; an empty list leaves
            // theHouse null.
            for (house in houseList)
            {
                if (house.getHouseId() == hsId)
                {
                    theHouse = house
                    break
                }
            }

            if (theHouse != null)
            {
                EdpRedyApplication.getStorageManagerInstance().setTheme(hsId)
                val reportIntent = Intent(baseContext, ReportsActivity::class.java)
                val extras = intent.extras
                // All extras are copied, so the reports screen receives HOUSE_ID and REPORT_PARAM
                // unchanged.
                reportIntent.putExtras(extras!!)

                startActivity(reportIntent)
            }
            else
            {
                // Set so that when the user comes back here, the no-extras branch finishes this
                // activity instead of opening another dashboard.
                StartActivity.isLast = true
                val dashIntent = Intent(baseContext, DashboardActivity::class.java)
                dashIntent.putExtra("REPORT_ERROR", true)
                startActivity(dashIntent)
            }

            // Removing the extras makes later resumes take the plain routing path instead of
            // repeating the report handling.
            intent.removeExtra("HOUSE_ID")
            intent.removeExtra("REPORT_PARAM")
        }
        else
        {
            if (!isLast)
            {
                startActivity(Intent(baseContext, DashboardActivity::class.java))
            }
            else
            {
                isLast = false
                finish()
            }
        }
        mViewDataBinding.progressBar.hideIt()
    }

}
