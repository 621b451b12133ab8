package com.syvolio.telemedicine.mvp;

/**
 * MVP的P层接口: the view is attached when the screen is created and detached when it is destroyed.
 * A Java interface, so that presenters written in Kotlin can read the view as the property view as
 * well as through getView().
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();

    /**
     * The attached view, or null once it is detached or collected.
     */
    V getView();
}
