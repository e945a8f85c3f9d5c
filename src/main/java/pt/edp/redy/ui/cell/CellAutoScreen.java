package pt.edp.redy.ui.cell;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.Objects;

import pt.edp.redy.ui.cell.model.CellCluster;
import pt.edp.redy.ui.cell.model.CircleIndicator;

public class CellAutoScreen extends CellScreen {
  private float elapsed = 0.0f;

  public CellAutoScreen(float y) {
    super(y);
  }

  private boolean isDeviceSetVisible() {
    return getDeviceSet().isVisible();
  }

  @Override
  public void create() {
    super.create();
  }

  @Override
  protected void resizeCells(int x, int y) {
    super.resizeCells(x, y);
    // Adds Gdx.graphics.getDeltaTime() every frame; the cycle runs once the total passes 7 while interactive, visible
    // and running.
    elapsed += Gdx.graphics.getDeltaTime();
    if (isInteractive() && isDeviceSetVisible() && isRunning() && elapsed > 7) {
      elapsed = 0;
      releaseDevices(getDeviceSet());
    }
  }

  private void releaseDevices(CellCluster set) {

    // An empty cluster has no selection, so the requireNonNull calls below would throw.
    if (set.getCellCount() == 0) {
      return;
    }

    for (Body indicator : set.getBodies()) {
      ((CircleIndicator)indicator.getUserData()).setActive(false);
    }

    // All indicators are switched off except the current selection. The listener is told it is
    // deselected before a random one replaces it.
    Objects.requireNonNull(set.getSelected()).setActive(true);
    getListener().onDeviceDeselected(Objects.requireNonNull(getDeviceSet().getSelected()).meter);
    set.selectRandom();

    // lay the cluster out again around the center with the current fill level
    getDeviceSet().rebalance(world, center.x, center.y,
        getDeviceTotal());

  }

}
