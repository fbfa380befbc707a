/*
 * Supplies the adapter used for server requests, creating a new RequestAdapter on each call.
 */
package startup;

/**
 * 通信方法を選ぶ
 */
public class OptionSelector {
  public static RequestAdapter createNetworkAdapter() {
    return new RequestAdapter();
  }
}
