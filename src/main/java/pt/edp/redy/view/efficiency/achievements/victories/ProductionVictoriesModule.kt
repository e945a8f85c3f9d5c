/*
 * Builds the production victories view model for its fragment and attaches the fragment and the
 * use cases for listing victories and marking them read.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyVictory

@Module
class ProductionVictoriesModule {

    @Provides
    fun provideViewModel(view: ProductionVictoriesFragment,
                         markAsReadUseCase: UseCaseUpdateRedyVictory,
                         getRedyVictoryList: UseCaseGetRedyVictoryList): ProductionVictoriesViewModel {
        // The view model is retained per fragment, so each provision reapplies these four setters
        // to the same instance.
        return ViewModelProviders.of(view)
                .get(ProductionVictoriesViewModel::class.java).apply {
                    // The fragment serves as both lifecycle owner and navigator for the view
                    // model.
                    setLifecycleOwner(view)
                    setNavigator(view)
                    setMarkAsReadUseCase(markAsReadUseCase)
                    setRedyVictoryListUseCase(getRedyVictoryList)
                }
    }
}
