/*
 * Wires the message detail screen: the activity itself is offered as its MessageDetailView, and
 * the view model is fetched through ViewModelProviders, then given its lifecycle, navigator and
 * both use cases.
 */
package pt.edp.redy.view.mailbox.detail;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteRedyMail;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyMail;

@Module
public class MessageDetailModule {

    @Provides MessageDetailViewModel provideViewModel(MessageDetailActivity activity, MessageDetailView view, UseCaseUpdateRedyMail markReadUseCase, UseCaseDeleteRedyMail deleteUseCase){
        // Scoped to the activity, this returns the same instance across configuration changes, so
        // the setters below rewire the retained model each time it is provided.
        MessageDetailViewModel viewModel = ViewModelProviders.of(activity).get(MessageDetailViewModel.class);
        viewModel.observeLifecycle(activity);
        viewModel.setNavigator(view);
        viewModel.setDeleteUseCase(deleteUseCase);
        viewModel.setMarkReadUseCase(markReadUseCase);

        return viewModel;
    }

    @Provides MessageDetailView provideView(MessageDetailActivity activity){
        return activity;
    }
}
