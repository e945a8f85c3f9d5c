package pt.edp.redy.ui.cell.model;

import androidx.annotation.Nullable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import pt.com.calrozo.redydata.model.Device;
import pt.edp.redy.ui.cell.DashboardCellColors;
import timber.log.Timber;

/**
 * A cluster of indicators {@link CircleIndicator}
 */
public class CellCluster {

    /**
     * Holds the textures and colors shared by the indicators of this cluster; render hands this
     * instance to each CircleIndicator.
     */
    public class Textures {

        public Color colorA = DashboardCellColors.getOnTextColor();
        public Color colorB = DashboardCellColors.getOffTextColor();
        public Color colorC = DashboardCellColors.getWhite70Color();
        public Color colorD = DashboardCellColors.getOnNoConsumptionTextColor();

        public Color colorE = DashboardCellColors.getOnTextPressedColor();
        public Color colorF = DashboardCellColors.getSecondWhite70Color();
        public Color colorG = DashboardCellColors.getWhite70Color();
        public Color colorH = DashboardCellColors.getOnNoConsumptionTextPressedColor();

        public Color colorI = DashboardCellColors.getOnBackgroundColor();
        public Color colorJ = DashboardCellColors.getOffBackgroundColor();
        public Color colorK = DashboardCellColors.getOutOfOrderBackgroundColor();
        public Color colorL = DashboardCellColors.getOnNoConsumptionBackgroundColor();
        public Color colorM = DashboardCellColors.getOnBackgroundPressedColor();
        public Color colorN = DashboardCellColors.getOffBackgroundPressedColor();
        public Color colorO = DashboardCellColors.getBlack50Color();
        public Color colorP = DashboardCellColors.getOnNoConsumptionBackgroundPressedColor();

        public Texture shadowTexture;
        public Texture insetTexture;
        public Texture selectedShadowTexture;

        public Sprite shadowSprite;
        public Sprite insetSprite;

        /**
         * Texture loading needs a live GL context, so this must be built on the render thread.
         */
        public Textures() {
            shadowTexture = new Texture("cell_shadow.png");
            insetTexture = new Texture("cell_inset.png");
            selectedShadowTexture = new Texture("cell_shadow_selected.png");

            shadowSprite = new Sprite(shadowTexture);
            insetSprite = new Sprite(insetTexture);
        }

        /**
         * The sprites are nulled as well, so this instance must not be used for drawing
         * afterwards.
         */
        public void dispose() {
            shadowSprite = null;
            insetSprite = null;
            if (shadowTexture != null) shadowTexture.dispose();
            if (insetTexture != null) insetTexture.dispose();
            if (selectedShadowTexture != null) selectedShadowTexture.dispose();
        }
    }

    /**
     * Created in initialize and set to null by dispose; render passes whatever is held here to
     * every indicator.
     */
    private Textures textures;

    private boolean visible = false;
    
    private CircleIndicator selected = null;

    private float clusterRadius;
    private float cellRadius;
    private float paddedRadius;
    // The sum of the values of all the indicators
    private float total;
    // The limit in the consumption of the devices
    private float limit;
    /**
     * Index into a fresh list built from bodies.values(), so it names the same body only while the
     * map is unchanged.
     */
    private int selectedIndex = 0;

    private final Random random = new Random();

    // Store bodies as a map keyed by the module id of the device
    private Map<String, Body> bodies = new HashMap<String, Body>();
    // Filler circles that occupy the empty space of the cluster
    private Array<Body> pooledBodies = new Array<Body>();

    /**
     * Starts a cluster with no devices: the only bodies layout can add are pooled fillers, and
     * only if a positive limit was set beforehand.
     */
    public void setup(final World world, final float clusterRadius, final float cellRadius, final float x, final float y) {
        initialize(world, new Array<Device>(), clusterRadius, cellRadius, x, y);
    }

