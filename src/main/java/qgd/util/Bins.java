/*
 * Histogram helpers over n equal-width bins spanning xmin to xmax: xvals gives the bin centres,
 * yvals counts samples or sums their weights per bin, yvals_int gives each sample's bin index, and
 * range finds the minimum and maximum to pick limits. A sample exactly equal to xmax goes into the
 * last bin; other samples outside the range are dropped, or marked -1 in yvals_int.
 */
package qgd.util;

/**
 * Basic functions for histogramming
 *
 */
public class Bins {
	
	public static double[] xvals(double xmin, double xmax, int n) {
		double[] xvals=new double[n];
		// With xmin=0, xmax=1 and n=4 the centres come out as 0.125, 0.375, 0.625 and 0.875.
		xvals[0]=xmin+0.5*(xmax-xmin)/n;
		for(int i=1; i<n; i++) xvals[i]=xvals[i-1]+(xmax-xmin)/n;
		return xvals;
	}
	
	public static double[] yvals(double xmin, double xmax, int n, double[] x) {
		double[] yvals=new double[n];
		for(int i=0; i<n; i++) yvals[i]=0;
		for(int j=0; j<x.length; j++) {
			// floor maps [xmin,xmax) onto 0..n-1; x equal to xmax gives exactly n, hence the
			// special case below.
			int i=(int)Math.floor(n*(x[j]-xmin)/(xmax-xmin));
			if(i>=0 && i<n) ++yvals[i];
			else if(x[j]==xmax) yvals[n-1]++;
		}
		return yvals;
	}
	
	public static double[] yvals(double xmin, double xmax, int n, double[] x, double[] ywt) {
		double[] yvals=new double[n];
		for(int i=0; i<n; i++) yvals[i]=0;
		for(int j=0; j<x.length; j++) {
			int i=(int)Math.floor(n*(x[j]-xmin)/(xmax-xmin));
			if(i>=0 && i<n) yvals[i]+=ywt[j];
			else if(x[j]==xmax) yvals[n-1]+=ywt[j];
		}
		return yvals;
	}

	public static int[] yvals_int (double xmin, double xmax, int n, double[] x) {
		int[] yvals=new int[x.length];
		for(int j=0; j<yvals.length; j++) yvals[j]=0;
		for(int j=0; j<x.length; j++) {
			yvals[j]=(int)Math.floor(n*(x[j]-xmin)/(xmax-xmin));
			if(x[j]==xmax) yvals[j]=n-1;
			if(yvals[j]<0 || yvals[j]>=n) yvals[j]=-1;
		}
		return yvals;
	}
	
	public static double[] range(double[] x) {
		double xmax=x[0];
		double xmin=xmax;
		for(int i=1; i<x.length; i++) {
			if(x[i]>xmax) xmax=x[i];
			else if(x[i]<xmin) xmin=x[i];
		}
		double[] xrange={xmin,xmax};
		return xrange;
	}
	
	public static double[][] range(double[][] x) {
		double[][] xrange=new double[x[0].length][2];
		for(int j=0; j<x[0].length; j++) {
			double xmax=x[0][j];
			double xmin=xmax;
			for(int i=1; i<x.length; i++) {
				if(x[i][j]>xmax) xmax=x[i][j];
				else if(x[i][j]<xmin) xmin=x[i][j];
			}
			xrange[j][0]=xmin;
			xrange[j][1]=xmax;
		}
		return xrange;
	}

}
