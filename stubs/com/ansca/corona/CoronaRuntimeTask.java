// Stand-in for Corona's CoronaRuntimeTask: work for the Lua thread.
package com.ansca.corona;

public interface CoronaRuntimeTask {
	void executeUsing(CoronaRuntime runtime);
}
