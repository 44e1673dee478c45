/*
 * Shows PlayHaven interstitial placements, each identified by a placement tag given from Lua. init
 * configures the SDK with a token and secret, sends an open request and registers a runtime
 * listener once, printing any exception instead of throwing it. cacheInterstitial preloads a
 * Placement on the UI thread and stores it by tag. hasInterstitialReady checks that stored
 * placement, and showInterstitial removes it and starts a full-screen activity with it, so each
 * cached placement is shown at most once. Placement callbacks report through the interstitial
 * wrapper, and the stored placements are cleared when the runtime exits.
 */
package br.com.draderex.tpnlibrary;

import android.os.Bundle;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;
import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

import java.util.HashMap;

/**
 * A plugin used to show interstitial ads with PlayHaven.
 */
public class TPNPlayHaven extends TPNAdNetwork implements TPNInterstitialNetwork
{
    private CoronaRuntimeEventHandler       coronaRuntimeEventHandler;
    private InterstitialWrapper interstitialWrapper;

    /**
     * Maps a placement tag to its latest preloaded placement; caching the same tag again replaces
     * the entry. Written on the UI thread, and read or removed on the calling thread.
     */
    private HashMap<String, Placement> requests = new HashMap<String, Placement>();

	@Override
	protected void init(LuaState L)
	{
        // Any failure here is printed and swallowed; if it happens before the listener block, no
        // runtime listener is registered.
        try {
            String token = L.checkString(1);
            String secret = L.checkString(2);

            if(token != null && secret != null){
                PlayHaven.configure(CoronaEnvironment.getCoronaActivity(), token, secret);
                OpenRequest open = new OpenRequest();
                open.send(CoronaEnvironment.getCoronaActivity());

            }

            if(coronaRuntimeEventHandler==null)
            {
                coronaRuntimeEventHandler = new CoronaRuntimeEventHandler();
                CoronaEnvironment.addRuntimeListener(coronaRuntimeEventHandler);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void showInterstitial(LuaState L) {
        // Argument 1 is the placement tag for both the readiness check and the show.
        if(hasInterstitialReady(L)){
            final String placementTag = L.checkString(1);

            // Removing the entry before launching means a second show of the same tag reports a
            // close at once until that tag is cached again.
            final Placement placement = requests.remove(placementTag);

            TPNTaskDispatcher.runOnUiThread(new Runnable() {
                public void run() {
                    CoronaEnvironment.getCoronaActivity().startActivity(FullScreen.createIntent(CoronaEnvironment.getApplicationContext(), placement));
                }
            });
        }else{
            interstitialWrapper.notifyInterstitialClosed();
        }

    }

    @Override
    public void cacheInterstitial(LuaState L) {
        final String placementTag = L.checkString(1);

        // The placement is stored only when this task runs, so until then hasInterstitialReady
        // returns false for the tag.
        TPNTaskDispatcher.runOnUiThread(new Runnable() {
            public void run() {
                Placement placement = new Placement(placementTag);
                placement.setListener(new InterstitialPlacementListener());
                placement.preload(CoronaEnvironment.getApplicationContext());
                requests.put(placementTag, placement);
            }
        });
    }

    @Override
    public boolean hasInterstitialReady(LuaState L) {
        String placementTag = L.checkString(1);
        Placement placement = requests.get(placementTag);

        // Ready only when the tag was cached and the SDK says the placement is displayable.
        return placement != null && placement.isDisplayable();
    }

    @Override
    protected void addWrappers() {
        wrappers.add(interstitialWrapper = new InterstitialWrapper(this));
    }

    @Override
    public String getModuleName() {
        return "TPNPlayhaven";
    }

    private class InterstitialPlacementListener implements PlacementListener{

        @Override
        public void contentLoaded(Placement placement) {
            // Success reports the placement tag with the result, while failure reports no tag.
            interstitialWrapper.notifyInterstitialLoaded(true, placement.getPlacementTag());
        }

        @Override
        public void contentFailed(Placement placement, PlayHavenException e) {
            interstitialWrapper.notifyInterstitialLoaded(false);
        }

        @Override
        public void contentDismissed(Placement placement, PlayHavenView.DismissType dismissType, Bundle bundle) {
            interstitialWrapper.notifyInterstitialClosed();
        }
    }



    /**
     * Only onExiting acts; the other lifecycle events are ignored.
     */
    private class CoronaRuntimeEventHandler implements CoronaRuntimeListener
    {

        @Override
        public void onLoaded(CoronaRuntime coronaRuntime) {}

        @Override
        public void onStarted(CoronaRuntime coronaRuntime) {}

        @Override
        public void onResumed(CoronaRuntime coronaRuntime) {}

        @Override
        public void onSuspended(CoronaRuntime coronaRuntime) {}
        @Override
        public void onExiting(CoronaRuntime runtime)
        {
            // Drops the cached placements so none outlive the runtime, then unregisters so a later
            // init can register again.
            requests.clear();
            CoronaEnvironment.removeRuntimeListener(this);
            coronaRuntimeEventHandler = null;
        }
    }


}
