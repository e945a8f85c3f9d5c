package pt.com.calrozo.redydata.d.api;

import java.util.ArrayList;
import org.threeten.bp.Instant;

public class ReportList extends ArrayList<Report> {
    // Returns the entry with the most recent send_at value.
    public Report getMostRecent() {
        // Null when the list is empty. The first entry is taken, and later ones replace it only
        // when it is later.
        Report latest = null;
        Instant latestDate = null;

        for (Report item : this) {
            Instant itemDate = Instant.parse(item.getSendAt());
            if (latestDate == null || itemDate.isAfter(latestDate)) {
                latest = item;
                latestDate = itemDate;
            }
        }
        return latest;
    }
}
