// Stand-in for Corona's activity: the overlay view, the runtime, and its lifecycle told to the runtime listeners.
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.naef.jnlua.LuaState;

import java.util.function.Consumer;

public class CoronaActivity extends Activity {
	private FrameLayout overlayView;
	private CoronaRuntime runtime;

	private void tell(Consumer<CoronaRuntimeListener> event) {
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners())
			event.accept(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(overlayView = new FrameLayout(this));
		runtime = new CoronaRuntime(new LuaState());
		CoronaEnvironment.activity = this;
		tell(listener -> listener.onLoaded(runtime));
		tell(listener -> listener.onStarted(runtime));
	}

	@Override
	protected void onResume() {
		super.onResume();
		tell(listener -> listener.onResumed(runtime));
	}

	@Override
	protected void onPause() {
		super.onPause();
		tell(listener -> listener.onSuspended(runtime));
	}

	@Override
	protected void onDestroy() {
		tell(listener -> listener.onExiting(runtime));
		super.onDestroy();
	}

	public FrameLayout getOverlayView() { return overlayView; }

	public CoronaRuntime getRuntime() { return runtime; }

	/**
	 * Runs the task at once on the calling thread, unlike Corona, whose dispatcher queues it for
	 * the Lua thread.
	 */
	public CoronaRuntimeTaskDispatcher getRuntimeTaskDispatcher() { return task -> task.executeUsing(runtime); }
}
