/*
 * Renders a line graph on a custom view from a list of Coordiantes segments and a LineGraph style
 * object given to the constructor. Each draw pass first strokes every segment in its own line
 * color. It then fills the area enclosed by a path through all segment ends with white or a
 * vertical gradient, and finally marks segment ends with circles. One Paint is shared by all three
 * passes, so its color, style and shader are changed between them.
 */
package com.hp.pregnancy.lite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import com.hp.pregnancy.model.Coordiantes;
import com.hp.pregnancy.model.LineGraph;

import java.util.ArrayList;

public class DrawLineGraph extends View {

	ArrayList modelArrayList = new ArrayList();
	Paint paint = new Paint();
	Context mContext;
	LineGraph lineGraph;

	public DrawLineGraph(Context mContext, ArrayList modelArrayList,
			LineGraph lineGraph) {
		super(mContext);
		this.mContext = mContext;
		this.modelArrayList = modelArrayList;
		this.lineGraph = lineGraph;
		paint.setStrokeWidth(lineGraph.getStrokeWidth());
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		for (int i = 0; i < modelArrayList.size(); i++) {
			Coordiantes model = (Coordiantes) modelArrayList.get(i);
			paint.setColor(model.getLineColor());
			// The path has no moveTo, so it starts at the view origin; segments (10,50)-(20,40)
			// and (20,40)-(30,60) give 0,0 → 10,50 → 20,40 → 20,40 → 30,60, which close() joins
			// back to 0,0.
			path.lineTo(model.getX1(), model.getY1());
			path.lineTo(model.getX2(), model.getY2());
			canvas.drawLine(model.getX1(), model.getY1(), model.getX2(),
					model.getY2(), paint);
		}
		path.close();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		if(lineGraph.isGradientShade()){
			paint.setShader(new LinearGradient(0, 0, 0, getHeight(), lineGraph.getStartColor(), lineGraph.getEndColor(), Shader.TileMode.CLAMP));
		}
		canvas.drawPath(path, paint);
		// The shader is cleared so the point circles below use their plain colors rather than the
		// gradient.
		paint.setShader(null);
		//draw points
		for (int i = 0; i < modelArrayList.size(); i++) {
			Coordiantes model = (Coordiantes) modelArrayList.get(i);
			// A point color of 0 skips the circles for that segment.
			if(model.getPointColor() != 0){
				paint.setColor(model.getPointColor());
				canvas.drawCircle(model.getX1(), model.getY1(), lineGraph.getPointRadius(), paint);
				canvas.drawCircle(model.getX2(), model.getY2(), lineGraph.getPointRadius(), paint);
			}
		}
	}
}
