/*
 * ApiRequest whose entity is the body string encoded as UTF-8; a null body gives a null entity, so
 * HttpUtils.post sends no content.
 */
package com.telnelor.util;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

final class StringPostRequest extends ApiRequest {
  final String body;

  StringPostRequest(String url, String body) {
    super(url);
    this.body = body;
  }

  @Override
  public final HttpEntity createEntity() {
    StringEntity stringEntity = null;
    try {
      if (this.body != null) {
        stringEntity = new StringEntity(this.body, "UTF-8");
      }
    } catch (UnsupportedCharsetException e) {
      // The trace is printed and null is returned, so the request goes out as if there were no
      // body.
      e.printStackTrace();
    }
    return stringEntity;
  }
}
