/*
 * Supplies a VersionCheckUseCase on request for Dagger injection. The constructor, or the static
 * create, stores a ServiceModule and four Providers. Each get() then pulls one value from every
 * Provider and hands them, with the module, to the static provideUseCase. That method delegates to
 * ServiceModule.provideVersionCheckUseCase and rejects a null result. Callers that already hold
 * the four values can call provideUseCase directly and skip the Providers.
 */
package pt.edp.redy.provision;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pt.edp.redy.data.service.messaging.MessagingRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.miscellaneous.VersionCheckUseCase;

public final class ContextUseCaseFactory implements Factory<VersionCheckUseCase> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the SchedulerProvider. In the same way, domainProvider supplies the UserSession and
   * dataProvider the MessagingRepository, matching the argument order of provideUseCase.
   */
  private final Provider<SchedulerProvider> repositoryProvider;

  private final Provider<UserSession> domainProvider;

  private final Provider<MessagingRepository> dataProvider;

  public ContextUseCaseFactory(ServiceModule module,
                               Provider<Context> contextProvider,
                               Provider<SchedulerProvider> repositoryProvider,
                               Provider<UserSession> domainProvider,
                               Provider<MessagingRepository> dataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.domainProvider = domainProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public VersionCheckUseCase get() {
    // The four get() calls run left to right on every call, so a Provider that builds new objects
    // builds them again each time this factory is asked. No instance is kept here, so whether
    // callers share one use case depends on ServiceModule alone.
    return provideUseCase(module, contextProvider.get(), repositoryProvider.get(), domainProvider.get(), dataProvider.get());
  }

  public static ContextUseCaseFactory create(ServiceModule module,
                                             Provider<Context> contextProvider,
                                             Provider<SchedulerProvider> repositoryProvider,
                                             Provider<UserSession> domainProvider,
                                             Provider<MessagingRepository> dataProvider) {
    return new ContextUseCaseFactory(module, contextProvider, repositoryProvider, domainProvider, dataProvider);
  }

  public static VersionCheckUseCase provideUseCase(ServiceModule instance,
                                                   Context context,
                                                   SchedulerProvider repository,
                                                   UserSession domain,
                                                   MessagingRepository data) {
    return Preconditions.checkNotNull(instance.provideVersionCheckUseCase(context, repository, domain, data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
