package chart.renderer;

/**
 * Implemented by line charts to control how {@link LineRenderer} draws value labels and circles.
 */
public interface LineCircleProvider {

    // whether value labels are drawn rotated
    boolean isLabelRotated();

    // whether only every getSimpleCirclesStep()-th circle is drawn
    boolean isSkipCircles();

    /**
     * Used as a modulus in LineRenderer.drawCircles, so it must not be zero while isSkipCircles()
     * is true.
     */
    int getSimpleCirclesStep();
}
