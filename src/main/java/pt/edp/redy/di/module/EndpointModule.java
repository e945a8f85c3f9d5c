/*
 * Provides back-end URLs to Dagger, each bound to a ServiceName qualifier and read through setting
 * from a properties resource on the classpath. setting loads that file once and caches it in a
 * static field, then substitutes the backend host into whichever value is asked for, so every
 * provider here and in CredentialsModule shares one cache.
 */
package pt.edp.redy.di.module;

import dagger.Module;
import dagger.Provides;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import pt.edp.redy.qualifiers.ServiceName;

/**
 * Back-end URLs, read from the redy-endpoints.properties resource shipped with the app.
 */
@Module
public class EndpointModule {

    /**
     * Null until the first successful load; read and written only inside setting, under the class
     * lock it holds.
     */
    private static Properties settings;

    public static synchronized String setting(String key) {
        if (settings == null) {
            Properties loaded = new Properties();
            try (InputStream in = EndpointModule.class.getClassLoader().getResourceAsStream("redy-endpoints.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                // A failed read throws before settings is assigned, so it stays null and the next
                // call tries to load again.
                throw new IllegalStateException("redy-endpoints.properties", e);
            }
            settings = loaded;
        }
        String backend = System.getProperty("redy.backend", settings.getProperty("backend"));
        return settings.getProperty(key).replace("{backend}", backend);
    }

    /**
     * The qualifier name matches the settings key; renaming one without the other changes which
     * value is injected.
     */
    @Provides
    @ServiceName(name = "analytics-api")
    String provideAnalytics() {
        return setting("analytics-api");
    }

    @Provides
    @ServiceName(name = "core-prod")
    String provideCore() {
        return setting("core-prod");
    }

    @Provides
    @ServiceName(name = "hostForSSL")
    String provideHostForSsl() {
        return setting("hostForSSL");
    }

    @Provides
    @ServiceName(name = "messaging-api")
    String provideMessaging() {
        return setting("messaging-api");
    }

    @Provides
    @ServiceName(name = "reports-api")
    String provideReports() {
        return setting("reports-api");
    }

    @Provides
    @ServiceName(name = "uiapi-alerts-api")
    String provideAlerts() {
        return setting("uiapi-alerts-api");
    }

    @Provides
    @ServiceName(name = "uiapi-equipment-api")
    String provideEquipment() {
        return setting("uiapi-equipment-api");
    }

    @Provides
    @ServiceName(name = "uiapi-interfacedata-api")
    String provideInterfaceData() {
        return setting("uiapi-interfacedata-api");
    }

    @Provides
    @ServiceName(name = "uiapi-metering-api")
    String provideMetering() {
        return setting("uiapi-metering-api");
    }

    @Provides
    @ServiceName(name = "uiapi-routines-api")
    String provideRoutines() {
        return setting("uiapi-routines-api");
    }

    @Provides
    @ServiceName(name = "uiapi-rule-api")
    String provideRules() {
        return setting("uiapi-rule-api");
    }

    @Provides
    @ServiceName(name = "uiapi-tips-api")
    String provideTips() {
        return setting("uiapi-tips-api");
    }

    @Provides
    @ServiceName(name = "uiapi-use-management-api")
    String provideUseManagement() {
        return setting("uiapi-use-management-api");
    }
}
