// Stand-in for AndroidAutoSize (not served here): marks an activity left at its own density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
