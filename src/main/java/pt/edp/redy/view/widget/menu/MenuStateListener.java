package pt.edp.redy.view.widget.menu;

/**
 * Told when RedyMenu opens or closes.
 */
public interface MenuStateListener {
    void onOpen();

    void onClose();
}
