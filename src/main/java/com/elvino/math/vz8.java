/*
 * Item matcher that accepts Uri models with an http or https scheme. createBinding wraps the Uri's
 * string form in a UrlModel and forwards width, height and options unchanged to the delegate.
 */
package com.elvino.math;

import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class vz8 implements ItemMatcher {

  public static final Set<String> HTTP_SCHEMES;

  static {
    final HashSet<String> set = new HashSet<String>();
    set.add("http");
    set.add("https");

    HTTP_SCHEMES = Collections.unmodifiableSet(set);
  }

  public final ItemMatcher mDelegate;

  public vz8(ItemMatcher delegate) {
    mDelegate = delegate;
  }

  @Override
  public boolean matches(Object model) {
    // The scheme must match exactly, so case matters, and a null scheme gives false.
    return HTTP_SCHEMES.contains(((Uri) model).getScheme());
  }

  @Override
  public LoadRequest createBinding(Object model, int width, int height, LoadOptions options) {
    // internal model is http url instance wrapper
    final UrlModel urlModel = new UrlModel(((Uri) model).toString());
    return mDelegate.createBinding(urlModel, width, height, options);
  }
}