    public void initialize(final World world,
                           final Array<Device> devices,
                           final float clusterRadius,
                           final float cellRadius,
                           final float x,
                           final float y) {
        // The cluster radius
        this.clusterRadius = clusterRadius;
        this.cellRadius = cellRadius;
        // A larger radius: the cell radius plus a fixed offset of six dp
        this.paddedRadius = cellRadius + Utils.convertDpToPixel(6);
        this.textures = new Textures();
        // buildCells must run first, because it fills total, which getFillLevel and the rebalance
        // at the end of layoutCells depend on.
        layoutCells(world, buildCells(devices),x,y);
    }

    public float getCellRadius() {
        return cellRadius;
    }

    public float getClusterRadius() {
        return clusterRadius;
    }

    /**
     * The larger of limit and total, e.g. limit 100 and total 60 give 100; once total passes the
     * limit the shares of all devices add up to 100%.
     */
    public float getFillLevel() {
        return (limit > total ? limit : total);
    }

    public void setLimit(final float limit) {
        this.limit = limit;
    }

    public int getCellCount() {
        if (bodies != null)
            return bodies.size();
        else
            return 0;
    }

    /**
     * Layout the cells produced in {@link CellCluster#buildCells(Array)} around the given center.
     * This method first takes a random index to determine what circle to place in position.
     * The indicator is then placed in a randomly polar perturbation
     * @param world The world in which to layout the indicators
     * @param cells Collection with the circles representing each of the cells; it is emptied
     * @param offsetX The x coordinate of the cluster center
     * @param offsetY The y coordinate of the cluster center
     */
    private void layoutCells(final World world, final Array<CircleIndicator> cells, final float offsetX, final float offsetY) {
        final Random random = new Random();
        // Store the size of the collection
        int numCells = cells.size;
        // nextInt needs a positive bound, so 17 dp must convert to at least one pixel. The count
        // is read before the loop so the angle step stays 2π over the starting count.
        int randomFactor = (int) Utils.convertDpToPixel(17);
        // If just one cell, place it in the center of the ring
        if (cells.size == 1) {
            // A lone cell sits exactly on the center and is not offset randomly.
            addBody(world, cells.removeIndex(0), offsetX, offsetY);
        } else {
            int counter = 0;
            // While there are cells to be placed in the ring
            while (cells.size > 0) {
                // Declare the cell, angle and offset variables
                CircleIndicator cell;
                float angle;
                float offset;

                // Each taken cell is removed from the collection
                if (cells.size == 1) {
                    // Take the first element
                    cell = cells.removeIndex(0);
                } else {
                    // Select an 'n' randomly of the remaining cells
                    int randomIndex = random.nextInt(cells.size - 1);
                    cell = cells.removeIndex(randomIndex);
                }

                // Radial distance is the cell radius plus 0 to randomFactor - 1 pixels, e.g.
                // radius 20 and factor 34 give 20 to 53.
                float a = cell.getRadius() + (float) random.nextInt(randomFactor);

                // Distance from the center: the cell radius plus a random amount
                offset = a;
                // Pick an angle at a time
                angle = (float) ((2.0 * Math.PI / numCells) * counter);

                double d = cell.getRadius() + (float) random.nextInt(randomFactor);
                // With 4 cells the angles are 0, π/2, π and 3π/2, so the cells start evenly spread
                // around the center.
                float x = (float) (offsetX + offset * Math.cos(angle));
                float y = (float) (offsetY + d * Math.sin(angle));
                addBody(world, cell, x, y);
                counter++;
            }
        }

        // Fill the remaining space of the ring with pooled bodies
        rebalance(world, offsetX, offsetY, getFillLevel());
    }

