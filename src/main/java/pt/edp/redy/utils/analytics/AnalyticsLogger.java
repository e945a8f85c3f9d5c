/*
 * Sets the HouseProfile user property on the Firebase Analytics instance obtained from the
 * application object; the three doNothing overloads have empty bodies.
 */
package pt.edp.redy.utils.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.models.DTO.SubscriberDTO;

public class AnalyticsLogger {

    public static void logHouseProfile(String houseProfile) {
        FirebaseAnalytics.getInstance(EdpRedyApplication.getInstance()).setUserProperty("HouseProfile", houseProfile);
    }

    public static void doNothing(int level) {
    }

    public static void doNothing() {
    }

    public static void doNothing(SubscriberDTO user) {
    }
}
