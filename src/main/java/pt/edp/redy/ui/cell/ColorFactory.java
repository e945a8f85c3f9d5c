/*
 * Builds a libGDX Color from 0-255 channel values and a 0-100 alpha percentage.
 */
package pt.edp.redy.ui.cell;

public class ColorFactory {

  public static com.badlogic.gdx.graphics.Color createColor(float r, float g, float b, float a) {
    return new com.badlogic.gdx.graphics.Color(r / 255.0f, g / 255.0f, b / 255.0f, a / 100);
  }
}
