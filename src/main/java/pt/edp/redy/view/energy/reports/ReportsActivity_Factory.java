/*
 * Fills the activity's three injected fields, the reports API base URL and the two use cases, from
 * Providers during AndroidInjection.inject. injectMembers calls one static setter per field in a
 * fixed order. Each setter writes directly into its field, so those fields must stay non-private.
 * The static injectors can also be called alone to set a single field.
 */
package pt.edp.redy.view.energy.reports;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials;
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReports;

public final class ReportsActivity_Factory implements MembersInjector<ReportsActivity> {
  /**
   * Yields the base URL string; in the activity that field is qualified with the reports-api
   * service name.
   */
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<UseCaseGetReports> reportsRepositoryProvider;

  private final Provider<UseCaseGetReportAuthCredentials> userPreferencesProvider;

  public ReportsActivity_Factory(Provider<String> apiBaseUrlProvider,
      Provider<UseCaseGetReports> reportsRepositoryProvider,
      Provider<UseCaseGetReportAuthCredentials> userPreferencesProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ReportsActivity> create(Provider<String> apiBaseUrlProvider,
      Provider<UseCaseGetReports> reportsRepositoryProvider,
      Provider<UseCaseGetReportAuthCredentials> userPreferencesProvider) {
    return new ReportsActivity_Factory(apiBaseUrlProvider, reportsRepositoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(ReportsActivity instance) {
    // Each provider is asked once per injection; the URL is set first, but no setter depends on
    // another.
    injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    injectReportsRepository(instance, reportsRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectApiBaseUrl(ReportsActivity instance, String apiBaseUrl) {
    instance.apiBaseUrl = apiBaseUrl;
  }

  public static void injectReportsRepository(ReportsActivity instance,
      UseCaseGetReports reportsRepository) {
    instance.reportsRepository = reportsRepository;
  }

  public static void injectUserPreferences(ReportsActivity instance,
      UseCaseGetReportAuthCredentials userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
