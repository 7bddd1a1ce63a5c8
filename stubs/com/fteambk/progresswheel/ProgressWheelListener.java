/*
 * Stand-in for the progress wheel library, which no registry here serves: written from this
 * app's calls only. Told when the wheel's shown value reaches 100.
 */
package com.fteambk.progresswheel;

public interface ProgressWheelListener {
	void progressCompleted();
}
