/*
 * Supplies user-management, mail, victory and push-notification use cases to a Dagger component.
 * Most providers take the scheduler provider, the user session and the user-management API client
 * and forward them unchanged. The two notification providers also need a qualified sender-id
 * string and an InstanceID from the graph. One method instead exposes RedyMailStateManager under
 * the RedyMailPublisher interface. None of the methods is scoped, so every injection of a use case
 * builds a new one.
 */
package pt.edp.redy.provision;

import com.google.android.gms.iid.InstanceID;

import dagger.Module;
import dagger.Provides;
import pt.edp.redy.data.network.rx.reports.RxUIAPIUserManagementClient;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.pubsub.RedyMailPublisher;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.state.RedyMailStateManager;
import pt.edp.redy.domain.usecase.notifications.UseCaseSubscribeToNotifications;
import pt.edp.redy.domain.usecase.notifications.UseCaseUnsubscribeFromNotifications;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseAcceptPrivacyPolicy;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseAddUserHouse;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseConfirmationAccount;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteRedyMail;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteUserFromHouse;
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseGetHouseAccess;
import pt.edp.redy.domain.usermanagement.UseCaseGetHouseUsers;
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMail;
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMailList;
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictory;
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateUser;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateUserHouse;
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyVictory;
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyMail;
import pt.edp.redy.qualifiers.ApiCredential;

/**
 * User-management, mail and push-registration use cases for the screens that list it.
 */
@Module
public class AppModule {

    /**
     * Because this method is unscoped, a screen that injects this use case twice gets two separate
     * instances, each built from whatever session and client the graph supplies at that moment.
     */
    @Provides
    UseCaseAcceptPrivacyPolicy provideAcceptPrivacyPolicyUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseAcceptPrivacyPolicy(scheduler, session, client);
    }

    @Provides
    UseCaseAddUserHouse provideAddUserHouseUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseAddUserHouse(scheduler, session, client);
    }

    @Provides
    UseCaseConfirmationAccount provideConfirmationAccountUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseConfirmationAccount(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteRedyMail provideDeleteRedyMailUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseDeleteRedyMail(scheduler, session, client);
    }

    @Provides
    UseCaseDeleteUserFromHouse provideDeleteUserFromHouseUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseDeleteUserFromHouse(scheduler, session, client);
    }

    @Provides
    UseCaseGetHouseAccess provideGetHouseAccessUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseGetHouseAccess(scheduler, session, client);
    }

    @Provides
    UseCaseGetHouseUsers provideGetHouseUsersUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseGetHouseUsers(scheduler, session, client);
    }

    /**
     * UseCaseGetRedyMail and UseCaseGetRedyMailList are separate bindings, so the list variant
     * must be requested by its own type and is never supplied in place of this one.
     */
    @Provides
    UseCaseGetRedyMail provideGetRedyMailUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseGetRedyMail(scheduler, session, client);
    }

    @Provides
    UseCaseGetRedyMailList provideGetRedyMailListUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseGetRedyMailList(scheduler, session, client);
    }

    @Provides
    UseCaseGetRedyVictory provideGetRedyVictoryUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseGetRedyVictory(scheduler, session, client);
    }

    /**
     * Returning the manager compiles only because RedyMailStateManager is a RedyMailPublisher.
     * Publishers and readers of RedyMailStateManager reach the same object only if
     * RedyMailStateManager itself is bound with a scope; unscoped, Dagger would hand each request
     * a new manager.
     */
    @Provides
    RedyMailPublisher provideRedyMailPublisher(RedyMailStateManager redyMailStateManager) {
        // The app-wide manager that the push service publishes new mail to.
        return redyMailStateManager;
    }

    @Provides
    UseCaseSubscribeToNotifications provideSubscribeToNotificationsUseCase(SchedulerProvider scheduler, UserSession session,
            @ApiCredential(key = "gcm-sender-id") String gcmSenderId, InstanceID instanceId, RxUIAPIUserManagementClient client) {
        // Unlike the other providers, this argument list places the sender id and the instance id
        // between the session and the client.
        return new UseCaseSubscribeToNotifications(scheduler, session, gcmSenderId, instanceId, client);
    }

    /**
     * Subscribe and unsubscribe receive the sender id through the same qualifier key, so both read
     * the string from one binding. Changing the key in only one of these methods would make them
     * resolve different bindings, or none.
     */
    @Provides
    UseCaseUnsubscribeFromNotifications provideUnsubscribeFromNotificationsUseCase(SchedulerProvider scheduler, UserSession session,
            @ApiCredential(key = "gcm-sender-id") String gcmSenderId, InstanceID instanceId, RxUIAPIUserManagementClient client) {
        return new UseCaseUnsubscribeFromNotifications(scheduler, session, gcmSenderId, instanceId, client);
    }

    @Provides
    UseCaseGetUserInfo provideGetUserInfoUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseGetUserInfo(scheduler, session, client);
    }

    /**
     * UseCaseUpdateUser and UseCaseUpdateUserHouse are distinct types, but both are built on the
     * same user-management client.
     */
    @Provides
    UseCaseUpdateUser provideUpdateUserUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseUpdateUser(scheduler, session, client);
    }

    @Provides
    UseCaseUpdateUserHouse provideUpdateUserHouseUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseUpdateUserHouse(scheduler, session, client);
    }

    /**
     * The victory list and victory update use cases here go through the user-management client,
     * whereas the victory use cases in CommonModule use AchievementsRepository instead.
     */
    @Provides
    UseCaseGetRedyVictoryList provideGetRedyVictoryListUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseGetRedyVictoryList(scheduler, session, client);
    }

    @Provides
    UseCaseUpdateRedyVictory provideUpdateRedyVictoryUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseUpdateRedyVictory(scheduler, session, client);
    }

    @Provides
    UseCaseUpdateRedyMail provideUpdateRedyMailUseCase(SchedulerProvider scheduler, UserSession session, RxUIAPIUserManagementClient client) {
        return new UseCaseUpdateRedyMail(scheduler, session, client);
    }
}
