/*
 * Draws the inherited current animation frame at its stored position and scaled size, beginning
 * the sprite batch itself only when the caller has not already begun it.
 */
package pt.edp.redy.ui.cell.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ProductionCell extends AnimatedSprite {

    public ProductionCell() {
        super(4, 4, "production.png");
    }

    @Override
    public void draw(SpriteBatch batch) {
        // Begin the batch if it is not already drawing
        boolean ownDrawing = false;
        if (!batch.isDrawing()) {
            batch.begin();
            ownDrawing = true;
        }
        batch.draw(currentFrame, positionX, positionY, scaledWidth, scaledHeight);

        // Ending only a batch begun here leaves a caller's open batch running.
        if (ownDrawing)
            batch.end();
    }
}
