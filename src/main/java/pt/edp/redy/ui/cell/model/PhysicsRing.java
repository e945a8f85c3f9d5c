/*
 * Sizes the ring from the number of meters and a width, and keeps its Box2D bodies and joints in
 * lists that buildRing fills and destroy empties. buildRing expects those lists empty, so rebuild
 * calls destroy before building again. Each draw builds a smoothed outline from the bodies'
 * current positions, fills it through a polygon batch, and strokes it with the passed
 * ShapeRenderer. It also records the bounding box that contains tests against.
 */
package pt.edp.redy.ui.cell.model;

import timber.log.Timber;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

/**
 * A soft ring: dynamic circle bodies placed around a centre body and linked to it and to their
 * neighbours with distance joints, drawn as a smoothed filled outline.
 */
public class PhysicsRing {

  private static final int SEGMENTS = 2;
  private final int segmentCount = 50;
  private Body centerBody;
  /**
   * Number of ring bodies, set by tier. It is a float, so buildRing's loop and last-index test
   * compare ints against it.
   */
  private float bodyCount = 50f;
  private int tier;
  /**
   * Ring radius in world units; it serves as the spoke length and sets the first bounding box.
   */
  private float radius = 300f;

  /**
   * Set once a ring has been built; the centre-only constructor leaves it false.
   */
  private boolean built = false;
  private Vector<Body> bodies = new Vector<>();
  private Vector<Joint> joints = new Vector<>();

  private float lineWidth = Utils.convertDpToPixel(2f);
  private Color color;

  private PolygonSpriteBatch renderer;
  private Texture texture;

  /**
   * Bounding box read by contains: the centre plus or minus radius after construction or rebuild,
   * then the drawn outline's extent after each draw.
   */
  private float top;
  private float bottom;
  private float right;
  private float left;

  /**
   * Creates only the centre body and the fill texture. No ring bodies exist yet, so draw does
   * nothing and the box stays at 0 until rebuild is called.
   */
  public PhysicsRing(World world, float originX, float originY) {
    color = pt.edp.redy.ui.cell.DashboardCellColors.getMembraneColor();

    // A 1x1 texture in the membrane background colour is the fill for the polygon sprites.
    Pixmap tmpPixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    tmpPixmap.setColor(pt.edp.redy.ui.cell.DashboardCellColors.getMembraneBgColor());
    tmpPixmap.fill();

    texture = new Texture(tmpPixmap);
    renderer = new PolygonSpriteBatch();

    createCenter(world, originX, originY);
  }

  public PhysicsRing(World world, int width, int totalMeters, float originX, float originY) {
    createCenter(world, originX, originY);

    float bodyRadius = Utils.convertDpToPixel(5f);

    tier = totalMeters;

    // Tiers by meter count, for width 900: four or more meters give radius 900/3+40 = 340 with 50
    // bodies, three give about 297 with 25, and fewer give about 283 with 20.
    if (tier > 3) {
      radius = (float) width / 3f + 40f;
      bodyCount = 50f;
    } else if (tier > 2) {
      radius = (float) width / 3.5f + 40f;
      bodyCount = 25f;
    } else {
      radius = (float) width / 3.7f + 40f;
      bodyCount = 20f;
    }

    this.top = centerBody.getPosition().y + radius;
    this.bottom = centerBody.getPosition().y - radius;
    this.right = centerBody.getPosition().x + radius;
    this.left = centerBody.getPosition().x - radius;

    bodies = new Vector<>();
    joints = new Vector<>();
    color = pt.edp.redy.ui.cell.DashboardCellColors.getMembraneColor();

    Pixmap tmpPixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    tmpPixmap.setColor(pt.edp.redy.ui.cell.DashboardCellColors.getMembraneBgColor());
    tmpPixmap.fill();

    texture = new Texture(tmpPixmap);
    renderer = new PolygonSpriteBatch();

    // The last argument becomes the damping ratio of the rib and closing joints; rebuild passes
    // 0.7 here instead of 0.5.
    buildRing(world, originX, originY, bodyRadius, 0.5f);
  }

