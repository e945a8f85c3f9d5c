package pt.edp.redy.ui.cell.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.github.mikephil.charting.utils.Utils;

public class BobbingCell extends AnimatedSprite {

    public BobbingCell(String filename) {
        super(6, 4, filename);
    }

    public void draw(SpriteBatch spriteBatch, float srgX, float srgY, float radius, float offsetY) {
        stateTime += Gdx.graphics.getDeltaTime();
        // Get current frame of animation for the current stateTime
        currentFrame = animation.getKeyFrame(stateTime, true);

        // Frame size is read once, from the first frame drawn, and converted from dp to pixels;
        // later frames are assumed to be the same size.
        if (!initialized) {
            float width = currentFrame.getRegionWidth();
            float height = currentFrame.getRegionHeight();
            frameWidth = Utils.convertDpToPixel(width);
            frameHeight = Utils.convertDpToPixel(height);
            initialized = true;
        }

        // Begin the batch if it is not already drawing
        boolean ownDrawing = false;
        if (!spriteBatch.isDrawing()) {
            spriteBatch.begin();
            ownDrawing = true;
        }

        // The frame offset, kept at least 5 dp above offsetY
        float h = srgY + (radius / 2f);
        // E.g. srgY 100 and radius 40 give 120; offsetY 10 plus 5 dp at density 2 gives 20, so the
        // frame is drawn at 120.
        float rd5 = Utils.convertDpToPixel(5) + offsetY;
        positionX = srgX - (frameWidth / 2f);
        positionY = h > rd5 ? h : rd5;
        // Draw via the sprite batch
        spriteBatch.draw(currentFrame, positionX, positionY, frameWidth, frameHeight);
        if (ownDrawing) spriteBatch.end();
    }
}
