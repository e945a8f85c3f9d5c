/*
 * Runs a libGDX screen that shows a Box2D cluster of device cells, the background dots, an outer
 * ring and contract-dependent overlays, and turns touches into listener events. create() must run
 * before render(): it reads the screen size, builds the world, the walls, the cluster and the
 * ring, and installs the input handlers. setDevices() only queues devices and sets dirty. Each
 * enabled frame, render() merges the queue into the cluster through updateCells() and then calls
 * resizeCells(), which subclasses override. The gesture callbacks set selectedDevice and the
 * pending flags, and render() turns those into listener calls at the start of the next frame.
 */
package pt.edp.redy.ui.cell;

import timber.log.Timber;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;
import java.util.Random;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.ui.cell.model.BobbingCell;
import pt.edp.redy.ui.cell.model.CellCluster;
import pt.edp.redy.ui.cell.model.CircleIndicator;
import pt.edp.redy.ui.cell.model.Dot;
import pt.edp.redy.ui.cell.model.PhysicsRing;
import pt.edp.redy.ui.cell.model.ProductionCell;

/**
 * Draws and drives the device cluster. Touch handlers only record what was hit; the listener is
 * called later from render(), on the next frame.
 */
public class CellScreen extends com.badlogic.gdx.ApplicationAdapter implements com.badlogic.gdx.input.GestureDetector.GestureListener {
  /**
   * Created in create() and stepped in render(); subclasses use it directly when rebalancing the
   * cluster.
   */
  World world;
  /**
   * Set in create() to half the screen width and half the screen height minus verticalOffset.
   */
  Vector2 center;
  private CellEventListener listener;
  private SpriteBatch batch;
  private Sprite background;
  private Texture gradientTexture;
  private ProductionCell thresholdIndicator;
  private BobbingCell heavyIcon;
  private BobbingCell lightIcon;
  private PhysicsRing cellGrid;
  private GlyphLayout glyphLayout;
  private com.badlogic.gdx.graphics.g2d.BitmapFont font;
  private com.badlogic.gdx.physics.box2d.Box2DDebugRenderer debugRenderer;
  private com.badlogic.gdx.graphics.Color clearColor;
  /**
   * Sixteen decorative dots, rebuilt by spawnCells() and drawn only while the screen is
   * interactive and not idle.
   */
  private com.badlogic.gdx.utils.Array<Dot> cells;
  private Matrix4 matrix;
  /**
   * minOffset and maxOffset bound each dot's random radius, both ends included.
   */
  private int minOffset;
  private int maxOffset;
  private float radius;
  private boolean interactive;
  private boolean enabled;
  private float screenWidth;
  private float screenHeight;
  private ShapeRenderer shapeRenderer;
  private final boolean
      useSimpleRender = false;
  private final boolean drawOutline = true;
  private final int cellCount = 16;
  /**
   * Touch point with y flipped so it grows upward, as in the drawing and physics coordinates.
   */
  private float touchX = -1;
  private float touchY = -1;
  private float clearRed = 0.9254902f;
  private float clearGreen = 0.9254902f;
  private float clearBlue = 0.9254902f;
  /**
   * Set by tap() and cleared by render() once it has been passed to the listener.
   */
  private Device selectedDevice = null;
  /**
   * A negative value means no level; drawThreshold needs at least 0 and drawIcons needs more than
   * 0.
   */
  private float powerLevel = -1;
  /**
   * hoverX and hoverY are -1 until setDragState() stores a point; isIdle() and tap() compare them
   * against 0, 0.3 and 0.5.
   */
  private float hoverX = -1;
  private float hoverY = -1;
  private boolean running = true;
  /**
   * Set by setDevices() and setElapsed(), and cleared by resizeCells() after updateRadii() or by
   * create() after the first seed.
   */
  private boolean dirty;
  private float verticalOffset;
  /**
   * Queue of devices waiting to be merged into the cluster on the next enabled frame.
   */
  private com.badlogic.gdx.utils.Array<Device> devices;
  private Device hoverDevice;
  private CellCluster deviceSet;
  /**
   * These three flags record tap results; each is cleared only when render() has delivered it to a
   * listener.
   */
  private boolean pendingRelease;
  private boolean pendingButton;
  private boolean pendingCell;

