package pt.edp.redy.domain.chart;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A screen name that has been registered once (table `screens`).
 */
@Entity(tableName = "screens")
public class Screen {
    @PrimaryKey
    @NonNull
    private final String name;

    public Screen(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
