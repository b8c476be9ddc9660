/*
 * Base class for POST requests: each subclass supplies the body entity that HttpUtils sends to the
 * url.
 */
package com.telnelor.util;

import org.apache.http.HttpEntity;

public abstract class ApiRequest {
  public abstract HttpEntity createEntity();

  final String url;

  public ApiRequest(String url) {
    this.url = url;
  }
}
