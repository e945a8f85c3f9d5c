/*
 * Supplies the victory use cases to a Dagger component, each built from the scheduler provider,
 * the user session and an AchievementsRepository taken from the graph; none is scoped, so every
 * injection creates a new instance.
 */
package pt.edp.redy.provision;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.contracts.v2.AchievementsRepository;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.achievements.UseCaseDeleteVictory;
import pt.edp.redy.domain.usecase.achievements.UseCaseGetConsumptionVictories;
import pt.edp.redy.domain.usecase.achievements.UseCaseGetProductionVictories;

/**
 * Victory (achievement) use cases.
 */
@Module
public class CommonModule {

    @Provides
    UseCaseGetConsumptionVictories provideGetConsumptionVictories(SchedulerProvider scheduler, UserSession session, AchievementsRepository client) {
        return new UseCaseGetConsumptionVictories(scheduler, session, client);
    }

    @Provides
    UseCaseGetProductionVictories provideProductionVictoriesUseCase(SchedulerProvider scheduler, UserSession session, AchievementsRepository client) {
        return new UseCaseGetProductionVictories(scheduler, session, client);
    }

    /**
     * The parameter is named client but typed AchievementsRepository, so whatever the graph binds
     * to that type serves the reads and this delete alike.
     */
    @Provides
    UseCaseDeleteVictory provideUseCaseDeleteVictory(SchedulerProvider scheduler, UserSession session, AchievementsRepository client) {
        return new UseCaseDeleteVictory(scheduler, session, client);
    }
}
