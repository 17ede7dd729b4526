package qgd.numer;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.pow;

import qgd.util.ErrorMsg;

/**
 * Adaptive Runge-Kutta integration: classic fourth order with step doubling.
 *
 */
public class RungeKutta {

	/**
	 * One adaptive step, shrinking h until every |error_i|/yscal_i is at most eps.
	 * 
	 * @param derivs The equations
	 * @param xh x and the step h to try; on return the new x and the step to try next
	 * @param y Values at x; on return the values at the new x
	 * @param eps Accuracy wanted
	 * @param yscal Scale of the error of each value
	 * @throws ErrorMsg if the step size underflows
	 */
	public static void step(Derivs derivs, double[] xh, double[] y, double eps, double[] yscal) throws ErrorMsg {
		double x=xh[0];
		double h=xh[1];
		int n=y.length;
		double[] dydx=new double[n], dymid=new double[n];
		// The full step and the first half step both start at (x,y), so they share these
		// derivatives.
		derivs.derivs(x,y,dydx);
		while(true) {
			// Once h is below the spacing of doubles near x, x+h equals x and no smaller h could
			// advance, so the loop would never end.
			if(x+h==x) throw new ErrorMsg("step size underflow in RungeKutta.step");
			double[] big=rk4(derivs,x,y,dydx,h);
			double[] mid=rk4(derivs,x,y,dydx,h/2);
			derivs.derivs(x+h/2,mid,dymid);
			double[] half=rk4(derivs,x+h/2,mid,dymid,h/2);
			double errmax=0;
			for(int i=0; i<n; i++) errmax=max(errmax,abs(half[i]-big[i])/yscal[i]);
			errmax/=eps;
			if(errmax<=1) {
				// The halves err about a sixteenth as much as the full step (fourth order), so
				// their difference is about 15 times their error; adding a fifteenth of it cancels
				// that leading term.
				for(int i=0; i<n; i++) y[i]=half[i]+(half[i]-big[i])/15;
				xh[0]=x+h;
				// Growth is capped at 5, which also covers errmax 0 giving an infinite power;
				// errmax 0.5 gives 0.9*0.5^-0.2, about 1.03.
				xh[1]=h*min(5,0.9*pow(errmax,-0.2));
				return;
			}
			// an infinite or NaN error shrinks h by the largest factor
			h*=errmax<Double.POSITIVE_INFINITY ? max(0.1,0.9*pow(errmax,-0.25)) : 0.1;
		}
	}

	/** A classic fourth-order step of size h from (x,y), where the derivatives are k1. */
	static double[] rk4(Derivs derivs, double x, double[] y, double[] k1, double h) {
		int n=y.length;
		double[] k2=new double[n], k3=new double[n], k4=new double[n];
		double[] yt=new double[n];
		for(int i=0; i<n; i++) yt[i]=y[i]+h/2*k1[i];
		derivs.derivs(x+h/2,yt,k2);
		for(int i=0; i<n; i++) yt[i]=y[i]+h/2*k2[i];
		derivs.derivs(x+h/2,yt,k3);
		for(int i=0; i<n; i++) yt[i]=y[i]+h*k3[i];
		derivs.derivs(x+h,yt,k4);
		double[] yout=new double[n];
		for(int i=0; i<n; i++) yout[i]=y[i]+h/6*(k1[i]+2*k2[i]+2*k3[i]+k4[i]);
		return yout;
	}

}
