package com.viterbi.common.base;

/**
 * Marks a screen's presenter contract.
 */
public interface BaseViewModel {
}
