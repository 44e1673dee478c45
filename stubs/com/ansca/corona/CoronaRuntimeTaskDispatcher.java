// Stand-in for Corona's CoronaRuntimeTaskDispatcher: runs a task with the runtime.
package com.ansca.corona;

public interface CoronaRuntimeTaskDispatcher {
	void send(CoronaRuntimeTask task);
}
