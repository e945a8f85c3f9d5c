/*
 * Dagger module that binds VictoriesPubSub to a single VictoriesPubSubImpl, built once and shared
 * within the singleton-scoped component.
 */
package pt.edp.redy.injection;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import pt.edp.redy.domain.pubsub.VictoriesPubSub;
import pt.edp.redy.domain.pubsub.VictoriesPubSubImpl;

@Module
public class DomainModule {

    @Provides
    @Singleton
    VictoriesPubSub provideRepository() {
        return new VictoriesPubSubImpl();
    }
}
