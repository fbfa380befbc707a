/*
 * Sends request bytes to a servlet by HTTP POST and returns the reply bytes.
 */
package startup;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * サーブレット通信
 */
public class RequestAdapter {

  /**
   * コードベースの servlet/（サーブレット名）にデータを POST し、応答を返す。
   *
   * @return 応答データ、通信できないときは null
   */
  public byte[] doRequest(String servlet, byte[] request, URL codeBase) {
    try {
      // Resolved relative to the codebase: when the base ends with a slash, servlet Load becomes
      // servlet/Load under it; without the slash, the last path segment is replaced.
      URL url = new URL(codeBase, "servlet/" + servlet);
      HttpURLConnection con = (HttpURLConnection) url.openConnection();
      con.setRequestMethod("POST");
      con.setDoOutput(true);
      con.setRequestProperty("Content-Type", "application/octet-stream");
      try (OutputStream out = con.getOutputStream()) {
        out.write(request);
      }
      // An HTTP error status makes getInputStream throw, so that case also ends in null.
      try (InputStream in = con.getInputStream()) {
        return in.readAllBytes();
      }
    } catch(Exception e) {
      System.err.println("サーブレット " + servlet + " との通信に失敗: " + e);
      return null;
    }
  }
}
