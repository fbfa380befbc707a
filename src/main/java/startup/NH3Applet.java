/*
 * Starts the application as an applet, with the concrete Starter supplied by a subclass. init
 * reads the parameters through the Starter, fetches the resource file system from the server and
 * hands it to AlveliaRuntime. start then gets a MainFrame from the Starter or uses the applet's
 * own content pane, and builds, lays out and initialises the MainComponent there. Server traffic
 * goes through sendMessage, which posts bytes to a named servlet relative to the code base.
 * Browser script calls go through netscape.javascript.JSObject by reflection. init must run before
 * start, since start uses mStarter.
 */
package startup;

import d.d_2;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.JApplet;

import jp.kitec.lib.io.AbstFile;
import jp.kitec.lib.io.FileSystem;
import jp.kitec.lib.kwt.KToolkit;
import jp.kitec.lib.util.tree.ObjectFolder;
import jp.kitec.lib.util.tree.ObjectNode;
import jp.kitec.lib.util.xml.XMLWriter;

import alvelia.AlveliaCoreResource;
import alvelia.doc.Project;
import alvelia.ui.IconCreator;
import alvelia.ui.MainApplication;
import alvelia.ui.MainComponent;
import alvelia.ui.AlveliaRuntime;
import alvelia.ui.Starter;
import alvelia.ui.gui.WindowSystemClient;

/**
 * アプレットのスタートアッパー
 *
 */
public abstract class NH3Applet extends JApplet implements MainApplication {
  private static final long serialVersionUID = 1L;

  // Window
  protected MainFrame mFrame = null;

  /**
   * Assigned in init; getEnv and start use it, so they rely on init having run first.
   */
  protected Starter mStarter;

  // Components
  protected MainComponent mMainComponent; // Main-Component
  protected IconCreator mIconCreator;     // Icon-creator for main-window

  public void destroy() {
    if (mFrame != null) {
      // ウィンドウを非表示にする
      mFrame.setVisible(false);
    }
    super.destroy();
  }

  protected abstract Starter getStarter();

  /**
   * Must be called after mStarter is assigned.
   */
  private void getEnv() {
    mStarter.getParameter(this);
  }
  /**
   * Classの初期化を行う。
   */
  public void init() {
    mStarter = getStarter();

    this.setBackground(Color.black);

    // Parameters init.
    getEnv();

    if (d_2.d) d_2.printTime("リソースデータ取得 開始");

    // Resource_FileSystem
    FileSystem fs = getResourceFileSystem(AlveliaCoreResource.LIB_DIR, AlveliaCoreResource.LIB_TYPES);
    if (d_2.d) d_2.printTime("リソースデータ取得 終了");

    // Preference_init.
    AlveliaRuntime.getInstance().setFileSystem(fs);

  }

  public void start() {
    this.repaint();

    // ルートコンテナの取得。　アプレットの場合いアプレットになせるだけ
    Container root;
    // スタンドアロンの場合、ここでフレーム生成
    Object o = mStarter.createFrame();
    // Any other return value, null included, means the applet's own content pane is the root and
    // mFrame stays null.
    if (o instanceof MainFrame) {
      mFrame = (MainFrame)o;
      root = mFrame.getContentPane();
    } else {
      // アプレットの場合はしょうがない。指定されたサイズのルートをそのまま使う
      root = this.getContentPane();
    }

    // The order matters: the component is created, placed into the root, has its UI initialised
    // and updated, and only then is its layout refreshed.
    mMainComponent = mStarter.createMainComponent(this);
    mStarter.layout(root, mMainComponent);
    mMainComponent.initUserInterface();
    mMainComponent.updateUserInterface();
    MainComponent.updateLayout(mMainComponent);
  }

  /**
   * クライアントからのメッセージを受け付けるハンドラ。 Appletサブクラスはこのメッセージの受信にサーブレット通信を使える
   *
   * @param name
   *            String 受信メッセージ受ける先（サブクラス名等）
   * @param data
   *            byte[] 送信データ
   * @return byte[] 応答データ
   */
  public byte[] inquiry(String name, byte[] data) {
    return sendMessage(name, data);
  }

  /**
   * 所属するフレームを返す。
   *
   * @return Frame
   */
  public Frame getParentFrame() {
    // フレームがある場合はそれを返す
    if (mFrame != null) {
      return mFrame;
    } else {
      // アプレットモードの場合
      return KToolkit.getParentFrame(this);
    }
  }

  /**
   * イメージオブザーバーを返す。
   */
  public Container getImageObserver() {
	  // In non-applet mode this returns mFrame, which is null until start has received a
	  // MainFrame.
	  if (AlveliaCoreResource.mAppletMode) {
		  return this;
	  }
	  else {
		  return mFrame;
	  }
  }

