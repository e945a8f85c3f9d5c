/*
 * Supplies client credentials and API keys to Dagger, each under an ApiCredential qualifier whose
 * key is the same name passed to EndpointModule.setting, so these values come from the same
 * properties resource and get the same {backend} substitution as the URLs.
 */
package pt.edp.redy.di.module;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.qualifiers.ApiCredential;

/**
 * API keys and client credentials, read from the same setting as EndpointModule.
 */
@Module
public class CredentialsModule {

    /**
     * Qualifier key and settings key must stay equal; an injection point asking for one key is
     * matched only by that key.
     */
    @Provides
    @ApiCredential(key = "cside-client-id")
    String provideClientId() {
        return EndpointModule.setting("cside-client-id");
    }

    @Provides
    @ApiCredential(key = "cside-client-secret")
    String provideClientSecret() {
        return EndpointModule.setting("cside-client-secret");
    }

    @Provides
    @ApiCredential(key = "messagingApiKey")
    String provideMessagingApiKey() {
        return EndpointModule.setting("messagingApiKey");
    }

    @Provides
    @ApiCredential(key = "medallia-api-token")
    String provideMedalliaToken() {
        return EndpointModule.setting("medallia-api-token");
    }

    @Provides
    @ApiCredential(key = "gcm-sender-id")
    String provideGcmSenderId() {
        return EndpointModule.setting("gcm-sender-id");
    }
}
