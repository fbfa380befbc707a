// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import javax.swing.JPopupMenu;

public class KPopupMenu extends JPopupMenu {
}
