/*
 * Checks Bins with ten bins over [0,1]: -0.05 falls outside, and 0.05, 0.5 and 1.0 land in bins 0,
 * 5 and 9.
 */
package qgd.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class BinsTest {

	@Test
	public void valuesBelowXminAreLeftOutAndXmaxGoesToTheLastBin() {
		double[] x={-0.05,0.05,0.5,1.0};
		assertArrayEquals(new double[] {1,0,0,0,0,1,0,0,0,1},Bins.yvals(0,1,10,x),0);
		// Weighted counts drop the weight 1 of the value outside.
		assertArrayEquals(new double[] {2,0,0,0,0,3,0,0,0,4},Bins.yvals(0,1,10,x,new double[] {1,2,3,4}),0);
		assertArrayEquals(new int[] {-1,0,5,9},Bins.yvals_int(0,1,10,x));
		assertArrayEquals(new double[] {-0.05,1.0},Bins.range(new double[] {0.5,1.0,-0.05,0.05}),0);
	}

}
