/*
 * Stand-in for Umeng Push's tag manager result type.
 */
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public String status;

        public Result(String status) {
            this.status = status;
        }
    }
}
