/*
 * Implements every libGDX InputProcessor callback as a handler that returns false.
 */
package pt.edp.redy.ui.cell;

import com.badlogic.gdx.InputProcessor;

/**
 * Returning false means the event is not consumed, so in an InputMultiplexer it passes on to the
 * next processor; set alone, it makes keys, touches, mouse moves and scrolls have no effect.
 */
public class NoOpInputProcessor implements InputProcessor {

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    /**
     * Also returns false for cancelled touches.
     */
    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

}
