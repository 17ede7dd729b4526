package qgd.numer;

/**
 * A system of first-order differential equations dy/dx = f(x,y).
 *
 */
public interface Derivs {

	/**
	 * Fills dydx with the derivatives dy/dx at (x,y).
	 */
	void derivs(double x, double[] y, double[] dydx);

}
