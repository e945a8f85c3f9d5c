/*
 * Builds a MessageDetailViewModel by resolving the activity, view and both use cases from their
 * providers and passing them to the module's provideViewModel. Every call to get or getViewModel
 * pulls fresh values from all four providers, so the module runs again each time; since the module
 * fetches the model through ViewModelProviders, repeated calls for one activity rewire the same
 * retained instance. A null from the module fails in checkNotNull.
 */
package pt.edp.redy.view.mailbox.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteRedyMail;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyMail;

public final class MessageDetailViewModelFactory
    implements Factory{
  private final MessageDetailModule module;

  private final Provider<MessageDetailActivity> activityProvider;

  private final Provider<MessageDetailView> viewProvider;

  private final Provider<UseCaseUpdateRedyMail> markReadUseCaseProvider;

  private final Provider<UseCaseDeleteRedyMail> deleteUseCaseProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until getViewModel runs.
   */
  public MessageDetailViewModelFactory(
      MessageDetailModule module,
      Provider<MessageDetailActivity> activityProvider,
      Provider<MessageDetailView> viewProvider,
      Provider<UseCaseUpdateRedyMail> markReadUseCaseProvider,
      Provider<UseCaseDeleteRedyMail> deleteUseCaseProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewProvider = viewProvider;
    this.markReadUseCaseProvider = markReadUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  public MessageDetailViewModel getViewModel() {
    return provideViewModel(
        module,
        activityProvider.get(),
        viewProvider.get(),
        markReadUseCaseProvider.get(),
        deleteUseCaseProvider.get());
  }

  public static MessageDetailViewModelFactory create(
      MessageDetailModule module,
      Provider<MessageDetailActivity> activityProvider,
      Provider<MessageDetailView> viewProvider,
      Provider<UseCaseUpdateRedyMail> markReadUseCaseProvider,
      Provider<UseCaseDeleteRedyMail> deleteUseCaseProvider) {
    return new MessageDetailViewModelFactory(
        module, activityProvider, viewProvider, markReadUseCaseProvider, deleteUseCaseProvider);
  }

  /**
   * Static form usable without a factory instance; the argument order follows the module method,
   * with the mark-read use case before the delete one.
   */
  public static MessageDetailViewModel provideViewModel(
      MessageDetailModule instance,
      MessageDetailActivity activity,
      MessageDetailView view,
      UseCaseUpdateRedyMail markReadUseCase,
      UseCaseDeleteRedyMail deleteUseCase) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, view, markReadUseCase, deleteUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
