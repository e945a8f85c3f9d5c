/*
 * Writes a MessageDetailViewModel into the activity's viewModel field: injectMembers takes a fresh
 * instance from viewModelProvider on each call and passes it to injectViewModel, which assigns the
 * field directly.
 */
package pt.edp.redy.view.mailbox.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivityMembersInjector implements MembersInjector<MessageDetailActivity> {

  private final Provider<MessageDetailViewModel> viewModelProvider;

  public MessageDetailActivityMembersInjector(
      Provider<MessageDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<MessageDetailViewModel> viewModelProvider) {
    return new MessageDetailActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns without a null check; the activity reads this field as soon as injection returns in
   * onCreate.
   */
  public static void injectViewModel(MessageDetailActivity instance, MessageDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
