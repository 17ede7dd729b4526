/*
 * Checks RungeKutta.step on dy/dx = y, whose solution from y(0)=1 is exp(x). It walks forward to 1
 * and back to 0 through ten points each way, and expects ErrorMsg on step underflow and on
 * infinite derivatives.
 */
package qgd.numer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import qgd.util.ErrorMsg;

public class RungeKuttaTest {

	static final double EPS=1e-8;
	Derivs exp=(x,y,dydx) -> dydx[0]=y[0];

	/** Steps to each of n points up to xend as Zaldenix does, checking y = exp(x) there. */
	void walk(double[] xh, double[] y, double xend, int n) throws ErrorMsg {
		double x0=xh[0];
		for(int i=1; i<=n; i++) {
			double xnext=x0+i*(xend-x0)/n;
			while(true) {
				// A negative product means x+h would pass xnext, so h is cut to land on it; e.g.
				// x=0.095, h=0.01, xnext=0.1 gives -0.005*0.005<0 and h=0.005.
				if((xh[0]-xnext)*(xh[0]+xh[1]-xnext)<0) xh[1]=xnext-xh[0];
				RungeKutta.step(exp,xh,y,EPS,new double[] {1});
				if(Math.abs(xh[0]-xnext)<1e-10) break;
			}
			assertEquals(xnext,xh[0],1e-12);
			assertEquals(Math.exp(xnext),y[0],50*EPS);
		}
	}

	@Test
	public void landsOnEachPointForwardAndBack() throws ErrorMsg {
		double[] xh={0,0.01};
		double[] y={1};
		walk(xh,y,1,10);
		// The negative step walks back down from 1 to 0.
		xh[1]=-0.01;
		walk(xh,y,0,10);
	}

	@Test(timeout=10000)
	public void underflowAndInfiniteDerivativesThrow() {
		// At x=1 a step of 1e-20 leaves x+h equal to x.
		assertThrows(ErrorMsg.class,() -> RungeKutta.step(exp,new double[] {1,1e-20},new double[] {1},EPS,new double[] {1}));
		// 1/(x-x) is 1/0, infinite, so each error is NaN and h shrinks tenfold per try until it
		// underflows.
		Derivs pole=(x,y,dydx) -> dydx[0]=1/(x-x);
		assertThrows(ErrorMsg.class,() -> RungeKutta.step(pole,new double[] {1,0.1},new double[] {1},EPS,new double[] {1}));
	}

}
