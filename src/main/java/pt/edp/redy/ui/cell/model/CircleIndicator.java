/*
 * Draws one meter as a circle with its label, and animates that circle's radius for a Box2D shape.
 * draw picks one of four styles from the meter's state. Highlighted is checked first. Unavailable
 * meters come next: consumption-capable ones get the meter style and the others the alert style.
 * Online meters with positive active power get the meter style, and the rest get the default
 * style. Each style opens and closes its own SpriteBatch and ShapeRenderer passes, so callers must
 * not have either one open. The active flag switches shadows to the selected-shadow texture, and
 * updateRadius steps radius toward targetRadius and copies it into the given CircleShape.
 */
package pt.edp.redy.ui.cell.model;

import timber.log.Timber;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.github.mikephil.charting.utils.Utils;

import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType;
import pt.com.calrozo.redydata.model.Device;

public class CircleIndicator {

  /**
   * Supplies the label and the state flags that choose the drawing style; it must be set before
   * the first draw.
   */
  public Device meter;
  boolean highlighted;

  /**
   * The value updateRadius steps toward; radius changes only through those steps or through
   * setRadius.
   */
  private float targetRadius;
  private boolean active = false;

  /**
   * Current drawn radius in pixels, starting at half the constructor's diameter.
   */
  private float radius;
  /**
   * Collects frame time between radius steps and is reset to 0 after each step.
   */
  private float timer;
  /**
   * Thickness of the visible ring: the inner circle is drawn this much smaller than the outer one.
   */
  private float outlineWidth;
  /**
   * Inset of the filled circles from radius, which leaves room for the shadow square drawn 5 dp
   * past it.
   */
  private float padding;

  CircleIndicator(float diameter) {
    radius = diameter / 2f;

    timer = 0;
    outlineWidth = Utils.convertDpToPixel(1f);
    padding = Utils.convertDpToPixel(5f);
  }

  public void draw(ShapeRenderer shapeRenderer,
                   SpriteBatch spriteBatch,
                   BitmapFont font,
                   GlyphLayout glyphLayout,
                   CellCluster.Textures textures,
                   float x,
                   float y,
                   boolean simplified) {
    if (this.highlighted) {
      drawHighlight(shapeRenderer, spriteBatch, font, glyphLayout, textures, x, y, simplified);
    } else if (this.meter.isUnavailable()) {
      if (this.meter.hasCapability(
          DeviceType.CONSUMPTION_METER.getId())) {
        drawMeter(shapeRenderer, spriteBatch, font, glyphLayout, textures, x, y, simplified);
      } else {
        drawAlert(shapeRenderer, spriteBatch, font, glyphLayout, textures, x, y, simplified);
      }
    } else if (!this.meter.isOffline() && this.meter.getActivePowerAPlus() > 0.0f) {
      drawMeter(shapeRenderer, spriteBatch, font, glyphLayout, textures, x, y, simplified);
    } else {
      drawDefault(shapeRenderer, spriteBatch, font, glyphLayout, textures, x, y, simplified);
    }
  }

