package pt.com.calrozo.redydata.d.api;

import java.util.ArrayList;
import org.threeten.bp.e;

public class NotificationList extends ArrayList<Notification2> {
    // Returns the entry with the most recent send_at value.
    public Notification2 findLatest() {
        // Null when the list is empty. The first entry is taken, and later ones replace it only
        // when b holds.
        Notification2 latest = null;
        e latestDate = null;

        for (Notification2 item : this) {
            e itemDate = e.a(item.getSendAt());
            if (latestDate == null || itemDate.b(latestDate)) {
                latest = item;
                latestDate = itemDate;
            }
        }
        return latest;
    }
}
