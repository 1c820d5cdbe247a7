/** Stand-in for the vendor's task failure listener (not the real SDK). */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
