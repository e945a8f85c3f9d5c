/*
 * Root singleton graph of the app: built once from the Application instance, it merges the listed
 * modules, injects the application object and hands out the shared Gson.
 */
package pt.edp.redy.injection;

import android.app.Application;

import com.google.gson.Gson;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import javax.inject.Singleton;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.di.module.CredentialsModule;
import pt.edp.redy.di.module.EndpointModule;
import pt.edp.redy.di.module.NetworkModule;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ActivityContributorsModule.class,
        ServiceModule.class,
        EndpointModule.class,
        NetworkModule.class,
        CredentialsModule.class
})
public interface AppComponent {

    void inject(EdpRedyApplication application);

    Gson getGson();

    // build() throws IllegalStateException if application(...) was not called first, because the
    // Application binding has no other source.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
