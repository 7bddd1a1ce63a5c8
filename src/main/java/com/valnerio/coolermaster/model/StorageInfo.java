/*
 * Plain holder with two public fields and no checks or derived values; both start at 0.
 */
package com.valnerio.coolermaster.model;

/**
 * Size of a storage volume in bytes.
 */
public class StorageInfo {
	public long totalBytes;
	public long availableBytes;
}
