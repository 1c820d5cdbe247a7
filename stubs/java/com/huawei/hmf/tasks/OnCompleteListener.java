/** Stand-in for the vendor's task completion listener (not the real SDK): called on success and on failure. */
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
