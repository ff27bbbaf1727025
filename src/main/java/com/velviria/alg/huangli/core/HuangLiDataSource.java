package com.velviria.alg.huangli.core;

/**
 * Where the almanac reads its text data (yi/ji lists) from: an entry name in, a stream out.
 */
public interface HuangLiDataSource extends StreamSource {
}
