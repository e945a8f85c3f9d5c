/*
 * Holds a circle's centre and radius and draws it with a ShapeRenderer.
 */
package pt.edp.redy.ui.cell.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class Dot {

   Vector2 position;
   float radius;

   /**
    * Empty constructor
    */
   public Dot() {

   }

   public Vector2 getPosition() {
      return position;
   }

   public void setPosition(Vector2 position) {
      this.position = position;
   }

   public float getRadius() {
      return radius;
   }

   public void setRadius(float radius) {
      this.radius = radius;
   }

   public void draw(ShapeRenderer shapeRenderer, Color color) {

      shapeRenderer.setColor(color);
      // Sets the colour first, starts a pass with the renderer's default shape type only when none
      // is open, and leaves that pass open, so the caller must end it.
      if (!shapeRenderer.isDrawing()) {
         shapeRenderer.begin();
      }

      shapeRenderer.circle(position.x, position.y, radius);
   }
}
