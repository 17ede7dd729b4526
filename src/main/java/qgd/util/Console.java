/*
 * Text area wrapped in an always-scrolling pane inside its own panel. Callers place getPanel()
 * rather than the area itself, and each append moves the caret to the end so the newest text stays
 * visible.
 */
package qgd.util;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A text area with a scroll bar.
 *
 */
public class Console extends JTextArea {
	
	private static final long serialVersionUID = 42L;
	public JPanel getPanel() {return panel;}
	JPanel panel;

	public Console(int rows, int columns) {
		super(rows, columns);
		setLineWrap(true);
		int vbar=javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS;
		int hbar=javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
		panel=new JPanel();
		panel.add(new JScrollPane(this,vbar,hbar));
	}
	
	public void append(String s) {
		super.append(s);
		setCaretPosition(this.getDocument().getLength());
	}
	
	public void erase() {
		setText("");
	}

}
