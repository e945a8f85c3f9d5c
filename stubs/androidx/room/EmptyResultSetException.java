// Stand-in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2 (not served at a usable version).
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
