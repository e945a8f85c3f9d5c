/*
 * Declares the messaging calls as RxJava Observables. Registration, snooze, delete and
 * mark-as-read return Boolean results, and the reads return page or message models.
 */
package pt.edp.redy.data.service.messaging;

import io.reactivex.Observable;

import pt.edp.redy.data.network.messaging.RedyMail;
import pt.edp.redy.data.network.messaging.RedyMailPage;
import pt.edp.redy.data.network.messaging.VersionResponse;

/**
 * Messaging API: push registration, notification snooze, latest app version and Redy mail.
 */
public interface MessagingRepository {

    Observable<Boolean> registerDevice(String registerToken);

    Observable<Boolean> unregisterDevice2(String appInstanceID);

    Observable<Boolean> snoozeNotifications2(String topicName, long alertUntil);

    Observable<VersionResponse> getVersion();

    Observable<RedyMailPage> getRedyMail2(String redyKit);

    Observable<RedyMailPage> getRedyMailAfter(String redyKit, String pageToken);

    /**
     * The count is a boxed Integer and so may be null, unlike snooze's primitive long.
     */
    Observable<RedyMailPage> getRedyMailPage(String redyKitID, Integer redyEvents, String paggingToken);

    Observable<RedyMail> getRedyMailById2(String redyEventsID);

    /**
     * Takes the event id first, while markAsReadRedyMail2 takes the kit id first. Both ids are
     * Strings, so swapped arguments still compile.
     */
    Observable<Boolean> deleteRedyMail2(String eventsID, String redyKitID);

    Observable<Boolean> markAsReadRedyMail2(String redyKitID, String eventsID);
}
