/*
 * Presenter contract: attachView binds a view of type T, and detachView releases it.
 */
package com.jalsaria.core.mvp;

public interface Presenter<T extends MvpView> {

	void attachView(T view);
	
	void detachView();
}
