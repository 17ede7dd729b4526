/*
 * Interactive calculator that, for four fixed parameter sets, integrates along the scale factor a
 * from 1 to a user-entered limit and plots a selected derived quantity. main builds the controls
 * and the plot; editing the a field or changing the selector starts a run through the inherited
 * run-button logic. run works on the background thread, filling a vector of rows {a, adot(a),
 * dydt[0], dydt[1]} for each model in turn. Drawing and re-enabling the buttons are handed back to
 * the Swing event thread once all models are done.
 */
package zaldenix;

import static java.lang.Math.abs;
import static java.lang.Math.sqrt;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import qgd.numer.Derivs;
import qgd.numer.RungeKutta;
import qgd.util.Dual;
import qgd.util.InputField;

@SuppressWarnings("serial")
public class Zaldenix extends Dual implements Derivs{

	public static void main(String[] arguments) {
        new Zaldenix().main();
	}
	
    // Calculator
    
    @Override
    public void main() {
    	
		JPanel controls=new JPanel();

		af=new InputField("a",3,"0.1",controls);
		// The selected index, 0 to 5, is passed to Camp.draw as its mode, so the item order must
		// match the modes there.
		sel=new JComboBox<String>();
		sel.addItem("expansion rate");
		sel.addItem("redshift drift");
		sel.addItem("lookback time");
		sel.addItem("comoving distance");
		sel.addItem("luminosity distance");
		sel.addItem("angular-diameter distance");
		controls.add(sel);
		
		errf=new JTextField(16);
		errf.setEditable(false);
		controls.add(errf);
		
		af.addActionListener(this);
		sel.addActionListener(this);
    	
		mainPane.add("North",controls);
    	camp=new Camp();
    	mainPane.add("South",camp.getPanel());

		show("Zaldenix version 0.1","Show Zaldenix window");
    }

    // Events
    
    @Override
    public void actionPerformed(ActionEvent e) {
	
		super.actionPerformed(e);
		// The run button is disabled while a run is active, so edits made mid-run start nothing.
		if(runButton.isEnabled()) {
			Object source=e.getSource();
			if(source==af || source==sel) startRun(); 
		}

    }
    
    // Computations
    
  	Camp camp;
  	double omm,omr,oml,omk;
  	double alim;
  	InputField af;
  	JComboBox sel;
  	JTextField errf;

