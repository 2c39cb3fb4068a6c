// Stand-in for MPAndroidChart (not served here): legend settings (the charts here draw no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
