/*
 * Lets the applet run without a browser by acting as both its stub and its context. Parameters
 * come from command-line arguments, and the code base and document base come from a system
 * property. Services that only a browser provides are reduced to console output, null or empty
 * results.
 */
package startup;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * ブラウザの代わりにアプレットを動かすホスト。
 * パラメタは NAME=VALUE の引数、コードベースは設定 alvelia.codebase（既定 http://localhost:8080/）。
 */
public class AppletHost implements AppletStub, AppletContext {
  /** コードベースを指定するシステムプロパティ */
  public static final String CODEBASE = "alvelia.codebase";

  /**
   * Names are case-sensitive, and a later argument with the same name overrides an earlier one.
   */
  protected Map<String, String> mParams = new HashMap<String, String>();
  protected URL mCodeBase;

  public AppletHost(String[] args) throws MalformedURLException {
    for (String arg : args) {
      // Splits at the first '=': A=B=C maps A to B=C, A= gives an empty value, and =x or an
      // argument with no '=' is skipped.
      int i = arg.indexOf('=');
      if (i > 0) {
        mParams.put(arg.substring(0, i), arg.substring(i + 1));
      }
    }
    // A malformed property value makes the constructor throw MalformedURLException.
    mCodeBase = new URL(System.getProperty(CODEBASE, "http://localhost:8080/"));
  }

  // AppletStub
  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    // The document base is the same URL as the codebase.
    return mCodeBase;
  }

  public URL getCodeBase() {
    return mCodeBase;
  }

  public String getParameter(String name) {
    return mParams.get(name);
  }

  public AppletContext getAppletContext() {
    return this;
  }

  public void appletResize(int width, int height) {
  }

  // AppletContext
  public AudioClip getAudioClip(URL url) {
    return Applet.newAudioClip(url);
  }

  public Image getImage(URL url) {
    return Toolkit.getDefaultToolkit().getImage(url);
  }

  public Applet getApplet(String name) {
    return null;
  }

  public Enumeration<Applet> getApplets() {
    return Collections.emptyEnumeration();
  }

  public void showDocument(URL url) {
    showDocument(url, "_self");
  }

  /**
   * ブラウザはないので、表示する URL を出力する
   */
  public void showDocument(URL url, String target) {
    System.out.println("showDocument(" + target + "): " + url);
  }

  public void showStatus(String status) {
    System.out.println(status);
  }

  public void setStream(String key, InputStream stream) {
  }

  /**
   * Streams are never stored, so nothing set can be read back.
   */
  public InputStream getStream(String key) {
    return null;
  }

  public Iterator<String> getStreamKeys() {
    return Collections.emptyIterator();
  }
}