  /**
   * The queue and the cluster exist before create(), so setDevices() can be called earlier and
   * create() then seeds from the queue.
   */
  public CellScreen(final float verticalOffset) {
    this.verticalOffset = verticalOffset;
    devices = new com.badlogic.gdx.utils.Array<>();
    deviceSet = new CellCluster();
  }

  /**
   * Adds two static vertical edges that span the full screen height, 20 dp in from the left and
   * right sides, so the cells stay between them. Each shape is disposed once its fixture exists,
   * because Box2D copies the shape into the fixture.
   */
  private void createBoundaries() {
    float leftWall = Utils.convertDpToPixel(20);
    com.badlogic.gdx.physics.box2d.BodyDef leftDef = new com.badlogic.gdx.physics.box2d.BodyDef();
    leftDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
    leftDef.position.set(leftWall, 0);
    Body left = world.createBody(leftDef);
    EdgeShape leftShape = new EdgeShape();
    leftShape.set(0, 0, 0, screenHeight);
    FixtureDef leftFixture = new FixtureDef();
    leftFixture.shape = leftShape;
    leftFixture.density = 0.5f;
    leftFixture.friction = 0.7f;
    leftFixture.restitution = 0.1f;
    left.createFixture(leftFixture);
    leftShape.dispose();

    com.badlogic.gdx.physics.box2d.BodyDef bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
    bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
    bodyDef.position.set(screenWidth - Utils.convertDpToPixel(20), 0);
    Body body = world.createBody(bodyDef);
    EdgeShape shape = new EdgeShape();
    shape.set(0, 0, 0, screenHeight);
    FixtureDef fixture = new FixtureDef();
    fixture.shape = shape;
    fixture.density = 0.5f;
    fixture.friction = 0.7f;
    fixture.restitution = 0.1f;
    body.createFixture(fixture);
    shape.dispose();
  }

  CellCluster getDeviceSet() {
    return deviceSet;
  }

  /**
   * Returns 0 when there is no cluster; otherwise it returns the cluster's fill level.
   */
  float getDeviceTotal() {
    return deviceSet != null ? deviceSet.getFillLevel() : 0.0f;
  }

  final boolean isRunning() {
    return running;
  }

  public final void setRunning(final boolean isRunning) {
    this.running = isRunning;
  }

  /**
   * Stores the value as the cluster limit and sets dirty, so that the next resizeCells() call
   * recomputes the radii.
   */
  public final void setElapsed(float l) {
    this.dirty = true;
    this.deviceSet.setLimit(l);
  }

  /**
   * Treats the sprite's current size as dp, scales it to pixels and places it so its middle sits
   * on the given point. For example, at twice density a 100x50 sprite becomes 200x100, and
   * centring it at (540, 960) puts its corner at (440, 910).
   */
  private void centerSprite(Sprite sprite, float centerX, float
      centerY) {
    float width  = sprite.getWidth();
    float height = sprite.getHeight();
    float drawWidth = Utils.convertDpToPixel(width);
    float drawHeight = Utils.convertDpToPixel(height);
    sprite.setSize(drawWidth, drawHeight);

    float spriteCenterX = centerX - (drawWidth / 2f);
    float spriteCenterY = centerY - (drawHeight / 2f);
    sprite.setPosition(spriteCenterX, spriteCenterY);
  }

  public final void setListener(CellEventListener listener) {
    this.listener = listener;
  }
  protected final CellEventListener getListener()
  {
    return listener;
  }

  protected final boolean isEnabled()
  {
    return enabled;
  }

  protected final boolean isInteractive() {
    return interactive;
  }

  protected final float getScreenWidth() {
    return screenWidth;
  }
  protected final float getScreenHeight() {
    return screenHeight;
  }

  /**
   * Generates a white font whose pixel size is 14 times the display density.
   */
  private com.badlogic.gdx.graphics.g2d.BitmapFont createFont(com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator generator) {
    com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter parameter = new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter();
    parameter.size = (int)(com.badlogic.gdx.Gdx.graphics.getDensity() * 14);
    parameter.color = com.badlogic.gdx.graphics.Color.WHITE;

    return generator.generateFont(parameter);
  }

