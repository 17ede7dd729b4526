package qgd.util;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A labelled text field for entering a number.
 *
 */
public class InputField extends JTextField {
	
	private static final long serialVersionUID = 42L;
	String initial;

	/**
	 * Adds a label and then the field to a panel.
	 */
	public InputField(String label, int columns, String initial, JPanel panel) {
		super(initial, columns);
		this.initial=initial;
		panel.add(new JLabel(label));
		panel.add(this);
	}
	
	/**
	 * Reads the number in the field: the initial value if there is none,
	 * the nearer bound if it lies outside [min,max]. The field shows the value used.
	 */
	public double readDouble(double min, double max) {
		double x;
		// Empty or unparsable text falls back to initial, which must itself parse or this throws.
		try {x=Double.parseDouble(getText().trim());}
		catch(NumberFormatException e) {x=Double.parseDouble(initial);}
		if(x<min) x=min;
		if(x>max) x=max;
		// Writes back what was used, so "50" with max 10 shows "10.0".
		setText(""+x);
		return x;
	}

}
