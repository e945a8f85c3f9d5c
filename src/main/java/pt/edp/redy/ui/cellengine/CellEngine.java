package pt.edp.redy.ui.cellengine;

/**
 * The dashboard's cell engine. Its host listens for cell interactions through
 * CellInteractionListener; the cell events themselves reach it through CellScreen.CellEventListener.
 */
public final class CellEngine {

    private CellEngine() {
    }

    public interface CellInteractionListener {
    }
}
