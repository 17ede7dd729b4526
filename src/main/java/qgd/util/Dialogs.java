package qgd.util;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Some useful components.
 *
 */
public class Dialogs {

	/**
	 * Displays a dialog box for user to select a choice.
	 * 
	 * @param frame The parent frame
	 * @param title Title of this dialog box
	 * @param msg Prompt for user input
	 * @param options Options to choose from
	 * @return Index of option selected
	 */
	public static int getUserChoice(Component frame, String title, String msg, Object[] options) {
		// The last option is preselected, so an empty array throws. Returns the chosen index, or
		// JOptionPane.CLOSED_OPTION if the box is closed.
		return JOptionPane.showOptionDialog(frame,msg,title,JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE,null,options,options[options.length-1]);
	}

	/**
	 * Displays a dialog box for user to type in text.
	 * 
	 * @param frame The parent frame
	 * @param title Title of this dialog box
	 * @param msg Prompt for user input
	 * @param initial Initial default input
	 * @return String entered
	 */
	public static Object getUserInput(Component frame, String title, String msg, String initial) {
		// Returns null if cancelled. With no selection values, the user gets a free text field.
		return JOptionPane.showInputDialog(frame,msg,title,
				JOptionPane.PLAIN_MESSAGE,null,null,initial);
	}

	/** 
	 * Constructs a scroll pane.
	 * @param component What to put inside pane.
	 * @param ver Vertical bar: -1=never shown, 0=shown as needed, 1=always shown
	 * @param hor Horizontal bar
	 * @return A formatted scroll pane
	 */
	public static JScrollPane newScroll(Component component, int ver, int hor) {
		// Any value other than 1 or -1 gives "as needed".
		int vbar=JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
		if(ver==1) vbar=JScrollPane.VERTICAL_SCROLLBAR_ALWAYS;
		else if(ver==-1) vbar=JScrollPane.VERTICAL_SCROLLBAR_NEVER;
		int hbar=JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
		if(hor==1) hbar=JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS;
		else if(hor==-1) hbar=JScrollPane.HORIZONTAL_SCROLLBAR_NEVER;
		return new JScrollPane(component,vbar,hbar);
	}

}
