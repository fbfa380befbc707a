/*
 * Installs the KAwt runtime on construction, then reads the DEBUG and SDEBUG application
 * parameters, matched case-insensitively against TRUE, into static flags; the frame, main
 * component and layout hooks return null or do nothing here.
 */
package alvelia.ui;

import d.d_2;

import java.awt.Container;
import java.awt.Frame;

import jp.kitec.lib.kwt.KAwtRuntime;

public class Starter
{
	
	public Starter()
	{
		KAwtRuntime.install();
		
		setLookAndFeel();
	}
	
	public void setLookAndFeel()
	{
	}
	
	public void getParameter(MainApplication app)
	{
		// A null app, or an absent or non-TRUE parameter, leaves both flags unchanged.
		if (app != null)
		{
			String s;
			
			/* デバッグ用パラメータの設定 */
			if ((s = app.getApplicationParameter("DEBUG")) != null &&
					s.equalsIgnoreCase("TRUE"))
			{
				d_2.d = true;
			}
			
			/* さらに若干のデバッグ */
			if ((s = app.getApplicationParameter("SDEBUG")) != null &&
					s.equalsIgnoreCase("TRUE"))
			{
				d_2.s = true;
			}
		}
	}
		
	public Frame createFrame()
	{
		return null;
	}
	
	public MainComponent createMainComponent(MainApplication ma)
	{
		return null;
	}
	
	public void layout(Container p, MainComponent c)
	{
		
	}
}