  /**
   * リソースファイルシステムを作る。 ＜サーバーに各リソースを要求する↓＞
   */
  public FileSystem getResourceFileSystem(String dir, String[] types) {
    // The request is a "command" tree with libdir, an optional filters list, subdir "*" and
    // cachefile "1", written as XML into an in-memory file. For example, types {"gif","txt"} give
    // filters "gif,txt".
    String servletName = "alvelia.servlet.AlveliaLibrary";
    ObjectFolder of = new ObjectFolder("command");
    of.addChild(new ObjectNode("libdir", dir), false);
    if (types != null) {
      StringBuffer sb = new StringBuffer();
      for(int i = 0; i < types.length; i++) {
        if (i > 0) {
          sb.append(",");
        }
        sb.append(types[i]);
      }
      of.addChild(new ObjectNode("filters", sb.toString()));
    }
    of.addChild(new ObjectNode("subdir", "*"), false);
    of.addChild(new ObjectNode("cachefile", "1"), false); // for cache
    AbstFile reqfile = new AbstFile();
    PrintStream ps = new PrintStream(reqfile.openOutputStream(""));
    try {
      XMLWriter.write(of, "", ps);
    } catch(IOException e) {
      // An IOException is rethrown unchecked, so init fails instead of continuing without
      // resources.
      throw new RuntimeException("サーバーからファイルを取得中にエラー", e);
    }
    // The stream is closed, which flushes it, before the request bytes are read with getData.
    ps.close();

    // send and recive message
    byte[] reply = sendMessage(servletName, reqfile.getData());

    // A null reply gives a null file system, and init passes that on to AlveliaRuntime.
    if (reply != null) {
      FileSystem fs = new FileSystem();
      fs.setTransData(reply);
      return fs;
    } else {
      return null;
    }
  }

  /**
   * ネットワーク通信する共通
   * @param servlet 送信先サーブレット名
   * @param request 送信データ
   * @return byte[] 受信データ
   */
  protected byte[] sendMessage(String servlet, byte[] request) {
    RequestAdapter ra = OptionSelector.createNetworkAdapter();
    // The network adapter sends the request relative to the applet's code base URL.
    return ra.doRequest(servlet, request, getCodeBase());
  }

  /**
   * 新しくドキュメントを開く。
   */
  public void openDocument(String s) {
    try {
      // The relative path is resolved against the code base and opened in a new browser window.
      URL url = new URL(getCodeBase(), s);
      getAppletContext().showDocument(url, "_blank");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 指定したスクリプト関数を呼び出す。
   */
  public boolean callScript(String meth, String[] hikisuu) {
    try {
      // netscape.javascript.JSObject で各種メソッドを実行できる。window以下を参照
      Class jsObject = Class.forName("netscape.javascript.JSObject");
      if (jsObject == null) {
        return false;
      }
      // getWindow(this) gives the page's window object, and call then runs the named script
      // function with the given arguments.
      Method method = jsObject.getMethod("getWindow", Applet.class);
      Object obj = method.invoke(null, new Object[] { this });
      method = jsObject.getMethod("call", new Class[] { String.class, Object[].class });
      method.invoke(obj, new Object[] { meth, hikisuu });
      return true;
    } catch(Exception e) {
      // Any reflection or script failure is printed and reported as false.
      System.out.println(e);
      return false;
    }
  }

  /**
   * 指定したスクリプト関数を呼び出し、その戻り値を返す。
   */
  public Object getScriptObject(String meth, String[] hikisuu) {
    try {
      Class jsObject = Class.forName("netscape.javascript.JSObject");
      if (jsObject == null) {
        return null;
      }
      Method method = jsObject.getMethod("getWindow", Applet.class);
      Object obj = method.invoke(null, new Object[] { this });
      method = jsObject.getMethod("call", new Class[] { String.class, Object[].class });
      return method.invoke(obj, new Object[] { meth, hikisuu });
    } catch(InvocationTargetException e) {
      // For errors thrown by the script call, the cause is printed too; every failure path returns
      // null.
      e.printStackTrace();
      Throwable th = e.getCause();
      th.printStackTrace();
    } catch(Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public abstract WindowSystemClient createNewWindowSystemClient(Project project);

  /**
   * アプレットのパラメタを返す。
   */
  public String getApplicationParameter(String name) {
    // Standalone and applet runs both read their parameters from the applet parameter lookup.
    return getParameter(name);
  }

  /**
   * IconCreator を返す。
   */
  public IconCreator getIconCreator() {
    return mIconCreator;
  }
}