  public float getTop() {
    return top;
  }

  public float getBottom() {
    return bottom;
  }

  public float getRight() {
    return right;
  }

  public float getLeft() {
    return left;
  }

  public void rebuild(World world, float width, int totalMeters) {

    // Old joints and bodies are removed first; the centre body survives and supplies the origin
    // for the new ring.
    destroy(world);

    float originX = centerBody.getPosition().x;
    float originY = centerBody.getPosition().y;
    float bodyRadius = Utils.convertDpToPixel(5f);

    tier = totalMeters;

    if (tier > 3) {
      radius = width / 3f + 40f;
      bodyCount = 50f;
    } else if (tier > 2) {
      radius = width / 3.5f + 40f;
      bodyCount = 25f;
    } else {
      // Unlike the constructor, the smallest tier divides by 4 here: width 900 gives 265 instead
      // of about 283.
      radius = width / 4f + 40f;
      bodyCount = 20f;
    }

    this.top = centerBody.getPosition().y + radius;
    this.bottom = centerBody.getPosition().y - radius;
    this.right = centerBody.getPosition().x + radius;
    this.left = centerBody.getPosition().x - radius;

    buildRing(world, originX, originY, bodyRadius, 0.7f);
  }

  private void buildRing(World world, float originX, float originY, float bodyRadius,
                         float frequency) {
    // Bodies are spaced 2π/bodyCount apart on the circle. Indices size-1 and size-2 and the
    // closing link to index 0 assume the lists are empty on entry; the constructor's new lists and
    // rebuild's call to destroy make sure they are.
    for (int i = 0; i < bodyCount; i++) {
      float angle = (float) (6.283185307179586 / bodyCount * i);
      float x = (float) (originX + radius * Math.cos(angle));
      float y = (float) (originY + radius * Math.sin(angle));

      bodies.add(createBody(world, x, y, bodyRadius));

      // Spoke definition towards the centre body
      DistanceJointDef jointDef = new DistanceJointDef();

      jointDef.initialize(centerBody,
                 bodies.get(bodies.size() - 1),
                 centerBody.getWorldCenter(),
                 bodies.get(bodies.size() - 1).getWorldCenter());

      // Spokes hold each body at radius from the centre with a loose spring of 5 Hz and damping
      // 0.1.
      jointDef.length = radius;
      jointDef.dampingRatio = 0.1f;
      jointDef.frequencyHz = 5f;

      joints.add(world.createJoint(jointDef));

      // Link this body to the previous one
      if (i > 0) {
        Vector2 lastWorldPos = bodies.get(bodies.size() - 2).getPosition();
        double dx = x - lastWorldPos.x;
        double dy = y - lastWorldPos.y;
        // Rib length is the resting chord between neighbours: for radius 340 and 50 bodies it is 2
        // * 340 * sin(π/50), about 42.7.
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        DistanceJointDef rib = new DistanceJointDef();
        rib.initialize(bodies.get(bodies.size() - 2), bodies.get(bodies.size() - 1),
              bodies.get(bodies.size() - 2).getWorldCenter(),
              bodies.get(bodies.size() - 1).getWorldCenter());
        rib.length = distance;
        rib.dampingRatio = frequency;
        rib.frequencyHz = 5f;

        joints.add(world.createJoint(rib));
      }

      // Close the ring by linking the last body to the first one
      if (i == bodyCount - 1) {
        Vector2 firstPos = bodies.get(0).getPosition();
        double dx = x - firstPos.x;
        double dy = y - firstPos.y;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        DistanceJointDef jd3 = new DistanceJointDef();
        jd3.initialize(bodies.get(0), bodies.get(bodies.size() - 1), bodies.get(0).getWorldCenter(),
              bodies.get(bodies.size() - 1).getWorldCenter());
        jd3.length = distance;
        jd3.dampingRatio = frequency;
        jd3.frequencyHz = 5f;

        joints.add(world.createJoint(jd3));
      }
    }

    built = true;
  }

