/*
 * Request body of snoozeNotifications; alertUntil is the only field that can change after
 * construction.
 */
package pt.edp.redy.data.network.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Silences a notification topic of a Redy box until alertUntil (epoch milliseconds).
 */
public class SnoozeNotificationsBody {

    @Expose
    @SerializedName("redyBoxId")
    private final String redyBoxId;

    @Expose
    @SerializedName("alertUntil")
    private Long alertUntil;

    @Expose
    @SerializedName("topic")
    private final String topic;

    /**
     * alertUntil is a boxed Long here and may be null; setAlertUntil takes a plain long, so once
     * it is set it cannot go back to null.
     */
    public SnoozeNotificationsBody(String redyBoxId, Long alertUntil, String topic) {
        this.redyBoxId = redyBoxId;
        this.alertUntil = alertUntil;
        this.topic = topic;
    }

    public void setAlertUntil(long alertUntil) {
        this.alertUntil = alertUntil;
    }
}
