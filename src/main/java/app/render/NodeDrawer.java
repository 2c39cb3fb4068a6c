/*
 * One callback that paints a node model onto a canvas at given offsets.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.model.NodeModel;

import app.data.DataSource;

public interface NodeDrawer {
    void draw(Canvas canvas, NodeModel nodeModel, DataSource dataSource, float offsetX, float offsetY, Paint paint);
}