  public void destroy(World world) {
    // Joints go before bodies because destroying a body also destroys its joints; this order
    // destroys each stored joint once, while its bodies still exist.
    for (Joint joint : joints) {
      world.destroyJoint(joint);
    }
    joints.clear();

    for (Body body : bodies) {
      world.destroyBody(body);
    }
    bodies.clear();
  }

  public boolean isBuilt() {
    return built;
  }

  /**
   * The shape is disposed after the fixture is made, because Box2D copies the shape into the
   * fixture.
   */
  private Body createBody(World world, float x, float y, float radius) {

    BodyDef boxBodyDef = new BodyDef();
    boxBodyDef.position.set(x, y);
    boxBodyDef.type = BodyDef.BodyType.DynamicBody;

    CircleShape boxShape = new CircleShape();
    boxShape.setRadius(radius);

    FixtureDef fixtureDef = new FixtureDef();
    fixtureDef.shape = boxShape;
    fixtureDef.density = 0.5f;
    fixtureDef.restitution = 0.4f;
    fixtureDef.friction = 0.1f;

    Body boxBody = world.createBody(boxBodyDef);
    boxBody.createFixture(fixtureDef);
    boxShape.dispose();

    return boxBody;
  }

  /**
   * BodyDef's default type is static, so the centre stays put; mask bits 0 keep its fixture from
   * colliding with anything.
   */
  private void createCenter(World world, float originX, float originY) {

    FixtureDef fixtureDef = new FixtureDef();
    fixtureDef.restitution = 0f;
    fixtureDef.density = 1f;
    CircleShape circleShape = new CircleShape();
    circleShape.setRadius(1f);
    fixtureDef.shape = circleShape;
    fixtureDef.filter.categoryBits = 0x0001;
    fixtureDef.filter.groupIndex = 0x0002;
    fixtureDef.filter.maskBits = 0;

    BodyDef boxBodyDef = new BodyDef();
    boxBodyDef.position.set(originX, originY);

    centerBody = world.createBody(boxBodyDef);
    centerBody.createFixture(fixtureDef);
    circleShape.dispose();
  }

  // Pushes the body positions slightly outwards and smooths them with a closed spline
  private Vector2[] computeOutline() {
    // Takes five spline samples per body, so 50 bodies give 250 points. Markers sit 5% further out
    // than the bodies: a body 100 units right of the centre gives a marker at 105. The closed
    // spline wraps from the last marker back to the first.
    int segmentCount = this.bodies.size() * 5;
    Vector2[] outline = new Vector2[segmentCount];
    Vector2[] inlineMarkers = new Vector2[this.bodies.size()];
    for (int i = 0; i < this.bodies.size(); i++) {
      float bodyXBackedAway = this.bodies.get(i).getPosition().x;
      float bodyYBackedAway = this.bodies.get(i).getPosition().y;
      bodyXBackedAway = bodyXBackedAway - this.centerBody.getPosition().x;
      bodyYBackedAway = bodyYBackedAway - this.centerBody.getPosition().y;
      bodyXBackedAway = bodyXBackedAway * 1.05f + this.centerBody.getPosition().x;
      bodyYBackedAway = bodyYBackedAway * 1.05f + this.centerBody.getPosition().y;
      inlineMarkers[i] = new Vector2(bodyXBackedAway, bodyYBackedAway);
    }
    CatmullRomSpline path = new CatmullRomSpline<>(inlineMarkers, true);
    for (int i = 0; i < segmentCount; i++) {
      Vector2 t = new Vector2();
      outline[i] = t;
      // The spline parameter runs from 0 to 1 inclusive across the samples.
      path.valueAt(t, i / (segmentCount - 1f));
    }

    return outline;
  }

