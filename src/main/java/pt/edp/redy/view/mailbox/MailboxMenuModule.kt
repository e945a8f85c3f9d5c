/*
 * Supplies the menu view model kept per activity, with the activity's lifecycle observed, the
 * activity as navigator and the mail publisher set.
 */
package pt.edp.redy.view.mailbox

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.pubsub.RedyMailPublisher

@Module
class MailboxMenuModule {

    @Provides
    fun provideViewModel(activity: MailboxMenuActivity, redyMailPublisher: RedyMailPublisher): MailboxMenuViewModel {
        return ViewModelProviders.of(activity).get(MailboxMenuViewModel::class.java).apply {
            observeLifecycle(activity)
            this.setNavigator(activity)
            this.setRedyMailPublisher(redyMailPublisher)
        }
    }
}
