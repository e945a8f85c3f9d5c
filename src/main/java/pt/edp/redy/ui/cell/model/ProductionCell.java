package pt.edp.redy.ui.cell.model;

import com.badlogic.gdx.graphics.g2d.u;

public class ProductionCell extends AnimatedSprite {

    public ProductionCell() {
        super(4, 4, "production.png");
    }

    /**
     * ownDrawing makes sure this method ends only a batch it began itself, leaving a caller's open
     * batch untouched.
     */
    @Override
    public void draw(u batch) {
        // Begin the batch if it is not already drawing
        boolean ownDrawing = false;
        if (!batch.q()) {
            batch.a();
            ownDrawing = true;
        }
        batch.a(currentFrame, positionX, positionY, scaledWidth, scaledHeight);

        if (ownDrawing)
            batch.b();
    }
}