  /**
   * Places the sixteen dots four to a quadrant around center. Dots 0-3 go left of mid-screen and
   * above, 4-7 right and above, 8-11 left and below, and 12-15 right and below. With a width of
   * 1080 at double density, w is 540, margin is 32 and range is 378/2 + 80 = 269. Left x then
   * falls in 32..539, right x in 540..1047, and y lies within 0..268 of center.y.
   */
  private void spawnCells() {
    cells = new com.badlogic.gdx.utils.Array<>();
    Random random = new Random();
    int centerY = (int) center.y;

    int range = (int)(radius / 2f + Utils.convertDpToPixel(40));
    int margin = (int)Utils.convertDpToPixel(16);

    for (int n = 0; n < cellCount; ++n) {
      Dot  dot = new Dot();
      // Gives a radius from minOffset to maxOffset; with maxOffset 6 it picks from 3..6.
      int offset = minOffset + random.nextInt((maxOffset - minOffset) + 1);
      dot.setRadius(offset);
      int px, py;
      if (n < 4) {
        int w = (int) (screenWidth / 2f);
        px = random.nextInt(Math.abs(w - margin)) + margin;
        py = centerY + random.nextInt(range);
      } else if (n < 8) {
        int w = (int) (screenWidth / 2f);
        px = w + random.nextInt(Math.abs(w - margin));
        py = centerY + random.nextInt(range);
      } else if (n < 12) {
        int w = (int) (screenWidth / 2f);
        px = random.nextInt(Math.abs(w - margin)) + margin;
        py = centerY - random.nextInt(range);
      } else {
        int w = (int) (screenWidth / 2f);
        px = w + random.nextInt(Math.abs(w - margin));
        py = centerY - random.nextInt(range);
      }

      dot.setPosition(new Vector2(px, py));
      cells.add(dot);
    }
  }

