/*
 * Sends each request as an HTTP POST through one shared DefaultHttpClient backed by a thread-safe
 * connection pool. postData wraps the url and body in a StringPostRequest, and post builds the
 * HttpPost, runs it and returns the body of any 2xx response as a string, throwing HttpException
 * otherwise. The fetchSite methods on the shared instance delegate to postData, and the
 * three-argument post runs the same call on a FetchTask so the callback gets the result.
 */
package com.telnelor.util;

import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public final class HttpUtils {

  private static DefaultHttpClient httpClient;
  static {
    // 初始化一些网络参数
    BasicHttpParams httpParams = new BasicHttpParams();
    // Allows 20 s to connect and 60 s without data on a read before timing out, with 8 KB socket
    // buffers.
    HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
    HttpConnectionParams.setSoTimeout(httpParams, 60000);
    HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
    HttpProtocolParams.setUseExpectContinue(httpParams, true);
    SchemeRegistry schemeRegistry = new SchemeRegistry();
    // Only the plain http scheme on port 80 is registered with the connection manager.
    schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
    ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(httpParams,
                                                                              schemeRegistry);
    httpClient = new DefaultHttpClient(connManager, httpParams);
  }

  /**
   * The system property errorking.server (e.g. http://127.0.0.1:8599) replaces the scheme, host
   * and port of the request's address; unset, the address stands.
   */
  private static String serverUrl(String url) {
    String server = System.getProperty("errorking.server");
    return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
  }

  private static String post(ApiRequest request) {
    HttpPost httppost = new HttpPost(serverUrl(request.url));
    // A null body gives a null entity, so the POST is sent without content.
    HttpEntity entity = request.createEntity();
    // 构造通用请求Head
    httppost.setHeader("User-Agent", "yixin_httputils/0.00");
    // The content type is always text/xml, whatever the body holds.
    httppost.setHeader("Content-Type", "text/xml");
    // 执行POST请求
    httppost.setEntity(entity);
    try {
      HttpResponse response = httpClient.execute(httppost);
      StatusLine statusLine = response.getStatusLine();
      if (statusLine == null) {
        Log.e("HttpUtils", "StatusLine is null");
        throw new HttpException();
      }
      int code = statusLine.getStatusCode();
      // Any status outside 200–299, such as 404, becomes an HttpException carrying that code.
      if ((code < 200) || (code > 299)) {
        // 读完应答，连接才回到连接池
        if (response.getEntity() != null)
          response.getEntity().consumeContent();
        throw new HttpException(code);
      }
      return EntityUtils.toString(response.getEntity());
    } catch (Exception e) {
      // HttpException is rethrown unchanged, so a status-code failure is not wrapped a second
      // time; any other exception is logged and wrapped. Since post declares no checked
      // exceptions, callers receive it unchecked.
      if (e instanceof HttpException)
        throw ((HttpException) e);
      Log.e("HttpUtils", "Post data error", e);
      throw new HttpException(e);
    }
  }

  public static String postData(String url, String body) {
    return post(new StringPostRequest(url, body));
  }

  /**
   * Shared instance that FetchTask uses to reach fetchSite.
   */
  public static final HttpUtils instance = new HttpUtils();

  public final String fetchSite(String url) {
    return postData(url, null);
  }

  public final String fetchSite(String url, String extra) {
    return postData(url, extra);
  }

  /**
   * 后台POST，应答内容（失败时为null）在主线程交给callback
   */
  public static void post(String url, String body, Callback callback) {
    new FetchTask(new FetchRequest(url, body, callback)).execute();
  }
}
