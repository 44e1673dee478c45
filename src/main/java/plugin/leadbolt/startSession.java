/*
 * Exposes a Lua-callable function that reads an ID string from the first Lua argument and, when a
 * Corona activity exists, starts an AppTracker session on the UI thread and registers the shared
 * event listener.
 */
package plugin.leadbolt;

import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.apptracker.android.track.AppTracker;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class startSession implements NamedJavaFunction {
	
	@Override
	public String getName() { return "startSession";}
	

	@Override
	public int invoke(LuaState L) {
		
		try {
			Log.i(LeadboltCoronaClass.logTag, "START SESSION CALLED");
			CoronaActivity activity = null;
			if (CoronaEnvironment.getCoronaActivity() != null)
				activity = CoronaEnvironment.getCoronaActivity();
			String appFireworksID = null;
			// A non-string first argument only logs its type; the session is then skipped inside
			// the runnable rather than raising a Lua error.
			if (L.isString(1))
				appFireworksID = L.toString(1);
			else
				Log.i(LeadboltCoronaClass.logTag,
						"leadbolt.startSession( appFireworksId ) appFireworks Id expected, got "
								+ L.typeName(1));

			
			
			// Copies into finals so the anonymous Runnable can capture them.
			final String theAppFireworksId = appFireworksID; 
			final CoronaActivity theActivity = activity;
			Runnable runnableActivity =
					  new Runnable() {
					    public void run() {
							try
							{
								if (theAppFireworksId != null)
								{
									AppTracker.startSession(theActivity.getApplicationContext(), theAppFireworksId); 
									AppTracker.setModuleListener(LeadboltCoronaClass.leadboltEventHandler);
								}
							}
							catch (Exception ex)
							{
								Log.i(LeadboltCoronaClass.logTag, "GOT EXCEPTION, SEE BELOW");
								Log.i(LeadboltCoronaClass.logTag, ex.toString());
								ex.printStackTrace();
							}
					    }
					  };
					  
			
			// Without an activity nothing is scheduled, so the call silently does nothing.
			if (activity != null)
				activity.runOnUiThread(runnableActivity);
		} catch (Exception ex) {
			ex.printStackTrace();
		}	
		
		// Returns zero, so the Lua caller receives no values.
		return 0;
	}
}
