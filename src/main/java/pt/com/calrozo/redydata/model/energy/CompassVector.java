package pt.com.calrozo.redydata.model.energy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompassVector {

    /**
     * JSON keys are "N", "E", "SE" and "D". The boxed fields stay null when a key is missing.
     */
    @SerializedName("N")
    @Expose
    public Double north;

    @SerializedName("E")
    @Expose
    public Double east;

    @SerializedName("SE")
    @Expose
    public Double southEast;

    @SerializedName("D")
    @Expose
    public Double down;

    /**
     * None of the getters ever returns null, because a missing component reads as 0. The public
     * field itself still holds null.
     */
    public Double getNorth() {
        if (this.north == null) return 0d;
        return north;
    }

    public void setNorth(Double north) {
        this.north = north;
    }

    public Double getEast() {
        if (this.east == null) return 0d;
        return east;
    }

    public void setEast(Double east) {
        this.east = east;
    }

    public Double getSouthEast() {
        if (this.southEast == null) return 0d;
        return southEast;
    }

    public void setSouthEast(Double southEast) {
        this.southEast = southEast;
    }

    public Double getDown() {
        if (this.down == null) return 0d;
        return down;
    }

    public void setDown(Double down) {
        this.down = down;
    }

}