  public void draw(ShapeRenderer renderer) {
    float top = 0, bottom = Float.MAX_VALUE, right = 0, left = Float.MAX_VALUE;
    if (bodies.size() > 0) {
      Vector2[] outline = computeOutline();
      ArrayList<Float> points = new ArrayList<>();
      for (Vector2 frame : outline) {
        float bodyYBackedAway = frame.y;
        float bodyXBackedAway = frame.x;
        // Each outline point is pushed a further 10% out for the fill, so the marker at 105
        // becomes 115.5; the bounding box follows these pushed points.
        bodyYBackedAway = bodyYBackedAway - this.centerBody.getPosition().y;
        bodyYBackedAway = bodyYBackedAway * 1.1f + this.centerBody.getPosition().y;
        bodyXBackedAway = bodyXBackedAway - this.centerBody.getPosition().x;
        bodyXBackedAway = bodyXBackedAway * 1.1f + this.centerBody.getPosition().x;
        points.add(bodyXBackedAway);
        points.add(bodyYBackedAway);

        if (bodyYBackedAway > top) {
          top = bodyYBackedAway;
        }

        if (bodyYBackedAway < bottom) {
          bottom = bodyYBackedAway;
        }

        if (bodyXBackedAway > right) {
          right = bodyXBackedAway;
        }
        if (bodyXBackedAway < left) {
          left = bodyXBackedAway;
        }
      }

      this.top = top;
      this.bottom = bottom;
      this.right = right;
      this.left = left;

      float[] floatStrings = new float[points.size()];
      for (int i = 0; i < points.size(); i++) {
        Float point = points.get(i);
        floatStrings[i] = point;
      }

      // Ear clipping turns the flat x,y array into triangle indices for the textured polygon.
      short[] trianglesIndexes = new EarClippingTriangulator().computeTriangles(floatStrings).toArray();

      TextureRegion region = new TextureRegion(texture);
      try {
        PolygonRegion polyRegion = new PolygonRegion(region, floatStrings, trianglesIndexes);
        PolygonSprite polySprite = new PolygonSprite(polyRegion);
        PolygonSprite polySprite2 = new PolygonSprite(polyRegion);
        // A second copy of the polygon, placed at the centre's position and rotated 20 degrees, is
        // drawn before the unrotated one, so it lies beneath it.
        polySprite2.setPosition(this.centerBody.getPosition().x, this.centerBody.getPosition().y);

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        this.renderer.begin();
        polySprite2.setRotation(20f);
        polySprite2.draw(this.renderer);
        polySprite.draw(this.renderer);
        this.renderer.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);
      } catch (Exception e) {
        Timber.e(e);
      }

      int segCount = outline.length;

      // Here renderer is the ShapeRenderer parameter, not the polygon batch field; the stroke
      // follows the outline without the extra 10% push.
      renderer.setColor(color);
      renderer.begin(ShapeRenderer.ShapeType.Filled);
      for (int ind = 0; ind < segCount - 1; ind++) {
        renderer.rectLine(outline[ind], outline[ind + 1], lineWidth);
      }
      // Joins the last sample back to the first to close the stroke.
      renderer.rectLine(outline[0], outline[outline.length - 1], lineWidth);
      renderer.end();
    }
  }

  /**
   * Frees only the texture and the polygon batch; Box2D bodies and joints are released only
   * through destroy.
   */
  public void dispose() {
    if (texture != null) {
      texture.dispose();
    }
    if (renderer != null) {
      renderer.dispose();
    }
  }

  /**
   * Tests against the axis-aligned box, so points near its corners, outside the round ring, still
   * count as hits.
   */
  public boolean contains(float x, float y) {
    return x >= this.left && x <= this.right && y >= this.bottom && y <= this.top;
  }
}
