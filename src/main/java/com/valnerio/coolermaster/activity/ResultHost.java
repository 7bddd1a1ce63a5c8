/*
 * Three string getters with no defaults; each implementing class supplies all three.
 */
package com.valnerio.coolermaster.activity;

/**
 * What the result page shows: the finished feature's title, description and key.
 */
public interface ResultHost {
	String getResultTitle();

	String getResultDescription();

	String getResultType();
}
