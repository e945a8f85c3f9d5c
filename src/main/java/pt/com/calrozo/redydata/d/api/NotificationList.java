package pt.com.calrozo.redydata.d.api;

import java.util.ArrayList;
import org.threeten.bp.Instant;

public class NotificationList extends ArrayList<Notification2> {
    // Returns the entry with the most recent send_at value.
    public Notification2 getMostRecent() {
        // Null when the list is empty. The first entry is taken, and later ones replace it only
        // when it is later.
        Notification2 latest = null;
        Instant latestDate = null;

        for (Notification2 item : this) {
            Instant itemDate = Instant.parse(item.getSendAt());
            if (latestDate == null || itemDate.isAfter(latestDate)) {
                latest = item;
                latestDate = itemDate;
            }
        }
        return latest;
    }
}
