/*
 * Checks that readDouble, bounded to [0.001,10], keeps 2.5, falls back to the initial 0.1 for
 * empty or unparsable text, and clamps 50 and 0 to the bounds, which the field then shows.
 */
package qgd.util;

import static org.junit.Assert.assertEquals;

import javax.swing.JPanel;

import org.junit.Test;

public class InputFieldTest {

	double read(InputField f, String text) {
		f.setText(text);
		return f.readDouble(1e-3,10);
	}

	@Test
	public void readsNumberElseInitialValueWithinBounds() {
		InputField f=new InputField("a",3,"0.1",new JPanel());
		assertEquals(2.5,read(f,"2.5"),0);
		assertEquals(0.1,read(f,""),0);
		assertEquals(0.1,read(f,"abc"),0);
		assertEquals(10,read(f,"50"),0);
		assertEquals("10.0",f.getText());
		assertEquals(1e-3,read(f,"0"),0);
		assertEquals(1e-3,Double.parseDouble(f.getText()),0);
	}

}
