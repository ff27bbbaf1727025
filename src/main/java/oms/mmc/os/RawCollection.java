package oms.mmc.os;

import java.util.Collection;

/**
 * Declares no members; a raw-typed Collection whose elements are plain Objects.
 */
public interface RawCollection extends Collection {
}
