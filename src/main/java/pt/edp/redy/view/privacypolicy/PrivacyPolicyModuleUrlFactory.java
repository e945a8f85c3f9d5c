/*
 * Supplies the privacy policy address to the graph. get calls getPrivacyPolicyUrl, which takes a
 * Context from the provider and runs it through the module's providePrivacyPolicyUrl via the
 * static provideUrl. The address is computed again on every call, and nothing is cached.
 */
package pt.edp.redy.view.privacypolicy;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyPolicyModuleUrlFactory 
    implements Factory {
  private final PrivacyPolicyModule module;

  private final Provider<Context> contextProvider;

  public PrivacyPolicyModuleUrlFactory(PrivacyPolicyModule 
      module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public String getPrivacyPolicyUrl() {
    return provideUrl(module, contextProvider.get());
  }

  public static PrivacyPolicyModuleUrlFactory create(
      PrivacyPolicyModule module, Provider<Context> contextProvider) {
    return new PrivacyPolicyModuleUrlFactory(module, contextProvider);
  }
  
  @Override
  public Object get() {
    return getPrivacyPolicyUrl();
  }

  public static String provideUrl(PrivacyPolicyModule instance, Context context) {
    // A null address from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePrivacyPolicyUrl(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