  	@Override
  	public void run() {
  		Vector<double[]> results=new Vector<double[]>();
  		// The limit on a, with 1e-3 and 10 handed to readDouble as bounds.
  		alim=af.readDouble(1e-3,10);
  		try {
  			SwingUtilities.invokeLater(() -> errf.setText(""));
  	  		int n=100;
  	  		omm=1;
  	  		omk=0;
  	  		omr=0;
  	  		// Setting oml this way makes the terms sum to one at a=1 while omr is zero, so
  	  		// adot(1)=1, matching the first row stored for each model.
  	  		oml=1-omk-omm;
  	  		// If adot is zero at the limit, bisect between 1 and alim for the last a where adot is
  	  		// still positive, to within 0.01; the shortened alim then carries into the later
  	  		// models too.
  	  		if(adot(alim)==0) {
  	  			double a1=1;
  	  			double a2=alim;
  	  			while(a2-a1>0.01) {
  	  				double a=0.5*(a1+a2);
  	  				if(adot(a)==0) a2=a;
  	  				else a1=a;
  	  			}
  	  			alim=a1;
  	  		}
  	  		System.out.println(omm+" "+omr+" "+oml+" "+omk+" "+alim);
  	 		double[] y=new double[2];
  	 		double[] dydt=new double[2];
  	 		double[] yscal=new double[2];
  	 		dydt[0]=0;
  	 		dydt[1]=0;
  	 		yscal[0]=1;
  	 		yscal[1]=1;
  	 		y[0]=1;
  	 		// The sign of the trial step follows the direction from a=1 towards alim.
  	 		if(alim>1) y[1]=0.01;
  	 		else y[1]=-0.01;
  	 		results.add(new double[]{1,1,0,0});
  	 		for(int i=1; i<n; i++) {
  	 			// Evenly spaced targets from 1 to alim: with alim=0.1 and n=100 they step by
  	 			// -0.9/99, about -0.0091, and i=99 lands on 0.1.
  	 			double xnext=1+i*(alim-1)/(n-1);
  	 			while(true) {
  	 	 			// y[0] is the current a and y[1] the trial step; when a step would overshoot
  	 	 			// the target it is cut to end exactly on it, and stepping repeats until y[0]
  	 	 			// is within 1e-10.
  	 	 			if((y[0]-xnext)*(y[0]+y[1]-xnext)<0) y[1]=xnext-y[0];
  	 	 			RungeKutta.step(this,y,dydt,1e-8,yscal);
  	 	 			if(abs(y[0]-xnext)<1e-10) break;
  	 			}
  	 			// Columns 2 and 3 take what the stepper left in dydt at the target; Camp plots
  	 			// them for the selector items from lookback time on.
  	 			double[] result={xnext,adot(xnext),dydt[0],dydt[1]};
  	 			results.add(result);
  			}
  	 		// Second model: omm=0.3 and omk=0, so oml=0.7; the arrays are rebuilt so no state from
  	 		// the first model remains.
  	 		omm=0.3;
	  		omk=0;
	  		omr=0;
	  		oml=1-omk-omm;
	  		if(adot(alim)==0) {
	  			double a1=1;
	  			double a2=alim;
	  			while(a2-a1>0.01) {
	  				double a=0.5*(a1+a2);
	  				if(adot(a)==0) a2=a;
	  				else a1=a;
	  			}
	  			alim=a1;
	  		}
	  		System.out.println(omm+" "+omr+" "+oml+" "+omk+" "+alim);
	 		y=new double[2];
	 		dydt=new double[2];
	 		yscal=new double[2];
	 		dydt[0]=0;
	 		dydt[1]=0;
	 		yscal[0]=1;
	 		yscal[1]=1;
	 		y[0]=1;
	 		if(alim>1) y[1]=0.01;
	 		else y[1]=-0.01;
	 		results.add(new double[]{1,1,0,0});
	 		for(int i=1; i<n; i++) {
	 			double xnext=1+i*(alim-1)/(n-1);
	 			while(true) {
	 	 			if((y[0]-xnext)*(y[0]+y[1]-xnext)<0) y[1]=xnext-y[0];
	 	 			RungeKutta.step(this,y,dydt,1e-8,yscal);
	 	 			if(abs(y[0]-xnext)<1e-10) break;
	 			}
	 			double[] result={xnext,adot(xnext),dydt[0],dydt[1]};
	 			results.add(result);
			}
	 		// Third model: omk=0.7 with omm=0.3 leaves oml=0.
	 		omm=0.3;
	  		omk=0.7;
	  		omr=0;
	  		oml=1-omk-omm;
	  		if(adot(alim)==0) {
	  			double a1=1;
	  			double a2=alim;
	  			while(a2-a1>0.01) {
	  				double a=0.5*(a1+a2);
	  				if(adot(a)==0) a2=a;
	  				else a1=a;
	  			}
	  			alim=a1;
	  		}
	  		System.out.println(omm+" "+omr+" "+oml+" "+omk+" "+alim);
	 		y=new double[2];
	 		dydt=new double[2];
	 		yscal=new double[2];
	 		dydt[0]=0;
	 		dydt[1]=0;
	 		yscal[0]=1;
	 		yscal[1]=1;
	 		y[0]=1;
	 		if(alim>1) y[1]=0.01;
	 		else y[1]=-0.01;
	 		results.add(new double[]{1,1,0,0});
	 		for(int i=1; i<n; i++) {
	 			double xnext=1+i*(alim-1)/(n-1);
	 			while(true) {
	 	 			if((y[0]-xnext)*(y[0]+y[1]-xnext)<0) y[1]=xnext-y[0];
	 	 			RungeKutta.step(this,y,dydt,1e-8,yscal);
	 	 			if(abs(y[0]-xnext)<1e-10) break;
	 			}
	 			double[] result={xnext,adot(xnext),dydt[0],dydt[1]};
	 			results.add(result);
			}
	 		// Fourth model: omk=-0.3 with omm=1.3 also gives oml=0.
	 		omm=1.3;
	  		omk=-0.3;
	  		omr=0;
	  		oml=1-omk-omm;
	  		if(adot(alim)==0) {
	  			double a1=1;
	  			double a2=alim;
	  			while(a2-a1>0.01) {
	  				double a=0.5*(a1+a2);
	  				if(adot(a)==0) a2=a;
	  				else a1=a;
	  			}
	  			alim=a1;
	  		}
	  		System.out.println(omm+" "+omr+" "+oml+" "+omk+" "+alim);
	 		y=new double[2];
	 		dydt=new double[2];
	 		yscal=new double[2];
	 		dydt[0]=0;
	 		dydt[1]=0;
	 		yscal[0]=1;
	 		yscal[1]=1;
	 		y[0]=1;
	 		if(alim>1) y[1]=0.01;
	 		else y[1]=-0.01;
	 		results.add(new double[]{1,1,0,0});
	 		for(int i=1; i<n; i++) {
	 			double xnext=1+i*(alim-1)/(n-1);
	 			while(true) {
	 	 			if((y[0]-xnext)*(y[0]+y[1]-xnext)<0) y[1]=xnext-y[0];
	 	 			RungeKutta.step(this,y,dydt,1e-8,yscal);
	 	 			if(abs(y[0]-xnext)<1e-10) break;
	 			}
	 			double[] result={xnext,adot(xnext),dydt[0],dydt[1]};
	 			results.add(result);
			}
		}
  		
  		catch(Exception e) {SwingUtilities.invokeLater(() -> errf.setText("Failure: "+e.getMessage()));}
  		// Runs after the try, so the plot is redrawn and the buttons re-enabled even when a model
  		// failed, using whatever rows were collected.
  		SwingUtilities.invokeLater(() -> {
  			int choice=sel.getSelectedIndex();
  			camp.draw(results,choice);
  			finishRun();
  		});
  	}
  	  
  	double adot(double a) {
  		// With oml=0.7, omm=0.3 and a=0.5 the sum is 0.175+0.6=0.775, so adot is about 0.880; a
  		// non-positive sum returns 0, which the bisection in run treats as past the end of the
  		// range.
  		double x=a*a*oml+omk+omm/a+omr/(a*a);
  		if(x>0) return sqrt(x);
  		return 0;
  	}
  	  
  	@Override
  	public void derivs(double x, double[] y, double[] dydx) {
  		// Rates for the stepper at a=x: 1/adot(a) and 1/(a·adot(a)); at x=1 both are 1.
  		dydx[0]=1/adot(x);
  		dydx[1]=dydx[0]/x;
  	}

}
