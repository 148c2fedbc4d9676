package com.hengtian.common.base;

/**
 * Marker for the presenter interfaces of the contracts.
 */
public interface BasePresenter {
}
