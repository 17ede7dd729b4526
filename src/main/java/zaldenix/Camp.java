/*
 * Plot panel that turns result rows, with column 0 as x, into one y quantity chosen by mode, and
 * draws each run of points as its own coloured curve. draw computes the y values, pads both axis
 * ranges by a tenth, clears and redraws the axes, then joins consecutive points.
 */
package zaldenix;

import static java.lang.Math.abs;

import java.awt.Color;
import java.util.Vector;

import qgd.util.Bins;
import qgd.util.Figure;

public class Camp extends Figure {

	public Camp() {
		super(350,650);
		setMargins(40,10,10,40);
		setBackground(Color.black); 
	}
	
	void draw(Vector<double[]> results, int mode) {
		int n=results.size();
		double[] xvals=new double[n];
		double[] yvals=new double[n];
		for (int i=0; i<n; i++) {
			xvals[i]=results.get(i)[0];
			if(mode==0) yvals[i]=results.get(i)[1];
			// Mode 1 plots (1 - column 1)/x; at x=1 with column 1 equal to 1 this gives 0.
			if(mode==1) yvals[i]=(1-results.get(i)[1])/xvals[i];
			if(mode==2) yvals[i]=results.get(i)[2];
			// Modes 3 to 5 start from the absolute value of column 3, then mode 4 divides it by x
			// and mode 5 multiplies it by x.
			if(mode>=3) yvals[i]=abs(results.get(i)[3]);
			if(mode==4) yvals[i]/=xvals[i];
			if(mode==5) yvals[i]*=xvals[i];
		}
		xmin=Bins.range(xvals)[0];
		xmax=Bins.range(xvals)[1];
		ymin=Bins.range(yvals)[0];
		ymax=Bins.range(yvals)[1];
		// Ten percent padding on each side: x from 1 to 2 becomes 0.9 to 2.1.
		double extra=(xmax-xmin)/10;
		xmin-=extra;
		xmax+=extra;
		extra=(ymax-ymin)/10;
		ymin-=extra;
		ymax+=extra;
		erase();
		setColor(Color.white.getRGB());
		drawAxes();
		int colorcount=0;
		// The first curve uses the white already set for the axes.
		for (int i=1; i<n; i++) {
			// a jump in x marks the start of the next curve
			if(i>1 && abs(xvals[i]-xvals[i-1])>2*abs(xvals[i-1]-xvals[i-2])) {
					// The pair of points across the jump is not joined; from a fourth curve on the
					// colour stays red.
					if(colorcount==0) setColor(Color.green.getRGB());
					if(colorcount==1) setColor(Color.magenta.getRGB());
					if(colorcount==2) setColor(Color.red.getRGB());
					++colorcount;
			}
			else {
				drawLine(xvals[i-1],yvals[i-1],xvals[i],yvals[i]);
			}
		}
		repaint();
	}
	

}