  public final void setInteractive(boolean interactive)
  {
    this.interactive = interactive;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  // called from outside to update the data
  public final void setDevices(final List<Device> meters) {
    // Any exception, including one from a null list, is logged through Timber and not rethrown.
    try {
      if (devices == null) {
        devices = new com.badlogic.gdx.utils.Array<>(meters.size());
      }

      // discard devices queued by an update not yet applied
      if (dirty) {
        // setElapsed() also sets dirty, so a limit change alone is enough to make the next call
        // replace the queue instead of adding to it.
        devices.clear();
      }

      for (Device meter : meters) {
        devices.add(meter);
      }

      // render() consumes the queue only while enabled, so while disabled each later call replaces
      // the queue with the newest list.
      dirty = true;

    } catch (Exception e) {
      Timber.e("updateDevices CellEngine %s", e.getMessage());
    }
  }

  public final void setPowerLevel(float powerLevel) {
    this.powerLevel = powerLevel;
  }

  /**
   * The hover coordinates act as thresholds in drawIcons() and tap(), so they are compared with
   * 0.3 and 0.5 there.
   */
  public final void setDragState(float x, float y, Device meter) {
    hoverX = x;
    hoverY = y;
    hoverDevice = meter;
  }

  /**
   * Idle means the cluster is empty, nothing is queued, powerLevel is negative and the hover point
   * is unset on at least one axis. For example, a powerLevel of 0 alone makes the screen non-idle.
   */
  public final boolean isIdle() {
    boolean isIdle;

    isIdle = !(deviceSet != null && deviceSet.getCellCount() > 0) &&
                !(devices.size > 0) &&
                !(powerLevel >= 0);

    return isIdle && (!(hoverX >= 0) || !(hoverY >= 0));
  }

  private boolean hasActiveDevices() {
    return deviceSet != null && deviceSet.getCellCount() > 0;
  }

  // called during render loop
  protected void resizeCells(int a, int b) {
    this.deviceSet.refreshShapes();
    if (dirty) {
      this.deviceSet.updateRadii(world, center.x, center.y);
      dirty = false;
    }
  }

  /**
   * Nothing is drawn unless v is positive. The heavy icon needs v of at least 0.5 and hoverY of at
   * least 0.3; otherwise the light icon is drawn. For example, v = 0.7 with hoverY = -1 draws the
   * light icon.
   */
  private void drawIcons(float v) {
    if (v > 0) {
      if (heavyIcon != null && v >= 0.5 && hoverY >= 0.3) {
        heavyIcon.draw(batch, center.x, center.y,
            radius, cellGrid.getTop());
      } else if (lightIcon != null) {
        lightIcon.draw(batch, center.x, center.y,
            radius, cellGrid.getTop());
      }
    }
  }

  /**
   * Maps v to three bands: below 1150 gives 0, 1150 to below 3000 gives 1, and anything higher
   * gives 2. For example, v = 2000 lays the indicator out with band 1.
   */
  private void drawThreshold(float v) {
    if (v >= 0) {
      if (thresholdIndicator != null) {
        int threshold;
        if (v < 1150) threshold = 0;
        else if (v < 3000) threshold = 1;
        else threshold = 2;

        thresholdIndicator.layout(center.x, center.y,
            radius, threshold, cellGrid.getTop());

        thresholdIndicator.draw(batch);
      }
    }
  }

  @Override
  public void create () {
    Timber.e("create");

    // The screen size has to be known before spawnCells() and createBoundaries(), which both use
    // it.
    screenWidth = com.badlogic.gdx.Gdx.graphics.getWidth();
    screenHeight = com.badlogic.gdx.Gdx.graphics.getHeight();

    batch = new SpriteBatch();
    gradientTexture = new Texture("bg_cell_gradient.png");
    background = new Sprite(gradientTexture);

    world = new World(new Vector2(0, 0), true);

    float x = screenWidth / 2f;
    // For example, a height of 1920 with verticalOffset 200 puts the centre at y = 760.
    float y = -verticalOffset + screenHeight / 2f;

    centerSprite(background, x, y);

    center = new Vector2(x, y);
    radius = com.badlogic.gdx.Gdx.graphics.getWidth() * 0.35f;
    float buttonRadius = Utils.convertDpToPixel(50);
    maxOffset = (int) Utils.convertDpToPixel(3);
    // Integer halving, so a maxOffset of 7 gives a minOffset of 3.
    minOffset = maxOffset / 2;

    clearColor = DashboardCellColors.getSpeckColor();

    spawnCells();

    // The contract type chooses the overlay. Producer and MicroGeneration get the threshold
    // indicator, the two self-consumer types get the heavy and light icons, and ControlProfile
    // makes the cluster visible. Any other type gets none of these.
    if (EdpRedyApplication.getUserRepository().getContractType() ==
        UserSession.ContractType.Producer ||
        EdpRedyApplication.getUserRepository().getContractType() ==
            UserSession.ContractType.MicroGeneration) {

      thresholdIndicator = new ProductionCell();

    } else  if (EdpRedyApplication.getUserRepository().getContractType() ==
                UserSession.ContractType.SelfConsumer ||
                EdpRedyApplication.getUserRepository().getContractType() ==
                    UserSession.ContractType.SelfConsumerBattery) {

      heavyIcon = new BobbingCell("self_consumption_heavy.png");
      lightIcon = new BobbingCell("self_consumption_light.png");

    } else if (EdpRedyApplication.getUserRepository().getContractType() ==
               UserSession.ContractType.ControlProfile) {
      deviceSet.setVisible(true);
    }

    createBoundaries();

    // Devices that arrived before this point seed the cluster directly. The queue and dirty flag
    // are then cleared so render() does not add them a second time.
    if (devices.size > 0) {
      deviceSet.initialize(world, devices, radius, buttonRadius, x, y);
      cellGrid = new PhysicsRing(world, (int)radius, devices.size, x, y);
      devices.clear(); // first seed is handled through initialize()
      dirty = false;

    } else {
      // With no seed, the cluster and the ring start empty; render() rebuilds the ring when the
      // first devices reach an empty cluster.
      deviceSet.setup(world, radius, buttonRadius, x, y);
      cellGrid = new PhysicsRing(world, x, y);
    }

    debugRenderer = new com.badlogic.gdx.physics.box2d.Box2DDebugRenderer();
    debugRenderer.setDrawVelocities(true);
    shapeRenderer = new ShapeRenderer();
    glyphLayout = new GlyphLayout();
    com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator fontGenerator =
        new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(com.badlogic.gdx.Gdx.files.internal("fonts/Roboto-Regular.ttf"));
    font = createFont(fontGenerator);
    fontGenerator.dispose();

    // The gesture detector sees each event first. The multiplexer passes an event on to the
    // touchUp handler only when the detector reports it unhandled.
    InputMultiplexer multiplexer = new InputMultiplexer();
    multiplexer.addProcessor(new com.badlogic.gdx.input.GestureDetector(this));
    multiplexer.addProcessor(new NoOpInputProcessor() {
      @Override
      public boolean touchUp(int i, int i1, int i2, int i3) {
        // Passes the screen coordinates as received, without the y flip that touchDown applies.
        deviceSet.clearSelection(i, i1);
        return super.touchUp(i, i1, i2, i3);
      }
    });

    com.badlogic.gdx.Gdx.input.setInputProcessor(multiplexer);
  }

  @Override
  public final void render() {
    // Each queued event is delivered and cleared only when a listener is set; without one it waits
    // for a later frame.
    if (selectedDevice != null && listener != null) {
      listener.onDeviceSelected(selectedDevice);
      selectedDevice = null;
    }

    if (pendingRelease && listener != null) {
      listener.onPanelOpened();
      pendingRelease = false;
    }

    if (pendingButton && listener != null) {
      listener.onActivate();
      pendingButton = false;
    }

    if (pendingCell && listener != null) {
      listener.onDeactivate();
      pendingCell = false;
    }

    if (enabled) {
      // Advances the physics by the frame time with 6 velocity and 2 position iterations; while
      // disabled the simulation is frozen.
      world.step(com.badlogic.gdx.Gdx.graphics.getDeltaTime(), 6, 2);
      world.clearForces();
    }

    // clear the screen (color buffer bit)
    com.badlogic.gdx.Gdx.gl.glClearColor(clearRed, clearGreen, clearBlue, 0f);
    com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);

    // apply force to devices
    if (enabled && interactive) {
      // These forces are applied after clearForces(), so they act on the next frame's step.
      if (deviceSet.getCellCount() > 0) {
        deviceSet.applyAttraction(center);
        deviceSet.applyDrift(center);
      }
    }

    batch.begin();

    // begin() and end() run every frame even when nothing is drawn.
    if (enabled && interactive && !isIdle()) {
      background.draw(batch);
    }

    batch.end();

    if (enabled) {
      // draw cells with alpha blending
      if (interactive && !isIdle()) {
        com.badlogic.gdx.Gdx.gl.glEnable(com.badlogic.gdx.graphics.GL20.GL_BLEND);
        com.badlogic.gdx.Gdx.gl.glBlendFunc(com.badlogic.gdx.graphics.GL20.GL_SRC_ALPHA, com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        for (Dot cell : cells) {
          cell.draw(shapeRenderer, clearColor);
        }

        shapeRenderer.end();
        com.badlogic.gdx.Gdx.gl.glDisable(com.badlogic.gdx.graphics.GL20.GL_BLEND);
      }

      // draw outer ring
      if (interactive && (!isIdle() &&
          cellGrid != null)) {
        cellGrid.draw(shapeRenderer);
      }

      // draw cluster
      if (interactive && (deviceSet.getCellCount() > 0 || hoverX > 0)) {
        deviceSet.render(shapeRenderer, batch, font,
            glyphLayout,false);
      }

      // draw overlays
      if (interactive) {
        drawThreshold(powerLevel);
        drawIcons(powerLevel);
      }

      // Both counts are read before updateCells() so that resizeCells() and the ring check see the
      // state from before the merge. For example, when five devices reach an empty cluster,
      // cellCount is 0 and inCount is 5, so the ring is rebuilt for 5.
      int inCount = devices.size;

      boolean wasInteractive = interactive;
      // This local shadows the field with the same name.
      int cellCount = deviceSet.getCellCount();

      if (inCount > 0) {
        deviceSet.updateCells(world, devices, center.x, center.y);
        devices.clear(); // the device vector has been consumed
      }

      resizeCells(cellCount, inCount);

      // Rebuilds the ring when it has never been built or when the first devices arrive into an
      // empty cluster.
      if (!cellGrid.isBuilt() ||
        (cellCount == 0 && (inCount > 0)) ) {
        cellGrid.rebuild(world, radius, inCount);
      }
    }
  }

  @Override
  public final void dispose() {
    // The listener is dropped first; every other disposed object was created in create().
    listener = null;

    if (gradientTexture != null) {
      gradientTexture.dispose();
    }

    if (cellGrid != null) {
      cellGrid.dispose();
    }

    if (thresholdIndicator != null) {
      thresholdIndicator.dispose();
    }

    if (heavyIcon != null) heavyIcon.dispose();
    if (lightIcon != null) lightIcon.dispose();
    if (deviceSet != null) deviceSet.dispose();
    if (batch != null) batch.dispose();
    if (shapeRenderer != null) shapeRenderer.dispose();
    if (font != null) font.dispose();
    if (debugRenderer != null) debugRenderer.dispose();

    // The world goes last, after the ring and the cluster, which were built with it.
    world.dispose();
  }

  @Override
  public void pause () {
    super.pause();
  }

  // gesture callbacks
  @Override
  public final boolean touchDown(float x, float y, int i, int i1) {

    // Unlike tap(), this runs even when not interactive, as long as the screen is enabled.
    if (!enabled) {
      return false;
    }

    touchX = x;
    // libGDX touch y grows downward; for example, with a height of 1920 a touch at y 200 becomes
    // 1720.
    touchY = screenHeight - y;

    // update the selection at the touch point
    deviceSet.updateSelection(touchX, touchY);

    // Returning false leaves the event unhandled, so it keeps travelling through the multiplexer.
    return false;
  }

  @Override
  public final boolean tap(float x, float y, int i, int i1) {
    // Checks run in this order: a cluster cell hit, then the ring, then the empty-cluster case,
    // then the overlay buttons, then the hover icons. A later step can overwrite selectedDevice
    // set by an earlier one.
    if (!enabled || ! interactive) {
      return false;
    }

    touchX = x;
    touchY = screenHeight - y;

    if (hasActiveDevices()) {
      Body body = deviceSet.findCellAt(touchX, touchY);
      // A cell hit is recorded only when a listener is set; without one, and with no ring hit,
      // nothing is queued.
      if (body != null && listener != null) {
        // Assumes every body found here carries a CircleIndicator from createBody(); any other object makes
        // the cast throw.
        CircleIndicator indicator = (CircleIndicator) body.getUserData();

        selectedDevice = indicator.meter;
      } else if (cellGrid.contains(touchX, touchY)) {
        pendingCell = true;
      }
    } else {
      pendingRelease = true;
    }

    if (interactive) {
      // Overlay buttons count only when a power level is set and the tap did not already hit the
      // ring.
      if (powerLevel >= 0 && !pendingCell) {
        if (thresholdIndicator != null &&
            thresholdIndicator.contains(touchX, touchY)) {
          pendingButton = true;
        }

        if (lightIcon != null &&
            lightIcon.contains(touchX, touchY)) {
          pendingButton = true;
        }
        if (heavyIcon != null &&
            heavyIcon.contains(touchX, touchY)) {
          pendingButton = true;
        }
      }
    }

    // A hover tap picks the light icon when hoverX is below 0.5 and the heavy icon otherwise. For
    // example, hoverX = 0.3 with a touch inside the light icon selects hoverDevice.
    if (interactive && hoverX > 0 && !pendingButton) {
      if (hoverX < 0.5f && lightIcon != null) {
        if (lightIcon.contains(touchX, touchY)) {
          selectedDevice = hoverDevice;
        }
      } else if (heavyIcon != null &&
          heavyIcon.contains(touchX, touchY)) {
        selectedDevice = hoverDevice;
      }
    }

    return false;
  }

  /**
   * Returning false leaves these gestures unhandled, so input keeps reaching the multiplexer's
   * next processor.
   */
  @Override
  public final boolean longPress(float x, float y) {
    return false;
  }

  @Override
  public final boolean pan(float x, float y, float v, float v2) {
    return false;
  }

  @Override
  public final boolean fling(float x, float y, int i) {
    return false;
  }

  @Override
  public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
    return false;
  }

  @Override
  public final void pinchStop() {

  }

  @Override
  public final boolean zoom(float originalDistance, float currentDistance) { return false; }

  @Override
  public final boolean panStop(float x, float y, int i, int i2) {
    return false;
  }

  /**
   * render() calls these on the frame after the tap. A cluster or hover hit leads to
   * onDeviceSelected, a tap on an empty cluster to onPanelOpened, an overlay button to onActivate
   * and a ring hit to onDeactivate.
   */
  public interface CellEventListener {
    void onDeviceSelected(Device device);
    void onPanelOpened();
    void onDeviceDeselected(Device device);
    void onActivate();
    void onDeactivate();
  }
}
