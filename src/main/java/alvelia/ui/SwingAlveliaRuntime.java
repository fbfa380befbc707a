/*
 * Answers application, active document and active project queries by delegating each to the
 * MainComponent singleton, so results reflect whatever that shared instance currently holds.
 */
package alvelia.ui;

import jp.kitec.lib.annotation.DontObfuscate;
import jp.kitec.lib.annotation.Reflectable;

import alvelia.doc.Document;
import alvelia.doc.Project;

@Reflectable
@DontObfuscate
public class SwingAlveliaRuntime extends AbstractAlveliaRuntime
{
	public ApplicationCore getApplication()
	{
		return MainComponent.getInstance().getApplication();
	}
	
	public Document getActiveDocument()
	{
		return MainComponent.getInstance().getActiveDocument();
	}
	
	public Project getActiveProject()
	{
		return MainComponent.getInstance().getActiveProject();
	}
}
