/*
 * Resolves the MessageDetailView by taking the activity from activityProvider and passing it to
 * the module's provideView, which returns that activity. Each get resolves the activity again; a
 * null from the module fails in checkNotNull.
 */
package pt.edp.redy.view.mailbox.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDetailViewFactory implements Factory{
  private final MessageDetailModule module;

  private final Provider<MessageDetailActivity> activityProvider;

  public MessageDetailViewFactory(
      MessageDetailModule module, Provider<MessageDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Untyped Factory entry point; the value returned is always a MessageDetailView.
   */
  @Override
  public Object get() {
    return getView();
  }
  public MessageDetailView getView() {
    return provideView(module, activityProvider.get());
  }

  public static MessageDetailViewFactory create(
      MessageDetailModule module, Provider<MessageDetailActivity> activityProvider) {
    return new MessageDetailViewFactory(module, activityProvider);
  }

  public static MessageDetailView provideView(MessageDetailModule instance, MessageDetailActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
