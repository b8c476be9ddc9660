package com.telnelor.util;

import android.os.AsyncTask;

/**
 * Runs one FetchRequest through AsyncTask: doInBackground posts it with HttpUtils off the main
 * thread, and onPostExecute hands the response text to the request's callback on the main thread.
 */
final class FetchTask extends AsyncTask<Void, Void, String> {
  FetchRequest request;

  public FetchTask(FetchRequest request) {
    this.request = request;
  }

  private String fetch() {
    String str = null;
    try {
      if (request != null) {
        // With useSecondArg false, extra is ignored and the POST carries no body.
        if(!request.useSecondArg){
          str = HttpUtils.instance.fetchSite(request.url);
        } else {
          str = HttpUtils.instance.fetchSite(request.url, request.extra);
        }
      }
    } catch (Exception e) {
      // Any failure, including an HttpException for a non-2xx status, is printed and turned into a
      // null result for the callback.
      e.printStackTrace();
    }
    return str;
  }

  @Override
  protected final String doInBackground(Void[] params) {
    return fetch();
  }

  @Override
  protected final void onPostExecute(String str) {
    if (request != null&&request.callback!=null) {
      request.callback.onResult(str);
    }
  }
}
