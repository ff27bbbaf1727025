/*
 * Receives the tag list that TagListCallback delivers on the main thread.
 */
package com.velviria.push.core.util;

import java.util.List;

/**
 * 列出所有成功添加标签
 */
public interface TagListListener {

    void onTagList(List<String> tagList);
}
