/*
 * Drives Zaldenix through its Swing components. One test swaps in a recording Camp, sets af to 0.1
 * and fires its action, waits for the run button to come back on, then checks the results against
 * closed Einstein-de Sitter forms and the plot's colours. The other starts it as an applet and
 * checks that its button shows the window and closing hides it.
 */
package zaldenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import qgd.util.Dual;

public class ZaldenixTest {

	/** Records what the run hands to the plot, and plots it. */
	static class Recorder extends Camp {
		private static final long serialVersionUID = 42L;
		Vector<double[]> results;
		@Override
		void draw(Vector<double[]> results, int mode) {
			this.results=results;
			super.draw(results,mode);
		}
	}

	@Test
	public void entersAComputesEinsteinDeSitterAndPlotsTheCurves() throws InterruptedException {
		Zaldenix z=new Zaldenix();
		z.main();
		Recorder camp=new Recorder();
		// Set after main() and before the action, so the run's draw reaches the recorder.
		z.camp=camp;
		z.af.setText("0.1");
		z.af.postActionEvent();
		// Polling 600 times at 100 ms caps the wait at a minute.
		for(int i=0; i<600 && !z.runButton.isEnabled(); i++) Thread.sleep(100);
		assertEquals("",z.errf.getText());
		assertEquals(400,camp.results.size());
		assertEquals(0.1,camp.results.get(99)[0],1e-12);
		// Row 99 has a=0.1, so r[3]=2(0.316-1)=-1.368.
		for(int i=0; i<100; i++) {
			double[] r=camp.results.get(i);
			double a=r[0];
			assertEquals(1/Math.sqrt(a),r[1],1e-12);
			assertEquals(2.0/3*(Math.pow(a,1.5)-1),r[2],1e-6);
			assertEquals(2*(Math.sqrt(a)-1),r[3],1e-6);
		}
		camp.setSize(camp.getPreferredSize());
		BufferedImage image=new BufferedImage(350,650,BufferedImage.TYPE_INT_RGB);
		// Paints off screen so the pixels can be scanned.
		camp.paint(image.getGraphics());
		Set<Integer> colours=new HashSet<Integer>();
		for(int x=0; x<350; x++) for(int y=0; y<650; y++) colours.add(image.getRGB(x,y));
		for(Color c : new Color[] {Color.black,Color.green,Color.magenta,Color.red}) {
			assertTrue(c.toString(),colours.contains(c.getRGB()));
		}
	}

	@Test
	public void appletShowsTheWindowOnItsButtonAndHidesItOnClose() {
		Zaldenix z=new Zaldenix();
		z.init();
		assertEquals(2,Dual.mode());
		JButton show=(JButton)z.getContentPane().getComponent(0);
		assertEquals("Show Zaldenix window",show.getText());
		JFrame frame=(JFrame)SwingUtilities.getWindowAncestor(z.mainPane);
		assertFalse(frame.isVisible());
		show.doClick();
		assertTrue(frame.isVisible());
		assertEquals("Zaldenix version 0.1",frame.getTitle());
		// Closing is expected to hide the frame, not exit.
		frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isVisible());
	}

}