    /**
     * Update an existing cluster of cells, or create a new set in case the cluster was empty. The
     * solution is different for each case as the input is the same. If the cluster already has cells
     * in it and a new set is being sent will aim to make a mapping between the incoming set and the
     * existing set.
     */
    public void updateCells(final World world, final Array<Device> devices, final float offsetX, final float offsetY) {
        // A null or empty list changes nothing. Any exception is logged and swallowed, so a
        // failure partway leaves earlier removals and additions in place and total only partly
        // summed.
        try {
            // Sanity check
            if (devices != null && devices.size > 0) {
                // A list of the incoming device ids
                List<String> descriptors = new ArrayList<String>(devices.size);

                // Convert to a list with just ids
                for (Device device : devices)
                    descriptors.add(device.getModuleId());

                // Determine which descriptors exist in the set of bodies
                // that are not present in the new set
                Set<String> setA = bodies.keySet();

                // Create a copy
                Set<String> removed = new HashSet<String>(setA);
                // Compute values in setA but are not present in setB
                // These will be removed from bodies collection
                removed.removeAll(descriptors);

                // Clear the difference
                for(String descriptor : removed) {
                    // The loop runs over the copied set, not the live keySet, so bodies can shrink
                    // inside it without a ConcurrentModificationException.
                    final Body body = bodies.remove(descriptor);

                    world.destroyBody(body);
                }

                // Recompute the total
                total = 0.f;

                // An empty map here means the cluster was new or none of the old ids came back, so
                // the whole incoming set is laid out on a ring.
                if (bodies == null || bodies.size() == 0) {
                    // Create new bodies
                    // Declare the angle variable and initialize randomness
                    final Random random = new Random();

                    int numCells = devices.size;
                    int factor = (int) Utils.convertDpToPixel(17);

                    if (devices.size == 1) {
                        // If only one cell, place it on the center of the cluster
                        Device elem = devices.removeIndex(0);
                        // A single device goes to the center; its target radius stays 1 until
                        // updateRadii recomputes it.
                        CircleIndicator cell = new CircleIndicator(cellRadius);
                        cell.meter = elem;
                        cell.setTargetRadius(1f);
                        total += elem.getActivePowerAPlus();
                        addBody(world, cell, offsetX, offsetY);
                    } else {
                        float offset;
                        float angle;

                        int counter = 0;
                        // While there are cells to be placed in the ring
                        while (devices.size > 0) {
                            CircleIndicator cell;
                            // Select an 'n' randomly of the remaining cells
                            Device elem;
                            if (devices.size == 1) {
                                // Take the first element
                                elem = devices.removeIndex(0);
                            } else {
                                // Select an 'n' randomly of the remaining cells
                                int randomIndex = random.nextInt(devices.size - 1);
                                elem = devices.removeIndex(randomIndex);
                            }
                            cell = new CircleIndicator(cellRadius);
                            cell.meter = elem;
                            cell.setTargetRadius(1f);
                            total += elem.getActivePowerAPlus();

                            float a = cell.getRadius() + (float) random.nextInt(factor);
                            // Distance from the center: the cell radius plus a random amount
                            offset = a;
                            // Pick an angle at a time
                            angle = (float) ((2.0 * Math.PI / numCells) * counter);
                            float d = cell.getRadius() + (float) random.nextInt(factor);

                            float _x = (float) (offsetX + offset * Math.cos(angle));
                            float _y = (float) (offsetY + d * Math.sin(angle));
                            addBody(world, cell, _x, _y);
                            counter++;
                        }
                    }
                } else {
                    // Set the dynamic values of the new body cells
                    for(Device elem : devices) {
                        // Bodies are matched by module id, so an existing device keeps its body
                        // and position.
                        Body body = bodies.get(elem.getModuleId());
                        if (body == null) {
                            // A device not seen before is placed at the center and grows from
                            // target radius 1 once updateRadii runs.
                            CircleIndicator cell = new CircleIndicator(cellRadius);
                            cell.meter = elem;
                            cell.setTargetRadius(1f);
                            total += elem.getActivePowerAPlus();
                            addBody(world, cell, offsetX, offsetY);
                        } else {
                            // The fresh Device replaces the old one so that power and radius are
                            // read from the latest values.
                            CircleIndicator cell = (CircleIndicator) body.getUserData();
                            cell.meter = elem;
                            total += cell.meter.getActivePowerAPlus();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("Error on updateCellElements: %s", e.getMessage());
        }
    }

    /**
     * Keyed by module id: a second cell with the same id replaces the earlier map entry, and only
     * the latest body is counted, rendered or removed by id.
     */
    private void addBody(final World world, CircleIndicator cell, final float x, final float y) {
        // Create a body for the cell indicator
        Body body = createBody(world, cell, x, y);
        bodies.put(cell.meter.getModuleId(), body);
    }

    /**
     * Pooled bodies stay out of the map, so getCellCount, render, selection, attraction and drift
     * ignore them.
     */
    private void addPooledBody(final World world, CircleIndicator cell, final float x, final float y) {
        // Create a body for the cell indicator
        Body body = createBody(world, cell, x, y);
        pooledBodies.add(body);
    }

    /**
     * Every body made here is later cast back to CircleIndicator by render, removeCell and the
     * selection methods.
     */
    private Body createBody(final World world, final CircleIndicator circle, final float x, final float y) {
        // Configure a body to represent the indicator
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.DynamicBody;
        def.position.set(x, y);

        Body b = world.createBody(def);
        CircleShape circleShape = new CircleShape();
        // The real radius of the indicator
        circleShape.setRadius(circle.getRadius());

        FixtureDef fixture = new FixtureDef();
        fixture.shape = circleShape;
        fixture.density = 0.9f;
        fixture.friction = 0f;
        fixture.restitution = 0.1f;

        b.createFixture(fixture);
        // Dispose this circle shape.
        circleShape.dispose();

        b.setUserData(circle);

        return b;
    }

    /**
     * An unknown id is ignored; otherwise that device's power is taken off total.
     */
    public void removeCell(final World world, final String descriptor) {
        final Body body = bodies.remove(descriptor);
        if (body != null) {
            CircleIndicator cell = (CircleIndicator) body.getUserData();
            total -= cell.meter.getActivePowerAPlus();
            world.destroyBody(body);
        }
    }

    /**
     * Generates a collection of cell indicators whose target radius is proportional to
     * their share of the fill level.
     * @return Cluster of indicators as a collection of {@link CircleIndicator}
     */
    private Array<CircleIndicator> buildCells(final Array<Device> data) {

        // With no devices total is left as it was.
        if (data.size == 0) return new Array<CircleIndicator>();

        // Initialize a collection with initial capacity
        Array<CircleIndicator> cluster = new Array<CircleIndicator>(data.size);
        for(Device cellElement : data) {
            // Indicators created based on device information
            CircleIndicator indicator = new CircleIndicator(cellRadius);
            indicator.meter = cellElement;
            // Add to the total consumption sum
            total += indicator.meter.getActivePowerAPlus();
            cluster.add(indicator);
        }
        // Read after the loop so each share is taken against the final total.
        float fill = getFillLevel();
        for (CircleIndicator indicator : cluster) {
            // Devices with zero power, or a zero fill level, keep half the cell radius.
            float r = cellRadius / 2.0f;
            // E.g. cluster radius 200, padded radius 50 and a device using 30 of a fill of 120:
            // share 25, so r = (150 / 100 * 25 + 50) / 2 = 43.75.
            if (fill > 0 && indicator.meter.getActivePowerAPlus() > 0.0f) {
                // The proportion of indicator activePowerAPlus compared to the total
                float topioscas = (indicator.meter.getActivePowerAPlus() * 100.0f) / fill;
                // Produces a radius value in the range of the available pixels between the padded cell radius
                // to the full cluster radius.
                // The resulting value is then divided by 2
                r = ((((clusterRadius - paddedRadius) / 100.0f) * topioscas) + paddedRadius) / 2.0f;
            }
            if (r != indicator.getTargetRadius())
                indicator.setTargetRadius(r);
        }

        return cluster;
    }

    /**
     * With no bodies it returns before rebalance, so pooled bodies are left untouched.
     */
    public void updateRadii(final World world, final float offsetX, final float offsetY) {
        // Exit in case no bodies
        if (bodies.size() == 0) return;
        float fill = getFillLevel();
        // Iterate through all the bodies
        for (Body body : bodies.values()) {
            float r = cellRadius / 2.0f;
            CircleIndicator indicator = (CircleIndicator) body.getUserData();
            if (fill > 0 && indicator.meter.getActivePowerAPlus() > 0.0f) {
                // The proportion of indicator activePowerAPlus compared to the total
                float topioscas = (indicator.meter.getActivePowerAPlus() * 100.0f) / fill;
                // Produces a radius value in the range of the available pixels between the padded cell radius
                // to the full cluster radius.
                // The resulting value is then divided by 2
                r = ((((clusterRadius - paddedRadius) / 100.0f) * topioscas) + paddedRadius) / 2.0f;
            }
            if (r != indicator.getTargetRadius())
                indicator.setTargetRadius(r);
        }
        // Uses the same fill level the radii were computed with.
        rebalance(world, offsetX, offsetY, fill);
    }

    /**
     * Fills the empty space of the ring with pooled bodies, or destroys them when the ring is full.
     */
    public void rebalance(final World world, final float offsetX, final float offsetY, final float fill) {
        // Because the fill level is the larger of limit and total, there is free space only while
        // the limit is above total.
        if (total < fill) {
            // E.g. padded radius 50, cluster radius 200, fill 100 and total 60: 40% empty, so (25
            // + 175 / 100 * 40) / 25 = 3.8, giving 3 pooled bodies.
            float count = ((paddedRadius / 2.0f) + (((clusterRadius - (paddedRadius / 2.0f)) / 100.0f) * (((fill - total) * 100.0f) / fill))) / (paddedRadius / 2.0f);
            // The number of pooled bodies grows with how empty the ring is
            int numCells = (int) count;

            if (numCells > 0) {
                // Discard pooled bodies that will no longer be needed
                for (int i = pooledBodies.size - 1; pooledBodies.size > numCells && i >= 0; i--) {
                    final Body b = pooledBodies.get(i);
                    b.getWorld().destroyBody(b);
                    pooledBodies.removeIndex(i);
                }

                // Add pooled bodies in case they are needed
                if (pooledBodies.size < numCells) {
                    final Random random = new Random();
                    final int factor = (int) Utils.convertDpToPixel(17);
                    final float radius = paddedRadius / 2.0f;

                    for (int i = pooledBodies.size; i < numCells; i++) {
                        CircleIndicator indicator = new CircleIndicator(radius);
                        double d = indicator.getRadius() + (float) random.nextInt(factor);
                        double z = indicator.getRadius() + (float) random.nextInt(factor);

                        // Pick an angle at a time
                        float angle = (float) ((2.0 * Math.PI / numCells) * i);
                        float _x = (float) (offsetX + factor + d * Math.cos(angle));
                        float _y = (float) (offsetY + factor + z * Math.sin(angle));
                        addPooledBody(world, indicator, _x, _y);
                    }
                }

                for (Body b : pooledBodies) {
                    // Pooled bodies aim for a quarter of the padded radius, e.g. 12.5 for 50.
                    float r = (paddedRadius / 2.0f) / 2.0f;
                    CircleIndicator indicator = (CircleIndicator) b.getUserData();
                    if (indicator != null)
                        indicator.setTargetRadius(r);
                }
            } else {
                // No need to keep the existing bodies
                returnPooledBodies();
            }
        } else {
            returnPooledBodies();
        }
    }

    private void returnPooledBodies(){
        for (Body b : pooledBodies) {
            final World w = b.getWorld();
            w.destroyBody(b);
        }
        pooledBodies.clear();
    }

    /**
     * Only the device bodies in the map are pulled; pooled fillers are not.
     */
    public void applyAttraction(final Vector2 attraction) {
        for (Body b : bodies.values()) {
            Vector2 position = b.getWorldCenter();
            Vector2 toCenter = new Vector2(0, 0);
            // Vector from body to center of gravity
            toCenter.set(attraction);
            // Calculate difference between body and center of gravity
            toCenter.sub(position);

            float r = (b.getMass() * 2.0f / 1000f);

            // Apply the attractive force multiplier
            toCenter.setLength(toCenter.len() * r / 250.f);
            b.applyForce(toCenter, position, true);
        }
    }

    public void applyDrift(Vector2 drift) {
        for (Body b : bodies.values()) {
            Vector2 position = b.getWorldCenter();
            Vector2 diff = new Vector2(0, 0);
            // Vector from body to attraction point
            diff.set(drift);
            diff.sub(position);

            float r = (b.getMass() / 10000f);

            // Scale the drift down based on the number of elements in the ring
            float scale = bodies.size() * 200 + 2500;
            // The divisor grows with the cell count, e.g. 5 cells give 5 * 200 + 2500 = 3500, so
            // drift weakens as the ring fills.
            float force = (diff.len() * r) / scale;

            // Apply the drift with a multiplier
            diff.rotateDeg(-70f);
            diff.setLength(force);
            b.applyForce(diff, position, true);
        }
    }

    /**
     * Assigns highlighted on every call, true or false, so cells away from the point are cleared
     * in the same pass.
     */
    public void updateSelection(float x, float y){
        for (Body b : bodies.values()){
            b.getFixtureList().forEach(f -> {
                ((CircleIndicator)b.getUserData()).highlighted =
                        f.testPoint(x,y);
            });
        }
    }

    public void clearSelection(float x, float y){
        for (Body b : bodies.values()){
            ((CircleIndicator)b.getUserData()).highlighted = false;
        }
    }
    
    /**
     * Returns the first match in HashMap order, which is unspecified where cells overlap, or null
     * when none matches.
     */
    public Body findCellAt(float x, float y){
        for (Body b : bodies.values()){
            for(Fixture f : b.getFixtureList()){
                if (f.testPoint(x,y)) return b;
            }
        }
        
        return null;
    }

    /**
     * Draw order follows HashMap iteration, so overlapping cells may stack in any order.
     */
    public void render(final ShapeRenderer shaderProgram, final SpriteBatch batch, final BitmapFont camera, final GlyphLayout shapeRenderer, boolean debugging) {
        for (Body body : bodies.values())
            ((CircleIndicator)body.getUserData()).draw(shaderProgram, batch, camera, shapeRenderer, textures, body.getPosition().x, body.getPosition().y, debugging);
    }

    public void refreshShapes(){
        // The cast to CircleShape holds because createBody gives each body only a circle fixture.
        for (Body body : bodies.values())
            ((CircleIndicator)body.getUserData()).updateRadius((CircleShape)body.getFixtureList().get(0).getShape());
    }

    /**
     * Safe to call twice: the second call finds textures null.
     */
    public void dispose() {
        if (textures != null) {
            textures.dispose();
            textures = null;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void selectRandom(){
        if (getCellCount() == 0) return;
        selectedIndex = random.nextInt(getCellCount());
        Body selectedBody = new ArrayList<>(getBodies()).get(selectedIndex);
        selectedBody.getUserData();
    }

    @Nullable
    public CircleIndicator getSelected(){
        // Returns null when the stored index is past the current body count, e.g. after cells were
        // removed.
        try {
            if (selected != null) return selected;

            Body selectedBody = new ArrayList<>(getBodies()).get(selectedIndex);
            return (CircleIndicator) selectedBody.getUserData();
        } catch (IndexOutOfBoundsException e){
            return null;
        }
    }

    /**
     * A live view of the map's values, so later cluster changes show through.
     */
    public Collection<Body> getBodies() {
        return bodies.values();
    }
}
