/*
 * Stand-in for the applet host (a browser's Java plug-in or appletviewer), which no
 * served package provides any more. It does the host's part and no more: creates the
 * applet class named by its first argument, puts it in a window that exits when closed,
 * calls init() and start(), and shows the window.
 * Run: java -cp target/zaldenix-0.1.jar stubs/AppletViewer.java zaldenix.Zaldenix
 */
import javax.swing.JApplet;
import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletViewer {

	public static void main(String[] args) throws Exception {
		JApplet applet=(JApplet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		JFrame frame=new JFrame(args[0]);
		// Exits without stop() or destroy(), which applet hosts call.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		applet.init();
		applet.start();
		frame.setSize(300,100);
		frame.setVisible(true);
	}

}
