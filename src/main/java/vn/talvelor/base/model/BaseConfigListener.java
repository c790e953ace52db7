/*
 * Callback that BaseConfig.loadNewConfig answers on the main thread, success or failure.
 */
package vn.talvelor.base.model;

public interface BaseConfigListener {

    void onSuccess();

    void onFailed();
}
