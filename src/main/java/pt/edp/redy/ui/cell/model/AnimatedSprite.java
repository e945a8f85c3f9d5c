/*
 * Plays a looping sprite-sheet animation and places it relative to a point on screen. The
 * constructor cuts the sheet into frames. layout must run every frame before draw, because it
 * advances the animation clock, picks the current frame and sets the position and scaled size that
 * draw and contains then read.
 */
package pt.edp.redy.ui.cell.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.github.mikephil.charting.utils.Utils;

public abstract class AnimatedSprite {

  public static final int SIZE_SMALL = 0;
  public static final int SIZE_MEDIUM = 1;
  public static final int SIZE_LARGE = 2;
  private static final float SCALE_SMALL = 0.3f;
  private static final float SCALE_MEDIUM = 0.5f;
  private static final float SCALE_LARGE = 1.0f;

  TextureRegion currentFrame;

  private Texture texture;
  private TextureRegion[] frames;

  float frameWidth;
  float frameHeight;

  boolean initialized = false;

  Float scaledHeight;
  Float scaledWidth;
  float positionX;
  float positionY;

  boolean visible;

  Animation<TextureRegion> animation;
  float stateTime;

  /**
   * Splits the sheet into a rows-by-cols grid and flattens it row by row. A 300x400 texture with 4
   * rows and 3 cols gives 12 regions of 100x100, with frame index row*3+col; each frame shows for
   * 0.11 s, so one loop lasts 1.32 s.
   */
  AnimatedSprite(int rows, int cols, String asset) {
    texture =
        new Texture(Gdx.files.internal(asset));

    TextureRegion[][] tmp = TextureRegion
        .split(texture, texture.getWidth() / cols, texture.getHeight() / rows);

    frames = new TextureRegion[cols * rows];
    int index = 0;
    for (int row = 0; row < rows; row++) {
      for (int col = 0; col < cols; col++) {
        frames[index++] = tmp[row][col];
      }
    }

    animation = new Animation<>(0.11f, frames);
    stateTime = 0;
  }

  public void layout(float x, float centreY, float height, int size, float yOffset) {
    stateTime += Gdx.graphics.getDeltaTime();
    currentFrame = animation.getKeyFrame(stateTime, true);

    // Frame size is read once, from the first key frame, and converted as dp to pixels; every
    // region comes from the same grid, so one read serves all frames.
    if (!initialized) {
      float width = currentFrame.getRegionWidth();
      float heightFrame = currentFrame.getRegionHeight();

      frameWidth = Utils.convertDpToPixel(width);
      frameHeight = Utils.convertDpToPixel(heightFrame);
      initialized = true;
    }

    float scale = scaleFor(size);

    // yTop sits 40 dp above the top of the span centred on centreY, and yBottom sits 5 dp above
    // yOffset; the larger of the two is used below.
    float yTop = centreY + height / 2 + Utils.convertDpToPixel(40f);
    float yBottom = yOffset + Utils.convertDpToPixel(5f);

    // Centres the scaled sprite on x: with frameWidth 200 and SIZE_MEDIUM the scale is 0.5, so the
    // sprite starts 50 px left of x.
    positionX = x - (frameWidth * scale) / 2f;

    // Keep the sprite above the given lower bound
    if (yTop > yBottom) {
      positionY = yTop;
    } else {
      positionY = yBottom;
    }

    scaledHeight = frameHeight * scale;
    scaledWidth = frameWidth * scale;
  }

  public void draw(SpriteBatch batch) {
    boolean endBatch = false;

    if (!batch.isDrawing()) {
      batch.begin();
      endBatch = true;
    }

    batch.draw(currentFrame, positionX, positionY, scaledWidth, scaledHeight);

    if (endBatch) {
      batch.end();
    }
  }

  /**
   * Before the first layout scaledWidth is null, so hit-testing falls back to the unscaled frame
   * size, which stays 0 until layout has run.
   */
  public boolean contains(float x, float y) {

    if (scaledWidth != null) {
      return x >= positionX
          && x <= positionX + scaledWidth
          && y >= positionY
          && y <= positionY + scaledHeight;
    } else {
      return x >= positionX
          && x <= positionX + frameWidth
          && y >= positionY
          && y <= positionY + frameHeight;
    }
  }

  public void dispose() {

    for (int i = 0; i < frames.length; i++) {
      frames[i] = null;
    }
    currentFrame = null;
    texture.dispose();
  }

  float scaleFor(int size) {
    switch (size) {
      case SIZE_SMALL:
        return SCALE_SMALL;
      case SIZE_MEDIUM:
        return SCALE_MEDIUM;
      case SIZE_LARGE:
        return SCALE_LARGE;
      // Unknown size codes give scale 0, which collapses the sprite to nothing.
      default:
        return 0;
    }
  }
}
