package com.velviria.core.share;

/**
 * Declares no members, so it carries no behaviour of its own.
 */
public interface ShareBase {
	
}
