package qgd.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * An applet which can also be run as a stand-alone (the constructor sets
 * mode = 1). Includes a main pane and the buttons run and pause.
 * After finishing setup, call show() with name to be displayed, to display
 * the applet.  (In applet mode, a button with this name is shown and
 * applet window opens when this is pressed.) For stand-alone use, after
 * construction add elements to the main pane, then call show().
 */
public class Dual extends JApplet implements Runnable, ActionListener, WindowListener {
	
	private static final long serialVersionUID = 42L;
	public JPanel mainPane;
	public JButton runButton;
	public JButton pauseButton;
	JFrame frame;
	JButton showButton;
	/**
	 * 0 means no Dual has been constructed: message() prints to stdout and isRunning() is always
	 * true. 1 means stand-alone, 2 means applet. The mode is static and shared by all instances.
	 */
	private static int mode=0;
	public static int mode() {return mode;}
	static Dual instance;
	Thread thread;
	
	// Applet methods
	
	/**
	 * Applet entry point: switches to applet mode and calls main().
	 */
	public void init() {
		// The constructor has already set mode 1. The guard keeps a repeated init from calling
		// main again.
		if(mode<2) {
			mode=2;
			main();
		}
	}
	
	/**
	 * Overriden by child class to do actual work in main method.
	 */
	public void main() {}
	
	/**
	 * Must be called after all setup is done, including adding elements to main pane.
	 */
	public void show(String name, String button) {
		frame=new JFrame();
		// Closing is handled in windowClosing, so applet mode can hide the frame instead of losing
		// it.
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(this);
		frame.setTitle(name);
		frame.getContentPane().add(mainPane);
		frame.pack();
		if(mode==2) {
			showButton=new JButton(button);
			showButton.addActionListener(this);
			setBackground(new Color(255,255,240));
			showButton.setBackground(new Color(255,255,240));
			getContentPane().add("Center",showButton);
		}
		else frame.setVisible(true);
	}
	
	/**
	 * Sets up the main pane and the run and pause buttons.
	 */
	public Dual() {
		mode=1;
		// The last Dual constructed is the target of the static message() and isRunning().
		instance=this;
		mainPane=new JPanel();
		mainPane.setLayout(new BorderLayout());
		runButton=new JButton("run");
		runButton.addActionListener(this);
		pauseButton=new JButton("pause");
		pauseButton.addActionListener(this);
		pauseButton.setEnabled(false);
	}
	
	// Control
	
	protected void startRun() {
		runButton.setEnabled(false);
		pauseButton.setEnabled(true);
		thread=new Thread(this);
		thread.start();
	}
	
	protected void stopRun() {
		// Disabling pause makes isRunning() false. join then waits for the run thread to end
		// before run is offered again.
		if(isRunning()) {
			pauseButton.setEnabled(false);
			// An interrupt ends the wait silently, and run is re-enabled anyway.
			try {thread.join();} catch(InterruptedException ex) {}
			runButton.setEnabled(true);
		}
	}
	
	protected void quit() {System.exit(0);}
	
	public static boolean isRunning() {
		// Without an instance there is no button to check, so work counts as always running.
		if(mode()==0) return true;
		else return instance.pauseButton.isEnabled();
	}
	
	public void finishRun() {
		pauseButton.setEnabled(false);
		runButton.setEnabled(true);
	}
	
    /**
     * Default run: finishes immediately.
     */
	public void run() {
		finishRun();
	}
	
	// Events
	
    public void actionPerformed(ActionEvent e) {
    	if(mode==2 && e.getSource()==showButton) frame.setVisible(true);
    	else if(e.getSource()==runButton) startRun();
     	else if(e.getSource()==pauseButton) stopRun();
    }
    
	public void windowActivated(WindowEvent arg0) {}
	public void windowClosed(WindowEvent arg0) {}
	public void windowClosing(WindowEvent arg0) {
		// Closing the stand-alone window exits the JVM.
		if(mode==1) quit();
		if(mode==2) {
			stopRun();
			frame.setVisible(false);
		}
	}
	public void windowDeactivated(WindowEvent arg0) {}
	public void windowDeiconified(WindowEvent arg0) {}
	public void windowIconified(WindowEvent arg0) {}
	public void windowOpened(WindowEvent arg0) {}
	
	// Communication
	
	public static void message(String msg) {
		if(mode==0) System.out.println(msg);
		else instance.printMessage(msg);
	}
	
	protected void printMessage(String msg) {}
	
}
