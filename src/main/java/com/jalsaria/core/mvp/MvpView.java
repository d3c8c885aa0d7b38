/*
 * Base view contract: any failure reaches the view as an error message string.
 */
package com.jalsaria.core.mvp;

public interface MvpView {

    void onFailure(String errorMsg);
}
