/*
 * Contract for turning a resource path into an InputStream, so callers can supply their own
 * loading.
 */
package com.velviria.alg.huangli.core;

import java.io.InputStream;

public interface StreamSource {
   InputStream openStream(String path);
}
