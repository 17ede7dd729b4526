package qgd.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * A panel for plotting lines in data coordinates, drawn into an image
 * that is painted when Swing asks.
 *
 */
public class Figure extends JPanel {
	
	private static final long serialVersionUID = 42L;
	public double xmin=0, xmax=1, ymin=0, ymax=1;
	public JPanel getPanel() {return panel;}
	/**
	 * Holds this figure under its default layout, which sizes the figure by its preferred size.
	 */
	JPanel panel;
	BufferedImage image;
	Graphics2D g;
	int left, right, top, bottom;

	/**
	 * @param width Width in pixels
	 * @param height Height in pixels
	 */
	public Figure(int width, int height) {
		// The preferred size matches the image, so the whole picture fits the component.
		setPreferredSize(new Dimension(width,height));
		image=new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
		// Drawing methods change only this image; the screen shows it at the next paint.
		g=image.createGraphics();
		panel=new JPanel();
		panel.add(this);
	}
	
	/**
	 * Sets the room in pixels between the plot area and the edges.
	 */
	public void setMargins(int left, int right, int top, int bottom) {
		this.left=left;
		this.right=right;
		this.top=top;
		this.bottom=bottom;
	}
	
	/** Clears the picture to the background colour. */
	public void erase() {
		g.setColor(getBackground());
		g.fillRect(0,0,image.getWidth(),image.getHeight());
	}
	
	/** Sets the colour of what is drawn next. */
	public void setColor(int rgb) {
		g.setColor(new Color(rgb));
	}
	
	/**
	 * Maps xmin to left and xmax to width-right; with width 400, left 50, right 10 and x from 0 to
	 * 1, x=0.5 gives 50+170=220.
	 */
	int px(double x) {return left+(int)Math.round((x-xmin)/(xmax-xmin)*(image.getWidth()-left-right));}
	/**
	 * Pixel rows grow downward, so ymin maps to height-bottom and ymax to top.
	 */
	int py(double y) {return image.getHeight()-bottom-(int)Math.round((y-ymin)/(ymax-ymin)*(image.getHeight()-top-bottom));}
	
	/** Draws a line between two points in data coordinates. */
	public void drawLine(double x1, double y1, double x2, double y2) {
		g.drawLine(px(x1),py(y1),px(x2),py(y2));
	}
	
	/** Draws the x axis along the bottom and the y axis along the left, with labelled ticks. */
	public void drawAxes() {
		int x0=left, x1=image.getWidth()-right, y0=image.getHeight()-bottom, y1=top;
		g.drawLine(x0,y0,x1,y0);
		g.drawLine(x0,y0,x0,y1);
		for(int i=0; i<=4; i++) {
			double x=xmin+i*(xmax-xmin)/4, y=ymin+i*(ymax-ymin)/4;
			g.drawLine(px(x),y0,px(x),y0+4);
			g.drawString(String.format("%.2g",x),px(x)-12,y0+16);
			g.drawLine(x0-4,py(y),x0,py(y));
			// Y labels start at pixel 2, so they need a left margin wide enough to hold them.
			g.drawString(String.format("%.2g",y),2,py(y)-2);
		}
	}
	
	@Override
	protected void paintComponent(Graphics gr) {
		super.paintComponent(gr);
		gr.drawImage(image,0,0,null);
	}

}