  private void drawDefault(ShapeRenderer shapeRenderer,
                           SpriteBatch spriteBatch,
                           BitmapFont font,
                           GlyphLayout glyphLayout,
                           CellCluster.Textures textures,
                           float x,
                           float y,
                           boolean simplified) {

    // In simplified mode only the label is drawn, in black. Example at 2 px per dp with radius 40
    // px: the shadow square is 2 * (40 + 10) = 100 px wide, the outer circle is 30 px, the inner
    // one 28 px, leaving a 2 px ring in colorN.
    if (!simplified) {
      float diameterSqrt = radius + Utils.convertDpToPixel(5f);

      spriteBatch.begin();
      Texture texture = active ? textures.selectedShadowTexture : textures.shadowTexture;
      spriteBatch
          .draw(texture, x - diameterSqrt, y - diameterSqrt, diameterSqrt * 2f, diameterSqrt * 2f);
      spriteBatch.end();

      // Blending is switched on only around the filled circles, so the alpha of their colours is
      // applied, and then switched off again.
      Gdx.gl.glEnable(GL20.GL_BLEND);
      Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
      shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
      shapeRenderer.setColor(textures.colorN);
      shapeRenderer.circle(x, y, radius - padding);

      if (!this.highlighted) {
        shapeRenderer.setColor(textures.colorJ);
        shapeRenderer.circle(x, y, radius - padding - outlineWidth);
      }
      shapeRenderer.end();
      Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    spriteBatch.begin();
    // Centres the label horizontally on x and shifts it by half its height so it sits around y.
    glyphLayout.setText(font, this.meter.getLabel());
    float textWidth = glyphLayout.width;
    float textHeight = glyphLayout.height;
    if (simplified) {
      font.setColor(Color.BLACK);
    } else {
      if (this.highlighted) {
        font.setColor(textures.colorG);
      } else {
        font.setColor(textures.colorB);
      }
    }
    font.draw(spriteBatch, this.meter.getLabel(), x - textWidth / 2f,
           textHeight / 2f + y);
    spriteBatch.end();
  }

  private void drawMeter(ShapeRenderer shapeRenderer,
                         SpriteBatch spriteBatch,
                         BitmapFont font,
                         GlyphLayout glyphLayout,
                         CellCluster.Textures textures,
                         float x,
                         float y,
                         boolean simplified) {

    if (!simplified) {
      float diameterSqrt = radius + Utils.convertDpToPixel(5f);

      spriteBatch.begin();

      // Active meters get the larger selected shadow from drawTexture, reaching 15 dp past the
      // radius; the others get the plain shadow reaching 5 dp past it.
      if (active) {
        drawTexture(textures.selectedShadowTexture, spriteBatch, x, y);
      } else {
        Texture texture = textures.shadowTexture;
        spriteBatch
            .draw(texture, x - diameterSqrt, y - diameterSqrt, diameterSqrt * 2f, diameterSqrt * 2f);
      }

      spriteBatch.end();

      Gdx.gl.glEnable(GL20.GL_BLEND);
      Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

      shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
      shapeRenderer.setColor(textures.colorM);
      shapeRenderer.circle(x, y, radius - padding);

      if (!this.highlighted) {
        shapeRenderer.setColor(textures.colorI);
        shapeRenderer.circle(x, y, radius - padding - outlineWidth);
      }
      shapeRenderer.end();

      Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    spriteBatch.begin();
    glyphLayout.setText(font, this.meter.getLabel());
    float textWidth = glyphLayout.width;
    float textHeight = glyphLayout.height;

    if (simplified) {
      font.setColor(Color.BLACK);
    } else {
      if (this.highlighted) {
        font.setColor(textures.colorE);
      } else {
        font.setColor(textures.colorA);
      }
    }
    font.draw(spriteBatch, this.meter.getLabel(), x - textWidth / 2f,
           textHeight / 2f + y);
    spriteBatch.end();
  }

  private void drawAlert(ShapeRenderer shapeRenderer,
                         SpriteBatch spriteBatch,
                         BitmapFont font,
                         GlyphLayout glyphLayout,
                         CellCluster.Textures textures,
                         float x,
                         float y,
                         boolean simplified) {
    // No shadow is drawn under an alert circle; the outer circle uses colorO and the inner one
    // colorK.
    if (!simplified) {
      Gdx.gl.glEnable(GL20.GL_BLEND);
      Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

      shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
      shapeRenderer.setColor(textures.colorO);
      shapeRenderer.circle(x, y, radius - padding);

      if (!this.highlighted) {
        shapeRenderer.setColor(textures.colorK);
        shapeRenderer.circle(x, y, radius - padding - outlineWidth);
      }
      shapeRenderer.end();
      Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    spriteBatch.begin();
    // The selected shadow appears only when active, since drawTexture does nothing otherwise. It
    // is drawn before the label so the text stays on top.
    drawTexture(textures.selectedShadowTexture, spriteBatch, x, y);

    glyphLayout.setText(font, this.meter.getLabel());
    float textWidth = glyphLayout.width;
    float textHeight = glyphLayout.height;
    if (simplified) {
      font.setColor(Color.BLACK);
    } else {
      if (this.highlighted) {
        font.setColor(textures.colorF);
      } else {
        font.setColor(textures.colorC);
      }
    }
    font.draw(spriteBatch, this.meter.getLabel(), x - textWidth / 2f, y + textHeight / 2f);
    spriteBatch.end();
  }

  private void drawHighlight(ShapeRenderer shapeRenderer,
                             SpriteBatch spriteBatch,
                             BitmapFont font,
                             GlyphLayout glyphLayout,
                             CellCluster.Textures textures,
                             float x,
                             float y,
                             boolean simplified) {

    // The inset texture and the filled circle share one size, radius minus padding, so the texture
    // fills the square around the circle.
    float diameterHighlight = radius - padding;

    spriteBatch.begin();

    if (active) {
      drawTexture(textures.selectedShadowTexture, spriteBatch, x, y);
    } else {
      Texture texture = textures.insetTexture;
      spriteBatch.draw(texture, x - diameterHighlight, y - diameterHighlight, diameterHighlight * 2f,
                    diameterHighlight * 2f);
    }
    spriteBatch.end();

    Gdx.gl.glEnable(GL20.GL_BLEND);
    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

    shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
    if (this.highlighted) {
      shapeRenderer.setColor(textures.colorP);
    } else {
      shapeRenderer.setColor(textures.colorL);
    }
    shapeRenderer.circle(x, y, diameterHighlight);
    shapeRenderer.end();

    // The label is drawn while blending is still on; blending is switched off only after this
    // batch ends.
    spriteBatch.begin();
    glyphLayout.setText(font, this.meter.getLabel());
    float textWidth = glyphLayout.width;
    float textHeight = glyphLayout.height;

    if (simplified) {
      font.setColor(Color.BLACK);
    } else {
      font.setColor(textures.colorD);
    }
    font.draw(spriteBatch, this.meter.getLabel(), x - textWidth / 2f,
           textHeight / 2f + y);
    spriteBatch.end();
    Gdx.gl.glDisable(GL20.GL_BLEND);
  }

  public float getTargetRadius() {
    return targetRadius;
  }

  public void setTargetRadius(float radius) {
    if (radius != targetRadius) {
      targetRadius = radius;
    }
  }

  float getRadius() {
    return radius;
  }

  /**
   * Skips the animation while the indicator is both active and highlighted. Otherwise it runs the
   * stepping overload with 0.05 and then, when frame time is positive, steps once more by 0.05
   * itself, so one call can move radius by up to 0.1. From 1.0 toward a target of 0.92 it first
   * goes to 0.95, then to 0.92, where Math.max clamps it.
   */
  void updateRadius(CircleShape circleShape) {
    if (!(this.active && this.highlighted)) {
      updateRadius(circleShape, 0.05f);
      timer += Gdx.graphics.getDeltaTime();
      if (timer > 0) {
        if (radius > targetRadius) {
          radius = Math.max(targetRadius, radius - 0.05f);
          circleShape.setRadius(radius);
        } else if (radius < targetRadius) {
          radius = Math.min(targetRadius, radius + 0.05f);
          circleShape.setRadius(radius);
        }
        timer = 0;
      }
    }
  }

  /**
   * A step happens only when timer is above 0 after adding Gdx.graphics.getDeltaTime(); timer goes back to 0 after
   * each step.
   */
  void updateRadius(CircleShape circleShape, float delta) {
    if (!(this.active && this.highlighted)) {
      timer += Gdx.graphics.getDeltaTime();
      if (timer > 0) {
        if (radius > targetRadius) {
          // Math.max and Math.min clamp each step so radius lands on targetRadius instead of
          // passing it.
          radius = Math.max(targetRadius, radius - delta);
          circleShape.setRadius(radius);
        } else if (radius < targetRadius) {
          radius = Math.min(targetRadius, radius + delta);
          circleShape.setRadius(radius);
        }
        timer = 0;
      }
    }
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public void setRadius(float radius) {
    if (radius != this.radius) {
      this.radius = radius;
    }
  }

  /**
   * Draws only while active and only when batch.isDrawing() is true, otherwise it logs and returns. The
   * square reaches 15 dp past the radius: radius 40 px with 15 dp = 30 px gives 140 px.
   */
  private void drawTexture(@Nullable Texture texture, @NonNull SpriteBatch batch, float x,
                           float y) {
    // A null texture draws nothing.
    if (texture == null) {
      return;
    }
    if (this.active) {
      if (!batch.isDrawing()) {
        Timber.e("Not drawing");
        return;
      }
      float diameterSqrtTexture = this.radius + Utils.convertDpToPixel(15f);
      batch.draw(texture, x - diameterSqrtTexture, y - diameterSqrtTexture, 2f * diameterSqrtTexture,
                    2f * diameterSqrtTexture);
    }
  }
}
