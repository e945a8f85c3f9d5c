/*
 * Supplies VictoriesPubSub instances by delegating every get to the module's provideRepository
 * method and rejecting a null result.
 */
package pt.edp.redy.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pt.edp.redy.domain.pubsub.VictoriesPubSub;

/**
 * Dagger factory providing the {@link VictoriesPubSub} from {@link DomainModule}.
 */
public final class DomainProvidesFactory implements Factory<VictoriesPubSub> {
    private final DomainModule module;

    public DomainProvidesFactory(DomainModule module) {
        this.module = module;
    }

    @Override
    public VictoriesPubSub get() {
        return proxyProvide(module);
    }

    public static DomainProvidesFactory create(DomainModule module) {
        return new DomainProvidesFactory(module);
    }

    public static VictoriesPubSub proxyProvide(DomainModule module) {
        // checkNotNull throws a NullPointerException with the given message if provideRepository
        // returns null; otherwise the value is returned as is, with no caching in this factory.
        return Preconditions.checkNotNull(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
