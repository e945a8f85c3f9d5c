// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): the chart legend (the app only turns it off; the stand-in draws none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
