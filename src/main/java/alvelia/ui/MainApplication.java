/*
 * Host application services beyond MainApplicationCore: parent frame, image observer, resource
 * file systems, opening documents, byte-array inquiries, script calls and objects, per-project
 * window system clients, parameters and an icon creator.
 */
package alvelia.ui;

import java.awt.Container;
import java.awt.Frame;

import jp.kitec.lib.io.FileSystem;

import alvelia.doc.Project;
import alvelia.ui.gui.WindowSystemClient;

public interface MainApplication
        extends MainApplicationCore
{
  Frame getParentFrame();
  
  Container getImageObserver();

  FileSystem getResourceFileSystem( String type, String []options );
  void openDocument( String filename );

  byte[] inquiry( String cmd, byte[] param );
  boolean callScript( String name, String[] args );
  Object getScriptObject( String name, String[] args );

  WindowSystemClient createNewWindowSystemClient( Project proj );
  String getApplicationParameter( String key );

  IconCreator getIconCreator();
}
