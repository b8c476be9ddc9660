package com.telnelor.util;

public final class HttpUtils2 {

  public static final HttpUtils2 instance = new HttpUtils2();

  public final String fetchSite(String url) {
    return HttpUtils.postData(url, null);
  }

  public final String fetchSite(String url, String extra) {
    return HttpUtils.postData(url, extra);
  }

  /**
   * 后台POST，应答内容（失败时为null）在主线程交给callback
   */
  public static void post(String url, String body, Callback callback) {
    new FetchTask(new FetchRequest(url, body, callback)).execute();
  }
}
